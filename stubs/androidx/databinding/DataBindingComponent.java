// Stand-in for the data binding runtime (not served): DataBindingComponent, the (empty) component passed to bindings.
package androidx.databinding;

public interface DataBindingComponent {
}
