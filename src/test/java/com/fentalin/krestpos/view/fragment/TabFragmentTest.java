package com.fentalin.krestpos.view.fragment;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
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

    @Test
    public void twoPagesListItemsWithInfoDialogAndBackReturnsToTheBill() {
        openBill();
        click(R.id.addItemToBillTV);
        assertTrue(shown() instanceof TabFragment);
        TabLayout tabs = main.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(main.getString(R.string.allitems), tabs.getTabAt(0).getText().toString());
        assertEquals(main.getString(R.string.products), tabs.getTabAt(1).getText().toString());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        RecyclerView[] lists = new RecyclerView[2];
        for (int page = 0; page < 2; page++) {
            lists[page] = pages.getItem(page).getView().findViewById(R.id.allItemsRecyclerView);
            assertEquals(10, lists[page].getAdapter().getItemCount());
        }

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
    }
}
