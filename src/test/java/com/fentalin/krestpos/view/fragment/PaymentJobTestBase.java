package com.fentalin.krestpos.view.fragment;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentalin.krestpos.R;

import org.junit.After;

import java.io.File;
import java.io.IOException;

/**
 * Brings a bill of scanned items to its summary and payment screens, as a user does.
 */
public abstract class PaymentJobTestBase extends BillJobTestBase {

    /** Leaves the shown screen, so the payment screen's reader thread ends with its test. */
    @After
    public void leaveScreen() {
        Fragment shown = main == null ? null : shown();
        if (shown != null) {
            main.getSupportFragmentManager().beginTransaction().remove(shown).commitNow();
        }
        System.clearProperty("vpos.msr.file");
        System.clearProperty("vpos.printer.file");
    }

    /** A path not yet written, handed to the terminal stand-in under the system property. */
    protected static File terminalFile(String property) throws IOException {
        File file = File.createTempFile("vpos", ".txt");
        file.delete();
        file.deleteOnExit();
        System.setProperty(property, file.getPath());
        return file;
    }

    protected RecyclerView cart() {
        return main.findViewById(R.id.recyclerViewItems);
    }

    /** A bill of a frame (2499.00) and sunglasses (1899.50), total 4398.50, on its summary. */
    protected BillSummaryFragment openSummary() {
        openBill();
        scan(FRAME);
        scan("8901000000035");
        click(R.id.getPaymentBtn);
        return (BillSummaryFragment) shown();
    }

    protected PaymentSelectFragment openPayment() {
        openSummary();
        click(R.id.makePaymentBtn);
        return (PaymentSelectFragment) shown();
    }

    protected boolean visible(int id) {
        return main.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
