/*
 * Splits a bill's net payable amount between a cash field and one or more card rows, then passes
 * the split to BillCreateFragment. Two TextWatchers recompute the card share whenever the cash or
 * top card amount changes, and switch between the cash submit button and the card controls.
 * Adapter callbacks through CardInfoChangeListener edit, retype and remove the card rows held in
 * cardInfoModelList. Each onResume starts an MSR_Thread that polls the reader through
 * PosApiHelper's Mcr calls and posts results to the handler, which shows them in a dialog; onPause
 * stops it through isQuit. NFC and Icc routines also report through showDialog.
 */
package com.fentalin.krestpos.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.fentalin.krestpos.interfaces.CardInfoChangeListener;
import com.fentalin.krestpos.interfaces.OnBackPressedListener;
import com.fentalin.krestpos.model.CardInfoModel;
import com.fentalin.krestpos.model.SupplierDataItem;
import com.fentalin.krestpos.utils.CustomEditText;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.adapter.CardInfoAdapter;
import com.fentalin.krestpos.view.adapter.CardTypeAdapter;
import com.fentalin.krestpos.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vpos.apipackage.APDU_RESP;
import vpos.apipackage.APDU_SEND;
import vpos.apipackage.ByteUtil;
import vpos.apipackage.PosApiHelper;

/**
 * Acts as its own CardInfoChangeListener, so the row adapters and the card type popup call back
 * into this fragment; OnBackPressedListener lets the host send Back to onBackPressed.
 */
