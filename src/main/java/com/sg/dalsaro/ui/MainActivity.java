/*
 * Main screen with bottom tabs. initUI selects the home tab, shows it, and then routes every tab
 * change through showTab. Fragments sit in fl_content and are found by tag. A tab's fragment is
 * therefore created the first time it is picked and afterwards only hidden or shown, which keeps
 * its state.
 */
package com.sg.dalsaro.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velroro.BaseActivity;
import com.sg.dalsaro.R;
import com.sg.dalsaro.ui.home.HomeFragment;
import com.sg.dalsaro.ui.message.MessageFragment;
import com.sg.dalsaro.ui.mine.MineFragment;
import com.sg.dalsaro.ui.study.StudyFragment;

/**
 * 主界面：底部标签切换首页等页面，每个页面按其TAG只创建一次
 */
@Route(path = "/ui/main")
public class MainActivity extends BaseActivity {

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void initUI() {
        // Checking the tab before the listener is attached means this call triggers nothing, so
        // showTab runs exactly once for home, through the explicit call below.
        rgTab.check(R.id.rb_home);
        showTab(R.id.rb_home);
        rgTab.setOnCheckedChangeListener((group, checkedId) -> showTab(checkedId));
    }

    @Override
    protected void initData() {

    }

    private void showTab(int tabId) {
        // Any id not matched below, including rb_home, falls back to the home tag.
        String tag = HomeFragment.TAG;
        if (tabId == R.id.rb_study) {
            tag = StudyFragment.TAG;
        } else if (tabId == R.id.rb_message) {
            tag = MessageFragment.TAG;
        } else if (tabId == R.id.rb_mine) {
            tag = MineFragment.TAG;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Every existing fragment is hidden first, so only the chosen one ends up visible
        // whichever tab was showing.
        for (Fragment shown : manager.getFragments()) {
            transaction.hide(shown);
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // Fragment.instantiate treats the tag as a class name, so each TAG must be the
            // fragment's fully qualified class name. The new instance gets no arguments.
            transaction.add(R.id.fl_content, Fragment.instantiate(this, tag), tag);
        } else {
            transaction.show(fragment);
        }
        // commit is asynchronous: the hide, show or add takes effect later on the main thread.
        transaction.commit();
    }
}
