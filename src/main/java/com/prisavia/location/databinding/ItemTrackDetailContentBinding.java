/*
 * Declares the typed handle for the item_track_detail_content layout. It holds the track-type
 * icon, two spacers, the expandable description and the summary text, plus two bindable inputs: a
 * loading LiveData and a model.TrackItem. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_track_detail_content.
 * When no component is given, it uses DataBindingUtil's default component. The inputs are written
 * through the abstract setLoading and setItem, which ItemTrackDetailContentBindingImpl implements
 * to mark dirty flags and schedule a rebind. The getters return whatever was last set, possibly
 * null.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.prisavia.location.widget.ExpandableTextView;
import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ItemTrackDetailContentBinding extends ViewDataBinding {

  @NonNull
  public final ExpandableTextView description;

  @NonNull
  public final TextView summary;

  @NonNull
  public final ImageView trackTypeIcon;

  /**
   * Assign this through setLoading rather than directly: only the setter registers the LiveData
   * observer and marks the binding dirty.
   */
  @Bindable
  public LiveData<Boolean> mLoading;

  /**
   * Assign this through setItem so the binding is marked dirty; nothing observes changes inside
   * the item itself.
   */
  @Bindable
  public model.TrackItem mItem;

  @NonNull
  public final Space spaceBottom;

  @NonNull
  public final Space spaceTop;

  /**
   * The parameter order differs from the field order: the subclass passes mapped slot 6 as
   * imageView, 5 as space, 7 as space2, 3 as textView and 4 as textView2. i10 goes straight to
   * ViewDataBinding, and the implementation passes 1 for its single observed LiveData.
   */
  public ItemTrackDetailContentBinding(Object obj, View view, int i10, ImageView imageView, Space space, Space space2,
      ExpandableTextView textView, TextView textView2) {
    super(obj, view, i10);
    this.trackTypeIcon = imageView;
    this.spaceTop = space;
    this.spaceBottom = space2;
    this.description = textView;
    this.summary = textView2;
  }

  @NonNull
  public static ItemTrackDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public static ItemTrackDetailContentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTrackDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10, @Nullable Object obj) {
    return (ItemTrackDetailContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_track_detail_content, viewGroup, z10, obj);
  }

  @Deprecated
  @NonNull
  public static ItemTrackDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
    return (ItemTrackDetailContentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_track_detail_content, null, false, obj);
  }

  @Deprecated
  public static ItemTrackDetailContentBinding bind(@NonNull View view, @Nullable Object obj) {
    return (ItemTrackDetailContentBinding) ViewDataBinding.bind(obj, view, R.layout.item_track_detail_content);
  }

  @Nullable
  public LiveData<Boolean> getLoading() {
    return this.mLoading;
  }

  @Nullable
  public model.TrackItem getItem() {
    return this.mItem;
  }

  /**
   * The parent and attach flag reach the layout inflater unchanged, so with z10 true the inflated
   * root is added to viewGroup.
   */
  @NonNull
  public static ItemTrackDetailContentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z10) {
    return inflate(layoutInflater, viewGroup, z10, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  public abstract void setLoading(@Nullable LiveData<Boolean> liveData);

  public abstract void setItem(@Nullable model.TrackItem trackItem);
}
