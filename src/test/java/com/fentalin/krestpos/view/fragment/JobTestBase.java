/*
 * Gives each test a fresh sale service and a MainActivity reached the way a user reaches it,
 * through LoginActivity. The service answers on its own thread, so each step that waits on a reply
 * goes through waitFor, which alternates real sleeps with short runs of the main looper until the
 * condition holds or 15 seconds pass. The other helpers read and tap views of main by id, and
 * openBill reaches the bill screen by tapping the first series.
 */
package com.fentalin.krestpos.view.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fentalin.krestpos.view.activity.LoginActivity;
import com.fentalin.krestpos.view.activity.MainActivity;
import com.fentalin.krestpos.R;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import saleservice.SaleServiceStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app from its launcher activity against the sale-service stand-in, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    /**
     * Started anew for each test; login() builds the address from its port().
     */
    protected SaleServiceStandIn server;
    protected MainActivity main;

    @Before
    public void startServer() {
        server = SaleServiceStandIn.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main thread's work, letting a little time pass for layout and posted results. */
    protected static void idle() {
        // Only 20 ms of looper time pass, so a delayed post such as the 5-second offline alert
        // needs a longer idleFor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Idles the main thread until the condition holds: the server answers on another thread. */
    protected static void waitFor(BooleanSupplier condition) {
        // A wall-clock deadline, because replies arrive on a real thread while the main looper
        // only runs when idled.
        long end = System.currentTimeMillis() + 15000;
        // Idling once before the first check lets a condition already met by posted work pass
        // without sleeping.
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    protected static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    protected LoginActivity typeLogin(String address, String user, String password) {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login.getWindow().getDecorView(), R.id.ipAddressET, address);
        type(login.getWindow().getDecorView(), R.id.userNameET, user);
        type(login.getWindow().getDecorView(), R.id.passwordET, password);
        login.findViewById(R.id.loginBtn).performClick();
        return login;
    }

    /** Logs in with the demo user and opens MainActivity as the login asks. */
    protected MainActivity login() {
        // The loopback host with this test's port, so the app talks to this test's own server.
        LoginActivity login = typeLogin("127.0.0.1:" + server.port(), "demo", "demo123");
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        // Robolectric does not start the next activity by itself, so the intent the login asked
        // for is built and set up here.
        main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** Logs in, taps the first bill series and waits for the bill screen's salesmen. */
    protected AddItemFragment openBill() {
        login();
        RecyclerView series = main.findViewById(R.id.recyclerViewBillSeries);
        // Position 0 is the first bill series; the wait below holds until that screen's salesman
        // list has loaded.
        series.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        AddItemFragment bill = (AddItemFragment) shown();
        waitFor(() -> !bill.salesmanDataItemsList.isEmpty());
        return bill;
    }

    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected Fragment shown() {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    protected void click(int id) {
        main.findViewById(id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Whether some TextView under the root shows exactly this text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            // A matching but hidden TextView does not count; the caller's loop still checks its
            // siblings.
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
