// Stand-in name for kotlin.jvm.internal.FunctionReferenceImpl bound to a receiver ("obj::method"):
// the receiver c, arity, owner, name and JVM signature.
package zb;

import kotlin.jvm.internal.FunctionBase;

public abstract class i_2 implements FunctionBase<Object> {
    public final Object c;
    public final int arity;
    public final Class owner;
    public final String name;
    public final String signature;

    protected i_2(int arity, Object receiver, Class owner, String name, String signature) {
        this.c = receiver;
        this.arity = arity;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
