/*
 * Opens the bill screen by choosing the first bill series and checks what it shows, then drives
 * ItemListPresenterImpl directly against that screen to see how server cart replies land in its
 * list and totals.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.presenter.ItemListPresenterImpl;
import com.fentalin.krestpos.utils.Singleton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J2 choose a bill series, J3 the bill screen, J19 the server cart calls.
 */
public class BillScreenTest extends JobTestBase {

    @Test
    public void choosingSeriesOpensEmptyBillOfTheShop() {
        AddItemFragment bill = openBill();
        // The chosen series' bill number is stored under "billno" and shown with a "Bill No: "
        // prefix.
        assertEquals("SL101", Singleton.getInstance().getValue(main, "billno"));
        assertEquals("Bill No: SL101", text(R.id.billNoET));
        assertEquals("demo", text(R.id.userNameTV));
        assertEquals("Main Street Store", text(R.id.shopNameTV));
        assertTrue(text(R.id.dateTimeET).startsWith(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recyclerViewItems)).getAdapter().getItemCount());
        // An empty bill shows its total as 0.0, unlike the two-decimal figures shown once items
        // are added.
        assertEquals("0.0", text(R.id.toalBillAmountTV));
        assertEquals("0 Items", text(R.id.totalItemsTV));

        click(R.id.salesmanIcon);
        PopupWindow popup = latestPopup();
        assertTrue(popup.isShowing());
        ListView salesmen = popup.getContentView().findViewById(R.id.dropDownList);
        assertEquals(3, salesmen.getAdapter().getCount());
    }

    @Test
    public void serverCartAddsItemAndListsTheOrder() {
        AddItemFragment bill = openBill();
        // A presenter built here reports to the shown fragment, so its replies update the visible
        // list.
        ItemListPresenterImpl presenter = new ItemListPresenterImpl(main, bill);
        presenter.addToCart("1", "1001");
        // The reply arrives on another thread; by the time its toast shows, the list has been
        // refreshed.
        waitFor(() -> "Item Added Successfully".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView rows = main.findViewById(R.id.recyclerViewItems);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("1 Items", text(R.id.totalItemsTV));
        assertEquals("2499.00", text(R.id.toalBillAmountTV));
    }

    @Test
    public void emptyServerOrderShowsNoItems() {
        AddItemFragment bill = openBill();
        new ItemListPresenterImpl(main, bill).getItemList("1", true);
        // An empty order hides the scroll view and shows the no-items text instead.
        waitFor(() -> main.findViewById(R.id.noItemTextView).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.scrollView).getVisibility());
    }

    @Test
    public void backFromSeriesListLeavesTheApp() {
        login();
        // Back from the series list finishes MainActivity.
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }
}
