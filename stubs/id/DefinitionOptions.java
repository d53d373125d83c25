// Stand-in for Koin's definition options.
package id;

public final class DefinitionOptions {
    public boolean createdAtStart;
    public boolean override;
}
