/*
 * Shows the bill being built at the counter: cart rows come from the local DatabaseHelper,
 * customer and shop details from the Singleton store, and totals from ItemListPresenter callbacks.
 * onCreateView binds the views, creates the presenter with this fragment as its view, asks for the
 * salesman list and loads the cart. Callbacks such as setBillDetail, setItemList, addProductToCart
 * and setSalesman then fill the screen. Barcode scans return through onActivityResult and are
 * looked up with the presenter's getProduct. Edits, deletes and salesman picks change the database
 * and reload the whole cart, and the other buttons swap this fragment in R.id.fragmentContainer
 * for another screen, passing state in argument bundles.
 */
package com.fentalin.krestpos.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.fentalin.krestpos.R;
import com.fentalin.krestpos.database.DatabaseHelper;
import com.fentalin.krestpos.interfaces.Constants;
import com.fentalin.krestpos.interfaces.DrawableClickListener;
import com.fentalin.krestpos.interfaces.EditItemListener;
import com.fentalin.krestpos.interfaces.OnItemEditClickListener;
import com.fentalin.krestpos.model.MemberDetailDataItem;
import com.fentalin.krestpos.model.SalesmanDataItem;
import com.fentalin.krestpos.model.itemlist.ProductDataItem;
import com.fentalin.krestpos.presenter.ItemListPresenter;
import com.fentalin.krestpos.presenter.ItemListPresenterImpl;
import com.fentalin.krestpos.receiver.ConnectivityReceiver;
import com.fentalin.krestpos.utils.CustomEditText;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.adapter.ItemsAdapter;
import com.fentalin.krestpos.view.adapter.SalesmanListAdapter;
import com.fentalin.krestpos.view.base.BaseFragment;
import com.fentalin.krestpos.view.viewinterfaces.ItemListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Acts as its own item-row listener, presenter view and salesman-selection listener, so the
 * adapters and the presenter call straight back into this instance instead of separate helper
 * objects.
 */
