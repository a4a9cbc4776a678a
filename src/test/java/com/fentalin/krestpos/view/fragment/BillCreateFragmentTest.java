/*
 * Pays a two-item bill in cash and checks the finished bill: its number, amount and date, the
 * new-bill and back paths, the text shared and viewed, and the receipt written by print. Printing
 * goes to a file whose path terminalFile sets in the vpos.printer.file property, and the test
 * polls that file until its last checked line appears.
 */
package com.fentalin.krestpos.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.fentalin.krestpos.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J15 the finished bill (new bill, share, view, print), and J16 back from it.
 */
public class BillCreateFragmentTest extends PaymentJobTestBase {

    /** The cart lists the latest scan first. */
    private static final String LINES = "1. Sunglasses\n\nPolarized\nQuantity 1              ₹1899.5\n"
            + "2. Frames\n\nFull Rim\nQuantity 1              ₹2499.0\n";

    /** Pays the whole bill in cash. */
    private void openFinishedBill() {
        openPayment();
        // Cash submit pays the whole rounded payable, so the bill shows 4399.0 for lines totalling
        // 4398.50.
        click(R.id.submit_button_cash);
    }

    @Test
    public void finishedBillShowsItsFiguresAndNewBillEmptiesCart() {
        openFinishedBill();
        assertEquals("Bill No. : SL101", text(R.id.billNoTV));
        assertEquals("Total Amount Paid ₹4399.0", text(R.id.billAmountTV));
        // The date text starts with today's date followed by a semicolon.
        assertTrue(text(R.id.billDateTV).startsWith(new SimpleDateFormat("dd/MM/yyyy;").format(new Date())));

        // New bill goes back to the bill screen with an empty cart, while the back key (next test)
        // keeps both lines.
        click(R.id.newBillBtn);
        assertTrue(shown() instanceof AddItemFragment);
        assertEquals(0, cart().getAdapter().getItemCount());
    }

    @Test
    public void backOpensBillKeepingCart() {
        openFinishedBill();
        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof AddItemFragment);
        assertEquals(2, cart().getAdapter().getItemCount());
    }

    @Test
    public void shareAndViewCarryTheBillLines() {
        openFinishedBill();
        click(R.id.share_button);
        // Share starts a chooser whose EXTRA_INTENT holds the share intent, carrying the bill
        // lines as its text.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(LINES, share.getStringExtra(Intent.EXTRA_TEXT));

        click(R.id.view_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.message)).getText().toString().endsWith(LINES));
    }

    @Test
    public void printSendsReceiptToTerminal() throws Exception {
        // Set before the payment screen opens, so the printer path is in place when print runs.
        File page = terminalFile("vpos.printer.file");
        openFinishedBill();
        click(R.id.print_invoice_button);
        // read() returns an empty string until the file exists, so the wait keeps polling instead
        // of failing on a missing file.
        waitFor(() -> read(page).contains("TOTAL TAX AMOUNT"));
        String printed = read(page);
        assertTrue(printed.contains(LINES));
        assertTrue(printed.contains("TOTAL ITEMS:    2\n"));
        assertTrue(printed.contains("GROSS AMOUNT       :   4398.50\n"));
        assertTrue(printed.contains("FNL BILL AMT 4398.50\n"));
        assertTrue(printed.contains("CASH               :   4399.00\n"));
        assertTrue(printed.contains("ONLINE             :   0.0\n"));
        assertTrue(printed.contains("DATE: " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + "\n"));
        assertTrue(printed.contains("Retail Invoice No.: SL101\n"));
        // 2499.00 at 12% and 1899.50 at 18%, GST included
        assertTrue(printed.contains(" GST 12%     2231.25     133.88   133.88\n GST 18%     1609.75     144.88   144.88\n"));
        // 557.50 sums both lines' tax: 2499.00 − 2231.25 = 267.75 and 1899.50 − 1609.75 = 289.75;
        // each is halved, 133.875 and 144.875, and rounded to the columns above.
        assertTrue(printed.contains("TOTAL TAX AMOUNT:       557.50\n"));
    }

    private static String read(File file) {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            // A read failure fails the test as an assertion instead of a checked exception.
            throw new AssertionError(e);
        }
    }
}
