// Stand-in name for kotlin.jvm.functions.Function3 (a binding's inflate(inflater, parent, attach)).
package functions;

import kotlin.jvm.functions.Function3;

public interface BindingInflaterWithContainer extends Function3<Object, Object, Object, Object> {
}
