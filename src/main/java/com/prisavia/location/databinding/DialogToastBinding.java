/*
 * Plain view binding for the toast dialog layout, with no bindable variables: it finds a linear
 * layout and the content text inside a FrameLayout root and keeps direct references to them.
 * inflate never lets the inflater attach; it adds the root to the parent itself when asked, then
 * hands the view to bind. bind looks up each child by id and throws NullPointerException carrying
 * the resource name of the first id it cannot find.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.findlocation.assistant.R;

import app.di.Codec;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvToastContent;

  public DialogToastBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull TextView tvToastContent) {
    this.root = rootView;
    this.llRoot = llRoot;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which bind
    // needs; with a null parent and attachToParent true, addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // id keeps the view last looked up, so a missing one can be reported by name
    int id;
    // Breaking out of the labelled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_toast_content;
      TextView tvToastContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root must be one.
      return new DialogToastBinding((FrameLayout) rootView, llRoot, tvToastContent);
    }
    // The message ends with the full resource name of whichever id was looked up last, for example
    // tv_toast_content's name when ll_root was found but the text view was not.
    String missingId2 = Codec.encodePair("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId2);
  }
}
