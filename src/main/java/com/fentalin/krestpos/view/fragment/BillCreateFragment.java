/*
 * Shows the screen that follows a finished bill. It reads the bill text, date and payment figures
 * from the fragment arguments and lets the user share the text, view it in a dialog under a
 * header, print it on the POS printer, or start a new bill. Printing runs on a background thread
 * that posts DISABLE_RG and ENABLE_RG to a main-thread handler, which flips IsWorking, and then
 * stores the PrintStart result in RESULT_CODE. The GST table on the receipt is computed at print
 * time from DatabaseHelper's cart items, and the bill number and totals come from values saved in
 * Singleton.
 */
package com.fentalin.krestpos.view.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.database.DatabaseHelper;
import com.fentalin.krestpos.interfaces.OnBackPressedListener;
import com.fentalin.krestpos.model.itemlist.ProductDataItem;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.base.BaseFragment;

import java.util.Map;
import java.util.TreeMap;

import vpos.apipackage.PosApiHelper;

public class BillCreateFragment extends BaseFragment implements OnBackPressedListener {

    @BindView(R.id.share_button)
    Button shareButton;
    @BindView(R.id.view_button)
    Button viewButton;
    @BindView(R.id.print_invoice_button)
    Button printInvoiceButton;
    @BindView(R.id.billAmountTV)
    TextView billAmountTV;
    @BindView(R.id.billNoTV)
    TextView billNoTV;
    @BindView(R.id.billDateTV)
    TextView billDateTV;
    View view;
    Unbinder unbinder;
    /**
     * Plain-text bill body from the "Bill" argument; the share intent, the dialog and the printer
     * all use it as it is.
     */
    String bill;
    String billAmount;
    String billDate;
    String billNo;
    String totalPayment;
    String cash;
    String online;
    private DatabaseHelper databaseHelper;
    /**
     * Shared by the print thread for status codes, and also reused as the gray level 3.
     */
    int ret = -1;
    /**
     * 1 while a print job is between DISABLE_RG and ENABLE_RG, 0 otherwise; only the handler
     * writes it.
     */
    int IsWorking = 0;
    private int RESULT_CODE = 0;
    PosApiHelper posApiHelper = PosApiHelper.getInstance();
    /**
     * Message codes for handler: ENABLE_RG marks printing finished, DISABLE_RG marks it started.
     */
    private static final int ENABLE_RG = 10;
    private static final int DISABLE_RG = 11;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.bill_created_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        databaseHelper = new DatabaseHelper(getActivity());
        // Without arguments every bill field stays null and the three text views keep their layout
        // text.
        if (getArguments() != null) {
            bill = getArguments().getString("Bill");
            totalPayment = getArguments().getString("TOTALPAYMENT");
            cash = getArguments().getString("CASH");
            online = getArguments().getString("ONLINE");
            Log.i("TAG", "onCreateViewBil: " + bill);
            billAmount = getArguments().getString("BillAmount");
            billDate = getArguments().getString("BillDate");
            billNo = getArguments().getString("BillNo");
            // The number shown is Singleton's "billno" (seriesName + id from BillSeriesFragment),
            // not the "BillNo" argument.
            billNoTV.setText("Bill No. : "+Singleton.getInstance().getValue(getActivity(), "billno"));
            // The label shows TOTALPAYMENT, not BillAmount.
            billAmountTV.setText("Total Amount Paid ₹" + totalPayment);
            billDateTV.setText(billDate);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.share_button, R.id.view_button, R.id.print_invoice_button, R.id.newBillBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_button:
                shareIntent(bill);
                break;
            case R.id.view_button:
                showBillDialog();
                break;
            case R.id.print_invoice_button:
                printBill(bill);
                break;
            case R.id.newBillBtn:
                // Start a fresh bill by clearing the stored items
                databaseHelper.deleteAllItems();
                AddItemFragment addItemFragment = new AddItemFragment();
                // Unlike onBackPressed, this path first empties the stored items.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, addItemFragment).commit();
                break;
        }
    }

    /************************************************************************/
    public void printBill(String bill) {
        // Printer calls run off the main thread, and state reaches the UI side only through
        // handler messages.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Two messages are needed because a message passed to sendMessage belongs to the
                // queue and cannot be sent again.
                Message msg = Message.obtain();
                Message msg1 = Message.obtain();
                msg.what = DISABLE_RG;
                handler.sendMessage(msg);

                ret = posApiHelper.PrintInit(2, 24, 24, 2);
                // A nonzero init result ends the thread here, before ENABLE_RG is posted, so
                // IsWorking stays 1 and RESULT_CODE is not updated; the same happens at the font
                // reset check below.
                if (ret != 0) {
                    return;
                }
                // ret is reused as the gray level passed to PrintSetGray.
                ret = 3;
                Log.e("tag", "getValue():" + ret);

                posApiHelper.PrintSetGray(ret);

                posApiHelper.PrintStr("        RETAIL INVOICE\n\n");
                posApiHelper.PrintStr("           ACME");
                posApiHelper.PrintStr("- - - - - - - - - - - - - - -");
                // This font call's result is only logged, while the next one aborts the job on
                // failure.
                ret = posApiHelper.PrintSetFont((byte) 24, (byte) 24, (byte) 0x15);
                posApiHelper.PrintStr("    ACME TRADERS CO.\n\n");
                Log.e("tag", "initRer PrintSetFont: " + ret);
                ret = posApiHelper.PrintSetFont((byte) 24, (byte) 24, (byte) 0x00);
                if (ret != 0) {
                    return;
                }
                posApiHelper.PrintStr("        SHOP NO. 1-2\n");
                posApiHelper.PrintStr("          SAMPLE ROAD\n");
                posApiHelper.PrintStr("       Sampletown 000000\n");
                posApiHelper.PrintStr("   Contact No:0000-0000000\n");
                posApiHelper.PrintStr("    GST NO:000000000000000\n");

                posApiHelper.PrintStr("- - - - - - - - - - - - - - -");
                // The bill's own date and time, passed on as "date;time", and the number this
                // screen shows.
                String[] dateTime = String.valueOf(billDate).split(";");
                posApiHelper.PrintStr("DATE: " + dateTime[0] + "\n");
                // For "D;T", dateTime is ["D","T"]. Without a ';' both lines print the whole
                // string, and a null billDate prints "null".
                posApiHelper.PrintStr("TIME: " + dateTime[dateTime.length - 1] + "\n");
                posApiHelper.PrintStr("Retail Invoice No.: " + Singleton.getInstance().getValue(getActivity(), "billno") + "\n");

                posApiHelper.PrintStr("- - - - - - - - - - - - - - -");
                posApiHelper.PrintStr(bill);
                posApiHelper.PrintStr("- - - - - - - - - - - - - - -");

                ret = posApiHelper.PrintSetFont((byte) 16, (byte) 16, (byte) 0x33);
                // Item count and both the gross and final amounts come from Singleton's saved
                // "TOTALITEMS" and "TOTALBILL" values, not from the cart rows.
                posApiHelper.PrintStr("    TOTAL ITEMS:    "+Singleton.getInstance().getValue(getActivity(),"TOTALITEMS"));

                posApiHelper.PrintStr("- - - - - - - - - - - -");
                ret = posApiHelper.PrintSetFont((byte) 24, (byte) 24, (byte) 0x00);
                posApiHelper.PrintStr("GROSS AMOUNT       :   "+Singleton.getInstance().getValue(getActivity(),"TOTALBILL"));
                posApiHelper.PrintStr("- - - - - - - - - - - - - -");
                ret = posApiHelper.PrintSetFont((byte) 16, (byte) 16, (byte) 0x33);
                ret = 3;
                posApiHelper.PrintStr(" FNL BILL AMT "+Singleton.getInstance().getValue(getActivity(),"TOTALBILL"));
                posApiHelper.PrintStr("- - - - - - - - - - - -");
                posApiHelper.PrintStr("    PAYMENT SUMMARY");
                posApiHelper.PrintStr("- - - - - - - - - - - -");
                ret = posApiHelper.PrintSetFont((byte) 24, (byte) 24, (byte) 0x00);
                // cash and online come from the arguments; a missing one prints as "null".
                posApiHelper.PrintStr("CASH               :   "+cash);
                posApiHelper.PrintStr("ONLINE             :   "+online);
                posApiHelper.PrintStr("- - - - - - - - - - - - - - - ");
                ret = posApiHelper.PrintSetFont((byte) 16, (byte) 16, (byte) 0x33);
                ret = 3;
                posApiHelper.PrintStr("    GST DETAIL");

                posApiHelper.PrintStr("- - - - - - - - - - - -");
                ret = posApiHelper.PrintSetFont((byte) 24, (byte) 24, (byte) 0x00);
                posApiHelper.PrintStr(" BEFORE   GST AMOUNT  SGST   CGST");
                // Prices include GST. Each rate's share of the cart lines, less their discounts,
                // splits into the amount before GST and equal SGST and CGST halves.
                Map<String, double[]> rates = new TreeMap<>();
                for (ProductDataItem item : databaseHelper.getAllCartItems()) {
                    // Example: quantity 2, MRP 110 and CdInRs 5 give 2 × 105 = 210. A non-integer
                    // quantity makes parseInt throw, which ends the thread before PrintStart.
                    double amount = Integer.parseInt(item.getQuantity())
                            * (Double.parseDouble(item.getItemMrpRate()) - Singleton.getInstance().amountOf(String.valueOf(item.getCdInRs())));
                    // Each percentage is taken off the already reduced amount, so 10% then 5%
                    // leaves 85.5%, not 85%. With Cd 10% and the others 0, 210 becomes 189.
                    for (String percent : new String[]{item.getCd(), item.getSpecialCd(), item.getOtherCd()}) {
                        amount -= amount * Singleton.getInstance().amountOf(String.valueOf(percent)) / 100;
                    }
                    // The key joins the tax name and percentage text. Because the map is a
                    // TreeMap, rows print in the keys' sort order.
                    String rate = item.getTexName() + " " + item.getTexPercentage() + "%";
                    if (!rates.containsKey(rate)) {
                        // Slot 0 accumulates the tax-inclusive amount and slot 1 holds the numeric
                        // rate, parsed from the first item with this key.
                        rates.put(rate, new double[]{0, Singleton.getInstance().amountOf(String.valueOf(item.getTexPercentage()))});
                    }
                    rates.get(rate)[0] += amount;
                }
                double totalTax = 0;
                for (Map.Entry<String, double[]> rate : rates.entrySet()) {
                    // Backs the tax out of an inclusive amount: 189 at 18% gives 18900 / 118 =
                    // 160.17 before GST, a tax of 28.83, and halves of 14.42 each.
                    double before = rate.getValue()[0] * 100 / (100 + rate.getValue()[1]);
                    double tax = rate.getValue()[0] - before;
                    totalTax += tax;
                    posApiHelper.PrintStr(" " + rate.getKey() + "     " + String.format("%.2f", before) + "     "
                            + String.format("%.2f", tax / 2) + "   " + String.format("%.2f", tax / 2));
                }
                posApiHelper.PrintStr("- - - - - - - - - - - -");
                // Sum of every rate's tax, taken before rounding.
                posApiHelper.PrintStr("TOTAL TAX AMOUNT:       " + String.format("%.2f", totalTax));
                posApiHelper.PrintStr("- - - - - - - - - - - -");
                posApiHelper.PrintStr("- - - - - - - - - - - -");
                ret = posApiHelper.PrintStart();

                Log.e("tag", "Lib_PrnStart ret = " + ret);
                // ENABLE_RG is posted whether PrintStart succeeded or failed.
                msg1.what = ENABLE_RG;
                handler.sendMessage(msg1);
                if (ret != 0) {
                    RESULT_CODE = -1;
                    Log.e("printer", "Lib_PrnStart fail, ret = " + ret);
                } else {
                    RESULT_CODE = 0;
                }


            }
        }).start();
    }

    // Tracks whether a print job is running
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case ENABLE_RG:
                    IsWorking = 0;
                    break;

                case DISABLE_RG:
                    IsWorking = 1;
                    break;
                default:
                    Bundle bundle = msg.getData();
                    String result = bundle.getString("MSG");

                    break;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Returns to item entry without clearing stored items.
        AddItemFragment addItemFragment = new AddItemFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, addItemFragment).commit();
    }

    private void shareIntent(String bill) {
        Intent share = new Intent(Intent.ACTION_SEND);
        // Shares only the bill body, without the header that the dialog adds.
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Shopping Bill");
        share.putExtra(Intent.EXTRA_TEXT, bill);
        startActivity(Intent.createChooser(share, "Send"));
    }

    public void showBillDialog() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bill);

        // Copies the dialog's window attributes and then overrides them so the dialog fills the
        // width, wraps its content in height and sits centred.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(params);
        // A header with the bill's date and number is placed before the bill text. A null bill
        // shows as "null".
        String[] dateTime = String.valueOf(billDate).split(";");
        String header = " RETAIL INVOICE/CASH MEMO\n" +
                "\n" +
                "**********************\n" +
                "\n" +
                "Sample Software Co. \n" +
                "\n" +
                "   \n" +
                "\n" +
                "Plot 1, Sample Area, \n" +
                "\n" +
                " Block A\n" +
                "\n" +
                "Exampleville\n" +
                "\n" +
                "Tel.0000-0000000             Fax.0000000\n" +
                "GST NO.000000000000000 \n" +
                "\n" +
                "***********************\n" +
                "\n" +
                "DATE: " + dateTime[0] + "  TIME: " + dateTime[dateTime.length - 1] + " \n" +
                "\n" +
                "CASH MEMO:" + Singleton.getInstance().getValue(getActivity(), "billno") + "     \n" +
                "\n" +
                "CASHIER: Administrator  \n" +
                "\n" +
                "Customer Name $ ID:2     JOHN DOE  \n" +
                "\n" +
                "------------------------\n", billMessage = header + bill;
        Button dialogButton = dialog.findViewById(R.id.ok_btn);
        TextView title = dialog.findViewById(R.id.message);
        // The message view receives the header followed by the raw bill text.
        title.setText(billMessage);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
