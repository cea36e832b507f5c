/*
 * Checks, ignoring case, whether a received broadcast is the boot-completed action.
 */
package com.telnonor.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartupReceiver extends BroadcastReceiver {

    public StartupReceiver() {
    }

    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Calling equalsIgnoreCase on the literal keeps a null action from throwing.
        if ("android.intent.action.BOOT_COMPLETED".equalsIgnoreCase(action)) {
        }

    }
}
