/*
 * Lets a user search for a member by membership number, first name, last name or mobile number,
 * then pick one from the results. When the layout is inflated, its views are bound, the results
 * list is set up, and a presenter is created with this fragment as its view. A search click trims
 * the four inputs, validates them, and checks connectivity. Only then does it ask the presenter
 * for member details, passing the stored shop and group codes. setUserList and noCustomer, from
 * the SearchCustomerView contract, show or hide the list. Tapping a result, or pressing back,
 * replaces this fragment with AddItemFragment, and a tapped member is first saved as JSON.
 */
package com.fentalin.krestpos.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.CustomerItemClickListener;
import com.fentalin.krestpos.interfaces.OnBackPressedListener;
import com.fentalin.krestpos.model.MemberDetailDataItem;
import com.fentalin.krestpos.presenter.SearchCustomerPresenter;
import com.fentalin.krestpos.presenter.SearchCustomerPresenterImpl;
import com.fentalin.krestpos.receiver.ConnectivityReceiver;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.adapter.CustomerListAdapter;
import com.fentalin.krestpos.view.base.BaseFragment;
import com.fentalin.krestpos.view.viewinterfaces.SearchCustomerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view, as the click listener handed to each results adapter, and as the
 * back-press handler.
 */
public class SearchCustomerFragment extends BaseFragment implements SearchCustomerView, CustomerItemClickListener, OnBackPressedListener {

    @BindView(R.id.searchBtn)
    Button searchBtn;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, where the bound
     * view fields are set to null.
     */
    Unbinder unbinder;
    @BindView(R.id.recyclerViewUsers)
    RecyclerView recyclerViewUsers;
    @BindView(R.id.membershipNoET)
    EditText membershipNoET;
    @BindView(R.id.firstNameET)
    EditText firstNameET;
    @BindView(R.id.lastNameET)
    EditText lastNameET;
    @BindView(R.id.mobileNoET)
    EditText mobileNoET;

    /**
     * The inflated root, kept so the search click can hide the soft keyboard from it.
     */
    View view;
    /**
     * The activity's content root, used as the parent for the no-internet snack alert.
     */
    ViewGroup viewGroup;
    /**
     * Points at this fragment, so each adapter built in setUserList reports taps to
     * onClickCustomer.
     */
    CustomerItemClickListener customerItemClickListener;

    CustomerListAdapter customerListAdapter;
    SearchCustomerPresenter searchCustomerPresenter;
    /**
     * Holds the latest non-empty result; an empty result hides the list but leaves this list
     * unchanged.
     */
    List<MemberDetailDataItem> memberDetailDataItemList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager adds the returned view itself.
        view = inflater.inflate(R.layout.search_customer_layout, container, false);
        // Binding must come before setRecyclerView, which reads recyclerViewUsers and would
        // otherwise find the field still null.
        unbinder = ButterKnife.bind(this, view);
        viewGroup = getActivity().findViewById(android.R.id.content);
        customerItemClickListener = this;
        setRecyclerView();
        searchCustomerPresenter = new SearchCustomerPresenterImpl(getActivity(), this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are null from here on, so views may only be touched between
        // onCreateView and this call.
        unbinder.unbind();
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewUsers.setLayoutManager(linearLayoutManager);
        recyclerViewUsers.setNestedScrollingEnabled(false);
        // Not fixed size, so the list can resize as the result count changes from one search to
        // the next.
        recyclerViewUsers.setHasFixedSize(false);
    }


    @OnClick(R.id.searchBtn)
    public void onViewClicked() {
        Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        String shopCode = Singleton.getInstance().getShopValue(getActivity()).getShopCode();
        String groupCode = Singleton.getInstance().getShopValue(getActivity()).getGroupCode();
        // Inputs are trimmed, so a field of only spaces counts as empty, and "  Al " becomes "Al",
        // which valid then rejects as under 3 characters.
        String membershipNo = membershipNoET.getText().toString().trim();
        String firstName = firstNameET.getText().toString().trim();
        String lastName = lastNameET.getText().toString().trim();
        String mobileNo = mobileNoET.getText().toString().trim();
        // Validation runs before the connectivity check, so an invalid form shows its error and
        // sends nothing, whether online or not.
        if (valid(membershipNo, firstName, lastName, mobileNo)) {
            if (ConnectivityReceiver.isConnected(getActivity())) {
                searchCustomerPresenter.getMemberDetails(shopCode, groupCode, membershipNo, firstName, lastName, mobileNo);
            } else {
                Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure. At least one field must be filled. A name
     * of length 1 or 2 is rejected, while 3 and more pass. A mobile number of length 1 to 7 or
     * over 15 is rejected, so 8 and 15 pass. The membership number has no length rule.
     */
    private boolean valid(String membershipNo, String firstName, String lastName, String mobileNO) {
        // The all-empty check comes first, so an empty form gets a toast rather than a field
        // error.
        if (membershipNo.isEmpty() && firstName.isEmpty() && lastName.isEmpty() && mobileNO.isEmpty()) {
            Toast.makeText(getActivity(), "All fields can not be empty", Toast.LENGTH_SHORT).show();
            return false;
        } else if ((firstName.length() > 0 && firstName.length() < 3)) {
            firstNameET.setError("Please fill at least 3 characters.");
            return false;
        } else if ((lastName.length() > 0 && lastName.length() < 3)) {
            lastNameET.setError("Please fill at least 3 characters.");
            return false;
        } else if (mobileNO.length() > 0 && (mobileNO.length() < 8 || mobileNO.length() > 15)) {
            mobileNoET.setError("Please entert at least 8 charactes and max 15 charactes.");
            return false;
        }
        return true;
    }

    @Override
    public void setUserList(List<MemberDetailDataItem> memberDetailDataItemList) {
        // A new adapter is built for each non-empty result instead of updating the previous one.
        if (memberDetailDataItemList.size() > 0) {
            recyclerViewUsers.setVisibility(View.VISIBLE);
            this.memberDetailDataItemList = memberDetailDataItemList;
            CustomerListAdapter customerListAdapter = new CustomerListAdapter(getActivity(), memberDetailDataItemList, customerItemClickListener);
            recyclerViewUsers.setAdapter(customerListAdapter);
        } else {
            recyclerViewUsers.setVisibility(View.GONE);
        }
    }

    @Override
    public void noCustomer() {
        recyclerViewUsers.setVisibility(View.GONE);
    }

    @Override
    public void onClickCustomer(MemberDetailDataItem memberDetailDataItem) {
        Gson gson = new Gson();
        // The chosen member is stored as a JSON string under "memberdetail" so it outlives this
        // fragment, which is replaced next.
        String memberdetailJson = gson.toJson(memberDetailDataItem);
        Singleton.getInstance().saveValue(getActivity(), "memberdetail", memberdetailJson);
        AddItemFragment addItemFragment = new AddItemFragment();
        // getActivity() is null once the fragment is detached; the switch is then skipped, though
        // the member was already saved above.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, addItemFragment).commit();
    }

    // this onBackPressed method is from OnBackPressedListener Object
    @Override
    public void onBackPressed() {
        // Back leads to the same AddItemFragment as a tap, but no member is saved first.
        AddItemFragment addItemFragment = new AddItemFragment();
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, addItemFragment).commit();
    }
}
