/*
 * Renders supplier entries as card-type choices in a spinner and reports a tapped choice to a
 * CardInfoChangeListener. The closed view and the drop-down rows both come from getCustomView.
 * That method inflates spinner_singleselect_item only when no view is recycled, and caches the two
 * child views in a holder stored as the view's tag. Each call shows the entry's ActName and sets a
 * row click handler that passes that entry's ActCode and ActName to the listener.
 */
package com.fentalin.krestpos.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.CardInfoChangeListener;
import com.fentalin.krestpos.model.SupplierDataItem;

import java.util.List;

public class CardTypeAdapter extends ArrayAdapter<SupplierDataItem> {

    private Context mContext;
    List<SupplierDataItem> listItems;
    CardInfoChangeListener cardInfoChangeListener;
    /**
     * Same list that was passed to the superclass, so the ArrayAdapter's count and these lookups
     * refer to the same entries.
     */
    private List<SupplierDataItem> supplierDataItems;
    private boolean isFromView = false;

    public CardTypeAdapter(@NonNull Context context,
                           int resource,
                           @NonNull List<SupplierDataItem> objects,
                           CardInfoChangeListener cardInfoChangeListener) {
        super(context, resource, objects);
        mContext = context;
        supplierDataItems = objects;
        this.cardInfoChangeListener = cardInfoChangeListener;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder; // view lookup cache stored in tag
        if (convertView == null) {
            // If there's no view to re-use, inflate a brand new view for row
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated without a parent, so layout params declared on the row layout's root are
            // not applied.
            convertView = inflater.inflate(R.layout.spinner_singleselect_item, null);
            holder = new ViewHolder();
            holder.mTextView = convertView.findViewById(R.id.text);
            holder.spinnerItem = convertView.findViewById(R.id.spinnetItem);
            convertView.setTag(holder); // view lookup cache stored in tag
        } else {
            // View is being recycled, retrieve the viewholder from view tag
            holder = (ViewHolder) convertView.getTag();
        }
        // Retrieve the data from data model based on position
        holder.mTextView.setText(supplierDataItems.get(position).getActName());
        // The listener is replaced on every call, so a recycled row reports the entry now at this
        // position, not the one it showed before.
        holder.spinnerItem.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cardInfoChangeListener.setSelectedCardType(
                        supplierDataItems.get(position).getActCode(),
                        supplierDataItems.get(position).getActName()
                                );

            }
        });

        // Return the completed view to render on screen
        convertView.setMinimumHeight(80);
        return convertView;
    }

    /**
     * Lookup cache kept in the row's tag so that recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView mTextView;
        private LinearLayout spinnerItem;
    }
}
