// Stand-in for the JPush SDK (cn.jpush.android), not the library: the receiver an app
// extends to hear of pushes. A broadcast with one of JPushInterface's ACTION_* actions and
// EXTRA_* extras (as a test may send) is turned into the matching callback.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            message.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            message.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, message);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action)
                || JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage message = new NotificationMessage();
            message.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            message.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            message.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
            message.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
                onNotifyMessageOpened(context, message);
            } else {
                onNotifyMessageArrived(context, message);
            }
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    /**
     * No code in this stub calls this method, unlike the SDK, which calls it with the result of an
     * alias operation.
     */
    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }
}
