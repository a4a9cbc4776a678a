package com.fentalin.krestpos.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.receiver.ConnectivityReceiver;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The bill screen's steps that several job tests take: a scan, a pick in a popup list, a customer.
 */
abstract class BillJobTestBase extends JobTestBase {
    static final String FRAME = "8901000000011";
    static final String LENS = "8901000000028";

    /** Lets the bill screen shown last get its salesmen, so that no reply of this test lands in the next. */
    @After
    public void settle() {
        Fragment last = main == null ? null : shown();
        if (last instanceof AddItemFragment && ConnectivityReceiver.isConnected(main)) {
            waitFor(() -> !((AddItemFragment) last).salesmanDataItemsList.isEmpty());
        }
    }

    protected View content() {
        return main.findViewById(android.R.id.content);
    }

    /** Taps the barcode icon and hands the scanner's result back as the host does; null cancels. */
    protected void scan(String barcode) {
        click(R.id.barCodeIcon);
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(scan, barcode == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", barcode));
        if (barcode != null) {
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
        idle();
    }

    protected static ListView popupList() {
        return latestPopup().getContentView().findViewById(R.id.dropDownList);
    }

    /** Taps the row of the latest popup's list that shows this name. */
    protected static void pick(String name) {
        ListView list = popupList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (name.equals(((TextView) row.findViewById(R.id.text)).getText().toString())) {
                row.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    protected RecyclerView.ViewHolder row(int listId, int position) {
        return ((RecyclerView) main.findViewById(listId)).findViewHolderForAdapterPosition(position);
    }

    /** Searches the customer by first name from the bill screen and picks the first one found. */
    protected AddItemFragment chooseCustomer(String firstName) {
        click(R.id.searchTV);
        type(content(), R.id.firstNameET, firstName);
        click(R.id.searchBtn);
        waitFor(() -> row(R.id.recyclerViewUsers, 0) != null);
        row(R.id.recyclerViewUsers, 0).itemView.performClick();
        idle();
        AddItemFragment bill = (AddItemFragment) shown();
        waitFor(() -> !bill.salesmanDataItemsList.isEmpty());
        return bill;
    }
}
