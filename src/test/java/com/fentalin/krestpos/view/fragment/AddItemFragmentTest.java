/*
 * Drives the bill screen through the app's own views after a fresh login and bill: barcodes come
 * back as scanner results, rows and totals are read off the item list and text views, and dialogs,
 * popups and toasts are reached through Robolectric's shadows. The cart is also read back from
 * DatabaseHelper, whose order matches the list's, newest line first. The offline test switches the
 * emulated network off and puts the saved NetworkInfo back before Retry.
 */
package com.fentalin.krestpos.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.database.DatabaseHelper;
import com.fentalin.krestpos.model.itemlist.ProductDataItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bill screen's own jobs: J5 add by barcode, J7 delete, J8 the bill's salesman, J9 remarks,
 * J17 offline.
 */
public class AddItemFragmentTest extends BillJobTestBase {

    /**
     * Counts adapter rows, one per distinct item; scanning a barcode again raises that row's
     * quantity instead of adding a row.
     */
    private int lines() {
        return ((RecyclerView) main.findViewById(R.id.recyclerViewItems)).getAdapter().getItemCount();
    }

    @Test
    public void scannedItemsBecomeLinesAndTheSameBarcodeRaisesTheQuantity() {
        openBill();
        scan(FRAME);
        scan(FRAME);
        scan(LENS);
        // Three scans give two rows: row 0 is the newest scan (LENS, Qty 1) and row 1 is FRAME
        // with Qty 2.
        assertEquals(2, lines());
        assertTrue(shows(row(R.id.recyclerViewItems, 1).itemView, "Qty : 2"));
        assertTrue(shows(row(R.id.recyclerViewItems, 0).itemView, "Qty : 1"));
        // 6198.00 = 2 × 2499.00 for FRAME + 1200.00 for LENS; the item count of 3 sums quantities,
        // not rows.
        assertEquals("6198.00", text(R.id.subtotalRs));
        assertEquals("0.00", text(R.id.cdTV));
        assertEquals("6198.00", text(R.id.toalBillAmountTV));
        assertEquals("3 Items", text(R.id.totalItemsTV));
    }

    @Test
    public void unknownBarcodeShowsTheServerMessageAndACancelledScanSaysSo() {
        openBill();
        scan("8901000000099");
        // For a barcode it does not know, the toast carries the server's message and no line is
        // added.
        assertEquals("No item found for barcode 8901000000099", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lines());
        // A null barcode makes scan() answer with RESULT_CANCELED, which adds nothing and only
        // toasts.
        scan(null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        assertEquals(0, lines());
    }

    @Test
    public void deleteAsksFirstAndYesRemovesTheLine() {
        openBill();
        scan(FRAME);
        scan(LENS);
        // Row 0 is LENS, the newer scan; this first attempt is refused with No, so both lines
        // stay.
        row(R.id.recyclerViewItems, 0).itemView.findViewById(R.id.deleteTV).performClick();
        idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(), "Are you sure want to delete item?"));
        confirm.findViewById(R.id.no_btn).performClick();
        idle();
        assertFalse(confirm.isShowing());
        assertEquals(2, lines());

        row(R.id.recyclerViewItems, 0).itemView.findViewById(R.id.deleteTV).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_btn).performClick();
        idle();
        // Yes removes only LENS, leaving FRAME (code 1001) in both the list and the database cart,
        // with the total back to 2499.00.
        assertEquals(1, lines());
        assertEquals("1001", new DatabaseHelper(main).getAllCartItems().get(0).getItemCode());
        assertEquals("2499.00", text(R.id.toalBillAmountTV));
        assertEquals("1 Items", text(R.id.totalItemsTV));
    }

    @Test
    public void chosenSalesmanGoesToLinesWithoutOneAndFiltersThePopup() {
        openBill();
        scan(FRAME);
        click(R.id.salesmanIcon);
        PopupWindow popup = latestPopup();
        ((EditText) popup.getContentView().findViewById(R.id.serachET)).setText("desai");
        // Typing in the search field filters the salesman list down to the one matching name.
        assertEquals(1, popupList().getAdapter().getCount());
        pick("Anita Desai");
        assertFalse(popup.isShowing());

        // LENS comes in without a salesman; reopening the popup shows the last pick still in the
        // search box, so the list is still filtered.
        scan(LENS);
        click(R.id.salesmanIcon);
        EditText search = latestPopup().getContentView().findViewById(R.id.serachET);
        assertEquals("Anita Desai", search.getText().toString());
        assertEquals(1, popupList().getAdapter().getCount());
        // An ACTION_UP two pixels inside the field's right edge clears the search text, and all 3
        // salesmen are listed again.
        search.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, search.getWidth() - 2, 2, 0));
        assertEquals("", search.getText().toString());
        assertEquals(3, popupList().getAdapter().getCount());
        pick("Vikram Rao");

        // Anita Desai stayed on FRAME (now index 1), and Vikram Rao went only to LENS, the line
        // that had no salesman.
        List<ProductDataItem> cart = new DatabaseHelper(main).getAllCartItems();
        assertEquals("Vikram Rao", cart.get(0).getSalesman());
        assertEquals("Anita Desai", cart.get(1).getSalesman());
        // The edit screen shows the salesman stored on that line.
        row(R.id.recyclerViewItems, 0).itemView.findViewById(R.id.editTV).performClick();
        idle();
        assertEquals("Vikram Rao", text(R.id.salesmanET));
    }

    @Test
    public void remarksDialogClosesOnOk() {
        openBill();
        click(R.id.remamarksIcon);
        Dialog remarks = ShadowDialog.getLatestDialog();
        assertTrue(remarks.isShowing());
        assertTrue(remarks.findViewById(R.id.remarksEt).isShown());
        remarks.findViewById(R.id.ok_btn).performClick();
        idle();
        assertFalse(remarks.isShowing());
    }

    @Test
    public void offlineShowsTheAlertAndRetryRebuildsTheCart() {
        openBill();
        scan(FRAME);
        String alert = main.getString(R.string.dialog_message_no_internet);
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The active network is kept first so it can be put back before Retry.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        click(R.id.searchTV);
        type(content(), R.id.firstNameET, "Ravi");
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.searchBtn);
        // Offline, the search shows the alert as a view in the content rather than a new dialog,
        // and it is gone after 5 seconds of main-looper time.
        assertTrue(shows(content(), alert));
        assertSame(before, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(shows(content(), alert));

        // Back while still offline swaps the main layout for the no-connection layout.
        main.onBackPressed();
        idle();
        assertTrue(shows(content(), alert));
        assertEquals(View.VISIBLE, main.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.mainLayout).getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        click(R.id.retryBtn);
        assertEquals(View.GONE, main.findViewById(R.id.noIntenetConnectedLayout).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.mainLayout).getVisibility());
        // After Retry with the network back, the bill shows its one line again.
        assertEquals(1, lines());
    }
}
