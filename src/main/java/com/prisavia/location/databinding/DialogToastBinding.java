package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.findlocation.assistant.R;

import app.di.Codec;

import d.o0_2;
import d.q0_2;

import j3.c_2;
import j3.d_2;

public final class DialogToastBinding implements c_2 {
  @o0_2
  public final FrameLayout root;

  @o0_2
  public final LinearLayout llRoot;

  @o0_2
  public final TextView tvToastContent;

  public DialogToastBinding(@o0_2 FrameLayout rootView, @o0_2 LinearLayout llRoot,
      @o0_2 TextView tvToastContent) {
    this.root = rootView;
    this.llRoot = llRoot;
    this.tvToastContent = tvToastContent;
  }

  @Override
  @o0_2
  public FrameLayout b() {
    return root;
  }

  @o0_2
  public static DialogToastBinding inflate(@o0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @o0_2
  public static DialogToastBinding inflate(@o0_2 LayoutInflater inflater,
      @q0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @o0_2
  public static DialogToastBinding bind(@o0_2 View rootView) {
    // id keeps the view last looked up, so a missing one can be reported by name
    int id;
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = (LinearLayout) d_2.a(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tv_toast_content;
      TextView tvToastContent = (TextView) d_2.a(rootView, id);
      if (tvToastContent == null) {
        break missingId;
      }

      return new DialogToastBinding((FrameLayout) rootView, llRoot, tvToastContent);
    }
    String missingId2 = Codec.encodePair("", "").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId2);
  }
}
