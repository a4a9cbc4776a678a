/*
 * Drives the customer search screen opened from the bill. A last-name search lists the matching
 * members with their mobile, membership number and date of birth, and picking a row returns to the
 * bill with that customer filled in. The second test checks that empty or too-short input is
 * refused on the screen itself and opens no new dialog, that a search with no match shows a toast
 * and hides the list, and that the back key returns to the bill.
 */
package com.fentalin.krestpos.view.fragment;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.fentalin.krestpos.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * J4 find and pick a customer, and the back key on the search screen (J16).
 */
public class SearchCustomerFragmentTest extends BillJobTestBase {

    @Test
    public void foundMembersAreListedAndThePickedOneShowsOnTheBill() {
        openBill();
        click(R.id.searchTV);
        assertTrue(shown() instanceof SearchCustomerFragment);
        // The last name is typed in lower case, yet Ravi Kumar is listed, so the match does not
        // depend on case; two members answer it.
        type(content(), R.id.lastNameET, "kumar");
        click(R.id.searchBtn);
        // Results arrive asynchronously, so the list is only read once its first row exists.
        waitFor(() -> row(R.id.recyclerViewUsers, 0) != null);
        RecyclerView users = main.findViewById(R.id.recyclerViewUsers);
        assertEquals(2, users.getAdapter().getItemCount());
        // Each row adds a label before the mobile and membership number, and shows the date of
        // birth as day/month/year.
        assertTrue(shows(users, "Ravi Kumar"));
        assertTrue(shows(users, "Mob. 9876543210"));
        assertTrue(shows(users, "Membership No. M1001"));
        assertTrue(shows(users, "DOB 15/08/1985"));

        row(R.id.recyclerViewUsers, 0).itemView.performClick();
        idle();
        assertTrue(shown() instanceof AddItemFragment);
        // The bill shows the mobile without the "Mob." label that the list row added.
        assertEquals("Ravi Kumar", text(R.id.customerNameTV));
        assertEquals("9876543210", text(R.id.customerMobileTV));
    }

    @Test
    public void badSearchesSendNothingAndNoMatchHidesTheList() {
        openBill();
        click(R.id.searchTV);
        // The latest dialog is kept here so that a later check can prove none of the refused
        // searches opened a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        click(R.id.searchBtn);
        assertEquals("All fields can not be empty", ShadowToast.getTextOfLatestToast());
        // Two letters are below the three-character minimum, so the field gets an error and no
        // search starts.
        type(content(), R.id.firstNameET, "Ra");
        click(R.id.searchBtn);
        assertEquals("Please fill at least 3 characters.", ((EditText) main.findViewById(R.id.firstNameET)).getError().toString());
        assertSame(before, ShadowDialog.getLatestDialog());

        // A valid search runs first so that the list is showing before the no-match search hides
        // it.
        type(content(), R.id.firstNameET, "Ravi");
        click(R.id.searchBtn);
        waitFor(() -> row(R.id.recyclerViewUsers, 0) != null);
        // The first name is cleared so that the mobile number alone drives the next search.
        type(content(), R.id.firstNameET, "");
        type(content(), R.id.mobileNoET, "9000000000");
        click(R.id.searchBtn);
        // The no-match answer also arrives asynchronously, so the test waits for its toast before
        // checking the list.
        waitFor(() -> "No member found".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.recyclerViewUsers).getVisibility());

        main.onBackPressed();
        idle();
        assertTrue(shown() instanceof AddItemFragment);
    }
}
