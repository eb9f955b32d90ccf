package androidx.databinding;

/**
 * The component the data-binding compiler generates for the app's binding adapters. The app's
 * adapters are all static, so the component carries nothing.
 */
public interface DataBindingComponent {
}
