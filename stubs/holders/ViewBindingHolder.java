// Stand-in name for androidx.viewbinding.ViewBinding.
package holders;

import androidx.viewbinding.ViewBinding;

public interface ViewBindingHolder extends ViewBinding {
}