public class PaymentSelectFragment extends BaseFragment implements OnBackPressedListener, CardInfoChangeListener {
    private static final String TAG = "PaymentSelectFragment";
    /**
     * Bundle key under which MSR_Thread stores the text of each read for the handler to show.
     */
    private static final String MSG_MSR_INFO = "msg_msr_info";
    /**
     * Message.what values sent by MSR_Thread: 0 after McrOpen and McrReset both returned 0, 1 with
     * read output, 2 after either of them failed.
     */
    private static final int MSG_MSR_OPEN_FLAG = 0;
    private static final int MSG_MSR_INFO_FLAG = 1;
    private static final int MSG_MSR_CLOSE_FLAG = 2;
    /**
     * Broadcast action sent by disableFunctionLaunch with a boolean "state" extra: true on resume
     * and reader start-up, false on pause.
     */
    private static final String DISABLE_FUNCTION_LAUNCH_ACTION = "android.intent.action.DISABLE_FUNCTION_LAUNCH";
    /**
     * Bill values copied from the arguments in onCreateView and handed back unchanged to
     * BillSummaryFragment by onBackPressed.
     */
    String SpecialCD,OtherCD, CDRS, CD,subtotal,billDate,billNo,totalItems,bill,TotalPayment;
    /**
     * Net payable amount as text; every split computation parses it, so it must hold a number once
     * the arguments are read.
     */
    String finalPayableAmount;
    @BindView(R.id.cashPaymentET)
    EditText cashPaymentET;
    @BindView(R.id.totalPaymentET)
    EditText totalPaymentET;
    @BindView(R.id.onlinePaymentTV)
    TextView onlinePaymentTV;
    @BindView(R.id.submit_button_cash)
    Button submitButtonCash;
    @BindView(R.id.makePaymentBtn)
    Button onlinePaymentBtn;
    @BindView(R.id.cardTypeET)
    EditText cardTypeET;
    @BindView(R.id.cardAmountET)
    EditText cardAmountET;
    @BindView(R.id.addCardBtn)
    TextView addCardBtn;
    @BindView(R.id.cardInfoRecyView)
    RecyclerView cardInfoRecyView;
    @BindView(R.id.cardInfoLayout)
    LinearLayout cardInfoLayout;
    @BindView(R.id.billNoTV)
    TextView billNoTV;
    @BindView(R.id.dateTimeTV)
    TextView dateTimeTV;
    /**
     * Amount left to pay by card after cash, rounded to cents. It stays 0 until the cash field is
     * first edited, because the initial setText runs before the watcher is attached.
     */
    float onlinePay;
    /**
     * Card rows shown by CardInfoAdapter, each a type name and an amount; the amount in the top
     * cardAmountET field is kept apart from this list.
     */
    List<CardInfoModel> cardInfoModelList = new ArrayList<>();
    View view;
    Unbinder unbinder;
    CardInfoChangeListener cardInfoChangeListener;
    /**
     * Shared with the next fragment: BillDate goes in during onCreateView and the payment keys are
     * added on submit, so both submit paths pass the same bundle.
     */
    Bundle bundle = new Bundle();
    /**
     * Current card type popup; setSelectedCardType dismisses it, so that method must only run
     * while a popup opened by initiateCardTypeListPopUp exists.
     */
    private PopupWindow pw;
    PosApiHelper posApiHelper = PosApiHelper.getInstance();
    MSR_Thread m_MSRThread;
    /**
     * Command data buffer; startTestIcc replaces it with the data of the command it builds.
     */
    public byte[] dataIn = new byte[512];
    /**
     * Filled by IccOpen and logged as hex in startTestIcc.
     */
    public byte[] ATR = new byte[40];
    public byte vcc_mode = 1;
    /**
     * Track buffers reused by every read; MSR_Thread zeroes them first so a shorter read keeps no
     * bytes from an earlier one.
     */
    public byte[] track1 = new byte[250];
    public byte[] track2 = new byte[250];
    public byte[] track3 = new byte[250];
    public String tag = "McrActivity";
    /**
     * Written by the lifecycle methods on the main thread and read by MSR_Thread: isQuit ends its
     * loop, isOpen records whether McrOpen and McrReset both returned 0.
     */
    boolean isQuit;
    boolean isOpen;
    /**
     * Last reader result, shared by startTestIcc and MSR_Thread; for McrRead a positive value is a
     * bitmask of the tracks read.
     */
    int ret = -1;
    /**
     * Counters kept by MSR_Thread: checkCount per detected card, successCount per positive read
     * result, and failCount for other results and for masks above 7, which also count as
     * successes.
     */
    int checkCount;
    int successCount;
    int failCount;
    int temp;
    /**
     * Set by MSR_Thread before it posts a read result; -1 makes the handler toast Failed, any
     * other value Succeed.
     */
    private int RESULT_CODE = 0;
    /**
     * Insertion index for the next card row; raised for each added row and lowered for each
     * deletion, so it matches the list size only while rows change through those two paths.
     */
    int addCardCount = 0;
    /**
     * The two fixed card types offered in the popup, filled in onCreateView.
     */
    List<SupplierDataItem> supplierDataItems = new ArrayList<>();
    /**
     * Row whose type is being chosen; -1 means the popup is serving the top cardTypeET field.
     */
    int cardPosition = -1;
    /**
     * Created with no Looper argument, so it runs messages from MSR_Thread on the thread that
     * built the fragment, where views and toasts may be touched.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_MSR_OPEN_FLAG:
                    // A successful open only forces portrait orientation; the close message below
                    // is accepted and ignored.
                    updateUI();
                    break;
                case MSG_MSR_INFO_FLAG:
                    String strTemp = msg.getData().getString(MSG_MSR_INFO);
                    // RESULT_CODE is read when the message is handled, so it reflects whatever
                    // MSR_Thread wrote last.
                    if (RESULT_CODE == -1)
                        Toast.makeText(getActivity(), "\n" + "Failed", Toast.LENGTH_SHORT).show();
                    else
                        Toast.makeText(getActivity(), "\n" + "Succeed", Toast.LENGTH_SHORT).show();
                    Log.d("Msr", strTemp);
                    showDialog(strTemp);
                    break;
                case MSG_MSR_CLOSE_FLAG:
                    break;
            }
        }
    };
    /**
     * Needs NetPayableAmount in the arguments: Float.parseFloat throws on a null or non-numeric
     * value, both here and on the first cash edit if no arguments came at all.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.payment_select_fragment, container, false);
        // Binds the @BindView fields; every view use below depends on this, and onDestroyView
        // undoes it.
        unbinder = ButterKnife.bind(this, view);
        setRecyclerView();
        /*Dummy value for card types*/
        SupplierDataItem supplierDataItem = new SupplierDataItem();
        supplierDataItem.setActCode("1");
        supplierDataItem.setActName("Visa Card");
        supplierDataItems.add(supplierDataItem);
        SupplierDataItem supplierDataItem1 = new SupplierDataItem();
        supplierDataItem1.setActCode("2");
        supplierDataItem1.setActName("Master Card");
        supplierDataItems.add(supplierDataItem1);

