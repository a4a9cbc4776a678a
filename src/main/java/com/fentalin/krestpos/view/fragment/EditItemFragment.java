/*
 * Shows one product line of a sale for editing and saves its discount fields back to the local
 * database. onCreateView binds the views, then reads the item and the salesman list from the
 * arguments and fills the views through setData. Tapping the salesman field opens a searchable
 * pop-up whose rows call back into setSelectedSalesman, because the fragment passes itself as the
 * EditItemListener. Apply trims the text of each discount field and the remarks field, writes them
 * through DatabaseHelper.updateDiscount keyed by item code, and replaces this screen with
 * AddItemFragment. Back press returns there without saving.
 */
package com.fentalin.krestpos.view.fragment;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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

import com.bumptech.glide.Glide;
import com.fentalin.krestpos.R;
import com.fentalin.krestpos.database.DatabaseHelper;
import com.fentalin.krestpos.interfaces.Constants;
import com.fentalin.krestpos.interfaces.DrawableClickListener;
import com.fentalin.krestpos.interfaces.EditItemListener;
import com.fentalin.krestpos.interfaces.OnBackPressedListener;
import com.fentalin.krestpos.model.SalesmanDataItem;
import com.fentalin.krestpos.model.itemlist.ProductDataItem;
import com.fentalin.krestpos.utils.CustomEditText;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.adapter.SalesmanListAdapter;
import com.fentalin.krestpos.view.base.BaseFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own EditItemListener, so a salesman row picked in the pop-up lands in
 * setSelectedSalesman.
 */
