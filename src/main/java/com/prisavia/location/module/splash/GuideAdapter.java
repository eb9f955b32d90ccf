/*
 * Feeds the guide ViewPager2: each page position becomes a new GuideFragment whose argument bundle
 * holds that position and the GuideBean at the same index. The page count always equals the size
 * of guides, so createFragment only sees positions inside the list. setGuides swaps in a whole new
 * list and rebinds every page.
 */
package com.prisavia.location.module.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.di.Codec;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 介绍页面 ViewPager 的适配器。
 */
public class GuideAdapter extends FragmentStateAdapter {

    /**
     * Must stay non-null, since getItemCount calls size() on it; setGuides stores the given list
     * itself, not a copy.
     */
    public List<GuideBean> guides = new ArrayList<>();

    public GuideAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = new GuideFragment();
        Bundle bundle = new Bundle();
        // the page number first: the page data, put last, stands even where the two keys are alike
        bundle.putInt(
                Codec.encodePair("", ""), position);
        // GuideFragment.readGuideArgument reads the bean back under the same encoded key, so the
        // two keys must stay in step.
        bundle.putParcelable(
                Codec.encodePair("", ""),
                guides.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 更新引导页数据列表。<br />
     * 调用该方法后会通知引导页视图更新
     *
     * @param guides 新的引导页数据列表。
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setGuides(List<GuideBean> guides) {
        this.guides = guides;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return guides.size();
    }
}
