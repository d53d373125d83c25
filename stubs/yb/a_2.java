// Stand-in name for kotlin.jvm.functions.Function0 (a function object without arguments).
package yb;

import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Object> {
}
