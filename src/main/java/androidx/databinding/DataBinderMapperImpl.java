/*
 * Adds the app module's mapper in the package-private constructor, so bindings for the app's
 * layouts resolve through this merged mapper.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at start-up: it merges the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.prisavia.location.DataBinderMapperImpl());
    }
}
