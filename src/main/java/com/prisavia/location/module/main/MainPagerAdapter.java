/*
 * Supplies the main pager's pages from a fixed list of TabItem entries, each pairing a title
 * string, an icon drawable and a fragment class. createFragment builds the class at a position by
 * reflection through its no-argument constructor. MainActivity uses getTab and indexOfFragment to
 * map between tab positions and fragment classes for labels, logging and badges.
 */
package com.prisavia.location.module.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.footprints.FootprintsFragment;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.List;

import friends.FriendsFragment;

import mine.MineFragment;

import com.prisavia.location.module.location.LocationFragment;

public class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * List order sets the page and tab positions: friends 0, location 1, footprints 2, mine 3.
     * Arrays.asList gives a fixed-size list.
     */
    public final List<TabItem> tabs = Arrays.asList(
            new TabItem(com.findlocation.assistant.R.string.main_pager_friends, com.findlocation.assistant.R.drawable.selector_icon_main_tab_friends, FriendsFragment.class),
            new TabItem(com.findlocation.assistant.R.string.main_pager_location, com.findlocation.assistant.R.drawable.selector_icon_main_tab_location, LocationFragment.class),
            new TabItem(com.findlocation.assistant.R.string.main_pager_footprints, com.findlocation.assistant.R.drawable.selector_icon_main_tab_footprints, FootprintsFragment.class),
            new TabItem(com.findlocation.assistant.R.string.main_pager_mine, com.findlocation.assistant.R.drawable.selector_icon_main_tab_mine, MineFragment.class)
    );

    public MainPagerAdapter(@NonNull FragmentActivity fa) {
        super(fa);
    }

    @Override
    public @NonNull
    Fragment createFragment(int position) {
        // ViewPager2 passes positions from 0 to getItemCount()-1, so tabs.get is called without
        // the range check that getTab applies.
        return instantiateFragment(tabs.get(position).getFragmentClass());
    }

    public final Fragment instantiateFragment(Class<? extends Fragment> clazz) {
        Fragment fragment = null;
        try {
            // Each listed fragment needs an accessible no-argument constructor; otherwise the
            // stack trace is printed and a RuntimeException is thrown.
            fragment = clazz.newInstance();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
        return fragment;
    }

    public TabItem getTab(int i) {
        // An out-of-range index gives null, so callers that dereference the result must pass a
        // valid position.
        if (i >= 0 && i < tabs.size()) {
            return tabs.get(i);
        }
        return null;
    }

    public int indexOfFragment(Class<? extends Fragment> clazz) {
        // Classes are compared by identity. A class not in the list, like an empty list, gives 0,
        // the friends position, so a miss looks the same as a real match at index 0.
        if (tabs == null || tabs.isEmpty()) return 0;
        for (int i = 0; i < tabs.size(); i++) {
            if (TabItem.fragmentClassOf(tabs.get(i)) == clazz) {
                return i;
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }


    public static class TabItem {
        /**
         * 标题
         */
        public final int titleRes;
        /**
         * 图标资源
         */
        public final int iconRes;
        /**
         * 展示主体Fragment
         */
        public final Class<? extends Fragment> fragmentClass;

        public TabItem(int textRes, int drawableRes, Class<? extends Fragment> clazz) {
            titleRes = textRes;
            iconRes = drawableRes;
            fragmentClass = clazz;
        }

        public Class<? extends Fragment> getFragmentClass() {
            return fragmentClass;
        }

        public static Class fragmentClassOf(TabItem item) {
            return item.fragmentClass;
        }

        public int getIconRes() {
            return iconRes;
        }

        public int getTitleRes() {
            return titleRes;
        }
    }
}
