/*
 * Shows the bill series passed in the "BillSeriesList" argument as a vertical list. Tapping a
 * series saves seriesName + id under "billno" in Singleton, which BillCreateFragment later shows
 * and prints as the bill number, and then replaces this screen with AddItemFragment. The layout
 * manager is set before the adapter, and the click listener must be assigned before setBillSeries
 * because the adapter receives it at construction.
 */
package com.fentalin.krestpos.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.BillSeriesItemClickListener;
import com.fentalin.krestpos.model.BillSeriesItem;
import com.fentalin.krestpos.utils.Singleton;
import com.fentalin.krestpos.view.adapter.BillSeriesAdapter;
import com.fentalin.krestpos.view.base.BaseFragment;

import java.util.List;

public class BillSeriesFragment extends BaseFragment implements BillSeriesItemClickListener {

    @BindView(R.id.recyclerViewBillSeries)
    RecyclerView recyclerViewBillSeries;
    Unbinder unbinder;
    List<BillSeriesItem> billSeriesItemList;
    BillSeriesItemClickListener billSeriesItemClickListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bill_series_fragment, container, false);

        unbinder = ButterKnife.bind(this, view);
        setRecyclerView();
        // Must come before setBillSeries, or the adapter would be built with a null listener.
        billSeriesItemClickListener = this;
        if (getArguments() != null) {
            // Without arguments no adapter is set and the list stays empty.
            billSeriesItemList = (List<BillSeriesItem>) getArguments().getSerializable("BillSeriesList");
            setBillSeries();
        }
        return view;
    }

    private void setBillSeries() {
        BillSeriesAdapter billSeriesAdapter = new BillSeriesAdapter(getActivity(), billSeriesItemList, billSeriesItemClickListener);
        recyclerViewBillSeries.setAdapter(billSeriesAdapter);
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewBillSeries.setLayoutManager(layoutManager);
        // Scrolling is left to the enclosing layout instead of the list itself.
        recyclerViewBillSeries.setNestedScrollingEnabled(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClickBillSeriesItem(String seriesName, String id) {
        // For series "A" and id "7" the stored bill number is "A7".
        String billNo = seriesName + id;
        Singleton.getInstance().saveValue(getActivity(), "billno", billNo);
        AddItemFragment addItemFragment = new AddItemFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, addItemFragment).commit();
    }
}
