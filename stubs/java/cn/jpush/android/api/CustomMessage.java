// Stand-in for the JPush SDK (cn.jpush.android), not the library: a custom (in-app)
// message.
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String extra;
}
