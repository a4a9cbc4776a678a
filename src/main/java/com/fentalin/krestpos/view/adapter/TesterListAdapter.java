/*
 * Shows testers by name in a spinner, reading the same salesman record type as the salesman list.
 * One single-select row layout serves both the closed spinner and its dropdown. A tap on a row
 * sends that tester's code and then name to the SpectlesItemListener through setSelectedTester.
 * Row views are recycled through a holder stored in each view's tag.
 */
package com.fentalin.krestpos.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.SpectlesItemListener;
import com.fentalin.krestpos.model.SalesmanDataItem;

import java.util.List;

public class TesterListAdapter extends ArrayAdapter<SalesmanDataItem> {

    private boolean isFromView = false;
    private List<SalesmanDataItem> testerDataItems;
    private Context mContext;
    List<SalesmanDataItem> listItems;
    SpectlesItemListener testerItemListener;

    /**
     * The same items list goes to ArrayAdapter, which sizes the list from it, and is also read
     * directly here to fill the rows.
     */
    public TesterListAdapter(@NonNull Context context, int resource, @NonNull List<SalesmanDataItem> items,SpectlesItemListener testerItemListener) {
        super(context, resource, items);
        this.mContext = context;
        this.testerDataItems = items;
        this.testerItemListener = testerItemListener;
    }

   /**
    * Both getDropDownView and getView delegate to getCustomView, so the selected item and the open
    * list share one layout and click handling.
    */
   @Override
    public View getDropDownView(int position, @Nullable View convertView,
                                @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        TesterListAdapter.ViewHolder holder;
        if (convertView == null) {
            // The layout is inflated without a parent, so the layout parameters on its root are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_singleselect_item, null);
            holder = new TesterListAdapter.ViewHolder();
            holder.mTextView = convertView.findViewById(R.id.text);
            holder.spinnerItem = convertView.findViewById(R.id.spinnetItem);
            convertView.setTag(holder);
        } else {
            // the getTag returns the viewHolder object set as a tag to the view
            holder = (TesterListAdapter.ViewHolder)convertView.getTag();
        }
        holder.mTextView.setText(testerDataItems.get(position).getSlmName());
        // A new listener is set on every call, so a recycled row reports the tester it now shows.
        holder.spinnerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code comes before the name, as in the supplier adapter.
                testerItemListener.setSelectedTester(testerDataItems.get(position).getSlmCode(),testerDataItems.get(position).getSlmName());
            }
        });
        // The minimum height is in pixels, so its physical size depends on screen density.
        convertView.setMinimumHeight(80);
        return convertView;
    }

    private class ViewHolder{
        private TextView mTextView;
        private LinearLayout spinnerItem;
    }
}
