// Stand-in name for kotlin.jvm.functions.Function1 (a one-argument function object).
package yb;

import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Object> {
}
