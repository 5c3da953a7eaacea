package app.debugsettings;

import dagger.Subcomponent;

/**
 * The debug page's bindings from DebugSettingsModule, to inject DebugSettingsFragment.
 */
@Subcomponent(modules = {DebugSettingsModule.class})
public interface DebugSettingsFragmentComponent {
    void inject(DebugSettingsFragment fragment);

    @Subcomponent.Factory
    interface Factory {
        DebugSettingsFragmentComponent create(DebugSettingsModule module);
    }
}
