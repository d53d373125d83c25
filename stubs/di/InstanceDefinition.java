// Stand-in for Koin's BeanDefinition: the type, how it is made (factory) and kind (1 single, 2 factory).
package di;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

public final class InstanceDefinition {
    public final KClass type;
    public Function2 factory;
    public int kind;
    public final DefinitionOptions options = new DefinitionOptions();
    public boolean isViewModel;

    public InstanceDefinition(KClass type) {
        this.type = type;
    }

    /** Marks a view model: its instances are kept by the owner's ViewModelStore. */
    public final void setIsViewModel() {
        isViewModel = true;
    }
}
