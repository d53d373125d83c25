// Stand-in for Koin's definition options.
package di;

public final class DefinitionOptions {
    public boolean createdAtStart;
    public boolean override;
}
