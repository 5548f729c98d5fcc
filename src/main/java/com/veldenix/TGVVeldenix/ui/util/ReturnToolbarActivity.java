package com.veldenix.TGVVeldenix.ui.util;

import android.os.Bundle;
import android.support.v7.widget.ActionMenuView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;

import com.veldenix.TGVVeldenix.R;

/**
 * Base of the screens with a toolbar: a title and, on the left, a back button. The subclass gives
 * its layout, which holds the toolbar views.
 */
public abstract class ReturnToolbarActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.text_toolbar)
    TextView tvToolbar;

    @BindView(R.id.action_menu_left)
    protected ActionMenuView menuLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        menuLeft.setOnMenuItemClickListener(new ActionMenuView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_back) {
                    actionBack();
                    return true;
                }
                return false;
            }
        });
        getMenuInflater().inflate(R.menu.menu_simple_back_button, menuLeft.getMenu());
    }

    protected abstract int getLayoutResource();

    public void setToolbarTitle(String title) {
        tvToolbar.setText(title);
    }

    /**
     * The back button of the toolbar leaves the screen.
     */
    public void actionBack() {
        finish();
    }
}
