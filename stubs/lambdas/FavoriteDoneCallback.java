// Stand-in name for kotlin.jvm.functions.Function0 (a function object without arguments).
package lambdas;

public interface FavoriteDoneCallback extends yb.a_2 {
}
