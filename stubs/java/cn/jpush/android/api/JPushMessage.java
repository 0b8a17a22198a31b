// Stand-in for the JPush SDK (cn.jpush.android), not the library: the result of an
// alias operation.
package cn.jpush.android.api;

public class JPushMessage {
    private final String mAlias;
    private final int mSequence;
    private final int mErrorCode;

    public JPushMessage(String alias, int sequence, int errorCode) {
        mAlias = alias;
        mSequence = sequence;
        mErrorCode = errorCode;
    }

    public String getAlias() {
        return mAlias;
    }

    public int getSequence() {
        return mSequence;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
