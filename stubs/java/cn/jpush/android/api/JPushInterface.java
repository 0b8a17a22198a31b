// Stand-in for the JPush SDK (cn.jpush.android), not the library: no push service runs
// and nothing is sent anywhere. It keeps the settings and the alias in memory, and names the
// broadcast actions and extras with which JPushMessageReceiver is told of a message.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static boolean sInitialized;
    private static boolean sDebugMode;
    private static String sAlias;

    public static void init(Context context) {
        sInitialized = true;
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        // The alias is stored at once and onAliasOperatorResult is never called, unlike the SDK,
        // which reports the outcome of setAlias and deleteAlias to the receiver later.
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** The alias last set, or null (a read for tests; the SDK itself answers asynchronously). */
    public static String getAlias() {
        return sAlias;
    }
}
