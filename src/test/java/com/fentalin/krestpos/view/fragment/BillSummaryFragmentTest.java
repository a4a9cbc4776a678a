/*
 * Takes a discounted bill line to the summary screen and checks how the summary works out its
 * payable from the line's discounts, the bonus and an extra amount, and what the payment screen
 * then receives.
 */
package com.fentalin.krestpos.view.fragment;

import android.view.View;

import com.fentalin.krestpos.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * J12 bill summary, and J16 back from it.
 */
public class BillSummaryFragmentTest extends PaymentJobTestBase {

    @Test
    public void bonusAndAmountSetThePayableThatPaymentTakes() {
        openBill();
        scan(FRAME);
        cart().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editTV).performClick();
        idle();
        View root = main.getWindow().getDecorView();
        type(root, R.id.cdInRSET, "10");
        type(root, R.id.cdET, "10");
        type(root, R.id.specialCDET, "10");
        type(root, R.id.otherCDET, "5");
        click(R.id.applyToSaleBtn);
        // The bill's date is kept to check that it carries over unchanged to the summary.
        String date = text(R.id.dateTimeET);
        click(R.id.getPaymentBtn);
        assertEquals("Bill No. : SL101", text(R.id.billNoTV));
        assertEquals(date, text(R.id.dateTimeTV));
        assertEquals("Total Items : 1", text(R.id.totalItemsTV));
        assertEquals("₹2499.00", text(R.id.subTotalAmountTV));
        assertEquals("₹10.00", text(R.id.cdRSTV));
        // 2499 − 10 = 2489; 10% of that is 248.90, leaving 2240.10; 10% of that is 224.01, leaving
        // 2016.09; 5% is 100.80, leaving 1915.29, shown rounded as 1915.
        assertEquals("₹248.90", text(R.id.cdTV));
        assertEquals("₹224.01", text(R.id.specialCDTV));
        assertEquals("₹100.80", text(R.id.otherCDTV));
        assertEquals("₹1915.29", text(R.id.totalAmountTV));
        assertEquals("₹1915", text(R.id.finalPaymableAmount));

        type(root, R.id.bonusET, "100");
        type(root, R.id.amountET, "50");
        // Bonus and amount both come off: 1915 − 100 − 50 = 1765; plusIcon then turns the amount
        // into an addition, 1915 − 100 + 50 = 1865.
        assertEquals("₹1765", text(R.id.finalPaymableAmount));
        click(R.id.plusIcon);
        assertEquals("₹1865", text(R.id.finalPaymableAmount));
        type(root, R.id.amountET, "60");
        assertEquals("₹1875", text(R.id.finalPaymableAmount));
        // plusIcon_activated switches back to subtracting: 1915 − 100 − 60 = 1755, the figure
        // payment receives.
        click(R.id.plusIcon_activated);
        assertEquals("₹1755", text(R.id.finalPaymableAmount));

        click(R.id.makePaymentBtn);
        assertTrue(shown() instanceof PaymentSelectFragment);
        assertEquals("₹1755.00", text(R.id.totalPaymentET));
    }

    @Test
    public void aLoneDecimalPointCountsAsNothingYet() {
        openSummary();
        View root = main.getWindow().getDecorView();
        type(root, R.id.bonusET, ".");
        type(root, R.id.amountET, ".");
        click(R.id.plusIcon);
        // A lone "." counts as zero, so the payable stays 4398.50 rounded to 4399.
        assertEquals("₹4399", text(R.id.finalPaymableAmount));
    }

    @Test
    public void backReturnsToBillWithItsCart() {
        openSummary();
        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof AddItemFragment);
        assertEquals(2, cart().getAdapter().getItemCount());
        assertEquals("4398.50", text(R.id.toalBillAmountTV));
    }
}
