// Stand-in for the JPush SDK (cn.jpush.android), not the library: a notification;
// notificationExtras is the JSON the sender attached.
package cn.jpush.android.api;

public class NotificationMessage {
    public String msgId;
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
