// Stand-in for the TV app's debug-settings Dagger module named by its component builder, absent from the tree.
package app.debugsettings;

@dagger.Module
public final class DebugSettingsLibraryModule {
}