public class EditItemFragment extends BaseFragment implements Constants,
        OnBackPressedListener, EditItemListener {
    View view;
    Unbinder unbinder;
    Context context;
    /**
     * The item under edit, taken from the "ItemData" argument; its item code selects the row that
     * apply updates.
     */
    ProductDataItem itemListDataItem;
    ViewGroup viewGroup;
    @BindView(R.id.productImage)
    RoundedImageView productImage;
    @BindView(R.id.imageLoader)
    AVLoadingIndicatorView imageLoader;
    @BindView(R.id.productName)
    TextView productName;
    /**
     * Full salesman list from the "SalesmanDetail" argument; every search filters a fresh copy of
     * it, so this list is never narrowed.
     */
    List<SalesmanDataItem> salesmanDataItemsList = new ArrayList<>();
    @BindView(R.id.priceET)
    EditText priceET;
    @BindView(R.id.quantityET)
    EditText quantityET;
    @BindView(R.id.applyToSaleBtn)
    Button applyToSaleBtn;
    @BindView(R.id.cdET)
    EditText cdET;
    @BindView(R.id.cdInRSET)
    EditText cdInRSET;
    @BindView(R.id.specialCDET)
    EditText specialCDET;
    @BindView(R.id.otherCDET)
    EditText otherCDET;
    @BindView(R.id.remarksET)
    EditText remarksET;
    @BindView(R.id.salesmanET)
    EditText salesmanET;
    /**
     * Set to this in onCreateView and handed to each SalesmanListAdapter built for the pop-up.
     */
    EditItemListener editItemListener;
    /**
     * salesmanId holds the id of the last salesman picked in the pop-up.
     */
    String userId, salesmanId, salesmanName;
    private ArrayAdapter<String> adapter;
    /**
     * The salesman pop-up from the latest initiateSalesmanListPopUp call; it closes on an outside
     * touch or on a pick.
     */
    private PopupWindow pw;
    List<SalesmanDataItem> salesmanListData = new ArrayList<>();
    @BindView(R.id.membershipNoLayout)
    RelativeLayout membershipNoLayout;
    @BindView(R.id.productDescription)
    TextView productDescription;
    @BindView(R.id.loteCodeTV)
    TextView loteCodeTV;
    @BindView(R.id.qtyTV)
    TextView qtyTV;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.qtylotpriceLayout)
    LinearLayout qtylotpriceLayout;
    private DatabaseHelper databaseHelper;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.editproduct_layout, container, false);
        // Binding must come before setData, which writes into the bound views; the unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        viewGroup = getActivity().findViewById(android.R.id.content);
        // User id read through Singleton under the key "userid".
        userId = Singleton.getInstance().getValue(getActivity(), "userid");
        databaseHelper = new DatabaseHelper(getActivity());
        editItemListener = this;
        // Without arguments nothing is filled in and itemListDataItem stays null.
        if (getArguments() != null) {
            itemListDataItem = (ProductDataItem) getArguments().getSerializable("ItemData");
            // Unchecked cast: the argument must hold a serializable List of SalesmanDataItem.
            salesmanDataItemsList = (List<SalesmanDataItem>) getArguments().getSerializable("SalesmanDetail");
            setData();
        }
        return view;
    }

    /**
     * Header labels are set every time; each edit field is set only when its stored value is
     * non-empty, so empty values leave the layout's own text or hint in place.
     */
    private void setData() {
        if (!TextUtils.isEmpty(itemListDataItem.getImage())) {
            String imageUrl = itemListDataItem.getImage();
            // The stored image path goes through Singleton's formatter before Glide loads it into
            // productImage.
            String imageUrlInCurrectFormat = Singleton.getInstance().getImageUrlInCurrectFormat(imageUrl);
            Glide.with(getActivity()).load(imageUrlInCurrectFormat).into(productImage);
        }
        // Each part is trimmed and joined by one space, e.g. brand "Acme" and subgroup "Shirt "
        // give "Acme Shirt".
        productName.setText(itemListDataItem.getItemBrandName().trim() + " " + itemListDataItem.getItemSubGroupName().trim());
        String productDesc = itemListDataItem.getItemName().trim() + " " + itemListDataItem.getItemColorName().trim() + " " + itemListDataItem.getItemSizeName().trim();
        productDescription.setText(productDesc);
        // The MRP string is parsed and shown with two decimals after the rupee sign, e.g. "499.5"
        // becomes "₹499.50".
        double mrp = Double.parseDouble(itemListDataItem.getItemMrpRate());
        price.setText("\u20B9" + String.format("%.2f", mrp));
        qtyTV.setText("Qty : " + itemListDataItem.getQuantity());
        loteCodeTV.setText(itemListDataItem.getItemLotCode());

        // The edit fields receive the raw stored strings, not the formatted label values.
        if (!TextUtils.isEmpty(itemListDataItem.getQuantity())) {
            quantityET.setText(itemListDataItem.getQuantity());
        }
        if (!TextUtils.isEmpty(itemListDataItem.getItemMrpRate())) {
            priceET.setText(itemListDataItem.getItemMrpRate());
        }

        if (!TextUtils.isEmpty(itemListDataItem.getSalesman())) {
            salesmanET.setText(itemListDataItem.getSalesman());
        }
        if (!TextUtils.isEmpty(itemListDataItem.getCd())) {
            cdET.setText(itemListDataItem.getCd());
        }
        if (!TextUtils.isEmpty(itemListDataItem.getCdInRs())) {
            cdInRSET.setText(itemListDataItem.getCdInRs());
        }
        if (!TextUtils.isEmpty(itemListDataItem.getSpecialCd())) {
            specialCDET.setText(itemListDataItem.getSpecialCd());
        }
        if (!TextUtils.isEmpty(itemListDataItem.getOtherCd())) {
            otherCDET.setText(itemListDataItem.getOtherCd());
        }

        if (!TextUtils.isEmpty(itemListDataItem.getRemarks())) {
            remarksET.setText(itemListDataItem.getRemarks());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings, after which the bound view fields are null.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // Replaces this fragment with a new AddItemFragment, discarding any edits.
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.fragmentContainer, new AddItemFragment()).commit();
    }

    /**
     * Inflates the searchable list layout into a focusable, wrap-content pop-up centred in the
     * window. It lists every salesman, or only those matching the item's current salesman when one
     * is set.
     */
    private void initiateSalesmanListPopUp(List<SalesmanDataItem> salesmanList) {
        // initialize a pop up window type
        ViewGroup viewGroup = view.findViewById(R.id.PopUpView);
        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) layoutInflater.inflate(R.layout.pop_up_window_single_itemspinner, viewGroup);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Focusable so the search field inside can take keyboard input.
        pw = new PopupWindow(layout, width, height, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        pw.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Outside touches close the pop-up and are consumed; any other touch returns false
                // and reaches the pop-up as usual.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }

                return false;
            }
        });
        // display the pop up
        pw.setContentView(layout);
        // Gravity.CENTER with zero offsets centres the pop-up in the window; salesmanET only
        // supplies the window it attaches to.
        pw.showAtLocation(salesmanET, Gravity.CENTER, 0, 0);
        ListView dropDownList = layout.findViewById(R.id.dropDownList);
        TextView spinnerTitle = layout.findViewById(R.id.spinnerTitle);
        spinnerTitle.setText("Select Salesman");
        CustomEditText serarchEditText = layout.findViewById(R.id.serachET);
        // With a salesman already set, the search box starts with that name, the clear icon shows,
        // and the list holds only matches. setText runs before the watcher below is added, so it
        // does not trigger a second filter.
        if (!TextUtils.isEmpty(itemListDataItem.getSalesman())) {
            serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_black_24dp, 0);
            serarchEditText.setText(itemListDataItem.getSalesman());
            ArrayList<SalesmanDataItem> salesmanDataFiltered = new ArrayList<>();
            salesmanDataFiltered.addAll(salesmanDataItemsList);
            salesmanDataFiltered = filterSalesman(salesmanDataFiltered, (itemListDataItem.getSalesman()));
            SalesmanListAdapter adapter = new SalesmanListAdapter(getActivity(), 0, salesmanDataFiltered, editItemListener);
            dropDownList.setAdapter(adapter);
        } else {
            serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            SalesmanListAdapter adapter = new SalesmanListAdapter(getActivity(), 0, salesmanList, editItemListener);
            dropDownList.setAdapter(adapter);
        }

        // Tapping the right-hand clear icon empties the search box; the watcher then sees empty
        // text and shows the whole list again.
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
        serarchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.i("TAG", "onTextChanged: " + s);
                // The clear icon shows only while there is search text.
                if (!TextUtils.isEmpty(s)) {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_clear_black_24dp, 0);
                } else {
                    serarchEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }

                // On each change the full list is copied, filtered and shown through a new
                // adapter, e.g. "ra" keeps both "Ravi" and "Kiran".
                ArrayList<SalesmanDataItem> salesmanDataFiltered = new ArrayList<>();
                salesmanDataFiltered.addAll(salesmanDataItemsList);
                salesmanDataFiltered = filterSalesman(salesmanDataFiltered, String.valueOf(s));

                SalesmanListAdapter adapter = new SalesmanListAdapter(getActivity(), 0, salesmanDataFiltered, editItemListener);
                dropDownList.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Case-insensitive substring match on getSlmName that keeps input order; an empty name matches
     * every entry.
     */
    private ArrayList<SalesmanDataItem> filterSalesman(ArrayList<SalesmanDataItem> salesmanList, String name) {
        String toLowerCase = name.toLowerCase();
        ArrayList<SalesmanDataItem> salesmanDataItems = new ArrayList<>();
        for (SalesmanDataItem salesmanDataItem : salesmanList) {
            String slmName = salesmanDataItem.getSlmName();
            if (slmName.toLowerCase().contains(toLowerCase)) {
                Log.i("TAG", "filter: " + salesmanDataItem);
                salesmanDataItems.add(salesmanDataItem);
            }
        }
        return salesmanDataItems;
    }


    /**
     * ButterKnife routes clicks on the salesman field and the apply button here through the
     * binding class.
     */
    @OnClick({R.id.salesmanET, R.id.applyToSaleBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.salesmanET:
                Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
                // With an empty salesman list the tap only hides the keyboard.
                if (salesmanDataItemsList.size() > 0) {
                    initiateSalesmanListPopUp(salesmanDataItemsList);
                }
                break;
            case R.id.applyToSaleBtn:
                Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
                // Each value is trimmed and passed on as a string, empty strings included.
                String salesman = salesmanET.getText().toString().trim();
                String cd = cdET.getText().toString().trim();
                String cdInRs = cdInRSET.getText().toString().trim();
                String specialCd = specialCDET.getText().toString().trim();
                String otherCd = otherCDET.getText().toString().trim();
                String remarks = remarksET.getText().toString().trim();
                String productID = itemListDataItem.getItemCode();
                // Updates the row keyed by the item code; the toast and the return to
                // AddItemFragment follow directly.
                databaseHelper.updateDiscount(productID, salesman, cd, cdInRs, specialCd, otherCd, remarks);
                Toast.makeText(getActivity(), "Product Updated Successfully", Toast.LENGTH_SHORT).show();
                Fragment addItemFragment = new AddItemFragment();
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, addItemFragment).commit();
                break;

        }
    }

    /**
     * Called by SalesmanListAdapter when a row is picked. It clears any error on the salesman
     * field, shows the name, keeps the id and closes the pop-up.
     */
    @Override
    public void setSelectedSalesman(String slmName, String slmId) {
        Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
        this.salesmanId = slmId;
        salesmanET.setError(null);
        salesmanET.setText(slmName);
        pw.dismiss();
    }
}
