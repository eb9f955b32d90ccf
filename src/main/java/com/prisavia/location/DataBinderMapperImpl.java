/*
 * Resolves bindings by name at run time. getDataBinder reads the root view's tag, turns it into a
 * layout name with layoutName, and checks it against the requested id through getLayoutId, which
 * reads the R.layout field of that name. It then finds the class with bindingClass and calls its
 * (DataBindingComponent, View) constructor by reflection. A tag that lacks the layout/ prefix or a
 * trailing _ suffix yields no binding.
 */
package com.prisavia.location;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.findlocation.assistant.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * Maps a data-binding layout to its binding class: the root view's tag "layout/<name>_0" names
 * com.prisavia.location.databinding.<CamelName>BindingImpl (or <CamelName>Binding when that class is
 * itself concrete), built with its (DataBindingComponent, View) constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    public static final String BINDING_PACKAGE = "com.prisavia.location.databinding.";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        Object tag = view.getTag();
        // A missing or non-string tag is an error, unlike a tag that merely belongs to another
        // layout.
        if (!(tag instanceof String)) {
            throw new RuntimeException("view must have a tag");
        }
        String name = layoutName((String) tag);
        // A tag for another layout, or a name with no R.layout field (id 0), returns null instead
        // of throwing.
        if (name == null || getLayoutId((String) tag) != layoutId) {
            return null;
        }
        Class<?> bindingClass = bindingClass(name);
        if (bindingClass == null) {
            throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
        }
        try {
            Constructor<?> constructor = bindingClass.getConstructor(DataBindingComponent.class, View.class);
            return (ViewDataBinding) constructor.newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create " + bindingClass.getName(), e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first root view is used; null or empty input gives null.
        if (views == null || views.length == 0) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        String name = layoutName(tag);
        if (name == null) {
            return 0;
        }
        try {
            // The field is looked up by name through reflection; a missing field gives 0.
            return R.layout.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only id 0 is known, as "_all"; every other id maps to null.
        return localId == 0 ? "_all" : null;
    }

    /** "layout/dialog_logout_0" gives "dialog_logout". */
    public static String layoutName(String tag) {
        if (tag == null || !tag.startsWith("layout/")) {
            return null;
        }
        // Example: in "layout/dialog_logout_0" the last underscore is at index 20, so characters 7
        // to 19 give "dialog_logout". end must exceed 7 so the name is not empty, and a tag with
        // no underscore gives -1 and therefore null.
        int end = tag.lastIndexOf('_');
        return end > 7 ? tag.substring(7, end) : null;
    }

    public static Class<?> bindingClass(String layoutName) {
        StringBuilder camel = new StringBuilder();
        // Each part between underscores gets an upper-case first letter and the parts are joined,
        // so dialog_logout becomes DialogLogout; empty parts from doubled underscores are skipped.
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                camel.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        String base = BINDING_PACKAGE + camel + "Binding";
        try {
            // The Impl class is tried first. The plain Binding class is used only when it is not
            // abstract, and a null result makes getDataBinder throw.
            return Class.forName(base + "Impl");
        } catch (ClassNotFoundException e) {
            try {
                Class<?> binding = Class.forName(base);
                return Modifier.isAbstract(binding.getModifiers()) ? null : binding;
            } catch (ClassNotFoundException e2) {
                return null;
            }
        }
    }
}
