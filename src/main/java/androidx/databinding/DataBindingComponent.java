package androidx.databinding;

/**
 * Generated per app by the data binding compiler; this app has no instance binding adapters.
 */
public interface DataBindingComponent {
}
