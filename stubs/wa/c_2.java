// Stand-in name for io.reactivex.rxjava3.functions.Function.
package wa;

import io.reactivex.rxjava3.functions.Function;

public interface c_2 extends Function<Object, Object> {
}