public class AddItemFragment extends BaseFragment implements OnItemEditClickListener, Constants, ItemListView, EditItemListener {
    @BindView(R.id.barCodeIcon)
    ImageView barCodeIcon;
    @BindView(R.id.billNoET)
    TextView billNoET;
    @BindView(R.id.salesmanIcon)
    ImageView salesmanIcon;
    @BindView(R.id.userNameTV)
    TextView userNameTV;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.retryBtn)
    Button retryBtn;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.mainLayout)
    RelativeLayout mainLayout;
    Bundle bundle;
    @BindView(R.id.viewLayout)
    View viewLayout;
    String userId;
    @BindView(R.id.addItemToBillTV)
    TextView addItemToBillTV;
    /**
     * The bill fields from here down stay null until setBillDetail runs, and the payment button
     * forwards whatever they hold at click time.
     */
    String subTotal;
    String billNo;
    String cd;
    String strDate;
    Fragment fragment;
    String cdrs;
    String specialcd;
    String othercd;
    @BindView(R.id.dateTimeET)
    TextView dateTimeET;
    @BindView(R.id.getPaymentBtn)
    RelativeLayout getPaymentBtn;
    View view;
    @BindView(R.id.customerNameTV)
    TextView customerNameTV;
    @BindView(R.id.customerMobileTV)
    TextView customerMobileTV;
    @BindView(R.id.shopNameTV)
    TextView shopNameTV;
    @BindView(R.id.subtotalRs)
    TextView subtotalRs;
    @BindView(R.id.cdTV)
    TextView cdTV;
    @BindView(R.id.cdRSTV)
    TextView cdRSTV;
    @BindView(R.id.specialcdTV)
    TextView specialcdTV;
    @BindView(R.id.othercdTV)
    TextView othercdTV;
    @BindView(R.id.toalBillAmountTV)
    TextView toalBillAmountTV;
    @BindView(R.id.totalItemsTV)
    TextView totalItemsTV;
    String bill;
    IntentIntegrator integrator;
    @BindView(R.id.searchTV)
    ImageView searchTV;
    @BindView(R.id.noItemTextView)
    TextView noItemTextView;
    @BindView(R.id.recyclerViewItems)
    RecyclerView recyclerViewItems;
    private LinearLayoutManager layoutManager;
    OnItemEditClickListener onItemEditClickListener;
    /**
     * Mirrors the cart rows last loaded by setItemList. Adapter positions index into it, so it
     * must be replaced every time a new adapter is built from a fresh database read.
     */
    List<ProductDataItem> itemListDataItems;
    /**
     * Starts as an empty list so the salesman button and the filters work before the presenter's
     * setSalesman replaces it with the fetched list.
     */
    List<SalesmanDataItem> salesmanDataItemsList = new ArrayList<>();
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.subTotalDiscountTaxLayout)
    RelativeLayout subTotalDiscountTaxLayout;
    @BindView(R.id.iconsLayout)
    RelativeLayout iconsLayout;
    private String totalBillAmount;
    Unbinder unbinder;
    ViewGroup viewGroup;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    MemberDetailDataItem customerDetail;
    ItemListPresenter itemListPresenter;
    private DatabaseHelper databaseHelper;
    /**
     * Holds the salesman popup so setSelectedSalesman can dismiss it; it is assigned only when the
     * popup is opened.
     */
    private PopupWindow pw;
    EditItemListener editItemListener;
    /**
     * Starts empty, so the spectacle and lens button asks for a customer until a customer detail
     * with a membership number is stored in the Singleton.
     */
    String membershipNo = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are bound before anything below touches them; the binding is released in
        // onDestroyView.
        view = inflater.inflate(R.layout.add_item_to_bill_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        databaseHelper = new DatabaseHelper(getActivity());
        editItemListener = this;
        // The presenter receives this fragment as its view, so its results come back through the
        // overridden view methods of this class.
        itemListPresenter = new ItemListPresenterImpl(getActivity(), this);
        viewGroup = getActivity().findViewById(android.R.id.content);
        // The stored customer is read again for each field. When none is stored, the customer
        // labels keep their layout text and membershipNo stays empty.
        if (Singleton.getInstance().getCustomerDetail(getActivity()) != null) {
            String firstName = Singleton.getInstance().getCustomerDetail(getActivity()).getFirstname();
            String lastName = Singleton.getInstance().getCustomerDetail(getActivity()).getLastname();
            customerNameTV.setText(firstName + " " + lastName);
            customerMobileTV.setText(Singleton.getInstance().getCustomerDetail(getActivity()).getMobileno());
            membershipNo = String.valueOf(Singleton.getInstance().getCustomerDetail(getActivity()).getMembershipno());
            customerDetail = Singleton.getInstance().getCustomerDetail(getActivity());
        }
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        String userName = Singleton.getInstance().getShopValue(getActivity()).getUserName();
        String shopName = Singleton.getInstance().getShopValue(getActivity()).getShopName();

        // The salesman request is sent before the cart is loaded, and its result arrives later
        // through setSalesman. When offline, only a snackbar is shown and the list stays empty, so
        // the salesman button does nothing.
        getSalesManList(Singleton.getInstance().getShopValue(getActivity()).getShopCode(),
                Singleton.getInstance().getShopValue(getActivity()).getGroupCode());
        userNameTV.setText(userName);
        shopNameTV.setText(shopName);
        // The bill number is whatever was saved under "billno". The date is formatted once here,
        // so the bill keeps the time at which this view was created, not the time of payment.
        setBillNoAndDateTime();
        onItemEditClickListener = this;
        // The layout manager must be set before setItemList attaches an adapter, or the
        // RecyclerView lays out no rows.
        setRecyclerView();
        //Getting All items from Local Database
        getAllBillItems(true);

        return view;
    }

    /**
     * Fetches salesmen only when a connection is present.
     */
    private void getSalesManList(String shopCode, String groupCode) {
        if (ConnectivityReceiver.isConnected(getActivity())) {
            itemListPresenter.getSalesmanDetails(shopCode, groupCode);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
        }
    }

    /*Set Bill No and Date Time*/
    private void setBillNoAndDateTime() {
        Long tsLong = System.currentTimeMillis() / 1000;
        billNo = Singleton.getInstance().getValue(getActivity(), "billno");
        billNoET.setText("Bill No: " + Singleton.getInstance().getValue(getActivity(), "billno"));
        Calendar c = Calendar.getInstance();
        // The pattern gives day/month/year and a 12-hour clock with AM/PM, separated by a
        // semicolon. The same string is later sent as BillDate.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy;hh:mm a");
        strDate = df.format(c.getTime());
        dateTimeET.setText(strDate);
    }

    /**
     * The cart is read from the local database, yet it is shown only when a connection is present.
     * Offline, the main layout is hidden and the no-internet layout with its retry button is shown
     * instead.
     */
    private void getAllBillItems(boolean isInternetPresent) {
        if (ConnectivityReceiver.isConnected(getActivity())) {
            List<ProductDataItem> localItemsList = databaseHelper.getAllCartItems();
            setItemList(localItemsList);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            mainLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewItems.setLayoutManager(layoutManager);
        // Nested scrolling is switched off so the list scrolls together with the surrounding
        // NestedScrollView instead of scrolling on its own.
        recyclerViewItems.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the parent call drops the view references, so no bound view may be used
        // once the view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.barCodeIcon, R.id.addItemToBillTV, R.id.getPaymentBtn, R.id.salesmanIcon, R.id.retryBtn, R.id.remamarksIcon, R.id.searchTV, R.id.spectcleContactLenseIcon})
    public void onViewClicked(View view) {
        // Each branch except the dialogs, the scanner and the salesman popup replaces this
        // fragment in R.id.fragmentContainer without adding to the back stack.
        switch (view.getId()) {
            case R.id.searchTV:
                Fragment searchFragment = new SearchCustomerFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, searchFragment).commit();
                break;
            case R.id.barCodeIcon:
                // The scan is started for this fragment, so its result is delivered to this
                // fragment's onActivityResult.
                integrator = IntentIntegrator.forSupportFragment(this);
                integrator.setPrompt("Scan a barcode or QRcode");
                integrator.setOrientationLocked(false);
                integrator.initiateScan();

                break;
            case R.id.addItemToBillTV:
                TabFragment tabFragment = new TabFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, tabFragment).commit();
                break;
            // Passes the values captured by setBillDetail. TotalItems is the number of cart rows,
            // while the on-screen label shows the summed quantity: two rows with quantity 3 each
            // send "2" here but display "6 Items".
            case R.id.getPaymentBtn:
                Fragment billSummaryFragment = new BillSummaryFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("Bill", bill);
                bundle1.putString("SubTotalAmount", subTotal);
                bundle1.putString("BillDate", strDate);
                bundle1.putString("BillNo", billNo);
                bundle1.putString("CDRS", cdrs);
                bundle1.putString("CD", cd);
                bundle1.putString("SpecialCD", specialcd);
                bundle1.putString("OtherCD", othercd);
                bundle1.putString("TotalPayment", totalBillAmount);
                // Needs itemListDataItems to have been set by setItemList, which happens only
                // after a connected load.
                bundle1.putString("TotalItems", String.valueOf(itemListDataItems.size()));
                billSummaryFragment.setArguments(bundle1);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, billSummaryFragment).commit();
                break;
            case R.id.remamarksIcon:
                showRemarksDialog();
                break;
            case R.id.retryBtn:
                if (getActivity() != null) {
                    // Detaching and reattaching the same fragment destroys and recreates its view,
                    // so onCreateView runs again and retries the salesman fetch and the cart load.
                    getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
                }
                break;
            case R.id.salesmanIcon:
                Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
                // The popup opens only once the presenter has delivered at least one salesman.
                if (salesmanDataItemsList.size() > 0) {
                    initiateSalesmanListPopUp(salesmanDataItemsList);
                }
                break;
            case R.id.spectcleContactLenseIcon:
                // The customer name field shows an error instead of navigating while no membership
                // number is stored. Otherwise the salesman list and customer are passed as
                // serializable arguments.
                if(TextUtils.isEmpty(membershipNo)){
                    customerNameTV.setError("Please select Customer");
                }else{
                    SpectclesLensesFragment spectclesLensesFragment = new SpectclesLensesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SalesmanDetail", (Serializable) salesmanDataItemsList);
                    bundle.putSerializable("CustomerDetail", customerDetail);
                    spectclesLensesFragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, spectclesLensesFragment).commit();

                }

                break;
            default:
                break;
        }
    }

    /*Add Product From barcode*/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for requests that did not come from the scanner. Those
        // fall through to the parent handler below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // Null contents means the scan was cancelled, not that an empty code was read.
            if (result.getContents() == null) {
                Toast.makeText(getActivity(), "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                // The scanned text is trimmed and used as the product id for the presenter lookup
                // under the current shop and group codes.
                String productId = result.getContents();

                if (ConnectivityReceiver.isConnected(getActivity())) {
                    String shopCode = Singleton.getInstance().getShopValue(getActivity()).getShopCode();
                    String groupCode = Singleton.getInstance().getShopValue(getActivity()).getGroupCode();
                    itemListPresenter.getProduct(shopCode, groupCode, productId.trim());
                    Log.i("TAG", "ProductIdToAdd: " + productId);
                } else {
                    Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onClickEditItem(int position) {
        // The edit screen receives the selected row and the full salesman list. It replaces this
        // fragment, so this fragment's view is rebuilt from the database when the user returns.
        EditItemFragment editItemFragment = new EditItemFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("ItemData", itemListDataItems.get(position));
        bundle.putSerializable("SalesmanDetail", (Serializable) salesmanDataItemsList);
        editItemFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, editItemFragment).commit();
    }

    @Override
    public void setBillDetail(StringBuffer stringBuffer, int totalQuantity, String subTotalAmount, String totalAmount, String cdVal, String cdRs, String specialCdAmount, String otherCdAmount, String otherDiscount) {
        // Keeps the string form of every value for the payment button and writes them to the
        // labels. The bill text, total and quantity are also saved in the Singleton store under
        // BILL, TOTALBILL and TOTALITEMS.
        bill = stringBuffer.toString();
        Log.i("TAG", "setBillDetail: " + bill);
        subTotal = String.valueOf(subTotalAmount);
        cd = String.valueOf(cdVal);
        cdrs = String.valueOf(cdRs);
        specialcd = String.valueOf(specialCdAmount);
        othercd = String.valueOf(otherCdAmount);
        subtotalRs.setText(String.valueOf(subTotalAmount));
        totalBillAmount = String.valueOf(totalAmount);
        toalBillAmountTV.setText(totalAmount);
        // The label counts the summed quantity passed in, not the number of rows.
        totalItemsTV.setText(String.valueOf(totalQuantity) + " Items");
        cdTV.setText(cdVal);
        cdRSTV.setText(cdRs);
        specialcdTV.setText(specialCdAmount);
        othercdTV.setText(otherCdAmount);
        Singleton.getInstance().saveValue(getActivity(), "BILL", bill);
        Singleton.getInstance().saveValue(getActivity(), "TOTALBILL", totalAmount);
        Singleton.getInstance().saveValue(getActivity(), "TOTALITEMS", String.valueOf(totalQuantity));
    }

    @Override
    public void onClickDeleteItem(int position) {
        // Deletion waits for the confirmation dialog.
        showDeleteConfirmationDialog(position);
    }

    @Override
    public void setItemList(List<ProductDataItem> localItemsList) {
        // Replacing the list and the adapter together keeps adapter positions aligned with
        // itemListDataItems for the edit and delete callbacks.
        itemListDataItems = localItemsList;
        mainLayout.setVisibility(View.VISIBLE);
        // A non-empty cart enables payment and shows the list. An empty cart still gets an
        // adapter, so no stale rows remain, and every total label and field is reset to zero with
        // the payment button made unclickable.
        if (localItemsList.size() > 0) {
            getPaymentBtn.setClickable(true);
            noIntenetConnectedLayout.setVisibility(View.GONE);
            noItemTextView.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            ItemsAdapter itemsAdapter = new ItemsAdapter(getActivity(), localItemsList);
            itemsAdapter.setOnItemEditClickListener(onItemEditClickListener);
            recyclerViewItems.setAdapter(itemsAdapter);
        } else {
            ItemsAdapter itemsAdapter = new ItemsAdapter(getActivity(), localItemsList);
            itemsAdapter.setOnItemEditClickListener(onItemEditClickListener);
            recyclerViewItems.setAdapter(itemsAdapter);
            subtotalRs.setText("0.0");
            totalBillAmount = "0.0";
            toalBillAmountTV.setText(totalBillAmount);
            totalItemsTV.setText("0 Items");
            getPaymentBtn.setClickable(false);
            cdTV.setText("0");
            cdRSTV.setText("0");
            specialcdTV.setText("0");
            othercdTV.setText("0");
        }
    }

    @Override
    public void onEmptyItemList() {
        // Shows the empty-cart message and hides the scroll view that holds the rows and totals.
        mainLayout.setVisibility(View.VISIBLE);
        noIntenetConnectedLayout.setVisibility(View.GONE);
        noItemTextView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccessfullyAddToCart(String message) {

    }

    @Override
    public void addProductToCart(ProductDataItem productDataItem) {
        // Merges a product into the cart by item code, compared without regard to case. A match
        // raises the stored quantity by one, for example "2" becomes "3"; a new code is inserted
        // as a new row.
        int position = 0;
        boolean productExists = false;
        if (itemListDataItems.size() > 0) {
            for (int i = 0; i < itemListDataItems.size(); i++) {
                if (itemListDataItems.get(i).getItemCode().equalsIgnoreCase(productDataItem.getItemCode())) {
                    productExists = true;
                    position = i;
                    break;
                }
            }
            if (productExists) {
                // The quantity is read from the in-memory row and must parse as an int, or
                // parseInt throws NumberFormatException.
                int qnty = Integer.parseInt(itemListDataItems.get(position).getQuantity());
                databaseHelper.updateQuantity(productDataItem.getItemCode(), String.valueOf(qnty + 1));
            } else {
                databaseHelper.addItem(productDataItem);
            }
        } else {
            databaseHelper.addItem(productDataItem);
        }
        // Reloads from the database so the list and adapter reflect the write just made.
        List<ProductDataItem> localItemsList = databaseHelper.getAllCartItems();
        setItemList(localItemsList);
    }

    @Override
    public void setSalesman(List<SalesmanDataItem> salesmanDataItems) {
        // Replaces the list rather than copying it; the popup filters copy it before filtering.
        salesmanDataItemsList = salesmanDataItems;
    }

    public void showDeleteConfirmationDialog(final int position) {

        // The dialog takes the full screen width and centres vertically. The current window
        // attributes are copied first so only width, height and gravity change.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirmation);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        TextView message = dialog.findViewById(R.id.message);
        Button noButton = dialog.findViewById(R.id.no_btn);
        Button yesButton = dialog.findViewById(R.id.yes_btn);
        message.setText("Are you sure want to delete item?");
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's item code is parsed as an int key for deleteItem, so it must be
                // numeric. The cart is then reloaded, which rebuilds the adapter, so positions
                // stay valid for the next delete.
                databaseHelper.deleteItem(Integer.parseInt(itemListDataItems.get(position).getItemCode()));
                getAllBillItems(true);
                dialog.dismiss();

            }
        });
        dialog.show();

    }

    //Pop up window to select the salesman for the present bill
    private void initiateSalesmanListPopUp(List<SalesmanDataItem> categoriesList) {

        // The popup's layout is inflated with the PopUpView found in this fragment's view as its
        // parent argument.
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the custom layout/view
        LinearLayout customView = (LinearLayout) inflater.inflate(R.layout.pop_up_window_single_itemspinner, view.findViewById(R.id.PopUpView));

        // Initialize a new instance of popup window
        pw = new PopupWindow(
                customView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // Set the background drawable to the popup window
        pw.setBackgroundDrawable(new BitmapDrawable());

        // Outside touches are delivered because a background drawable is set. The interceptor
        // below dismisses the popup on ACTION_OUTSIDE and lets every other touch reach the list.
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        // Set the height
        pw.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // Dismiss the popup window when touched outside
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
        // Show the popup window
        pw.setContentView(customView);
        // The popup is positioned as a drop-down under the salesman icon and then shown centred on
        // the screen.
        pw.showAsDropDown(salesmanIcon);
        pw.showAtLocation(salesmanIcon, Gravity.CENTER, 0, 0);


        ListView dropDownList = customView.findViewById(R.id.dropDownList);
        TextView spinnerTitle = customView.findViewById(R.id.spinnerTitle);

        spinnerTitle.setText("Select Salesman");

        final CustomEditText serarchEditText = customView.findViewById(R.id.serachET);
        // When a salesman was picked before, that name is put in the search box, the clear icon is
        // shown and the list opens already filtered by the name. Otherwise the full list is shown
        // with no icon.
        if (!TextUtils.isEmpty(Singleton.getInstance().getValue(getActivity(), "SelectedSalesman"))) {
            serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_black_24dp, 0);
            serarchEditText.setText(Singleton.getInstance().getValue(getActivity(), "SelectedSalesman"));
            ArrayList<SalesmanDataItem> list = new ArrayList<>();
            list.addAll(salesmanDataItemsList);
            ArrayList<SalesmanDataItem> filteredArrayList = filterSalesman(list, Singleton.getInstance().getValue(getActivity(), "SelectedSalesman"));
            // Each adapter gets editItemListener, which is this fragment, so tapping a row calls
            // setSelectedSalesman here.
            SalesmanListAdapter salesmanListAdapter = new SalesmanListAdapter(getActivity(), 0, filteredArrayList, editItemListener);
            dropDownList.setAdapter(salesmanListAdapter);

        } else {
            serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            SalesmanListAdapter salesmanListAdapter = new SalesmanListAdapter(getActivity(), 0, categoriesList, editItemListener);
            dropDownList.setAdapter(salesmanListAdapter);
        }

        // Tapping the right-hand clear icon empties the text. That fires onTextChanged with an
        // empty string, which hides the icon and restores the full list.
        serarchEditText.setDrawableClickListener(new DrawableClickListener() {


            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT:
                        // Clear the search text
                        serarchEditText.getText().clear();

                        break;

                    default:
                        break;
                }
            }

        });


        // Only onTextChanged does work. The list is re-filtered on every keystroke, and the clear
        // icon is shown only while there is text.
        serarchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {


            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                Log.i("TAG", "onTextChanged: " + s);
                if (!TextUtils.isEmpty(s)) {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_black_24dp, 0);
                } else {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Filters a fresh copy of the full salesman list each time, so narrowing and then
                // widening the query brings back earlier matches.
                ArrayList<SalesmanDataItem> list = new ArrayList<>();
                list.addAll(salesmanDataItemsList);
                ArrayList<SalesmanDataItem> filteredArrayList = filterSalesman(list, String.valueOf(s));
                SalesmanListAdapter salesmanListAdapter = new SalesmanListAdapter(getActivity(), 0, filteredArrayList, editItemListener);
                dropDownList.setAdapter(salesmanListAdapter);
            }
        });
    }

    // method used to filter Salesman from search
    private ArrayList<SalesmanDataItem> filterSalesman(ArrayList<SalesmanDataItem> salesmanArrayList, String newText) {

        // Matches case-insensitively by substring of the salesman name and keeps the list order.
        // For example, "ra" keeps "Ravi" and "Suraj" and drops "Mohan". An empty query matches
        // every salesman.
        newText = newText.toLowerCase();
        final ArrayList<SalesmanDataItem> filteredModelList = new ArrayList<>();
        for (SalesmanDataItem model : salesmanArrayList) {
            final String text = model.getSlmName().toLowerCase();
            if (text.contains(newText)) {
                Log.i("TAG", "filter: " + model);
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    @Override
    public void setSelectedSalesman(String salesman, String salesmanCode) {
        // Saves the chosen name so the popup pre-fills it next time, writes the salesman to the
        // cart rows through updateSalesman, and reloads the list.
        Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        Singleton.getInstance().saveValue(getActivity(), "SelectedSalesman", salesman);
        databaseHelper.updateSalesman(salesman);
        setItemList(databaseHelper.getAllCartItems());

        // The popup exists at this point because only its adapter rows call this method.
        pw.dismiss();
    }


    /*Remarks*/
    public void showRemarksDialog() {

        // The remarks dialog uses the same full-width, centred window setup as the delete
        // confirmation.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_remarks);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
        EditText remarks = dialog.findViewById(R.id.remarksEt);

        Button okButton = dialog.findViewById(R.id.ok_btn);

        // The OK button only closes the dialog; the text typed into remarksEt is not read here.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
