/*
 * Supplies a pager with a single page, a new HomeToolFragment. getItem ignores position because
 * getCount limits the pager to position 0.
 */
package per.xjx.signture.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import per.xjx.signture.fragment.HomeToolFragment;

/**
 * 首页的页面: 工具页
 */
public class HomePagerAdapter extends FragmentPagerAdapter {

    public HomePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return new HomeToolFragment();
    }

    @Override
    public int getCount() {
        return 1;
    }
}
