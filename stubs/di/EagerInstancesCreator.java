// Stand-in for the Koin start-up lambda: kind 7 creates the eager
// instances of the started DI application.
package di;

public final class EagerInstancesCreator {
    public final DiApplication application;
    public final int kind;

    public EagerInstancesCreator(DiApplication application, int kind) {
        this.application = application;
        this.kind = kind;
    }

    public final void invoke() {
        application.container.createEagerInstances();
    }
}
