// Stand-in for androidx.databinding's DataBindingComponent (databinding-runtime is not served):
// the marker type generated binding classes pass around. This app declares no component methods.
package androidx.databinding;

public interface DataBindingComponent {
}
