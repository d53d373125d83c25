// Stand-in name for kotlin.jvm.functions.Function1 (a one-argument function object).
package yb;

public interface BindingInflater extends ads.consent.BindingInflater {
}
