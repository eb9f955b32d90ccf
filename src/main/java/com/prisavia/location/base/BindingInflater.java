/*
 * inflate finds the binding class with bindingClass and invokes its static inflate(LayoutInflater)
 * by reflection, with a null receiver because the method is static. bindingClass can read the type
 * argument because generic superclass types are kept in class metadata.
 */
package com.prisavia.location.base;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the binding a screen or dialog class names as its generic argument
 * (e.g. {@code class AboutActivity extends Hilt_AboutActivity<ActivityAboutBinding>}) by calling
 * the binding class's static {@code inflate(LayoutInflater)}.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T inflate(Class<?> owner, LayoutInflater inflater) {
        Class<?> bindingClass = bindingClass(owner);
        try {
            return (T) bindingClass.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
        } catch (InvocationTargetException e) {
            // Failures inside the binding's own inflate, such as a missing view reported by bind,
            // are rethrown unchanged when unchecked; checked causes are wrapped.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    /** The first ViewBinding class found as a type argument walking up from the owner class. */
    public static Class<?> bindingClass(Class<?> owner) {
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // Example: for AboutActivity extends Hilt_AboutActivity<ActivityAboutBinding>, the
            // first step already finds ActivityAboutBinding. A type variable such as
            // BaseActivity's T is not a Class, so it is skipped and the walk goes on upward.
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        // Reached when no superclass up to Object names a ViewBinding class.
        throw new IllegalStateException(owner.getName() + " names no ViewBinding type argument");
    }
}
