/*
 * Opens the payment screen for a 4398.50 bill (payable 4399.00) and checks how cash, online and
 * card amounts split the payable, the card-type popup, the refusal of too much cash, back to the
 * summary, and the card reader. The reader runs as the fragment's m_MSRThread, watching the file
 * named by vpos.msr.file; a swipe is fed by moving a written file onto that path, and
 * PaymentJobTestBase removes the screen after each test so the thread ends with it.
 */
package com.fentalin.krestpos.view.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fentalin.krestpos.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * J13 take payment, J14 card swipe on the payment screen, and J16 back from it.
 */
public class PaymentSelectFragmentTest extends PaymentJobTestBase {

    private void typeHere(int id, String text) {
        // Idles after typing so the screen's updates have settled before the assertions.
        type(main.getWindow().getDecorView(), id, text);
        idle();
    }

    /** A finger's tap, which a disabled or unclickable view does not take. */
    private void touch(int id) {
        View view = main.findViewById(id);
        // DOWN and then UP 50 ms later go through the view's touch handling, which performClick
        // would bypass.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @Test
    public void lowerCashLeavesRestOnlineAndMakePaymentFinishesBill() {
        openPayment();
        assertEquals("₹4399.00", text(R.id.totalPaymentET));
        // Cash starts at the whole payable and online at zero, so only the cash submit button
        // shows.
        assertEquals("4399.00", text(R.id.cashPaymentET));
        assertEquals("₹0.00", text(R.id.onlinePaymentTV));
        assertTrue(visible(R.id.submit_button_cash));
        assertFalse(visible(R.id.makePaymentBtn));

        typeHere(R.id.cashPaymentET, "");
        // Empty cash counts as zero, so online takes the whole 4399.00.
        assertEquals("₹4399.00", text(R.id.onlinePaymentTV));
        typeHere(R.id.cashPaymentET, "3000");
        // 4399.00 − 3000 = 1399.00 goes online, which brings up the card details and the
        // make-payment button.
        assertEquals("₹1399.00", text(R.id.onlinePaymentTV));
        assertTrue(visible(R.id.makePaymentBtn));
        assertTrue(visible(R.id.cardInfoLayout));
        assertFalse(visible(R.id.submit_button_cash));

        click(R.id.cardTypeET);
        assertTrue(latestPopup().isShowing());
        assertTrue(shows(latestPopup().getContentView(), "Select Card Type"));
        assertTrue(shows(latestPopup().getContentView(), "Visa Card"));
        assertTrue(shows(latestPopup().getContentView(), "Master Card"));
        pick("Master Card");
        assertEquals("Master Card", text(R.id.cardTypeET));
        assertFalse(latestPopup().isShowing());

        // A real touch, so this fails if make payment is visible but disabled or unclickable.
        touch(R.id.makePaymentBtn);
        BillCreateFragment bill = (BillCreateFragment) shown();
        assertEquals("3000", bill.cash);
        // Cash keeps the typed string, while online is a double's text, 1399.0.
        assertEquals("1399.0", bill.online);
        assertEquals("Total Amount Paid ₹4399.0", text(R.id.billAmountTV));
    }

    @Test
    public void cardAddedWithoutTypeAsksForOneThenAddsTheRest() {
        openPayment();
        typeHere(R.id.cashPaymentET, "3000");
        typeHere(R.id.cardAmountET, "1000");
        assertTrue(visible(R.id.addCardBtn));
        click(R.id.addCardBtn);
        // A card with no type is refused with a toast and a field error, and the card list still
        // has no adapter.
        assertEquals("Please select card Type", ShadowToast.getTextOfLatestToast());
        assertEquals("Please select card Type", ((EditText) main.findViewById(R.id.cardTypeET)).getError().toString());
        RecyclerView cards = main.findViewById(R.id.cardInfoRecyView);
        assertNull(cards.getAdapter());

        click(R.id.cardTypeET);
        pick("Visa Card");
        click(R.id.addCardBtn);
        assertEquals(1, cards.getAdapter().getItemCount());
        idle();
        EditText rest = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardAmountET);
        // The new card row is prefilled with what is still unpaid: 1399.00 − 1000 = 399.00.
        assertEquals("399.00", rest.getText().toString());
    }

