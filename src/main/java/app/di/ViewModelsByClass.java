/*
 * Replaces Hilt's key-based view-model lookup with a lookup by class name, using reflection on
 * each built component. internalFactoryFactory builds one throwaway component to learn which class
 * names exist, then hands Hilt this object as the view-model component builder. For each view
 * model, Hilt calls savedStateHandle and then build here; build makes a real component with that
 * handle and wraps its provider fields in a Component whose map Hilt reads.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * The view-model map keys of the component are hidden, so they are alike and Hilt's factory can not tell the view
 * models apart by key. This hands Hilt's factory the view models by their class instead: the key set holds the
 * class names the view-model component has providers for, and each view-model component it builds answers with
 * the component's own providers keyed by the class they provide.
 */
final class ViewModelsByClass implements ViewModelComponentBuilder {

    /**
     * The real builder; it is reused for every build and receives the latest handle each time.
     */
    private final ViewModelComponentBuilder builder;

    /**
     * Set by savedStateHandle and read by the next build, so the two calls must come in that
     * order; a build before any handle passes null on.
     */
    private SavedStateHandle savedStateHandle;

    private ViewModelsByClass(ViewModelComponentBuilder builder) {
        this.builder = builder;
    }

    static DefaultViewModelFactories.InternalFactoryFactory internalFactoryFactory(Application application,
            ViewModelComponentBuilder builder) {
        ViewModelsByClass byClass = new ViewModelsByClass(builder);
        // The probe component gets a fresh SavedStateHandle only so it can be built. Its providers
        // are then dropped, and only their class names are kept as the allowed keys.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(application,
                providers(builder.savedStateHandle(new SavedStateHandle()).build()).keySet(), byClass);
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each build makes a new real component, so separately created view models never share one
        // component's providers.
        return new Component(providers(builder.savedStateHandle(savedStateHandle).build()));
    }

    /** The component's {@code Provider<X extends ViewModel>} fields, keyed by the name of X. */
    @SuppressWarnings("unchecked")
    static Map<String, Provider<ViewModel>> providers(Object component) {
        Map<String, Provider<ViewModel>> providers = new HashMap<>();
        // getFields lists only public fields, inherited ones included, so non-public provider
        // fields are not found.
        for (Field field : component.getClass().getFields()) {
            Type type = field.getGenericType();
            // Only fields declared as Provider<...> count; a raw Provider or any other generic
            // type is skipped.
            if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != Provider.class) {
                continue;
            }
            Type provided = ((ParameterizedType) type).getActualTypeArguments()[0];
            // The type argument must be a plain class that extends ViewModel, so parameterized and
            // wildcard types are skipped. When two fields provide the same class, the one read
            // last wins.
            if (provided instanceof Class && ViewModel.class.isAssignableFrom((Class<?>) provided)) {
                try {
                    providers.put(((Class<?>) provided).getName(), (Provider<ViewModel>) field.get(component));
                } catch (IllegalAccessException e) {
                    // A reflective access failure is rethrown unchecked, so building fails instead
                    // of yielding a partial map.
                    throw new IllegalStateException(e);
                }
            }
        }
        return providers;
    }

    /**
     * Hilt casts the built component to ViewModelFactoriesEntryPoint and reads
     * getHiltViewModelMap; this wrapper answers with the map found by reflection.
     */
    static final class Component implements GeneratedComponent, ViewModelComponent,
            HiltViewModelFactory.ViewModelFactoriesEntryPoint {

        private final Map<String, Provider<ViewModel>> providers;

        Component(Map<String, Provider<ViewModel>> providers) {
            this.providers = providers;
        }

        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            return providers;
        }
    }
}
