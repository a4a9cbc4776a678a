/*
 * Fills the rows of a product list and builds the bill from them as it goes. Each bound row adds
 * its quantity, undiscounted value, discounts and a receipt entry to running totals shared across
 * the whole adapter. Binding position 0 resets those totals. Binding the last position formats
 * them and passes the receipt text and amounts to the OnItemEditClickListener through
 * setBillDetail. The same listener receives edit and delete taps along with the row position. It
 * is used without a null check, so setOnItemEditClickListener must be called before the last row
 * binds and before any tap.
 */
package com.fentalin.krestpos.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.OnItemEditClickListener;
import com.fentalin.krestpos.model.DiscountItemWiseModel;
import com.fentalin.krestpos.model.itemlist.ProductDataItem;
import com.fentalin.krestpos.utils.Singleton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemsViewHolder> {
    Context context;
    OnItemEditClickListener onItemEditClickListener;
    /**
     * Receipt text that is cleared at position 0 and appended to for each row. The same buffer
     * object is handed to the listener, so later binds keep changing what the listener holds.
     */
    StringBuffer strBuf;
    /**
     * subTotal sums quantity times MRP before any discount. totalQuantity sums the units.
     */
    Double subTotal = 0.0, totalBillAmount = 0.0;
    int totalQuantity = 0;
    List<ProductDataItem> itemListDataItems;
    /**
     * Running discount totals in rupees, summed over the rows bound since the first row was last
     * bound.
     */
    double cd = 0, specialcd = 0, otherCD = 0, otherDiscount = 0, totalDiscount = 0,cdrs= 0;
    String cdString = "0", cdRsString = "0", specialCdString = "0", otherCDString = "0", otherDiscountString = "0";
    /**
     * Replaced at the start of every bind, so it only ever holds the entry for the row being
     * bound.
     */
    ArrayList<DiscountItemWiseModel> itemsDiscountList = new ArrayList<>();

    public ItemsAdapter(Context context, List<ProductDataItem> itemListDataItems) {
        this.context = context;
        this.itemListDataItems = itemListDataItems;
        this.strBuf = new StringBuffer();
    }

    @NonNull
    @Override
    public ItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemslayout1, parent, false);
        return new ItemsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemsViewHolder holder, final int position) {
      // Because the list is replaced here, its single model carries the running totals up to and
      // including this row.
      itemsDiscountList = new ArrayList<DiscountItemWiseModel>();
        // Binding starts again from the first row on every pass, so the totals and receipt text do too.
        if (position == 0) {
            subTotal = 0.0;
            totalQuantity = 0;
            cd = specialcd = otherCD = cdrs = 0;
            strBuf.setLength(0);
        }
        ProductDataItem product = itemListDataItems.get(position);
        // Quantity and MRP are parsed from strings. A non-numeric or null value throws and stops
        // this bind.
        int quantity = Integer.valueOf(itemListDataItems.get(position).getQuantity());
        double mrpRate = Double.parseDouble(product.getItemMrpRate());
        // Worked example: quantity 2 at MRP 100 gives 200. If amountOf returns 5 for the rupee
        // discount, cdrs grows by 10 and the row value falls to 190. A 10 percent CD then takes
        // 19, leaving 171.
        Double totalPrice = quantity * mrpRate;
        // Discounts apply in sequence: rupee discount per unit, then CD, special CD and other CD percentages
        if (!TextUtils.isEmpty(itemListDataItems.get(position).getCdInRs())){
        cdrs += Integer.valueOf(itemListDataItems.get(position).getQuantity()) * Singleton.getInstance().amountOf(itemListDataItems.get(position).getCdInRs());
        totalPrice = totalPrice - (Integer.valueOf(itemListDataItems.get(position).getQuantity()) * Singleton.getInstance().amountOf(itemListDataItems.get(position).getCdInRs()));
    }
        // An empty or null rate skips the step, and a rate that is only a decimal point counts as 0.
        if (!TextUtils.isEmpty(itemListDataItems.get(position).getCd())){
        // Each percentage is taken from whatever value the earlier steps left. For example, two
        // successive 10 percent discounts remove 19 percent in total, not 20.
        cd += (totalPrice * Singleton.getInstance().amountOf(itemListDataItems.get(position).getCd())/100);
        totalPrice = totalPrice - (totalPrice * Singleton.getInstance().amountOf(itemListDataItems.get(position).getCd())/100);

    }
        if (!TextUtils.isEmpty(itemListDataItems.get(position).getSpecialCd())){
        specialcd += (totalPrice * Singleton.getInstance().amountOf(itemListDataItems.get(position).getSpecialCd())/100);
        Log.i("TAG", "onBindViewHolder11: "+totalPrice);
        totalPrice = totalPrice - (totalPrice * Singleton.getInstance().amountOf(itemListDataItems.get(position).getSpecialCd())/100);

    }
        if (!TextUtils.isEmpty(itemListDataItems.get(position).getOtherCd())){
        otherCD += (totalPrice * Singleton.getInstance().amountOf(itemListDataItems.get(position).getOtherCd())/100);
        totalPrice = totalPrice - (totalPrice * Singleton.getInstance().amountOf(itemListDataItems.get(position).getOtherCd())/100);

    }
        // The model receives the running discount totals so far, not this row's share alone,
        // together with this row's net value.
        DiscountItemWiseModel discountItemWiseModel = new DiscountItemWiseModel(cdrs, cd, specialcd,otherCD,totalPrice);
        itemsDiscountList.add(discountItemWiseModel);
        holder.productName.setText(product.getItemBrandName().trim()+ " " + product.getItemSubGroupName().trim());
        holder.productDescription.setText(product.getItemName().trim()+" " + product.getItemColorName().trim() + " "+ product.getItemSizeName().trim());
        double itemRate = Double.parseDouble(product.getItemMrpRate());
        // The price shown is the unit MRP, not the discounted line value.
        holder.price.setText("₹" + String.format("%.2f", itemRate));
        holder.qtyTV.setText("Qty : " + product.getQuantity());
        holder.loteCodeTV.setText(product.getItemLotCode());
        int qtyValue = Integer.parseInt(product.getQuantity());
        totalQuantity = totalQuantity+qtyValue;
        subTotal = subTotal + qtyValue * itemRate;
        // Receipt entries are numbered from 1, and the rate line shows the unit MRP to one decimal
        // place.
        strBuf.append((position+1) + ". ");
        strBuf.append(product.getItemGroupName() + "\n\n");
        strBuf.append(product.getItemSubGroupName() + "\n");
        strBuf.append("Quantity " + product.getQuantity() + "              ₹" + String.format("%.1f", itemRate) + "\n");

        // Runs only when the last position is bound. An empty list never binds a row, so
        // setBillDetail is never called for it.
        if((position+1) == itemListDataItems.size()){
            double tempCdrs = 0, tempCd = 0, tempSCD = 0,tempOther = 0;
            double total = 0;
            // The list holds one entry whose fields are already running totals, so this sum equals
            // those totals.
            for (int i = 0; i < itemsDiscountList.size(); i++) {
                tempCdrs += itemsDiscountList.get(i).getCdrs();
                tempCd += itemsDiscountList.get(i).getCd();
                tempSCD +=itemsDiscountList.get(i).getSpecialcd();
                tempOther +=itemsDiscountList.get(i).getOtherCD();
            }
            // Continuing the example with that product as the only row: 200 minus 10 minus 19
            // gives 171.
            total = subTotal - tempCdrs - tempCd - tempSCD -tempOther;
            otherCDString = String.format("%.2f",tempOther);
            specialCdString = String.format("%.2f",tempSCD);
            cdString = String.format("%.2f",tempCd);
            cdRsString = String.format("%.2f",tempCdrs);
            String totalString= String.format("%.2f",total);
            String subTotalString= String.format("%.2f",subTotal);
            onItemEditClickListener.setBillDetail(strBuf,totalQuantity,subTotalString,totalString,cdString,cdRsString,specialCdString,otherCDString,otherDiscountString);
        }
        // When there is no image name the view is left as it was. Otherwise Glide loads the
        // formatted URL into it asynchronously.
        if (!TextUtils.isEmpty(product.getImage())) {
            String imageUrl = Singleton.getInstance().getImageUrlInCurrectFormat(product.getImage());
            Glide.with(context).load(imageUrl).into(holder.productImage);
        }
        // Each listener captures the position at bind time and is replaced whenever the holder is
        // rebound.
        holder.editTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemEditClickListener.onClickEditItem(position);
            }
        });
        holder.deleteTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemEditClickListener.onClickDeleteItem(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return itemListDataItems.size();
    }

    public class ItemsViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.productImage)
        RoundedImageView productImage;
        @BindView(R.id.imageLoader)
        AVLoadingIndicatorView imageLoader;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productDescription)
        TextView productDescription;
        @BindView(R.id.qtyTV)
        TextView qtyTV;
        @BindView(R.id.loteCodeTV)
        TextView loteCodeTV;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.editTV)
        TextView editTV;
        @BindView(R.id.deleteTV)
        TextView deleteTV;
        public ItemsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from the inflated row, so they are ready before
            // onCreateViewHolder returns the holder.
            ButterKnife.bind(this,itemView);
        }
    }
    public void setOnItemEditClickListener(OnItemEditClickListener onItemEditClickListener){
        this.onItemEditClickListener = onItemEditClickListener;
    }
}
