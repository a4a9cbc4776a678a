/*
 * Lists member records in a RecyclerView and hands the tapped record to a listener. The count and
 * contents come straight from the list passed in, held by reference. Each bind writes four
 * labelled text lines built from the record's fields. It also replaces the row's click handler, so
 * the handler reports the record bound to that row.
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
import com.fentalin.krestpos.interfaces.CustomerItemClickListener;
import com.fentalin.krestpos.model.MemberDetailDataItem;

import java.util.List;

public class CustomerListAdapter extends RecyclerView.Adapter<CustomerListAdapter.CustomerListViewHolder> {

    Context context;
    List<MemberDetailDataItem> customerList;
    CustomerItemClickListener customerItemClickListener;

    public CustomerListAdapter(Context context, List<MemberDetailDataItem> customerList,
                               CustomerItemClickListener customerItemClickListener) {
        this.context = context;
        this.customerList = customerList;
        this.customerItemClickListener = customerItemClickListener;
    }

    @NonNull
    @Override
    public CustomerListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.customer_item, parent, false);
        return new CustomerListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerListViewHolder holder, int position) {

        MemberDetailDataItem customerListItem = customerList.get(position);
        // Joins first and last name with one space. A null part prints as "null" through string
        // concatenation.
        holder.customerNameTV.setText(customerListItem.getFirstname() + " " + customerListItem.getLastname());
        // The labels are fixed English text; for example, mobile number 12345 shows as "Mob.
        // 12345".
        holder.mobileTV.setText("Mob." + " " + customerListItem.getMobileno());
        holder.membershipNoTV.setText("Membership No." + " " + customerListItem.getMembershipno());
        holder.dobTV.setText("DOB" + " " + customerListItem.getBirthdate());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the record object itself, so the listener can read any of its fields.
                customerItemClickListener.onClickCustomer(customerListItem);
            }
        });

    }

    public class CustomerListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.customerNameTV)
        TextView customerNameTV;
        @BindView(R.id.mobileTV)
        TextView mobileTV;
        @BindView(R.id.membershipNoTV)
        TextView membershipNoTV;
        @BindView(R.id.dobTV)
        TextView dobTV;

        public CustomerListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so changes to that list must be notified to the adapter before
        // the next layout.
        return customerList.size();
    }
}
