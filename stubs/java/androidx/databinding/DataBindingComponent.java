package androidx.databinding;

/**
 * Stand-in for the androidx.databinding runtime (not served by any registry here): the component
 * passed to the bindings; the app declares no binding adapters of its own, so it is empty.
 */
public interface DataBindingComponent {
}
