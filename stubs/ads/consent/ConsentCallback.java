// Stand-in name for kotlin.jvm.functions.Function0 (a function object without arguments).
package ads.consent;

public interface ConsentCallback extends yb.a_2 {
}