    @Test
    public void amountsAreTakenToTheirPaiseAndALoneDecimalPointIsNoAmountYet() {
        openPayment();
        typeHere(R.id.cashPaymentET, ".");
        // A lone "." is no amount yet, so online stays at the whole payable.
        assertEquals("₹4399.00", text(R.id.onlinePaymentTV));
        typeHere(R.id.cashPaymentET, "3000.1");
        // 3000.1 is taken as 3000.10, leaving 4399.00 − 3000.10 = 1398.90 for the card, with no
        // error.
        assertEquals("1398.90", text(R.id.cardAmountET));
        assertNull(((EditText) main.findViewById(R.id.cardAmountET)).getError());

        click(R.id.cardTypeET);
        pick("Visa Card");
        typeHere(R.id.cardAmountET, "1000");
        click(R.id.addCardBtn);
        idle();
        RecyclerView cards = main.findViewById(R.id.cardInfoRecyView);
        EditText rest = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardAmountET);
        // 1398.90 − 1000 = 398.90 is left for the added card row.
        assertEquals("398.90", rest.getText().toString());
        rest.setText(".");
        idle();
        // A "." typed in the card row does not hide the add button.
        assertTrue(visible(R.id.addCardBtn));
    }

    @Test
    public void cashAbovePayableIsRefused() {
        openPayment();
        typeHere(R.id.cashPaymentET, "5000");
        // 5000 is more than the 4399.00 payable.
        assertEquals("Please enter valid amount", ((EditText) main.findViewById(R.id.cashPaymentET)).getError().toString());
    }

    @Test
    public void backReturnsToSummary() {
        openPayment();
        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof BillSummaryFragment);
        assertEquals("₹4398.50", text(R.id.totalAmountTV));
        assertEquals("₹4399", text(R.id.finalPaymableAmount));
    }

    @Test
    public void swipedCardShowsItsTracks() throws Exception {
        File swipe = terminalFile("vpos.msr.file");
        openPayment();
        // The loading dialog shows while the reader waits for a swipe.
        Dialog loading = ShadowDialog.getLatestDialog();
        File written = File.createTempFile("swipe", ".tmp");
        Files.write(written.toPath(), Arrays.asList("B4111111111111111^DOE/JOHN^2512", "4111111111111111=2512", ""));
        // The atomic move lets the reader see the whole file at once, never a half-written one.
        Files.move(written.toPath(), swipe.toPath(), StandardCopyOption.ATOMIC_MOVE);
        // A new dialog in place of the loading one shows that the swipe was read.
        waitFor(() -> ShadowDialog.getLatestDialog() != loading);
        assertEquals("\nSucceed", ShadowToast.getTextOfLatestToast());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("track1:B4111111111111111^DOE/JOHN^2512\n\ntrack2:4111111111111111=2512",
                ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // The swipe file is gone once it has been read.
        assertFalse(swipe.exists());
    }

    @Test
    public void withoutSwipeNothingShowsAndLeavingStopsReader() throws Exception {
        terminalFile("vpos.msr.file");
        PaymentSelectFragment payment = openPayment();
        Dialog loading = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        // With no file for 600 ms, the reader stays alive and shows no new dialog or toast.
        Thread.sleep(600);
        idle();
        assertTrue(payment.m_MSRThread.isAlive());
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertEquals(toasts, ShadowToast.shownToastCount());

        main.onBackPressed();
        idle();
        // Leaving the screen stops the reader; join waits at most 2 seconds for it to end.
        payment.m_MSRThread.join(2000);
        assertFalse(payment.m_MSRThread.isAlive());
    }
}
