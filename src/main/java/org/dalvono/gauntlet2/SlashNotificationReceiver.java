/*
 * Starts SlashNotificationService for every broadcast delivered here, ignoring the intent's action
 * and extras.
 */
package org.dalvono.gauntlet2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SlashNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        context.startService(new Intent(context, SlashNotificationService.class));
    }        
}
