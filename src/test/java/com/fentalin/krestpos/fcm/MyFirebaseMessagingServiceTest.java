/*
 * Checks that a new push token passed to the service's onNewToken is written under DEVICETOKEN in
 * the non-clear preference file.
 */
package com.fentalin.krestpos.fcm;

import com.fentalin.krestpos.interfaces.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * J18, push token.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void newTokenIsKept() {
        // Robolectric creates the service and runs its onCreate without any real push connection.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onNewToken("token-123");
        // Reading with a null default makes a missing value fail the comparison instead of
        // matching an empty text.
        assertEquals("token-123", service.getSharedPreferences(Constants.NONCLEARPREFERENCE, 0)
                .getString(Constants.DEVICETOKEN, null));
    }
}
