/*
 * Shows two tab pages of AllItemsFragment in a ViewPager, sets the host's toolbar title, and on
 * back replaces itself with AddItemFragment. onAttach has to run before onCreateView, which uses
 * the listener taken from the host context. The opening page comes from an optional "tabnumber"
 * argument.
 */
package com.fentalin.krestpos.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.OnBackPressedListener;
import com.fentalin.krestpos.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestpos.view.adapter.ViewPagerAdapter;
import com.fentalin.krestpos.view.base.BaseFragment;

public class TabFragment extends BaseFragment implements OnBackPressedListener{
    ToolbarTitleChangeListener listener;
    @BindView(R.id.tabLayout)
    TabLayout slidingTabsOrders;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context does not implement
        // ToolbarTitleChangeListener.
        listener= (ToolbarTitleChangeListener) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.layout_tab_fragment,container,false);
        unbinder = ButterKnife.bind(this, view);
        // Keeps up to three pages alive on each side of the current one, so with two pages both
        // stay created.
        viewpager.setOffscreenPageLimit(3);
        listener.setToolbarTitle("Sample Lounge");
        setupViewPagerOrders(viewpager);
        // The adapter is set first, so the tabs are built from its page titles.
        slidingTabsOrders.setupWithViewPager(viewpager);
        // small horizontal gap between the tab views
        for (int i = 0; i < slidingTabsOrders.getTabCount(); i++) {
            // The tab views are the children, in tab order, of the TabLayout's first child, and
            // the margins below are in pixels.
            View tab = ((ViewGroup) slidingTabsOrders.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(1, 0, 1, 0);
            tab.requestLayout();
        }

        return view;
    }

    private void setupViewPagerOrders(ViewPager viewPager) {
        // Both pages are separate AllItemsFragment instances with different titles, managed by the
        // fragment's child fragment manager.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        adapter.addFragment(new AllItemsFragment(), getString(R.string.allitems));
        adapter.addFragment(new AllItemsFragment(), getString(R.string.products));
        viewPager.setAdapter(adapter);
        // getInt returns 0 when the key is absent, so the first page opens then too. ViewPager
        // clamps out-of-range items, so a tabnumber of 5 opens page 1.
        int tabnumber=0;
        if(getArguments()!=null){
             tabnumber= getArguments().getInt("tabnumber");
            Log.i("TAG", "setupViewPager: "+tabnumber);
        }
        viewPager.setCurrentItem(tabnumber);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is only set in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
    }

    @Override
    public void onBackPressed() {
        // getActivity is null once the fragment is detached, and then this back press does
        // nothing.
        if(getActivity()!=null){
            getActivity().getSupportFragmentManager().beginTransaction().
                    replace(R.id.fragmentContainer,new AddItemFragment()).commit();
        }
    }
}
