/*
 * Holds the splash screen state: the fixed list of guide pages, an observable agreement flag, and
 * a report sent once when the splash finishes. loadGuides fills the list from app resources, and a
 * view can then pass that list to GuideAdapter.setGuides. getGuides hands out the same list
 * object, so a later loadGuides changes what earlier callers hold.
 */
package com.prisavia.location.module.splash;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.di.Codec;
import app.diag.AppLogger;
import com.findlocation.assistant.R;
import app.AppContext;

import java.util.ArrayList;
import java.util.List;

import base.BaseViewModel;

@dagger.hilt.android.lifecycle.HiltViewModel
public class SplashViewModel extends BaseViewModel {

    public final List<GuideBean> guides = new ArrayList<>();
    public final MutableLiveData<Boolean> agreed = new MutableLiveData<>();

    /**
     * Guards finishSplash so its report goes out at most once for this ViewModel instance.
     */
    public boolean navigated = false;

    @javax.inject.Inject
    public SplashViewModel() {
        AppLogger.logMessage(Codec.encodePair("", ""));
    }

    /**
     * 加载引导页内容。
     * 构建引导页数据列表，每个引导页对应一个标题图、内容图和描述。
     */
    public void loadGuides() {
        // Clearing first means a repeat call rebuilds the same three pages instead of adding
        // duplicates.
        guides.clear();
        // The description strings come from the application context, so loading needs no view or
        // activity.
        Context context = AppContext.getContext();
        guides.add(
                new GuideBean(
                        R.drawable.icon_guide_guard_title,
                        R.drawable.icon_guide_guard_content,
                        context.getString(R.string.guide_guard_desc)));

        guides.add(
                new GuideBean(
                        R.drawable.icon_guide_history_trajectory_title,
                        R.drawable.icon_guide_history_trajectory_content,
                        context.getString(R.string.guide_history_trajectory_desc)));

        guides.add(
                new GuideBean(
                        R.drawable.icon_guide_help_title,
                        R.drawable.icon_guide_help_content,
                        context.getString(R.string.guide_help_desc)));
    }

    /**
     * 获取引导页数据列表。
     *
     * @return 引导页数据列表。
     */
    public List<GuideBean> getGuides() {
        return guides;
    }

    /**
     * 获取是否已同意的 LiveData。
     *
     * @return 是否已同意的 LiveData。
     */
    public LiveData<Boolean> getAgreed() {
        return agreed;
    }

    /**
     * 设置是否已同意。
     *
     * @param agreed 是否已同意。
     */
    public void setAgreed(boolean agreed) {
        // LiveData.setValue must run on the main thread; observers of getAgreed then receive the
        // new value.
        this.agreed.setValue(agreed);
    }

    /**
     * 标记启动页完成，该事件只上报一次。
     */
    public void finishSplash() {
        if (navigated) {
            return;
        }
        navigated = true;
        AppLogger.reportMessage(Codec.encodePair("", ""));
    }
}
