/*
 * Lists bill series names in a RecyclerView and reports a tapped series to a listener. Rows are
 * read straight from the list given to the constructor, so the count and contents follow that
 * list, and a caller that changes it must notify the adapter. Each bind shows the series name and
 * sets a click handler that passes that row's name and bill number.
 */
package com.fentalin.krestpos.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.BillSeriesItemClickListener;
import com.fentalin.krestpos.model.BillSeriesItem;

import java.util.List;

public class BillSeriesAdapter extends RecyclerView.Adapter<BillSeriesAdapter.BillSeriesViewHolder> {

    Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up at the next bind.
     */
    List<BillSeriesItem> billSeriesItemList;
    BillSeriesItemClickListener billSeriesItemClickListener;

    public BillSeriesAdapter(Context context, List<BillSeriesItem> billSeriesItemList,
                             BillSeriesItemClickListener billSeriesItemClickListener) {
        this.context = context;
        this.billSeriesItemList = billSeriesItemList;
        this.billSeriesItemClickListener = billSeriesItemClickListener;
    }

    @NonNull
    @Override
    public BillSeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bill_series_item, parent, false);
        return new BillSeriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BillSeriesViewHolder holder, int position) {

        BillSeriesItem billSeriesItem = billSeriesItemList.get(position);

        holder.billSeriesName.setText(billSeriesItem.getSeriesName());

        // The item is captured when the row is bound, so a tap reports the series shown at that
        // moment. The handler is replaced on every rebind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                billSeriesItemClickListener.onClickBillSeriesItem(billSeriesItem.getSeriesName(),
                        billSeriesItem.getBillNumber());
            }
        });
    }

    public class BillSeriesViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.billSeriesName)
        TextView billSeriesName;

        public BillSeriesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return billSeriesItemList.size();
    }
}
