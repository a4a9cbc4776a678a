/*
 * Shows a bill's totals, passed in as fragment arguments, and lets the user adjust the amount to
 * pay before moving on to payment selection. onCreateView reads the string arguments, fills the
 * labels and sets netPaymentAmount to the rounded TotalPayment. After that, two text watchers and
 * the plus/minus icon clicks recompute it from TotalPayment, the bonus field and the amount field.
 * Whether the amount field is added or subtracted is held only in view state: whether
 * plusIconActivated is visible. The payment button forwards the original arguments plus the latest
 * netPaymentAmount to PaymentSelectFragment, and back press swaps in AddItemFragment.
 */
package com.fentalin.krestpos.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.OnBackPressedListener;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.base.BaseFragment;

/**
 * BillSummary Screen after adding items.
 */
public class BillSummaryFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Filled by ButterKnife.bind in onCreateView and set back to null by unbind in onDestroyView,
     * so these views may only be touched between those two calls.
     */
    @BindView(R.id.billNoTV)
    TextView billNoTV;
    @BindView(R.id.dateTimeTV)
    TextView dateTimeTV;
    @BindView(R.id.totalItemsTV)
    TextView totalItemsTV;
    @BindView(R.id.subTotalAmountTV)
    TextView subTotalAmountTV;
    @BindView(R.id.amountET)
    EditText amountET;
    @BindView(R.id.makePaymentBtn)
    Button submitButton;
    @BindView(R.id.cdRSTV)
    TextView cdRSTV;
    @BindView(R.id.cdTV)
    TextView cdTV;
    @BindView(R.id.specialCDTV)
    TextView specialCDTV;
    @BindView(R.id.otherCDTV)
    TextView otherCDTV;
    @BindView(R.id.totalAmountTV)
    TextView totalAmountTV;
    @BindView(R.id.bonusET)
    EditText bonusET;
    @BindView(R.id.finalPaymableAmount)
    TextView finalPaymableAmount;
    @BindView(R.id.plusIcon)
    ImageView plusIcon;
    @BindView(R.id.minusIcon)
    ImageView minusIcon;
    /**
     * plusIcon/plusIconActivated and minusIcon/minusIconActivated are swapped as pairs in
     * onViewClicked; plusIconActivated being VISIBLE is the only sign the watchers read that the
     * amount field is added rather than subtracted.
     */
    @BindView(R.id.plusIcon_activated)
    ImageView plusIconActivated;
    @BindView(R.id.minusIconActivated)
    ImageView minusIconActivated;
    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Argument strings kept exactly as read so makePaymentBtn can pass them on unchanged; bill is
     * only forwarded, never shown here.
     */
    String bill;
    String subtotal;
    String billDate;
    String billNo;
    String totalItems;
    String CDRS;
    String CD;
    String SpecialCD;
    String OtherCD;
    String TotalPayment;
    /**
     * Latest rounded payable amount as an integer string, for example "971"; it is rewritten on
     * every recomputation and sent on as NetPayableAmount.
     */
    String netPaymentAmount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_summary_layout1, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Without arguments the labels keep their layout text and every string field stays null.
        if (getArguments() != null) {
            bill = getArguments().getString("Bill");
            subtotal = getArguments().getString("SubTotalAmount");
            billDate = getArguments().getString("BillDate");
            billNo = getArguments().getString("BillNo");
            totalItems = getArguments().getString("TotalItems");
            CDRS = getArguments().getString("CDRS");
            CD = getArguments().getString("CD");
            SpecialCD = getArguments().getString("SpecialCD");
            OtherCD = getArguments().getString("OtherCD");
            TotalPayment = getArguments().getString("TotalPayment");

            billNoTV.setText("Bill No. : " + billNo);
            subTotalAmountTV.setText("\u20B9" + subtotal);
            cdRSTV.setText("\u20B9" + CDRS);
            cdTV.setText("\u20B9" + CD);
            specialCDTV.setText("\u20B9" + SpecialCD);
            otherCDTV.setText("\u20B9" + OtherCD);
            totalAmountTV.setText("\u20B9" + TotalPayment);
            totalItemsTV.setText("Total Items : " + totalItems);
            dateTimeTV.setText(billDate);
            // Math.round on a float returns an int, so the payable label drops decimals: a
            // TotalPayment of "1000.50" shows 1001 here, while totalAmountTV keeps 1000.50.
            finalPaymableAmount.setText("\u20B9" + Math.round(Float.parseFloat(TotalPayment)));

            // Seeds netPaymentAmount so that pressing the payment button before any edit or click
            // still forwards a value.
            netPaymentAmount = String.valueOf(Math.round(Float.parseFloat(TotalPayment)));
        }

        bonusET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each watcher reads its own field from s and the other field from its EditText.
                // An empty field, or one holding only a decimal point, counts as 0.
                float bonusAmount = TextUtils.isEmpty(s) ? 0 : Singleton.getInstance().amountOf(String.valueOf(s));
                float amount = TextUtils.isEmpty(amountET.getText().toString()) ? 0
                        : Singleton.getInstance().amountOf(amountET.getText().toString());

                // Same formula as the icon clicks, TotalPayment - bonus ± amount. For example,
                // TotalPayment 1000.50, bonus 50 and amount 20 give 970.5, shown as 971, in plus
                // mode, and 930.5, shown as 931, in minus mode.
                float netTotal;
                // Any visibility other than VISIBLE counts as minus mode.
                if (plusIconActivated.getVisibility() == View.VISIBLE) {
                    netTotal = Float.parseFloat(TotalPayment) - bonusAmount + amount;
                } else {
                    netTotal = Float.parseFloat(TotalPayment) - bonusAmount - amount;
                }
                finalPaymableAmount.setText("\u20B9" + Math.round(netTotal));
                // Must stay in step with the label, because makePaymentBtn forwards this field,
                // not the label text.
                netPaymentAmount = String.valueOf(Math.round(netTotal));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Mirror of the bonus watcher: here s is the amount field and the bonus is read from
        // bonusET, so an edit to either field yields the same total.
        amountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                float bonusAmount = TextUtils.isEmpty(bonusET.getText().toString()) ? 0
                        : Singleton.getInstance().amountOf(bonusET.getText().toString());
                float amount = TextUtils.isEmpty(s) ? 0 : Singleton.getInstance().amountOf(String.valueOf(s));

                float netTotal;
                if (plusIconActivated.getVisibility() == View.VISIBLE) {
                    netTotal = Float.parseFloat(TotalPayment) - bonusAmount + amount;
                } else {
                    netTotal = Float.parseFloat(TotalPayment) - bonusAmount - amount;
                }

                finalPaymableAmount.setText("\u20B9" + Math.round(netTotal));
                netPaymentAmount = String.valueOf(Math.round(netTotal));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so the watchers and click handler, which
        // dereference them, must not run again.
        unbinder.unbind();
    }

    @OnClick({R.id.minusIcon, R.id.minusIconActivated, R.id.makePaymentBtn, R.id.plusIcon, R.id.plusIcon_activated})
    public void onViewClicked(View view) {
        // Each icon click shows the opposite pair, leaving exactly one of plusIconActivated and
        // minusIconActivated visible, then recomputes the total with the sign of the new mode.
        switch (view.getId()) {
            case R.id.makePaymentBtn:
                // Hides the keyboard before leaving so it does not stay open over the next
                // fragment.
                Singleton.getInstance().hideSoftKeyboard(getActivity(), view);

                Fragment paymentSelectFragment = new PaymentSelectFragment();
                Bundle bundle = new Bundle();
                bundle.putString("Bill", bill);
                bundle.putString("SubTotalAmount", subtotal);
                bundle.putString("BillDate", billDate);
                bundle.putString("BillNo", billNo);
                bundle.putString("CDRS", CDRS);
                bundle.putString("CD", CD);
                bundle.putString("SpecialCD", SpecialCD);
                bundle.putString("OtherCD", OtherCD);
                bundle.putString("TotalPayment", TotalPayment);
                bundle.putString("TotalItems", String.valueOf(totalItems));
                // Carries the last recomputed value rather than re-reading the fields, so it
                // matches what finalPaymableAmount shows.
                bundle.putString("NetPayableAmount", String.valueOf(netPaymentAmount));
                paymentSelectFragment.setArguments(bundle);
                // The transaction replaces this fragment without addToBackStack, so this screen's
                // view and edits are not kept on a back stack.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, paymentSelectFragment).commit();
                break;

            // Selecting plus enters plus mode, in which the amount field is added.
            case R.id.plusIcon:
                plusIcon.setVisibility(View.GONE);
                plusIconActivated.setVisibility(View.VISIBLE);
                minusIcon.setVisibility(View.VISIBLE);
                minusIconActivated.setVisibility(View.GONE);

                float bonusValue = TextUtils.isEmpty(bonusET.getText().toString()) ?
                        0 : Singleton.getInstance().amountOf(bonusET.getText().toString());
                float amountValue = TextUtils.isEmpty(amountET.getText().toString()) ?
                        0 : Singleton.getInstance().amountOf(amountET.getText().toString());
                float total = Float.parseFloat(TotalPayment) - bonusValue + amountValue;

                finalPaymableAmount.setText("\u20B9" + Math.round(total));
                netPaymentAmount = String.valueOf(Math.round(total));
                break;

            // Tapping the active plus turns it off, giving minus mode, so the amount is
            // subtracted.
            case R.id.plusIcon_activated:
                plusIcon.setVisibility(View.VISIBLE);
                plusIconActivated.setVisibility(View.GONE);
                minusIcon.setVisibility(View.GONE);
                minusIconActivated.setVisibility(View.VISIBLE);

                float bonus = TextUtils.isEmpty(bonusET.getText().toString()) ?
                        0 : Singleton.getInstance().amountOf(bonusET.getText().toString());
                float amount = TextUtils.isEmpty(amountET.getText().toString()) ?
                        0 : Singleton.getInstance().amountOf(amountET.getText().toString());
                float netAmt = Float.parseFloat(TotalPayment) - bonus - amount;

                finalPaymableAmount.setText("\u20B9" + Math.round(netAmt));
                netPaymentAmount = String.valueOf(Math.round(netAmt));
                break;

            // Selecting minus gives the same state and formula as deactivating plus.
            case R.id.minusIcon:
                plusIcon.setVisibility(View.VISIBLE);
                plusIconActivated.setVisibility(View.GONE);
                minusIcon.setVisibility(View.GONE);
                minusIconActivated.setVisibility(View.VISIBLE);

                float bValue = TextUtils.isEmpty(bonusET.getText().toString()) ?
                        0 : Singleton.getInstance().amountOf(bonusET.getText().toString());
                float aValue = TextUtils.isEmpty(amountET.getText().toString()) ?
                        0 : Singleton.getInstance().amountOf(amountET.getText().toString());

                float netTotal = Float.parseFloat(TotalPayment) - bValue - aValue;
                finalPaymableAmount.setText("\u20B9" + Math.round(netTotal));
                netPaymentAmount = String.valueOf(Math.round(netTotal));
                break;

            // Tapping the active minus switches back to plus mode, the same as selecting plus.
            case R.id.minusIconActivated:
                plusIcon.setVisibility(View.GONE);
                plusIconActivated.setVisibility(View.VISIBLE);
                minusIcon.setVisibility(View.VISIBLE);
                minusIconActivated.setVisibility(View.GONE);

                float bonusVal = TextUtils.isEmpty(bonusET.getText().toString()) ?
                        0 : Singleton.getInstance().amountOf(bonusET.getText().toString());
                float amountVal = TextUtils.isEmpty(amountET.getText().toString()) ?
                        0 : Singleton.getInstance().amountOf(amountET.getText().toString());

                float netValue = Float.parseFloat(TotalPayment) - bonusVal + amountVal;
                finalPaymableAmount.setText("\u20B9" + Math.round(netValue));
                netPaymentAmount = String.valueOf(Math.round(netValue));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Goes back to the item screen with a new AddItemFragment that gets no arguments from this
        // screen.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, new AddItemFragment()).commit();
    }

}
