/*
 * Splash screen that gates the app on the privacy agreement and a one-time guide. onCreate routes
 * directly when agreement is already recorded, and otherwise shows the agreement dialog; agreeing
 * records it, starts app and SDK setup, and routes the same way. Routing reads the guide flag: on
 * first launch it sets the view model's agreed value, whose observer builds the guide pager;
 * otherwise the main screen opens after two seconds. The guide pages auto-advance on the shared
 * main-thread handler. The enter button stores the flag so later launches skip the guide.
 */
package com.prisavia.location.module.splash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.di.Codec;
import config.BuildFlavor;
import app.diag.AppLogger;
import prefs.PreferenceStore;
import sdk.SdkInitializer;
import startup.StartupInitializer;

import com.prisavia.location.App;
import com.prisavia.location.databinding.ActivitySplashBinding;
import com.prisavia.location.dialog.AgreementDialog;
import com.prisavia.location.module.main.MainActivity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@dagger.hilt.android.AndroidEntryPoint
@SuppressLint({"CustomSplashScreen"})
public class SplashActivity extends Hilt_SplashActivity<ActivitySplashBinding> {
    // Preference key for the guide flag. An absent or true value means the guide still shows; it
    // is set to false once the user enters from the guide.
    public static final String guideKey =
            Codec.encodePair(
                    "",
                    "");
    public SplashViewModel viewModel;
    public AgreementDialog agreementDialog;
    // Main-thread handler shared by the auto-scroll and the delayed start of the main screen, so
    // onDestroy can cancel both at once.
    public final Handler handler = new Handler(Looper.getMainLooper());


    @Override
    public void configureStatusBar(@NonNull com.gyf.immersionbar.ImmersionBar configurator) {
        // Passing false asks ImmersionBar for light status bar text.
        configurator.statusBarDarkFont(false);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        viewModel = getViewModelProvider().get(SplashViewModel.class);
        binding.setViewModel(viewModel);
    }

    @Override
    public boolean isEdgeToEdge() {
        return true;
    }

    public final void decideNextStep() {
        // Example: a first run with no agreement shows the dialog; once agreed, a later launch
        // goes straight to routeAfterSplash.
        if (BuildFlavor.isPrivacyAgreed()) {
            routeAfterSplash();
        } else {
            showAgreement();
        }
    }

    public final void goToMain() {
        MainActivity.start(this);
        // Finishing removes the splash from the back stack, so pressing Back on the main screen
        // does not return here.
        finishAfterTransition();
    }

    public final void showPages() {
        setupPager();
    }

    public final void observeViewModel() {
        viewModel.getAgreed().observe(this, this::onReadyChanged);
    }

