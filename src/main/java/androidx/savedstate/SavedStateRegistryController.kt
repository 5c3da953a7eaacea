package androidx.savedstate

import android.os.Bundle

import androidx.lifecycle.Lifecycle

/**
 * A class responsible for managing the [SavedStateRegistry] of [SavedStateRegistryOwner].
 */
class SavedStateRegistryController private constructor(private val owner: SavedStateRegistryOwner) {
    private var isRestored: Boolean = false
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    /**
     * Attaches a [Recreator] and the registry to the owner's [Lifecycle].
     *
     * @throws IllegalStateException if the owner's lifecycle is no longer [Lifecycle.State.INITIALIZED]
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle
        // Attaching is rejected once the owner has left INITIALIZED, so the Recreator is
        // registered before any later state.
        if (lifecycle.currentState !== Lifecycle.State.INITIALIZED) {
            throw IllegalStateException(
                "Restarter must be created only during owner's initialization stage"
            )
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        // Records that attach has run so performRestore does not attach a second time.
        isRestored = true
    }

    /**
     * Should be called after restored state is available and before [Lifecycle] of
     * the component is moved to [Lifecycle.State.STARTED].
     *
     * @param savedState Bundle with previously saved state, `null` if none is present.
     * @throws IllegalStateException if the owner's lifecycle is already at least [Lifecycle.State.STARTED]
     */
    fun performRestore(savedState: Bundle?) {
        // Attaches here if performAttach was never called; that call throws unless the lifecycle
        // is still INITIALIZED.
        if (!isRestored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restoring is rejected from STARTED onward; INITIALIZED and CREATED are allowed.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            throw IllegalStateException(
                "performRestore cannot be called when owner is " + lifecycle.currentState
            )
        }
        savedStateRegistry.performRestore(savedState)
    }

    /**
     * Saves the state of the registry.
     *
     * @param outBundle will be populated with the saved state
     */
    fun performSave(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }

    /**
     * The constructor is private, so instances are only made through create.
     */
    companion object {
        /**
         * Creates a new instance of [SavedStateRegistryController]
         *
         * @param owner [SavedStateRegistryOwner] that will be associated with this controller
         * @return [SavedStateRegistryController]
         */
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRegistryController {
            return SavedStateRegistryController(owner)
        }
    }
}
