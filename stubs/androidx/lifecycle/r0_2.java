// Stand-in for the Koin start-up lambda that R8 merged into this class: kind 7 creates the eager
// instances of the started DI application.
package androidx.lifecycle;

import di.DiApplication;

public final class r0_2 {
    public final DiApplication application;
    public final int kind;

    public r0_2(DiApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    public final void invoke() {
        application.container.createEagerInstances();
    }
}
