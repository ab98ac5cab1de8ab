package org.dalvono.gauntlet2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SlashNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service1 = new Intent(context, SlashNotificationService.class);
        context.startService(service1);
    }        
}
