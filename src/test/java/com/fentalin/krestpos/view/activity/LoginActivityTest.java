/*
 * Drives the login screen under Robolectric against the server and helpers that JobTestBase
 * provides; main is the MainActivity that a successful login opens. The tests check that the
 * launcher opens the form, and that blank fields are stopped before any request. They also check
 * that a good login shows the user's bill series and stores the address, shop and user code.
 * Finally, a refused login must show the server's message and leave the form open.
 */
package com.fentalin.krestpos.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.Constants;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.fragment.BillSeriesFragment;
import com.fentalin.krestpos.view.fragment.JobTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start (the launcher activity) and J1, log in.
 */
public class LoginActivityTest extends JobTestBase {

    @Test
    public void launcherStartsLoginForm() {
        // The launch intent comes from the app's manifest, so this asserts that LoginActivity is
        // the launcher activity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        for (int id : new int[]{R.id.ipAddressET, R.id.userNameET, R.id.passwordET, R.id.loginBtn}) {
            // isShown needs the view and all its parents to be visible, so any hidden part of the
            // form fails here.
            assertTrue(login.findViewById(id).isShown());
        }
    }

    @Test
    public void blankFieldGetsErrorAndNothingIsSent() {
        // Only the password is blank, so the if-else chain reaches the password branch and the
        // address field gets no error.
        LoginActivity login = typeLogin("127.0.0.1:" + server.port(), "demo", "");
        idle();
        assertEquals("Please enter password", ((EditText) login.findViewById(R.id.passwordET)).getError().toString());
        assertNull(((EditText) login.findViewById(R.id.ipAddressET)).getError());

        // With the address blank, the first branch fires even though the user name and password
        // are filled.
        login = typeLogin("", "demo", "demo123");
        idle();
        assertEquals("Please enter server address", ((EditText) login.findViewById(R.id.ipAddressET)).getError().toString());
        // No toast and no started activity show that nothing reached the presenter.
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginOpensBillSeriesOfTheUser() {
        login();
        assertTrue(shown() instanceof BillSeriesFragment);
        RecyclerView series = main.findViewById(R.id.recyclerViewBillSeries);
        // Two rows are expected, SL and RT, which are the bill series the server returns for this
        // user.
        assertEquals(2, series.getAdapter().getItemCount());
        assertTrue(shows(series, "SL"));
        assertTrue(shows(series, "RT"));
        // These values are read back through Singleton from MainActivity, which shows that
        // onSuccessfullyLogin stored them before starting it.
        assertEquals("127.0.0.1:" + server.port(), Singleton.getInstance().getIPAddress(main));
        assertEquals("S01", Singleton.getInstance().getShopValue(main).getShopCode());
        assertEquals("1", Singleton.getInstance().getValue(main, Constants.UID));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = typeLogin("127.0.0.1:" + server.port(), "demo", "nope");
        // The refusal arrives asynchronously, so the check waits until a toast appears instead of
        // idling only once.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        // On a refused login the activity stays open and starts nothing.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
