// Stand-in for the Firebase Instance ID SDK and its server, which cannot be had here: the app's
// one instance holds a token made on this machine, once, in place of one a Firebase server issues.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * Unlike the real SDK, getToken here never returns null.
     */
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return token;
    }
}
