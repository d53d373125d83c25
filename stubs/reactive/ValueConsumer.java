// Stand-in name for io.reactivex.rxjava3.functions.Consumer.
package reactive;

public interface ValueConsumer extends wa.b_2 {
}
