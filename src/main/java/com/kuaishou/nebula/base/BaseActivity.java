package com.kuaishou.nebula.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Each setContentView(int) call runs initView right after inflating the layout, so subclasses find
 * their views there; other setContentView overloads skip it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public boolean adEnabled = true;

    public abstract void initView();

    public void setAdEnabled(boolean adEnabled) {
        this.adEnabled = adEnabled;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initView();
    }
}
