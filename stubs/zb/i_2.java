// Stand-in name for kotlin.jvm.internal.FunctionReferenceImpl bound to a receiver ("obj::method").
package zb;

import kotlin.jvm.internal.FunctionReferenceImpl;

public abstract class i_2 extends FunctionReferenceImpl {
    public final Object c;

    protected i_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
        this.c = receiver;
    }
}