        // Kept in a field so adapters and popups created later get this fragment as their
        // callback.
        cardInfoChangeListener = this;
        if(getArguments() != null ){
             bill = getArguments().getString("Bill");
             subtotal = getArguments().getString("SubTotalAmount");
             billDate= getArguments().getString("BillDate");
             bundle.putString("BillDate", billDate);
             billNo =  getArguments().getString("BillNo");
             totalItems =  getArguments().getString("TotalItems");
            CDRS =  getArguments().getString("CDRS");
            CD =  getArguments().getString("CD");
            SpecialCD =  getArguments().getString("SpecialCD");
            OtherCD =  getArguments().getString("OtherCD");
            TotalPayment=  getArguments().getString("TotalPayment");
            finalPayableAmount=  getArguments().getString("NetPayableAmount");
            float formatFinalPayableAmount = Float.parseFloat(finalPayableAmount);
            Log.i(TAG, "onCreateView: " + formatFinalPayableAmount);
            totalPaymentET.setText("₹"+String.format("%.2f" ,formatFinalPayableAmount));
            // The whole amount starts as cash, so the card share computed below is 0; e.g. 450.5
            // shows cash 450.50 and card 0.00.
            cashPaymentET.setText(String.format("%.2f" ,formatFinalPayableAmount));
            float a = Float.valueOf(finalPayableAmount)  - Float.valueOf(cashPaymentET.getText().toString().trim());
            onlinePaymentTV.setText("₹"+String.format("%.2f" ,a));
            cardAmountET.setText(String.format("%.2f" ,a));
            billNoTV.setText("Bill No. : "+billNo);
            dateTimeTV.setText(billDate);
        }
        // Registered after the initial setText calls, so those do not fire it. Each edit
        // recomputes onlinePay and picks one of three layouts by its sign.
        cashPaymentET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty cash field puts the whole amount on card but keeps the payment button
                // disabled until a cash value is typed.
                if(TextUtils.isEmpty(s)){
                    onlinePay = Float.parseFloat(finalPayableAmount);
                    onlinePaymentBtn.setEnabled(false);
                    onlinePaymentBtn.setVisibility(View.VISIBLE);
                    submitButtonCash.setVisibility(View.GONE);
                    addCardBtn.setVisibility(View.VISIBLE);
                    cardInfoLayout.setVisibility(View.VISIBLE);
                    onlinePaymentTV.setText("₹"+String.format("%.2f" ,onlinePay));
                    cardAmountET.setText(String.format("%.2f" ,onlinePay));
                }else {
                    // Kept at two decimals, as every amount shown and typed here is.
                    onlinePay = Math.round((Float.parseFloat(finalPayableAmount) - Singleton.getInstance().amountOf(String.valueOf(s))) * 100) / 100f;
                    // Example, when amountOf reads "200" as 200: payable 500 and cash 200 give
                    // onlinePay 300.0 and show the card controls with 300.00; cash 500 gives 0,
                    // showing the cash submit button and hiding the card section; cash 600 gives
                    // -100, which only sets an error and keeps the previous layout.
                    if (onlinePay != 0 && onlinePay > 0) {
                        onlinePaymentBtn.setEnabled(true);
                        onlinePaymentBtn.setVisibility(View.VISIBLE);
                        submitButtonCash.setVisibility(View.GONE);
                        addCardBtn.setVisibility(View.VISIBLE);
                        cardInfoLayout.setVisibility(View.VISIBLE);
                        onlinePaymentTV.setText("₹"+String.format("%.2f" ,onlinePay));
                        // Setting cardAmountET here fires its watcher, which then compares the new
                        // value against this onlinePay.
                        cardAmountET.setText(String.format("%.2f" ,onlinePay));
                    } else if (onlinePay == 0) {
                        onlinePaymentBtn.setVisibility(View.GONE);
                        submitButtonCash.setVisibility(View.VISIBLE);

                        onlinePaymentTV.setText("₹"+String.format("%.2f" ,onlinePay));
                        cardAmountET.setText(String.format("%.2f" ,onlinePay));
                        addCardBtn.setVisibility(View.GONE);
                        cardInfoLayout.setVisibility(View.GONE);
                    } else if (onlinePay < 0) {
                        cashPaymentET.setError("Please enter valid amount");
                        cashPaymentET.requestFocus();
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Compares the top card amount with onlinePay: below it the add button shows so the rest
        // can go on another card, an equal amount hides it, a larger one only sets an error.
        cardAmountET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s.toString())){
                    float cardET = Singleton.getInstance().amountOf(s.toString());
                    if (cardET < onlinePay) {
                        addCardBtn.setVisibility(View.VISIBLE);
                    }else if(cardET == onlinePay){
                        addCardBtn.setVisibility(View.GONE);
                    }else if (cardET > onlinePay){
                        cardAmountET.setError("Amount is greater than payment");
                        cardAmountET.requestFocus();
                    }
                }else {
                    // An empty field hides the add button, so no row can be added without an
                    // amount.
                    cardAmountET.setError("Please enter amount.");
                    cardAmountET.requestFocus();
                    addCardBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }
    /*Set layout manager to add card List*/
    private void setRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        cardInfoRecyView.setLayoutManager(manager);
        cardInfoRecyView.setNestedScrollingEnabled(false);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
    /**
     * The two submit cases build the same bundle for BillCreateFragment; addCardBtn adds a card
     * row and cardTypeET opens the type popup.
     */
    @OnClick({R.id.submit_button_cash, R.id.addCardBtn, R.id.makePaymentBtn, R.id.cardTypeET,R.id.submitBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_button_cash:
                Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
                Fragment fragment = new BillCreateFragment();
                // Cash is passed trimmed as typed; ONLINE is onlinePay as stored, 0.0 if cash was
                // never edited; Bill is the Singleton value stored under BILL, not the argument
                // received.
                bundle.putString("CASH", cashPaymentET.getText().toString().trim());
                float formatFinalPayableAmount = Float.parseFloat(finalPayableAmount);
                Log.i(TAG, "onCreateView: " + formatFinalPayableAmount);
                bundle.putString("TOTALPAYMENT", String.valueOf(formatFinalPayableAmount));
                bundle.putString("ONLINE", String.valueOf(onlinePay));
                bundle.putString("Bill",Singleton.getInstance().getValue(getActivity(),"BILL"));
                fragment.setArguments(bundle);
                // Replaces this fragment in fragmentContainer without adding the transaction to
                // the back stack.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
                break;
            case R.id.makePaymentBtn:
                Singleton.getInstance().hideSoftKeyboard(getActivity(), view);
                Fragment onlineFragment = new BillCreateFragment();
                // Same bundle as the cash path; only the button differs, and the cash watcher
                // shows this one when onlinePay is positive.
                bundle.putString("CASH", cashPaymentET.getText().toString().trim());
                float formatFinalPayableAmount1 = Float.parseFloat(finalPayableAmount);
                Log.i(TAG, "onCreateView: " + formatFinalPayableAmount1);
                bundle.putString("TOTALPAYMENT", String.valueOf(formatFinalPayableAmount1));
                bundle.putString("ONLINE", String.valueOf(onlinePay));
                bundle.putString("Bill",Singleton.getInstance().getValue(getActivity(),"BILL"));
                onlineFragment.setArguments(bundle);
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, onlineFragment).commit();
                break;
            case R.id.addCardBtn:
                // First row: a card type must be chosen in the top field. The row gets what the
                // top amount leaves unpaid, e.g. onlinePay 300 and a top amount of 100 give a row
                // of 200.
                if (cardInfoModelList.size() == 0){
                    if (!TextUtils.isEmpty(cardTypeET.getText().toString())){
                        onlinePaymentBtn.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                        onlinePaymentBtn.setClickable(true);
                        addCardBtn.setVisibility(View.GONE);
                       float a = onlinePay - Singleton.getInstance().amountOf(cardAmountET.getText().toString());
                        CardInfoModel cardInfoModel = new CardInfoModel("",a);
                        cardInfoModelList.add(addCardCount,cardInfoModel);
                    }else {
                        cardTypeET.setError("Please select card Type");
                        onlinePaymentBtn.setTextColor(getActivity().getResources().getColor(R.color.gray));
                        onlinePaymentBtn.setClickable(false);
                        Toast.makeText(getActivity(), "Please select card Type", Toast.LENGTH_SHORT).show();
                        // Leaves the switch, so the adapter is not rebuilt and addCardCount is not
                        // raised.
                        break;
                    }
                }else {
                    // Later rows get what the top amount plus all existing rows leave unpaid, e.g.
                    // onlinePay 300, top 100 and one row of 150 give a new row of 50.
                    addCardBtn.setVisibility(View.GONE);
                    float total = Singleton.getInstance().amountOf(cardAmountET.getText().toString());
                    for (int i=0;i<cardInfoModelList.size();i++){
                        total = total + cardInfoModelList.get(i).getCardAmount();
                    }
                    float diffAmount = onlinePay - total;
                    CardInfoModel cardInfoModel = new CardInfoModel("",diffAmount);
                    cardInfoModelList.add(addCardCount,cardInfoModel);
                }

                // A new adapter is set on each change and given onlinePay and the top amount along
                // with the rows.
                float enterCardAmount = Singleton.getInstance().amountOf(cardAmountET.getText().toString());
                CardInfoAdapter cardInfoAdapter = new CardInfoAdapter(getActivity(), cardInfoModelList, cardInfoChangeListener,onlinePay, enterCardAmount);
                cardInfoRecyView.setAdapter(cardInfoAdapter);
                // Raised only after a row was inserted at the old value, which must not exceed the
                // list size or add throws.
                addCardCount++;
                break;
            case R.id.cardTypeET:
                initiateCardTypeListPopUp(supplierDataItems);
                break;


        }
    }
    /**
     * Called by the row adapter when a row's type or amount changes; with isDeleteSelected true
     * the list is left as it is.
     */
    @Override
    public void onChangeCardInfo(int index, String cardType, String amount, boolean isDeleteSelected) {
        if (!isDeleteSelected) {
            CardInfoModel cardInfoModel = new CardInfoModel(cardType, Singleton.getInstance().amountOf(amount));
            // Replaces the row at index with the parsed amount; index must lie inside the list.
            cardInfoModelList.set(index, cardInfoModel);
            float enterCardAmount = Singleton.getInstance().amountOf(cardAmountET.getText().toString());
            float total = enterCardAmount;
            Log.i(TAG, "onChangeCardInfo: " + cardInfoModelList.size());
            /*sum of entered amount and added card amounts*/
            for (int i=0;i<cardInfoModelList.size();i++){
                total = total + cardInfoModelList.get(i).getCardAmount();
            }
            Log.i(TAG, "onChangeCardInfo: " + onlinePay);
            Log.i(TAG, "onChangeCardInfo: " + total);
            // The add button hides only on an exact float match, e.g. top 100 plus rows of 150 and
            // 50 against onlinePay 300.
            if (total == onlinePay){
                addCardBtn.setVisibility(View.GONE);
            }else {
                addCardBtn.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Drops the last row whichever row raised the call, lowers addCardCount, shows the add button
     * and rebuilds the adapter; on an empty list the removal throws.
     */
    @Override
    public void onDeleteCard() {
        float enterCardAmount = Singleton.getInstance().amountOf(cardAmountET.getText().toString());
        cardInfoModelList.remove(cardInfoModelList.size()-1);
        addCardCount--;
        addCardBtn.setVisibility(View.VISIBLE);
        CardInfoAdapter cardInfoAdapter = new CardInfoAdapter(getActivity(), cardInfoModelList, cardInfoChangeListener,onlinePay, enterCardAmount);
        cardInfoRecyView.setAdapter(cardInfoAdapter);
    }
    /**
     * Remembers which row asked for a type so setSelectedCardType edits that row instead of the
     * top field.
     */
    @Override
    public void onCardTypeClick(int position) {
        Log.i(TAG, "onCardTypeClick: "+position);
        cardPosition = position;
        initiateCardTypeListPopUp(supplierDataItems);
    }
    @Override
    public void setSelectedCardType(String cardTypeId, String cardTypeName) {
        // A position of 0 or more means a row requested the popup: its type is replaced, its
        // amount kept, and cardPosition reset to -1 so the next choice goes to the top field.
        if (cardPosition == 0 || cardPosition > 0){
            CardInfoModel cardInfoModel = new CardInfoModel(cardTypeName,cardInfoModelList.get(cardPosition).getCardAmount());
            cardInfoModelList.set(cardPosition,cardInfoModel);
            float enterCardAmount = Singleton.getInstance().amountOf(cardAmountET.getText().toString());
            CardInfoAdapter cardInfoAdapter = new CardInfoAdapter(getActivity(), cardInfoModelList, cardInfoChangeListener,onlinePay, enterCardAmount);
            cardInfoRecyView.setAdapter(cardInfoAdapter);
            cardPosition =-1;
        }else {
            cardTypeET.setText(cardTypeName);
            // For the top field, the payment button turns active only if the add button is already
            // hidden, for example after the top amount equalled onlinePay.
            if (addCardBtn.getVisibility() == View.GONE) {
                onlinePaymentBtn.setTextColor(getActivity().getResources().getColor(R.color.colorWhite));
                onlinePaymentBtn.setClickable(true);
            } else {
                onlinePaymentBtn.setTextColor(getActivity().getResources().getColor(R.color.gray));
                onlinePaymentBtn.setClickable(false);
            }
        }

        pw.dismiss();
    }

    /**
     * Reads an NFC tag through PiccNfc into fixed buffers; on result 0 it beeps, restarts
     * MSR_Thread and shows type, UID and any data in a dialog. It returns PiccNfc's result.
     */
    public int readNfcCard() {
        Log.e("nfc", "heyp nfc Picc_Open start!");
        int ret_nfc = 0;
        byte[] rbuf = new byte[5];
        byte[] plentype = new byte[25];
        byte[] uidsource = new byte[56];
        byte[] uid_;
        byte[] datasource = new byte[500];
        byte[] data_;

        int temp1;
        int temp2;

        ret_nfc = posApiHelper.PiccNfc(rbuf, plentype, uidsource, datasource);

        // rbuf holds lengths as bytes: & 0xff reads them as 0 to 255, and Math.min caps each at
        // its buffer so arraycopy stays in bounds. E.g. rbuf[3] 200 and rbuf[4] 100 give a data
        // length of 300, under the 500-byte buffer.
        temp1 = Math.min(rbuf[0] & 0xff, plentype.length);
        temp2 = Math.min(rbuf[1] & 0xff, uidsource.length);
        int datalen = Math.min((rbuf[3] & 0xff) + (rbuf[4] & 0xff), datasource.length);

        data_ = new byte[datalen];
        uid_ = new byte[temp2];

        System.arraycopy(uidsource, 0, uid_, 0, temp2);
        System.arraycopy(datasource, 0, data_, 0, datalen);
        String stringValueTrack = new String(data_);
        String convertTrack = null;
        if (!TextUtils.isEmpty(stringValueTrack)) {
            // Text after the first "en" is kept; without that marker the whole text is used.
            int marker = stringValueTrack.indexOf("en");
            convertTrack = marker < 0 ? stringValueTrack : stringValueTrack.substring(marker + 2, stringValueTrack.length());
        }

        if (ret_nfc == 0) {
            posApiHelper.SysBeep();
            disableFunctionLaunch(true);
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            // Repeats the start-up steps of onResume, resetting isQuit and isOpen and starting a
            // new MSR_Thread.
            super.onResume();
            isQuit = false;
            isOpen = false;
            m_MSRThread = new MSR_Thread();
            m_MSRThread.start();
            Log.d("onResume", "m_MSRThread.start()");
            String plenTypeString = new String(plentype);
            // typeLen keeps the substring inside the decoded type text even when rbuf[0] reports
            // more.
            int typeLen = Math.min(temp1, plenTypeString.length());
            if (!TextUtils.isEmpty(convertTrack)) {
                showDialog("TYPE: " + plenTypeString.substring(0, typeLen) + "\n" + "UID: " + ByteUtil.bytearrayToHexString(uid_, uid_.length) + "\n" + convertTrack);
            } else {
                showDialog("TYPE: " + plenTypeString.substring(0, typeLen) + "\n" + "UID: " + ByteUtil.bytearrayToHexString(uid_, uid_.length));
            }
        }

        return ret_nfc;
    }
    /**
     * Sends one command to an Icc card and shows the reply. A failed check or open toasts and
     * returns before the reader thread restarts and before IccClose runs.
     */
    void startTestIcc(byte cardType) {
        String atrString = "";
        ret = 1;

        // Only card type 0 is checked before opening.
        if (cardType == 0) {
            ret = posApiHelper.IccCheck(cardType);
            Log.i(TAG, "startTestIcc: "+ret);
            if (ret != 0) {
                Toast.makeText(getActivity(), "Check Failed", Toast.LENGTH_SHORT).show();
                Log.e(TAG, "Lib_IccCheck failed!");
                return;
            }
        }

        ret = posApiHelper.IccOpen(cardType, vcc_mode, ATR);
        if (ret != 0) {
            Toast.makeText(getActivity(), "Open Failed", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "IccOpen failed!");
            return;
        }
        Log.e(TAG, "atrString = " + ByteUtil.bytearrayToHexString(ATR, 40));
        // Each byte widens to int, so a negative byte becomes eight hex digits led by ffffff, and
        // every f is then stripped: 0x3B gives 3b, 0x8A gives 8a.
        for (int i = 0; i < ATR.length; ++i) {
            atrString = atrString + Integer.toHexString(Integer.valueOf(String.valueOf(ATR[i]))).replaceAll("f", "");
        }
        Log.e(TAG, "atrString = " + atrString);
        int LcIn = 0;
        int LeIn = 0;
        byte[] cmd = new byte[4];

        // Type 0 sends 14 data bytes, the length of the string below, and allows up to 256 back;
        // any other type sends no data and allows 8.
        if (cardType == 0) {
            cmd[0] = 0x00;
            cmd[1] = (byte) 0xA4;
            cmd[2] = 0x04;
            cmd[3] = 0x00;
            LcIn = 14;
            LeIn = 256;
            dataIn = "1PAY.SYS.DDF01".getBytes();

        } else {
            cmd[0] = 0x00;
            cmd[1] = (byte) 0x84;
            cmd[2] = 0x00;
            cmd[3] = 0x00;
            LcIn = 0;
            LeIn = 8;
            dataIn = "".getBytes();
        }

        // IccCommand gets ApduSend.getBytes(); on result 0 the reply in DataOut_ is read through
        // APDU_RESP, whose data and SWA and SWB bytes are shown as hex.
        APDU_SEND ApduSend = new APDU_SEND(cmd, (short) LcIn, dataIn, (short) LeIn);
        byte[] DataOut_ = new byte[516];
        ret = posApiHelper.IccCommand(cardType, ApduSend.getBytes(), DataOut_);

        if (ret == 0) {
            APDU_RESP ApduRecv = new APDU_RESP(DataOut_);
            showDialog(ByteUtil.bytearrayToHexString(ApduRecv.DataOut, ApduRecv.LenOut)
                    + "SWA:" + ByteUtil.byteToHexString(ApduRecv.SWA)
                    + " SWB:" + ByteUtil.byteToHexString(ApduRecv.SWB));

        } else {
            Toast.makeText(getActivity(), "Command Failed", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "Icc_Command failed!");
        }

        disableFunctionLaunch(true);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
        isQuit = false;
        isOpen = false;
        m_MSRThread = new MSR_Thread();
        m_MSRThread.start();
        Log.d("onResume", "m_MSRThread.start()");

        // The card is closed after the reader thread starts, then the calling thread pauses 200
        // ms.
        posApiHelper.IccClose(cardType);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
    /**
     * Rebuilds the summary arguments from the values this fragment received, so
     * BillSummaryFragment reopens on the same bill; NetPayableAmount is not passed back.
     */
    @Override
    public void onBackPressed() {
        Fragment summaryFragment = new BillSummaryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Bill",bill);
        bundle.putString("SubTotalAmount", subtotal);
        bundle.putString("BillDate", billDate);
        bundle.putString("BillNo", billNo);
        bundle.putString("CDRS", CDRS);
        bundle.putString("CD", CD);
        bundle.putString("SpecialCD", SpecialCD);
        bundle.putString("OtherCD", OtherCD);
        bundle.putString("TotalPayment", TotalPayment);
        bundle.putString("TotalItems", String.valueOf(totalItems));
        summaryFragment.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, summaryFragment).commit();
    }
    /**
     * Shows message in a full-width, content-high dialog centred on screen, closed by its OK
     * button; getActivity must be non-null here.
     */
    public void showDialog(String message) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bill);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;

        dialog.getWindow().setAttributes(lp);

        Button mDialogOkButton = dialog.findViewById(R.id.ok_btn);
        TextView mMessage = dialog.findViewById(R.id.message);
        mMessage.setText(message);
        mDialogOkButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Polls the reader on its own thread and posts each result to handler, running until isQuit
     * turns true or the open fails; every onResume creates a new instance.
     */
    public class MSR_Thread extends Thread{

        private boolean m_bThreadFinished = false;

        public boolean isThreadFinished() {
            return m_bThreadFinished;
        }

        @Override
        public void run() {

            Log.e("MSR_Thread[ run ]", "run() begin");
            // Locks this thread object, so it only excludes other code synchronising on the same
            // instance.
            synchronized (this) {

                // Opens and resets once per thread; onResume clears isOpen, so each new thread
                // reopens the reader.
                if (isOpen == false) {
                    int reset1 = posApiHelper.McrOpen();
                    int reset2 = posApiHelper.McrReset();
                    Log.e("MsrReset ", "reset1 =" + reset1 + " reset2 = " + reset2);
                    if (reset1 == 0 && reset2 == 0) {
                        Message msg = new Message();
                        msg.what = MSG_MSR_OPEN_FLAG;
                        handler.sendMessage(msg);

                        Log.i("MSR_Thread[ run ]", "msr open and reset success");
                        isOpen = true;
                    } else {
                        Message msg = new Message();
                        msg.what = MSG_MSR_CLOSE_FLAG;
                        handler.sendMessage(msg);
                        Log.i("MSR_Thread[ run ]", "msr open and reset failed");
                    }
                }

                // Outer loop: wait for a card, read it, report, repeat.
                while (isQuit == false) {

                    // After a failed open the thread ends here on the first pass.
                    if (isOpen == false) {
                        return;
                    }
                    temp = posApiHelper.McrCheck();
                    Log.d("MSR_Thread[ run ]", "Lib_McrCheck=" + temp);
                    // Polls every 200 ms until McrCheck returns 0, checking isQuit each round so
                    // onPause can stop a waiting thread.
                    while (temp != 0) {
                        if (isQuit)
                            return;
                        try {
                            Thread.sleep(200);

                            Log.d("MSR_Thread[ run ]", "Lib_McrCheck..=" + temp);
                            temp = posApiHelper.McrCheck();

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                    if (isQuit)
                        return;

                    checkCount++;
                    // Zeroing lets the trimmed strings below end where the new data ends.
                    Arrays.fill(track1, (byte) 0);
                    Arrays.fill(track2, (byte) 0);
                    Arrays.fill(track3, (byte) 0);


                    ret = posApiHelper.McrRead((byte) 0, (byte) 0, track1, track2, track3);
                    Log.e(tag, "Lib_McrRead ret = " + ret);
                    Message msg;
                    Bundle data;
                    if (ret > 0) {
                        RESULT_CODE = 0;
                        successCount++;
                        msg = new Message();
                        data = new Bundle();
                        String strTemp = "" ;
                        Log.d("","ret = " + ret);
                        // ret is a bitmask of tracks read: 1 for track1, 2 for track2, 4 for
                        // track3. E.g. ret 3 shows track1 and track2; ret 6 shows track2 and
                        // track3 with leading blank lines; values above 7 report a data error.
                        if (ret <= 7) {

                            if ((ret&1) == 1){
                                strTemp = "track1:" + (new String(track1)).trim() ;
                            }

                            if ((ret&2) == 2){
                                strTemp += "\n\ntrack2:" + (new String(track2)).trim() ;
                            }

                            if ((ret&4) == 4){
                                strTemp += "\n\ntrack3:" + (new String(track3)).trim() ;
                            }


                        } else {
                            RESULT_CODE = -1;
                            strTemp = "Lib_MsrRead check data error";
                            failCount++;
                        }
                        data.putString(MSG_MSR_INFO, strTemp);
                        msg.setData(data);
                        msg.what = MSG_MSR_INFO_FLAG;
                        handler.sendMessage(msg);
                        Log.i("MSR_Thread[ run ]", "Lib_MsrRead succeed!");
                        // Beeps after any positive result, the data error case included.
                        posApiHelper.SysBeep();

                    }else {
                        // Zero or negative results are reported as a failed read, and polling
                        // continues.
                        RESULT_CODE = -1;
                        failCount++;
                        msg = new Message();
                        data = new Bundle();
                        data.putString(MSG_MSR_INFO, "Lib_MsrRead fail");
                        msg.setData(data);
                        msg.what = MSG_MSR_INFO_FLAG;
                        handler.sendMessage(msg);
                        Log.e("MSR_Thread[ run ]", "Lib_MsrRead failed!");

                    }
                }

            }
        }
    }
    /**
     * Setting isQuit lets the running MSR_Thread leave its loop at its next check; the launch
     * block and the screen-on flag are lifted first.
     */
    @Override
    public void onPause() {
        disableFunctionLaunch(false);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onPause();

        isQuit = true;

        Log.d("onPause", "onPause onPause!");
    }

    /**
     * Each resume resets isQuit and isOpen and starts a new MSR_Thread, paired with onPause, which
     * stops it.
     */
    @Override
    public void onResume() {
        disableFunctionLaunch(true);
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onResume();
        isQuit = false;
        isOpen = false;
        m_MSRThread = new MSR_Thread();
        m_MSRThread.start();
        Log.d("onResume", "m_MSRThread.start()");
    }

    /**
     * m_MSRThread is set in onResume, so this relies on onResume having run; interrupt cuts short
     * a 200 ms sleep, after which the loop checks isQuit again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        m_MSRThread.interrupt();
        isOpen = false;

        Log.d("onDestroy", "VaMsrCard.Close()");

    }

    /**
     * Posted after the reader opened; locks the activity to portrait if it is not already.
     */
    private void updateUI() {
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    /**
     * The extra carries flag as given: true from onResume and the reader start-up paths, false
     * from onPause.
     */
    private void disableFunctionLaunch(boolean flag) {
        Intent intent = new Intent(DISABLE_FUNCTION_LAUNCH_ACTION);
        if (flag) {
            intent.putExtra("state", true);
        }else {
            intent.putExtra("state", false);
        }
        getActivity().sendBroadcast(intent);
    }
    /*Select card type popUp*/
    private void initiateCardTypeListPopUp(final List<SupplierDataItem> cardTypeList) {
        // Shows the card types in a centred popup stored in pw; its adapter gets this fragment as
        // listener, and setSelectedCardType closes the popup, as does a touch outside it.
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.pop_up_window_single_itemspinner,
                view.findViewById(R.id.PopUpView));

        pw = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setTouchable(true);
        pw.setOutsideTouchable(true);
        pw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        pw.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_OUTSIDE) {
                    pw.dismiss();
                    return true;
                }
                return false;
            }
        });
        pw.setContentView(layout);
        pw.showAtLocation(cardTypeET, Gravity.CENTER, 0, 0);
        ListView dropDownList = layout
                .findViewById(R.id.dropDownList);
        TextView title = layout.findViewById(R.id.spinnerTitle);
        title.setText("Select Card Type");
        CustomEditText customEditText = layout.findViewById(R.id.serachET);
        // The search field of this shared layout is hidden; only the title and list are used.
        customEditText.setVisibility(View.GONE);

        CardTypeAdapter customSpinnerAdapter = new CardTypeAdapter(getActivity(),
                0, cardTypeList, cardInfoChangeListener);
        dropDownList.setAdapter(customSpinnerAdapter);
    }
}
