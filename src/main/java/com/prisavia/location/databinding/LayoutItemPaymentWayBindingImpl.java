/*
 * Keeps the payment-way row's views in step with its five bound values. Each setter stores its
 * value, sets its own bit in dirtyFlags, reports the property change and requests a rebind.
 * executeBindings then takes and clears those bits under the lock and updates only the views whose
 * inputs changed. The selectedTypeData LiveData is registered in local slot 0, so its value
 * changes come back through onFieldChange and set the same bit as its setter. Bit 0x20 stands for
 * a full refresh and is part of every mask that executeBindings tests.
 */
package com.prisavia.location.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.findlocation.assistant.R;

public class LayoutItemPaymentWayBindingImpl extends LayoutItemPaymentWayBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the two spacer ids to slots 5 and 6 of the seven-slot bindings array; slots 0 to 4 hold
    // the root and the four views found through their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.space1, 5);
    sViewsWithIds.put(R.id.space2, 6);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

  @NonNull
  public final android.widget.TextView nameView;

  @NonNull
  public final android.widget.ImageView checkView;

  // bit set of the bindings that still have to be executed
  public long dirtyFlags = -1;
  /**
   * Collects the seven views into one array, which the other constructor unpacks by index.
   */
  public LayoutItemPaymentWayBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, sIncludes, sViewsWithIds));
  }
  public LayoutItemPaymentWayBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // A local field count of 1 reserves the one observable slot that setSelectedTypeData registers
    // in.
    super(_bindingComponent, _root, 1
        , (android.widget.ImageView) _bindings[1], (android.widget.Space) _bindings[5]
        , (android.widget.Space) _bindings[6], (android.widget.TextView) _bindings[2]
        );
    this.iconView.setTag(null);
    this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
    this.constraintRoot.setTag(null);
    this.nameView = (android.widget.TextView) _bindings[3];
    this.nameView.setTag(null);
    this.checkView = (android.widget.ImageView) _bindings[4];
    this.checkView.setTag(null);
    this.descriptionView.setTag(null);
    setRootTag(_root);
    // Starting with a full refresh makes the first executeBindings fill every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than adds bits, because 0x20 alone already passes every mask in
      // executeBindings.
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (66 == variableId) {
      setSelectedTypeData((androidx.lifecycle.LiveData<java.lang.Integer>) variable);
    }
    else if (57 == variableId) {
      setSelectedType((java.lang.Integer) variable);
    }
    else if (58 == variableId) {
      setIcon((android.graphics.drawable.Drawable) variable);
    }
    else if (17 == variableId) {
      setName((java.lang.String) variable);
    }
    else if (59 == variableId) {
      setDescription((java.lang.String) variable);
    }
    else {
      // Any id not listed above leaves the binding unchanged and is reported with false.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setName(@Nullable String Name) {
    this.name = Name;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  public void setSelectedType(@Nullable Integer SelectedType) {
    this.selectedType = SelectedType;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(57);
    super.requestRebind();
  }

  @Override
  public void setIcon(@Nullable Drawable Icon) {
    this.icon = Icon;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(58);
    super.requestRebind();
  }

  @Override
  public void setDescription(@Nullable String Description) {
    this.description = Description;
    synchronized(this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setSelectedTypeData(@Nullable LiveData<Integer> SelectedTypeData) {
    // Registering first moves the observer from the old LiveData to the new one, or drops it when
    // the new one is null.
    updateLiveDataRegistration(0, (LiveData<Integer>) SelectedTypeData);
    this.selectedTypeData = SelectedTypeData;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(66);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onSelectedTypeDataChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  public final boolean onSelectedTypeDataChanged(LiveData<Integer> SelectedTypeData, int fieldId) {
    // field id 0 stands for a change of the whole value
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setter running during this pass sets fresh
      // bits for the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Integer> selectedTypeData = this.selectedTypeData;
    java.lang.Integer selectedType = this.selectedType;
    android.graphics.drawable.Drawable icon = this.icon;
    java.lang.String name = this.name;
    java.lang.String description = this.description;
    boolean nameNull = false;
    boolean SelectedTypeData_check_Boolean_1 = false;
    java.lang.Integer selectedTypeDataGetValue = null;
    boolean SelectedTypeData_eq = false;
    boolean nameIsEmpty = false;
    android.graphics.drawable.Drawable check = null;

    // Runs when bit 0x1, 0x2 or 0x20 is set; a null LiveData leaves the value null, so a null
    // selectedType then still counts as equal and the row shows as checked.
    if ((dirtyFlags & 0x23L) != 0) {

        if (selectedTypeData != null) {
          selectedTypeDataGetValue = selectedTypeData.getValue();
        }

            // the boxed values are compared by value
            SelectedTypeData_eq = java.util.Objects.equals(selectedTypeDataGetValue, selectedType);
        if((dirtyFlags & 0x23L) != 0) {
          if(SelectedTypeData_eq) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
    }
    if ((dirtyFlags & 0x28L) != 0) {

        // Example: with name set to "" only bit 0x8 is set, so nameNull is false, bit 0x100 is
        // added, isEmpty returns true and the name view is set to gone.
        nameNull = (name) == (null);
        if((dirtyFlags & 0x28L) != 0) {
          if(nameNull) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }
    }
    // Bit 0x100 is only added when name was non-null in this pass, so isEmpty is never called on
    // null.
    if ((dirtyFlags & 0x100L) != 0 && name != null) {
          nameIsEmpty = name.isEmpty();
    }
    if ((dirtyFlags & 0x23L) != 0) {
      // checked box for the selected payment way
      check = SelectedTypeData_eq ? androidx.appcompat.content.res.AppCompatResources.getDrawable(checkView.getContext(), R.drawable.icon_check_box_common_checked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(checkView.getContext(), R.drawable.icon_check_box_common_uncheck);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      // the name view is hidden when there is no name
      SelectedTypeData_check_Boolean_1 = nameNull || nameIsEmpty;
    }
    if ((dirtyFlags & 0x24L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
    }
    // The check drawable is computed and applied under the same mask, so it is never applied while
    // still holding its initial null.
    if ((dirtyFlags & 0x23L) != 0) {
      androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.checkView, check);
    }
    // Text and visibility are updated together under the same mask, so both always follow the
    // current name.
    if ((dirtyFlags & 0x28L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, name);
      bindings.ViewBindingAdapter.setGone(this.nameView, SelectedTypeData_check_Boolean_1);
    }
    // Description has no null or empty handling; its value goes straight to the text adapter.
    if ((dirtyFlags & 0x30L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionView, description);
    }
  }
}
