// Stand-in name for kotlin.jvm.functions.Function1 (a one-argument function object).
package functions;

public interface BindingInflater extends yb.l_2 {
}
