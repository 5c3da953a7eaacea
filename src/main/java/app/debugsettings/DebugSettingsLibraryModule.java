package app.debugsettings;

/**
 * The debug-settings library's module, named by the component builder: it binds nothing of its own, the debug
 * settings repository coming from DebugSettingsFactory.
 */
@dagger.Module
public final class DebugSettingsLibraryModule {
}
