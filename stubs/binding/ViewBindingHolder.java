// Stand-in name for androidx.viewbinding.ViewBinding.
package binding;

import androidx.viewbinding.ViewBinding;

public interface ViewBindingHolder extends ViewBinding {
}
