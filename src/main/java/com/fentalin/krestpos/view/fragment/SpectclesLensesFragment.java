/*
 * Records a customer's prescription values for two groups of eye measurements ("spec" and "lense",
 * each with "re" and "le" rows), links them to a chosen tester and supplier, and sends everything
 * through the presenter. onCreateView binds the views, builds the presenter, reads the shop codes
 * and the customer from Singleton, asks the presenter for suppliers (delivered back through
 * setSupplierList) and takes the tester list from the fragment arguments. Tapping the tester or
 * supplier field opens a searchable popup; the list adapters report a tapped row through
 * SpectlesItemListener, which stores the chosen id and closes the shared popup. Saving needs both
 * ids set, and a successful save or a back press replaces this screen with AddItemFragment.
 */
package com.fentalin.krestpos.view.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.DrawableClickListener;
import com.fentalin.krestpos.interfaces.OnBackPressedListener;
import com.fentalin.krestpos.interfaces.SpectlesItemListener;
import com.fentalin.krestpos.model.MemberDetailDataItem;
import com.fentalin.krestpos.model.SalesmanDataItem;
import com.fentalin.krestpos.model.SpectlesDetailSaveResponse;
import com.fentalin.krestpos.model.SupplierDataItem;
import com.fentalin.krestpos.presenter.SpectclesLensePresenterImpl;
import com.fentalin.krestpos.presenter.SpectclesLensesPresenter;
import com.fentalin.krestpos.receiver.ConnectivityReceiver;
import com.fentalin.krestpos.utils.CustomEditText;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.adapter.SupplierListAdapter;
import com.fentalin.krestpos.view.adapter.TesterListAdapter;
import com.fentalin.krestpos.view.base.BaseFragment;
import com.fentalin.krestpos.view.viewinterfaces.SpectclesLensesView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SpectclesLensesFragment extends BaseFragment implements SpectlesItemListener, OnBackPressedListener, SpectclesLensesView {
    /**
     * Shared by both popups: each popup method overwrites it, and the selection callbacks and
     * outside-touch handlers dismiss whichever popup was created last.
     */
    private PopupWindow pw;
    /**
     * testerId and supplierId stay null until a row is picked in a popup; valid() refuses to save
     * while either one is empty.
     */
    String shopCode, groupCode, membershipNumber, supplierName, supplierId, testerName, testerId;
    SpectclesLensesPresenter spectclesLensesPresenter;
    /**
     * Starts empty and is replaced in onCreateView by the "SalesmanDetail" argument; while it has
     * no items, tapping the tester field opens nothing.
     */
    List<SalesmanDataItem> testerDataItems = new ArrayList<>();
    /**
     * Empty until the presenter calls setSupplierList, so the supplier field does nothing until
     * the supplier request has answered.
     */
    List<SupplierDataItem> supplierDataItems = new ArrayList<>();
    /**
     * Holds this fragment; it is handed to both adapters so that a row tap reaches
     * setSelectedSupplier or setSelectedTester.
     */
    SpectlesItemListener spectlesItemListener;
    Context context;
    Unbinder unbinder;
    @BindView(R.id.supplierET)
    EditText supplierET;
    @BindView(R.id.saveAndPrintBtn)
    Button saveAndPrintBtn;
    @BindView(R.id.saveBtn)
    Button saveBtn;
    @BindView(R.id.remarksET)
    EditText remarksET;
    @BindView(R.id.testedByET)
    EditText testedByET;
    @BindView(R.id.spec_reSpehET)
    EditText specReSpehET;
    @BindView(R.id.spec_reCyclET)
    EditText specReCyclET;
    @BindView(R.id.spec_reAxisET)
    EditText specReAxisET;
    @BindView(R.id.spec_reAddET)
    EditText specReAddET;
    @BindView(R.id.spec_reVisionET)
    EditText specReVisionET;
    @BindView(R.id.spec_reIpdET)
    EditText specReIpdET;
    @BindView(R.id.spec_leSpehET)
    EditText specLeSpehET;
    @BindView(R.id.spec_leCyclET)
    EditText specLeCyclET;
    @BindView(R.id.spec_leAxisET)
    EditText specLeAxisET;
    @BindView(R.id.spec_leAddET)
    EditText specLeAddET;
    @BindView(R.id.spec_leVisionET)
    EditText specLeVisionET;
    @BindView(R.id.spec_leIpdET)
    EditText specLeIpdET;
    @BindView(R.id.lense_reSpehET)
    EditText lenseReSpehET;
    @BindView(R.id.lense_reCyclET)
    EditText lenseReCyclET;
    @BindView(R.id.lense_reAxisET)
    EditText lenseReAxisET;
    @BindView(R.id.lense_reAddET)
    EditText lenseReAddET;
    @BindView(R.id.lense_reVisionET)
    EditText lenseReVisionET;
    @BindView(R.id.lense_reIpdET)
    EditText lenseReIpdET;
    @BindView(R.id.lense_leSpehET)
    EditText lenseLeSpehET;
    @BindView(R.id.lense_leCyclET)
    EditText lenseLeCyclET;
    @BindView(R.id.lense_leAxisET)
    EditText lenseLeAxisET;
    @BindView(R.id.lense_leAddET)
    EditText lenseLeAddET;
    @BindView(R.id.lense_leVisionET)
    EditText lenseLeVisionET;
    @BindView(R.id.lense_leIpdET)
    EditText lenseLeIpdET;
    /**
     * Kept so that onBackPressed can pass the same customer back to AddItemFragment.
     */
    MemberDetailDataItem customerDetail;
    Fragment fragment;
    Bundle bundle;
    @BindView(R.id.screenTitle)
    TextView screenTitle;
    @BindView(R.id.customerNameTV)
    TextView customerNameTV;
    @BindView(R.id.customerMobileTV)
    TextView customerMobileTV;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    /**
     * The activity's content view, used as the parent for the no-connection snack alerts.
     */
    ViewGroup viewGroup;
    /**
     * Root of this fragment's layout; the popups inflate against it and setSelectedTester hides
     * the keyboard through it.
     */
    View view;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_spectacles_contact_lenses, container, false);
        // Binding must happen before any @BindView field is used below; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        viewGroup = getActivity().findViewById(android.R.id.content);
        spectclesLensesPresenter = new SpectclesLensePresenterImpl(getActivity(), this);
        // The fragment acts as its own item listener, so the adapters' callbacks land in this
        // class.
        spectlesItemListener = this;
        // Shop and group codes are read before getSupplierList runs, because that request and the
        // later save both send them.
        shopCode = Singleton.getInstance().getShopValue(getActivity()).getShopCode();
        groupCode = Singleton.getInstance().getShopValue(getActivity()).getGroupCode();
        // Must come after the presenter is created on the line above, or the supplier request
        // would have no presenter to go through.
        getSupplierList();

        // The customer is optional: without one, the name and mobile fields stay blank and
        // membershipNumber stays null, and that null is what the save sends.
        if (Singleton.getInstance().getCustomerDetail(getActivity()) != null) {
            String firstname = Singleton.getInstance().getCustomerDetail(getActivity()).getFirstname();
            String lastname = Singleton.getInstance().getCustomerDetail(getActivity()).getLastname();
            customerNameTV.setText(firstname + " " + lastname);
            customerMobileTV.setText(Singleton.getInstance().getCustomerDetail(getActivity()).getMobileno());
            // The membership number is turned into text because the presenter's save call takes
            // only strings.
            membershipNumber = String.valueOf(Singleton.getInstance().getCustomerDetail(getActivity()).getMembershipno());
            customerDetail = Singleton.getInstance().getCustomerDetail(getActivity());

        }
        if (getArguments() != null) {
            testerDataItems = (List<SalesmanDataItem>) getArguments().getSerializable("SalesmanDetail");
        }
        return view;
    }

    /**
     * Sends the supplier request only when a connection is reported; otherwise it shows a snack
     * alert and makes no retry here. The list then stays empty, so no supplier can be chosen and
     * valid() blocks every save.
     */
    private void getSupplierList() {
        if (ConnectivityReceiver.isConnected(getActivity())) {
            spectclesLensesPresenter.getSupplierDetails(shopCode, groupCode);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup,
                    getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view references once the fragment's view is gone.
        unbinder.unbind();
    }

    /**
     * One handler serves both buttons and both picker fields; the view id picks the branch.
     */
    @OnClick({R.id.saveBtn, R.id.supplierET, R.id.testedByET, R.id.saveAndPrintBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveBtn:
            // Both buttons fall through to the same save path; nothing in this branch differs for
            // the print button.
            case R.id.saveAndPrintBtn:
                if (valid(testerId, supplierId)) {

                    // The date is formatted as a four-digit year, two-digit month and two-digit
                    // day joined by hyphens, using the device's current time.
                    Date date = Calendar.getInstance().getTime();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String strDate = simpleDateFormat.format(date);
                    String remarks = remarksET.getText().toString().trim();
                    // remarksOrg and all four NVA values are always sent as empty strings, since
                    // this screen has no fields for them.
                    String remarksOrg = "";
                    // Each value is only trimmed and never parsed, so blank or non-numeric entries
                    // reach the presenter as plain text.
                    String spectReSph = specReSpehET.getText().toString().trim();
                    String spectReCyl = specReCyclET.getText().toString().trim();
                    String spectReAxis = specReAxisET.getText().toString().trim();
                    String spectReAdd = specReAddET.getText().toString().trim();
                    String spectReVision = specReVisionET.getText().toString().trim();
                    String spectReIPD = specReIpdET.getText().toString().trim();
                    String spectReNVA = "";

                    String spectLeSph = specLeSpehET.getText().toString().trim();
                    String spectLeCyl = specLeCyclET.getText().toString().trim();
                    String spectLeAxis = specLeAxisET.getText().toString().trim();
                    String spectLeAdd = specLeAddET.getText().toString().trim();
                    String spectLeVision = specLeVisionET.getText().toString().trim();
                    String spectLeIPD = specLeIpdET.getText().toString().trim();
                    String spectLeNVA = "";

                    String lenseReSph = lenseReSpehET.getText().toString().trim();
                    String lenseReCyl = lenseReCyclET.getText().toString().trim();
                    String lenseReAxis = lenseReAxisET.getText().toString().trim();
                    String lenseReAdd = lenseReAddET.getText().toString().trim();
                    String lenseReVision = lenseReVisionET.getText().toString().trim();
                    String lenseReIPD = lenseReIpdET.getText().toString().trim();
                    String lenseReNVA = "";

                    String lenseLeSph = lenseLeSpehET.getText().toString().trim();
                    String lenseLeCyl = lenseLeCyclET.getText().toString().trim();
                    String lenseLeAxis = lenseLeAxisET.getText().toString().trim();
                    String lenseLeAdd = lenseLeAddET.getText().toString().trim();
                    String lenseLeVision = lenseLeVisionET.getText().toString().trim();
                    String lenseLeIPD = lenseLeIpdET.getText().toString().trim();
                    String lenseLeNVA = "";


                    // Connectivity is checked again at save time; when offline, the entered values
                    // stay in the fields and nothing is sent.
                    if (ConnectivityReceiver.isConnected(getActivity())) {
                        // Argument order must match the presenter's parameter list: ids, date and
                        // remarks, then four groups of seven values in the order spec re, spec le,
                        // lense re, lense le, each group being six fields plus NVA. All are
                        // strings, so swapping two of them would still compile.
                        spectclesLensesPresenter.saveSpectleDetails(membershipNumber, shopCode,
                                groupCode, testerId, supplierId, strDate, remarks, remarksOrg, spectReSph,
                                spectReCyl, spectReAxis, spectReAdd, spectReVision, spectReIPD, spectReNVA,
                                spectLeSph, spectLeCyl, spectLeAxis, spectLeAdd, spectLeVision, spectLeIPD,
                                spectLeNVA, lenseReSph, lenseReCyl, lenseReAxis, lenseReAdd, lenseReVision,
                                lenseReIPD, lenseReNVA, lenseLeSph, lenseLeCyl, lenseLeAxis, lenseLeAdd,
                                lenseLeVision, lenseLeIPD, lenseLeNVA);
                    } else {
                        Singleton.getInstance().showSnackAlert(getActivity(), viewGroup,
                                getResources().getString(R.string.dialog_message_no_internet));
                    }
                }
                break;
            case R.id.supplierET:
                // The field works as a picker, so the keyboard is hidden before the popup opens
                // over it.
                Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
                // Nothing opens until setSupplierList has delivered at least one supplier.
                if (supplierDataItems.size() > 0) {
                    initiateSupplierListPopUp(supplierDataItems);
                }
                break;
            case R.id.testedByET:
                Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
                // If the fragment was started without tester arguments, this list has no items and
                // the field does nothing.
                if (testerDataItems.size() > 0) {
                    initiateTesterListPopUp(testerDataItems);
                }
                break;
        }
    }

    /**
     * Checks the tester before the supplier and reports only the first problem: with both missing,
     * only the tester error is shown. The error stays on the field until setSelectedTester or
     * setSelectedSupplier clears it.
     */
    private boolean valid(String testerId, String supplierId) {
        boolean valid = true;
        if (TextUtils.isEmpty(testerId)) {
            valid = false;
            Toast.makeText(getActivity(), "Please select Tester", Toast.LENGTH_SHORT).show();
            testedByET.setError("Please select Tester");
            testedByET.requestFocus();
        } else if (TextUtils.isEmpty(supplierId)) {
            valid = false;
            Toast.makeText(getActivity(), "Please select Supplier", Toast.LENGTH_SHORT).show();
            supplierET.setError("Please select Supplier");
            supplierET.requestFocus();
        }
        return valid;
    }

    /**
     * Builds a focusable popup in the middle of the screen with a list of testers and a search
     * box, and rebuilds the list on each keystroke; the chosen row comes back through
     * setSelectedTester.
     */
    private void initiateTesterListPopUp(List<SalesmanDataItem> testerList) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.pop_up_window_single_itemspinner,
                view.findViewById(R.id.PopUpView));
        // The last argument makes the popup focusable, which the search box needs in order to
        // receive keyboard input.
        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set because on older Android versions PopupWindow dismisses on outside
        // touches only when it has one.
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches close the popup and are consumed; every other event returns false and
        // goes on to the popup's own views.
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });

        // display the pop up in the center
        pw.setContentView(layout);
        // testedByET only supplies the window to attach to; Gravity.CENTER with zero offsets puts
        // the popup in the middle of the screen.
        pw.showAtLocation(testedByET, Gravity.CENTER, 0, 0);
        ListView listView = layout.findViewById(R.id.dropDownList);
        TextView dropDownTitle = layout.findViewById(R.id.spinnerTitle);
        dropDownTitle.setText("Select Tested By");
        final CustomEditText serarchEditText = layout.findViewById(R.id.serachET);
        // Tapping the right-hand drawable clears the search text, which fires onTextChanged with
        // an empty query and so brings back the full list.
        serarchEditText.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT:
                        serarchEditText.getText().clear();
                        break;
                    default:
                        break;
                }
            }
        });
        // The popup first shows the whole list it was passed, unfiltered.
        TesterListAdapter testerListAdapter = new TesterListAdapter(getActivity(), 0, testerList, spectlesItemListener);
        listView.setAdapter(testerListAdapter);
        serarchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TAG", "onTextChanged: " + s);
                // The clear icon is shown only while the box holds text, so the drawable tap
                // handler can only run then.
                if (!TextUtils.isEmpty(s)) {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_black_24dp, 0);
                } else {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Filters a copy of the testerDataItems field rather than the method parameter;
                // the two are the same list only because onViewClicked passes that field.
                ArrayList<SalesmanDataItem> filteredList = new ArrayList<>();
                filteredList.addAll(testerDataItems);
                ArrayList<SalesmanDataItem> filteredItemList = filterTester(filteredList, String.valueOf(s));
                // A new adapter is created on every keystroke instead of updating the existing
                // one.
                TesterListAdapter testerListAdapter = new TesterListAdapter(getActivity(), 0,
                        filteredItemList, spectlesItemListener);
                listView.setAdapter(testerListAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Does a case-insensitive substring match on getSlmName and keeps the input order. For
     * example, the query "AN" matches "Dan" and "Anita", and an empty query matches every item
     * because any string contains "".
     */
    private ArrayList<SalesmanDataItem> filterTester(ArrayList<SalesmanDataItem> list, String query) {
        String lowerCaseQuery = query.toLowerCase();
        final ArrayList<SalesmanDataItem> filteredNameList = new ArrayList<>();
        for (SalesmanDataItem tester : list) {
            final String text = tester.getSlmName().toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                Log.i("TAG", "filter: " + tester);
                filteredNameList.add(tester);
            }
        }

        return filteredNameList;
    }

    /**
     * Works like initiateTesterListPopUp but lists suppliers, filters through filterSupplier, and
     * reports the chosen row through setSelectedSupplier.
     */
    private void initiateSupplierListPopUp(List<SupplierDataItem> supplierList) {

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.pop_up_window_single_itemspinner,
                view.findViewById(R.id.PopUpView));
        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });

        // display the pop up in the center
        pw.setContentView(layout);
        // The popup is also attached through testedByET; this only supplies a window, and the
        // centre gravity fixes the position.
        pw.showAtLocation(testedByET, Gravity.CENTER, 0, 0);
        ListView listView = layout.findViewById(R.id.dropDownList);
        TextView dropDownTitle = layout.findViewById(R.id.spinnerTitle);
        dropDownTitle.setText("Select Supplier");
        final CustomEditText serarchEditText = layout.findViewById(R.id.serachET);
        serarchEditText.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT:
                        serarchEditText.getText().clear();
                        break;
                    default:
                        break;
                }
            }
        });
        // The initial list is the supplierList argument; later keystrokes filter the
        // supplierDataItems field instead.
        SupplierListAdapter supplierListAdapter = new SupplierListAdapter(getActivity(), 0, supplierList, spectlesItemListener);
        listView.setAdapter(supplierListAdapter);
        serarchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TAG", "onTextChanged: " + s);
                if (!TextUtils.isEmpty(s)) {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_black_24dp, 0);
                } else {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                ArrayList<SupplierDataItem> filteredList = new ArrayList<>();
                // The field is copied and not the list shown at open time, so a newer list from
                // setSupplierList would show up here on the next keystroke.
                filteredList.addAll(supplierDataItems);
                ArrayList<SupplierDataItem> filteredItemList = filterSupplier(filteredList, String.valueOf(s));
                SupplierListAdapter supplierListAdapter = new SupplierListAdapter(getActivity(), 0, filteredItemList, spectlesItemListener);
                listView.setAdapter(supplierListAdapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Same matching as filterTester but on getActName: case-insensitive substring, input order
     * kept, and an empty query returns every supplier.
     */
    private ArrayList<SupplierDataItem> filterSupplier(ArrayList<SupplierDataItem> list, String query) {
        String lowerCaseQuery = query.toLowerCase();
        final ArrayList<SupplierDataItem> filteredNameList = new ArrayList<>();
        for (SupplierDataItem supplier : list) {
            final String text = supplier.getActName().toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                Log.i("TAG", "filter: " + supplier);
                filteredNameList.add(supplier);
            }
        }
        return filteredNameList;
    }

    /**
     * Called by SupplierListAdapter through the listener. It stores the id that valid() checks,
     * clears any error valid() left on the field, and closes the popup through the shared pw.
     */
    @Override
    public void setSelectedSupplier(String supId, String supName) {
        supplierId = supId;
        supplierET.setError(null);
        supplierET.setText(supName);
        pw.dismiss();
    }

    @Override
    public void setSelectedTester(String testId, String tName) {
        Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        testerId = testId;
        testedByET.setError(null);
        testedByET.setText(tName);
        pw.dismiss();
    }

    /**
     * Goes back by replacing the container with a new AddItemFragment that carries the customer
     * under "CustomerDetail". The null check skips this when the fragment is no longer attached.
     */
    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            fragment = new AddItemFragment();
            bundle = new Bundle();
            bundle.putSerializable("CustomerDetail", customerDetail);
            fragment.setArguments(bundle);
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, fragment).commit();
        }
    }

    /**
     * Presenter callback. It replaces the list reference instead of copying items, so the supplier
     * popup and its filter use whatever list the presenter handed over.
     */
    @Override
    public void setSupplierList(List<SupplierDataItem> supplierDataItemList) {
        supplierDataItems = supplierDataItemList;
    }

    /**
     * After a successful save it moves on to AddItemFragment, but unlike onBackPressed it passes
     * no customer bundle; the response object itself is not read.
     */
    @Override
    public void onSuccessfullySaveSpectclesDetail(SpectlesDetailSaveResponse mSpectlesDetailSaveResponse) {
        Toast.makeText(getActivity(), "Spectcles Saved Successfully", Toast.LENGTH_SHORT).show();
        fragment = new AddItemFragment();
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, fragment).commit();
    }
}
