/*
 * Drives the spectacles and contact-lens form opened from the bill. Without a chosen customer, the
 * bill's name field gets an error and the form stays closed. With Ravi Kumar chosen, the form
 * receives him as its CustomerDetail argument and loads its suppliers. Saving first demands a
 * tester and then a supplier, each picked from a popup list, and a complete save sends one record
 * whose keys and values are checked against the form before the bill returns. With no network, a
 * save shows the no-internet message, sends nothing and stays on the form.
 */
package com.fentalin.krestpos.view.fragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.model.MemberDetailDataItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J11 the spectacles and lens record, and the back key on its form (J16).
 */
public class SpectclesLensesFragmentTest extends BillJobTestBase {

    /** Picks Ravi Kumar on the bill and opens the form once its suppliers are in. */
    private void openForm() {
        openBill();
        chooseCustomer("Ravi");
        click(R.id.spectcleContactLenseIcon);
        SpectclesLensesFragment form = (SpectclesLensesFragment) shown();
        // The chosen member reaches the form as a serialized argument under the key
        // CustomerDetail.
        assertEquals("M1001", ((MemberDetailDataItem) form.getArguments().getSerializable("CustomerDetail")).getMembershipno());
        // Suppliers load after the form opens, and the supplier popup depends on them, so the
        // helper waits until that list is non-empty.
        waitFor(() -> !form.supplierDataItems.isEmpty());
    }

    @Test
    public void withoutCustomerTheNameGetsAnError() {
        openBill();
        // The icon is tapped with no customer chosen, so the bill stays showing and only marks the
        // name field.
        click(R.id.spectcleContactLenseIcon);
        assertTrue(shown() instanceof AddItemFragment);
        assertEquals("Please select Customer", ((TextView) main.findViewById(R.id.customerNameTV)).getError().toString());
    }

    @Test
    public void savedRecordReachesTheServerInTheEndpointOrder() {
        openForm();
        // With nothing picked, the tester is reported first; the supplier check is only reached
        // after a tester is chosen.
        click(R.id.saveBtn);
        assertEquals("Please select Tester", ShadowToast.getTextOfLatestToast());
        click(R.id.testedByET);
        assertEquals(3, popupList().getAdapter().getCount());
        pick("Vikram Rao");
        click(R.id.saveBtn);
        assertEquals("Please select Supplier", ShadowToast.getTextOfLatestToast());
        click(R.id.supplierET);
        assertEquals(2, popupList().getAdapter().getCount());
        pick("ClearView Lens Co");
        type(content(), R.id.remarksET, "First visit");
        // One field from each group (right and left eye, spectacles and lens) is filled to check
        // that each lands under its own record key.
        type(content(), R.id.spec_reSpehET, "-1.25");
        type(content(), R.id.spec_leAxisET, "90");
        type(content(), R.id.lense_reIpdET, "8.6");
        type(content(), R.id.lense_leVisionET, "6/6");
        // The complete save uses Save and Print; the test judges it by the saved record and the
        // return to the bill, not by any printout.
        click(R.id.saveAndPrintBtn);

        waitFor(() -> "Spectcles Saved Successfully".equals(ShadowToast.getTextOfLatestToast()));
        idle();
        assertTrue(shown() instanceof AddItemFragment);
        // Save was pressed three times, but exactly one record is kept, so the two refused saves
        // added nothing.
        assertEquals(1, server.savedSpecs().size());
        Map<String, String> record = server.savedSpecs().get(0);
        assertEquals("M1001", record.get("MembershipNo"));
        assertEquals("S01", record.get("ShopCode"));
        assertEquals("03", record.get("Slm_Code"));
        assertEquals("A102", record.get("Act_Code"));
        // The visit date is today's date in year-month-day form, taken when the assertion runs.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), record.get("VisitDate"));
        assertEquals("First visit", record.get("Bill_Remarks"));
        assertEquals("-1.25", record.get("Specs_RESph"));
        assertEquals("90", record.get("Specs_LEAxis"));
        assertEquals("8.6", record.get("Lens_RECurve"));
        assertEquals("6/6", record.get("Lens_LEVision"));
        // A field left blank is still sent, as an empty string, rather than left out.
        assertEquals("", record.get("Specs_RECyl"));
    }

    @Test
    public void offlineSaveSendsNothingAndBackReturnsToTheBill() {
        openForm();
        click(R.id.testedByET);
        pick("Rahul Sharma");
        click(R.id.supplierET);
        pick("Vision Optics Suppliers");
        // Clearing the active network makes the app see no connection before Save is tapped.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // The click is made directly, and the dialog is read before idle lets queued work run, so
        // a dialog still showing right after the click is taken as a sign that a request went out.
        main.findViewById(R.id.saveBtn).performClick();
        boolean sent = ShadowDialog.getLatestDialog().isShowing();
        idle();
        assertFalse(sent);
        assertTrue(shows(content(), main.getString(R.string.dialog_message_no_internet)));
        assertTrue(shown() instanceof SpectclesLensesFragment);

        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof AddItemFragment);
    }
}
