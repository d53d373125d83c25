// Stand-in name for kotlin.jvm.functions.Function1 (a one-argument function object).
package ads.consent;

public interface BindingInflater extends yb.l_2 {
}
