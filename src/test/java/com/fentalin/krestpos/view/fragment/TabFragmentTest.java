/*
 * Drives the item tabs opened from the bill. openTabs taps the add-item link and checks that the
 * pager holds two pages, each listing ten items. The test then checks the two tab titles, opens
 * and closes the first item's info dialog, goes back to the bill, and reopens the tabs to check
 * that they are built again with the same pages and counts.
 */
package com.fentalin.krestpos.view.fragment;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.fentalin.krestpos.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * J10 the item tabs, and the back key on them (J16).
 */
public class TabFragmentTest extends BillJobTestBase {

    /** Opens the item tabs from the bill screen and returns the lists that their pager shows. */
    private RecyclerView[] openTabs() {
        click(R.id.addItemToBillTV);
        assertTrue(shown() instanceof TabFragment);
        ViewPager pager = main.findViewById(R.id.viewpager);
        // With only two pages, ViewPager's default off-screen limit of one keeps the second page
        // built as well, so both appear as children.
        assertEquals(2, pager.getChildCount());
        RecyclerView[] lists = new RecyclerView[2];
        for (int page = 0; page < 2; page++) {
            // Both pages use the same list id, so each list is looked up inside its own page; a
            // lookup from the activity would find only one of them.
            lists[page] = pager.getChildAt(page).findViewById(R.id.allItemsRecyclerView);
            assertEquals(10, lists[page].getAdapter().getItemCount());
        }
        return lists;
    }

    @Test
    public void twoPagesListItemsWithInfoDialogAndBackReturnsToTheBill() {
        openBill();
        RecyclerView[] lists = openTabs();
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.allitems), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.products), tabs.getTabAt(1).getText().toString());

        // The info icon on the first row of the first page opens a dialog, and its ok button must
        // close it.
        lists[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.infoIV).performClick();
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        info.findViewById(R.id.ok_btn).performClick();
        idle();
        assertFalse(info.isShowing());

        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof AddItemFragment);
        // Reopening after back checks that the tabs come back with two pages of ten items each.
        openTabs();
    }
}
