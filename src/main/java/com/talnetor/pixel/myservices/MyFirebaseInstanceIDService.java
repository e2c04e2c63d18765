package com.talnetor.pixel.myservices;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Receives Firebase Instance ID token refreshes and logs the new token.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Runs whenever the instance ID token is issued or replaced.
     */
    @Override
    public void onTokenRefresh() {

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The full token goes to the debug log on every refresh.
        Log.d("MyFirebaseIIDService", "Refreshed token: " + refreshedToken);

        sendTokenToServer(refreshedToken);
    }

    /**
     * Hook for handing the token to a server; currently does nothing.
     *
     * @param token App instance ID token.
     */
    private void sendTokenToServer(String token) {
    }
}