    public final void setupPager() {
        // Guides must be loaded before getGuides() feeds the indicator count and the adapter.
        viewModel.loadGuides();

        GuideAdapter guideAdapter =
                new GuideAdapter(getSupportFragmentManager(), getLifecycle());
        binding.viewPager.setAdapter(guideAdapter);
        // Keeps up to three pages on each side of the current one alive, so moving between guides
        // does not rebuild their fragments.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.indicator.setCount(viewModel.getGuides().size());
        guideAdapter.setGuides(viewModel.getGuides());

        binding.viewPager.registerOnPageChangeCallback(
                new ViewPager2.OnPageChangeCallback() {
                    private void autoScroll() {
                        // Stops at the last page: with 3 guides, page 2 is never advanced past.
                        if (binding.viewPager.getCurrentItem() < viewModel.getGuides().size() - 1) {
                            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
                        }
                    }

                    public final Runnable autoScrollRunnable =
                            this::autoScroll;
                    public final int autoScrollDelay = 10000;

                    @Override
                    public void onPageScrollStateChanged(int i) {
                        super.onPageScrollStateChanged(i);
                        // A settled page restarts the 10-second timer unless it is the last page.
                        // A user drag cancels the timer, so auto-scroll never fights a swipe.
                        if (i == ViewPager2.SCROLL_STATE_IDLE) {
                            if (binding.viewPager.getCurrentItem() < viewModel.getGuides().size() - 1) {
                                handler.removeCallbacks(autoScrollRunnable); // one pending scroll at a time
                                handler.postDelayed(autoScrollRunnable, autoScrollDelay);
                            }
                        } else if (i == ViewPager2.SCROLL_STATE_DRAGGING) {
                            handler.removeCallbacks(autoScrollRunnable);
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {
                        binding.indicator.setIndex(i);
                        // Page 0 schedules the timer on selection rather than waiting for a scroll
                        // to settle.
                        if (i == 0) {
                            handler.removeCallbacks(autoScrollRunnable);
                            handler.postDelayed(autoScrollRunnable, autoScrollDelay);
                        }
                        // Example with 3 guides: pages 0 and 1 show the next button, and page 2
                        // (size - 1) swaps it for the enter button.
                        if (i < viewModel.getGuides().size() - 1) {
                            binding.nextButton.setVisibility(View.VISIBLE);
                            binding.enterButton.setVisibility(View.GONE);
                        } else {
                            binding.nextButton.setVisibility(View.GONE);
                            binding.enterButton.setVisibility(View.VISIBLE);
                        }

                        switch (i) {
                            case 0:
                                viewModel.finishSplash();
                                AppLogger.logMessage(
                                        Codec.encodePair(
                                                "",
                                                ""));
                                break;
                            case 1:
                                AppLogger.logMessage(
                                        Codec.encodePair(
                                                "",
                                                ""));
                                break;

                            case 2:
                                AppLogger.logMessage(
                                        Codec.encodePair(
                                                "",
                                                ""));
                                break;
                            default:
                        }
                    }
                });
        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.enterButton.setOnClickListener(this::onSkipClick);
    }

    private void onNextClick(View view) {
        int currentItem = binding.viewPager.getCurrentItem();
        switch (currentItem) {
            case 0:
                AppLogger.logMessage(
                        Codec.encodePair(
                                "",
                                ""));
                break;
            case 1:
                AppLogger.logMessage(
                        Codec.encodePair("",
                                ""));
                break;
        }
        // Only reachable below the last page, since the next button is hidden there.
        binding.viewPager.setCurrentItem(currentItem + 1);
    }

    private void onSkipClick(View view) {
        AppLogger.logMessage(
                Codec.encodePair(
                        "",
                        ""));
        AppLogger.logMessage(
                Codec.encodePair(
                        "",
                        ""));
        // Stored as false so routeAfterSplash sends later launches straight to the main screen.
        PreferenceStore.get().putBoolean(
                guideKey,
                false
        );
        goToMain();
    }

    public final void routeAfterSplash() {
        // Defaults to true, so a fresh install with no stored value shows the guide.
        boolean isFirstLaunch = PreferenceStore.get().getBoolean(guideKey, true);
        if (isFirstLaunch) {
            // Does not build the pager directly; the agreed observer from observeViewModel calls
            // showPages when the value is true.
            viewModel.setAgreed(true);
        } else {
            goToMainDelayed();
        }
    }

    public final void goToMainDelayed() {

        handler.postDelayed(() -> {
            // Runs 2000 ms later unless onDestroy removes it first.
            goToMain();
        }, 2000);
    }

    public final void showAgreement() {
        // The dialog and its listener are built once and reused if the agreement is shown again.
        if (agreementDialog == null) {
            agreementDialog = new AgreementDialog(this);
            agreementDialog.setListener(new AgreementDialog.AgreementListener() {
                @Override
                public void onAgree() {
                    // Posted to the root view's queue, so the follow-up runs after the current
                    // click dispatch rather than inside it.
                    binding.getRoot().post(this::proceedAfterAgree);
                }

                private void proceedAfterAgree() {
                    // Agreement is recorded before app setup and routing, and routing runs before
                    // the SDK setup calls below.
                    BuildFlavor.setPrivacyAgreed(true);
                    App.getInstance().initAfterAgreement();
                    proceedRouting();
                    SdkInitializer.init(getApplicationContext());
                    SdkInitializer.setEnabled(getApplicationContext(), true);
                    StartupInitializer.init();
                    AppLogger.reportMessage(
                            Codec.encodePair(
                                    "",
                                    ""));
                }

                private void proceedRouting() {
                    routeAfterSplash();
                }

                @Override
                public void onRefuse() {
                    AppLogger.logMessage(
                            Codec.encodePair(
                                    "",
                                    ""));
                    // Refusing closes the splash without recording agreement, so the next launch
                    // shows the dialog again.
                    finishAfterTransition();
                }
            });
        }
        agreementDialog.show();
        AppLogger.logMessage(
                Codec.encodePair(
                        "",
                        ""));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fitStatusBar(binding.viewPager);
        decideNextStep();
        observeViewModel();
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null); // the pending page scroll and the delayed start of the main screen
        super.onDestroy();
    }

    private void onReadyChanged(Boolean ready) {
        // Only a true value builds the pages; false leaves the screen as it is.
        if (ready) {
            showPages();
        }
    }
}
