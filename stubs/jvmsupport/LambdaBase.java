// Stand-in name for kotlin.jvm.internal.Lambda, the base of compiled Kotlin lambdas.
package jvmsupport;

import kotlin.jvm.internal.Lambda;

public abstract class LambdaBase extends Lambda<Object> {
    protected LambdaBase(int arity) {
        super(arity);
    }
}
