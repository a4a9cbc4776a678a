package com.fentalin.krestpos.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.fentalin.krestpos.R;
import com.fentalin.krestpos.interfaces.OnBackPressedListener;
import com.fentalin.krestpos.interfaces.ToolbarTitleChangeListener;
import com.fentalin.krestpos.view.fragment.BillSeriesFragment;

/**
 * Hosts every screen after login in fragmentContainer, starting with the bill series list.
 */
public class MainActivity extends AppCompatActivity implements ToolbarTitleChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        if (savedInstanceState == null) {
            Fragment billSeriesFragment = new BillSeriesFragment();
            // The login hands the series list on as it came; the fragment reads it back by key.
            billSeriesFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, billSeriesFragment).commit();
        }
    }

    @Override
    public void setToolbarTitle(String message) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(message);
        }
    }

    /**
     * The shown screen decides where back goes when it has its own rule.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
