/*
 * Shows rows of all_item_row_layout in a RecyclerView and opens an info dialog when a row's info
 * icon is tapped. The adapter always reports ten rows and holds no item data. Binding only
 * attaches the icon's click handler, so the rows' text and image views keep whatever the layout
 * defines. Each tap builds a new untitled dialog from dialog_info, stretched to the screen width,
 * which its OK button dismisses.
 */
package com.fentalin.krestpos.view.adapter;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.krestpos.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wang.avi.AVLoadingIndicatorView;

public class AllItemAdapter extends RecyclerView.Adapter<AllItemAdapter.AllItemViewHolder> {

    /**
     * Used both to inflate rows and as the context of each info dialog.
     */
    Context context;

    public AllItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AllItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.all_item_row_layout, parent, false);
        return new AllItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllItemViewHolder holder, int position) {
        // The listener is replaced on every bind, so a recycled row reports the position it was
        // most recently bound to.
        holder.infoIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(position);
            }
        });
    }

    public class AllItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.productImage)
        RoundedImageView productImage;
        @BindView(R.id.imageLoader)
        AVLoadingIndicatorView imageLoader;
        @BindView(R.id.membershipNoLayout)
        RelativeLayout membershipNoLayout;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.productDescription)
        TextView productDescription;
        @BindView(R.id.sizeTV)
        TextView sizeTV;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.infoIV)
        ImageView infoIV;

        public AllItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class, which throws if
            // any of the IDs is missing from the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public void showInfoDialog(int position) {

        final Dialog myDialogObj = new Dialog(context);
        // Must come before setContentView, since window features can only be requested before
        // content is added.
        myDialogObj.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialogObj.setContentView(R.layout.dialog_info);
        // Copies the window's current attributes and changes only size and gravity, so all other
        // attributes stay as they were. MATCH_PARENT width spans the screen, while the height
        // follows the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(myDialogObj.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        myDialogObj.getWindow().setAttributes(lp);
        // The dialog layout must contain ok_btn; otherwise findViewById returns null and setting
        // the listener throws.
        Button okBtn = myDialogObj.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialogObj.dismiss();
            }
        });
        myDialogObj.show();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at ten, whatever the rows show.
        return 10;
    }
}
