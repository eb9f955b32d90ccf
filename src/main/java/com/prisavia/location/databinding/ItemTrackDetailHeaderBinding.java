/*
 * Declares the typed handle for the item_track_detail_header layout: a top spacer, a title text
 * and a divider view, plus one bindable input, a loading LiveData. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_track_detail_header. When no component is supplied, it uses DataBindingUtil's
 * default component. setLoading is abstract, and ItemTrackDetailHeaderBindingImpl implements it to
 * rebind the title from the loading value.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemTrackDetailHeaderBinding extends ViewDataBinding {

  /**
   * Set this through setLoading so the LiveData is observed and the title rebound; getLoading
   * returns the last value set, possibly null.
   */
  @Bindable
  public LiveData<Boolean> mLoading;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView title;

  @NonNull
  public final Space spaceTop;

  /**
   * The subclass passes mapped slot 2 as space, slot 1 as textView and slot 3 as view2. i10 goes
   * to ViewDataBinding unchanged, and the implementation passes 1.
   */
  public ItemTrackDetailHeaderBinding(Object obj, View view, int i10, Space space, TextView textView,
      View view2) {
    super(obj, view, i10);
    this.spaceTop = space;
    this.title = textView;
    this.divider = view2;
  }

  @NonNull
  public static ItemTrackDetailHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ItemTrackDetailHeaderBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrackDetailHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
    return (ItemTrackDetailHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_track_detail_header, viewGroup, z10, obj);
  }

  @Deprecated
  @NonNull
  public static ItemTrackDetailHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    return (ItemTrackDetailHeaderBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_track_detail_header, null, false, obj);
  }

  @Deprecated
  public static ItemTrackDetailHeaderBinding bind(@NonNull View view, @Nullable Object obj) {
    return (ItemTrackDetailHeaderBinding) ViewDataBinding.bind(obj, view, R.layout.item_track_detail_header);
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
  public static ItemTrackDetailHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
    return inflate(layoutInflater, viewGroup, z10, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public abstract void setLoading(@Nullable LiveData<Boolean> liveData);
}
