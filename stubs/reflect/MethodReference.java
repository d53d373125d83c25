// Stand-in name for kotlin.jvm.internal.FunctionReferenceImpl (a compiled "Type::method" reference).
package reflect;

public abstract class MethodReference extends jvmsupport.FunctionReferenceBase {
    protected MethodReference(int arity, Class owner, String signature) {
        super(arity, owner, signature);
    }
}
