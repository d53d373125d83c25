// Stand-in name for kotlin.jvm.functions.Function1 (a one-argument function object).
package lambdas;

public interface OneArgFunction extends yb.l_2 {
}
