// Stand-in: androidx.databinding's DataBindingComponent (the data-binding runtime is served by no
// registry). The app declares no binding adapters that need instances, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
