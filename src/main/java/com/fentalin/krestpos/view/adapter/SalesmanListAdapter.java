/*
 * Shows salesmen by name in a spinner, using one single-select row layout for both the closed
 * spinner and its dropdown. A tap on a row sends that salesman's name and then code to the
 * EditItemListener given to the constructor. Row views are recycled through a holder stored in
 * each view's tag.
 */
package com.fentalin.krestpos.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.EditItemListener;
import com.fentalin.krestpos.model.SalesmanDataItem;

import java.util.List;

public class SalesmanListAdapter extends ArrayAdapter<SalesmanDataItem> {

    private boolean isFromView = false;
    private List<SalesmanDataItem> salesmanDataItems;
    private Context mContext;
    List<SalesmanDataItem> listItems;
    EditItemListener editItemListener;

    /**
     * The same items list goes to ArrayAdapter, which sizes the list from it, and is also read
     * directly here to fill the rows.
     */
    public SalesmanListAdapter(@NonNull Context context, int resource, @NonNull List<SalesmanDataItem> items,EditItemListener editItemListener) {
        super(context, resource, items);
        this.mContext = context;
        this.salesmanDataItems = items;
        this.editItemListener = editItemListener;
        Log.i("TAG", "SalesmanListAdapter: "+items.size());
    }

   /**
    * Routing both getDropDownView and getView through getCustomView gives the selected item and
    * the open list the same look and tap handling.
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
        ViewHolder holder;
        if (convertView == null) {
            // The layout is inflated without a parent, so the layout parameters on its root are
            // not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.spinner_singleselect_item, null);
            holder = new ViewHolder();
            holder.mTextView = convertView.findViewById(R.id.text);
            holder.spinnerItem = convertView.findViewById(R.id.spinnetItem);
            convertView.setTag(holder);
        } else {
            // the getTag returns the viewHolder object set as a tag to the view
            holder = (ViewHolder)convertView.getTag();
        }
        holder.mTextView.setText(salesmanDataItems.get(position).getSlmName());
        // A new listener is set on every call, so a recycled row reports the position it now
        // shows, not the one it was created for.
        holder.spinnerItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The arguments are name first, then code.
                editItemListener.setSelectedSalesman(salesmanDataItems.get(position).getSlmName(), salesmanDataItems.get(position).getSlmCode());
            }
        });
        // The minimum height is in pixels, so 80 gives different physical heights on screens of
        // different density.
        convertView.setMinimumHeight(80);
        return convertView;
    }

    private class ViewHolder{
        private TextView mTextView;
        private LinearLayout spinnerItem;
    }
}
