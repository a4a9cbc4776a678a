/*
 * Scans one frame, opens its line on the edit screen, and checks that applied discounts, salesman
 * and remarks reach the bill totals and the database cart. It also checks that a lone decimal
 * point and the back key leave the line as it was.
 */
package com.fentalin.krestpos.view.fragment;

import android.support.v7.widget.RecyclerView;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.database.DatabaseHelper;
import com.fentalin.krestpos.model.itemlist.ProductDataItem;
import com.fentalin.krestpos.utils.Singleton;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J6 edit a cart line, and the back key on the edit screen (J16).
 */
public class EditItemFragmentTest extends BillJobTestBase {

    private void editFirstLine() {
        openBill();
        scan(FRAME);
        // Edit on row 0 replaces the bill screen with EditItemFragment.
        row(R.id.recyclerViewItems, 0).itemView.findViewById(R.id.editTV).performClick();
        idle();
        assertTrue(shown() instanceof EditItemFragment);
    }

    @Test
    public void appliedDiscountsSalesmanAndRemarksReachTheBillTotals() {
        editFirstLine();
        assertEquals("Optiva Full Rim", text(R.id.productName));
        assertEquals("1", text(R.id.quantityET));
        assertEquals("2499.00", text(R.id.priceET));
        type(content(), R.id.cdInRSET, "99");
        type(content(), R.id.cdET, "10");
        type(content(), R.id.specialCDET, "5");
        type(content(), R.id.otherCDET, "25");
        type(content(), R.id.remarksET, "Gift wrap");
        click(R.id.salesmanET);
        pick("Rahul Sharma");
        assertEquals("Rahul Sharma", text(R.id.salesmanET));
        // Apply saves the line and returns to the bill screen with a toast.
        click(R.id.applyToSaleBtn);

        assertEquals("Product Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(shown() instanceof AddItemFragment);
        // 2499 - 99 = 2400, less 10% = 2160, less 5% = 2052, less 25% = 1539
        assertEquals("2499.00", text(R.id.subtotalRs));
        assertEquals("99.00", text(R.id.cdRSTV));
        assertEquals("240.00", text(R.id.cdTV));
        assertEquals("108.00", text(R.id.specialcdTV));
        // Each column is what its own step took: 10% of 2400, 5% of 2160 and 25% of 2052.
        assertEquals("513.00", text(R.id.othercdTV));
        assertEquals("1539.00", text(R.id.toalBillAmountTV));
        // Binding the line again leaves the bill as it is.
        String bill = Singleton.getInstance().getValue(main, "BILL");
        ((RecyclerView) main.findViewById(R.id.recyclerViewItems)).getAdapter().notifyDataSetChanged();
        idle();
        // Rebinding every row must not apply the discounts a second time: the totals and the
        // stored "BILL" value stay as they were.
        assertEquals("2499.00", text(R.id.subtotalRs));
        assertEquals("240.00", text(R.id.cdTV));
        assertEquals("1539.00", text(R.id.toalBillAmountTV));
        assertEquals(bill, Singleton.getInstance().getValue(main, "BILL"));
        // The database line holds the salesman picked from the popup and the typed remarks.
        ProductDataItem line = new DatabaseHelper(main).getAllCartItems().get(0);
        assertEquals("Rahul Sharma", line.getSalesman());
        assertEquals("Gift wrap", line.getRemarks());
    }

    @Test
    public void aLoneDecimalPointTakesNothingOff() {
        editFirstLine();
        type(content(), R.id.cdET, ".");
        click(R.id.applyToSaleBtn);
        assertTrue(shown() instanceof AddItemFragment);
        // A "." in a discount field counts as no discount, leaving 2499.00.
        assertEquals("2499.00", text(R.id.toalBillAmountTV));
    }

    @Test
    public void backKeepsTheLineAsItWas() {
        editFirstLine();
        type(content(), R.id.cdET, "10");
        // Back drops the typed 10%, so the bill shows no discount.
        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof AddItemFragment);
        assertEquals("2499.00", text(R.id.toalBillAmountTV));
        assertEquals("0.00", text(R.id.cdTV));
    }
}
