// Stand-in for Firebase Messaging's com.google.firebase.messaging.FirebaseMessagingService (not served here):
// a plain Service whose onNewToken the app's push service overrides; nothing delivers tokens or messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with a new registration token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
