/*
 * Builds one tab page: it inflates fragment_all_items and fills its RecyclerView with
 * AllItemAdapter rows in a vertical list. The page gets a new adapter whenever its view is created
 * again.
 */
package com.fentalin.krestpos.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.view.adapter.AllItemAdapter;
import com.fentalin.krestpos.view.base.BaseFragment;

/**
 * One page of TabFragment: the item rows of AllItemAdapter.
 */
public class AllItemsFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // false leaves attaching to the fragment manager; true would add the view to container a
        // second time.
        View view = inflater.inflate(R.layout.fragment_all_items, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.allItemsRecyclerView);
        // LinearLayoutManager defaults to a vertical list; without a layout manager the
        // RecyclerView lays out no rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AllItemAdapter(getActivity()));
        return view;
    }
}
