/*
 * One page of the guide. Once its view exists, it takes the GuideBean from its argument bundle,
 * hands it to the data binding, and then runs the view setup step. Injection and the binding come
 * from GuideFragmentBase and its parent class.
 */
package com.prisavia.location.module.splash;

import android.os.Bundle;
import android.view.View;

import app.di.Codec;
import com.prisavia.location.databinding.FragmentGuideBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 引导页 Fragment。
 */
@dagger.hilt.android.AndroidEntryPoint
public class GuideFragment extends GuideFragmentBase<FragmentGuideBinding> {

    /**
     * 设置当前视图和数据。
     *
     * @param view               当前 Fragment 的视图。
     * @param savedInstanceState 之前保存的状态（如果有）。
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bean is bound before setupViews, so any setup already sees the guide in the binding.
        readGuideArgument();
        setupViews();
    }

    /**
     * 读取并设置引导数据。
     */
    public final void readGuideArgument() {
        // Without arguments the binding is given no guide; the key must match the one
        // GuideAdapter.createFragment uses in putParcelable.
        if (getArguments() != null) {
            GuideBean guide =
                    getArguments().getParcelable(
                            Codec.encodePair("", ""));
            binding.setGuide(guide);
        }
    }

    public final void setupViews() {
    }

}
