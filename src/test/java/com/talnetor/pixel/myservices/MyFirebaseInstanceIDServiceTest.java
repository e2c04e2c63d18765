/*
 * Checks the manifest and the service together. Exactly one service in this package must answer
 * the Firebase token event, and it must be MyFirebaseInstanceIDService. Starting that service must
 * log the current token once under its tag.
 */
package com.talnetor.pixel.myservices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseInstanceIDServiceTest {

    @Test
    public void aTokenEventStartsTheServiceWhichLogsTheToken() {
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT")
                .setPackage("com.talnetor.pixel");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentServices(event, 0);
        assertEquals(1, found.size());
        assertEquals(MyFirebaseInstanceIDService.class.getName(), found.get(0).serviceInfo.name);

        // startCommand goes through the stub base class's onStartCommand, which calls
        // onTokenRefresh. The expected message reads the same token because the stub's
        // FirebaseInstanceId is one instance whose token is fixed.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, event).create()
                .startCommand(0, 1);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MyFirebaseIIDService");
        assertEquals(1, logs.size());
        assertEquals("Refreshed token: " + FirebaseInstanceId.getInstance().getToken(),
                logs.get(0).msg);
    }
}
