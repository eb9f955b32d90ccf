/*
 * Declares the typed handle for the item_track_detail_footer layout, which exposes no views and a
 * single bindable input, a loading LiveData. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_track_detail_footer.
 * When no component is passed, it substitutes DataBindingUtil's default component. setLoading is
 * abstract; ItemTrackDetailFooterBindingImpl implements it.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemTrackDetailFooterBinding extends ViewDataBinding {

  /**
   * Set this through setLoading so the LiveData is observed and the text rebound; getLoading
   * returns whatever was last set, possibly null.
   */
  @Bindable
  public LiveData<Boolean> mLoading;

  /**
   * i10 goes straight to ViewDataBinding; the implementation passes 1 for its one observed
   * LiveData.
   */
  public ItemTrackDetailFooterBinding(Object obj, View view, int i10) {
    super(obj, view, i10);
  }

  @NonNull
  public static ItemTrackDetailFooterBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ItemTrackDetailFooterBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrackDetailFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
    return (ItemTrackDetailFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_track_detail_footer, viewGroup, z10, obj);
  }

  @Deprecated
  @NonNull
  public static ItemTrackDetailFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    return (ItemTrackDetailFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_track_detail_footer, null, false, obj);
  }

  @Deprecated
  public static ItemTrackDetailFooterBinding bind(@NonNull View view, @Nullable Object obj) {
    return (ItemTrackDetailFooterBinding) ViewDataBinding.bind(obj, view, R.layout.item_track_detail_footer);
  }

  @Nullable
  public LiveData<Boolean> getLoading() {
    return this.mLoading;
  }

  /**
   * The parent and attach flag reach the layout inflater unchanged, so with z10 true the root is
   * added to viewGroup.
   */
  @NonNull
  public static ItemTrackDetailFooterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
    return inflate(layoutInflater, viewGroup, z10, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public abstract void setLoading(@Nullable LiveData<Boolean> liveData);
}
