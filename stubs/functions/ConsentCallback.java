// Stand-in name for kotlin.jvm.functions.Function0 (a function object without arguments).
package functions;

public interface ConsentCallback extends yb.a_2 {
}
