/*
 * Gives typed access to a row layout whose LinearLayout root holds a tv_phone TextView. Both
 * inflate overloads end in bind, which finds the child by id and throws a NullPointerException
 * naming the missing id if the layout lacks it.
 */
package com.prisavia.location.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.findlocation.assistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.di.Codec;

public final class DialogFailPhoneItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPhone;

  public DialogFailPhoneItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFailPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFailPhoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then adds the view by hand. This way bind always gets the
    // inflated LinearLayout, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_fail_phone_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFailPhoneItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the return to the error path. The label and
    // the later local of the same name do not clash, because labels have their own namespace.
    missingId: {
      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogFailPhoneItemBinding((LinearLayout) rootView, tvPhone);
    }
    // The message ends with the full resource name of tv_phone, the only id checked here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(Codec.encodePair("", "").concat(missingId));
  }
}
