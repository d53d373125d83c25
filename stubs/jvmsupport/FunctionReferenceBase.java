// Stand-in name for kotlin.jvm.internal.FunctionReferenceImpl (a compiled "Type::method" reference):
// its arity, owner and JVM signature. (The real class implements raw Kotlin function types, which
// Kotlin refuses next to Function1<Object, Object>.)
package jvmsupport;

import kotlin.jvm.internal.FunctionBase;

public abstract class FunctionReferenceBase implements FunctionBase<Object> {
    public final int arity;
    public final Class owner;
    public final String signature;

    protected FunctionReferenceBase(int arity, Class owner, String signature) {
        this.arity = arity;
        this.owner = owner;
        this.signature = signature;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
