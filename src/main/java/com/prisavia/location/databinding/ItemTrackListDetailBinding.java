/*
 * Declares the typed handle for the item_track_list_detail layout, which exposes no views and no
 * bindable inputs. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.item_track_list_detail. When none is passed, it uses
 * DataBindingUtil's default component. Callers get back a binding whose only use is its root view.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemTrackListDetailBinding extends ViewDataBinding {

  /**
   * i10 goes to ViewDataBinding unchanged; the implementation passes 0 since nothing is observed.
   */
  public ItemTrackListDetailBinding(Object obj, View view, int i10) {
    super(obj, view, i10);
  }

  @NonNull
  public static ItemTrackListDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ItemTrackListDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrackListDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
    return (ItemTrackListDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_track_list_detail, viewGroup, z10, obj);
  }

  @Deprecated
  @NonNull
  public static ItemTrackListDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    return (ItemTrackListDetailBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_track_list_detail, null, false, obj);
  }

  @Deprecated
  public static ItemTrackListDetailBinding bind(@NonNull View view, @Nullable Object obj) {
    return (ItemTrackListDetailBinding) ViewDataBinding.bind(obj, view, R.layout.item_track_list_detail);
  }

  /**
   * The parent and attach flag reach the layout inflater unchanged, so with z10 true the root is
   * added to viewGroup.
   */
  @NonNull
  public static ItemTrackListDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
    return inflate(layoutInflater, viewGroup, z10, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
}
