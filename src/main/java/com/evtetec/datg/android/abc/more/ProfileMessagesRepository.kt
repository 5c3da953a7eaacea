package com.evtetec.datg.android.abc.more

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.MenuItem
import com.evtetec.datg.nebula.pluto.model.module.FreeText
import com.evtetec.datg.nebula.pluto.model.module.Menu
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ProfileMessagesRepository @Inject constructor(
        context: Context,
        private val contentManager: Content.Manager,
        private val authenticationManager: AuthenticationManager
) {
    private var isLoaded = false
    private var lastAuthenticationState = false

    /**
     * These start as string resources. Layout content replaces them only where a matching module
     * or item with a non-null value is found. Otherwise the resource text stays.
     */
    var createAccountTitle: String = context.getString(R.string.create_account_title)
        private set
    var createAccountItem1: String = context.getString(R.string.create_account_item1)
        private set
    var createAccountItem2: String = context.getString(R.string.create_account_item2)
        private set
    var createAccountItem3: String = context.getString(R.string.create_account_item3)
        private set
    var createAccountButton: String = context.getString(R.string.create_account)
        private set
    var oneIdSignInButton: String = context.getString(R.string.oneid_sign_in)
        private set
    var manageAccountButton: String = context.getString(R.string.manage_account)
        private set
    var oneIdSignOutButton: String = context.getString(R.string.oneid_sign_out)
        private set
    var mvpdSignInButton: String = context.getString(R.string.link_tv_provider)
        private set
    var settingsButton: String = context.getString(R.string.settings)
        private set
    var helpButton: String = context.getString(R.string.help)
        private set
    var aboutButton: String = context.getString(R.string.menu_item_about)
        private set

    /**
     * Only the first item with each name is used. A missing item or a null title leaves the
     * current text unchanged.
     */
    private fun processAccountMenu(menu: Menu) {
        // get mvpd menu item title
        menu.items?.firstOrNull { it.name == "tv_provider" }?.let {
            it.title?.let { title -> mvpdSignInButton = title }
        }

        // get settings menu item title
        menu.items?.firstOrNull { it.name == "settings" }?.let {
            it.title?.let { title -> settingsButton = title }
        }

        // get help menu item title
        menu.items?.firstOrNull { it.name == "help" }?.let {
            it.title?.let { title -> helpButton = title }
        }

        // get about menu item title
        menu.items?.firstOrNull { it.name == "about" }?.let {
            it.title?.let { title -> aboutButton = title }
        }
    }

    private fun processOneIdUnauthenticatedLayout(oneIdUnauthenticatedLayout: Layout) {
        // get sign in messages extracted from html container
        (oneIdUnauthenticatedLayout.modules?.firstOrNull { it.name == "oneid_unauthenticated" } as? FreeText)?.let {
            it.content?.let { content -> extractTextFromContent(content) }
            // Only the first button of type "primary" supplies the create-account title.
            it.buttons?.firstOrNull{ button -> button.type == "primary" }?.title?.let { title -> createAccountButton = title }
        }

        (oneIdUnauthenticatedLayout.modules?.firstOrNull { it.name == "sign_in_freetext" } as? FreeText)?.let {
            // The sign-in text comes from this module's content, not from a button title.
            it.content?.let { content -> oneIdSignInButton = content }
        }
    }

    private fun processOneIdAuthenticatedLayout(oneIdAuthenticatedMenuItem: MenuItem, oneIdAuthenticatedLayout: Layout) {
        // get button title from oneid authenticated menu item
        oneIdAuthenticatedMenuItem.title?.let {
            manageAccountButton = it
        }

        //get oneid layout modules and filter
        (oneIdAuthenticatedLayout.modules?.firstOrNull { it.name == "sign_out_freetext" } as? FreeText)?.let {
            it.content?.let { content -> oneIdSignOutButton = content }
        }
    }

    fun preload(): Completable {
        // A repeat call reuses the loaded strings, but only while the authentication state matches
        // the one recorded at the last load. A change of sign-in state forces a reload.
        if (isLoaded && lastAuthenticationState == authenticationManager.isAuthenticated()) {
            return Completable.complete()
        }

        return contentManager.loadAccountLayout()
                .doOnSuccess { accountLayout ->
                    // process account menu layout
                    (accountLayout.modules?.firstOrNull { it.name == "account_menu" } as? Menu)?.let {
                        processAccountMenu(it)
                    }
                }
                .flatMapObservable { accountLayout ->
                    // get oneid menu items
                    Observable.fromIterable((accountLayout
                            .modules
                            ?.firstOrNull { it.name == "oneid_menu" } as? Menu)?.items.orEmpty())
                }
                .flatMap { menuItem ->
                    menuItem.resource?.let {
                        // Items without a resource load no layout.
                        contentManager.loadLayout(it)
                                .map { menuItem to it }
                                .toObservable()
                    } ?: Observable.empty()
                }
                .doOnNext { (menuItem, layout) ->
                    when (menuItem.name) {
                        "oneid_unauthenticated" -> {
                            // process unauthenticated layout
                            processOneIdUnauthenticatedLayout(layout)
                        }
                        "oneid_authenticated" -> {
                            // process authenticated layout
                            processOneIdAuthenticatedLayout(menuItem, layout)
                        }
                    }

                }
                .doOnComplete {
                    isLoaded = true
                    // This state is what the next preload() call compares against.
                    lastAuthenticationState = authenticationManager.isAuthenticated()
                }
                .ignoreElements()
    }


    // TODO: we need a better way to get the strings from the container
    // the html messages we get from the nebula container module
    // come in paragraphs like this:
    // <p ...><strong>TITLE</strong></p>
    // <p>&nbsp;%FAVORITES_IMAGE% first item text</p>
    // <p>&nbsp;%CONTINUE_IMAGE% second item text</p>
    // <p>&nbsp;%SYNC_IMAGE% third item text</p>

    // we want just the text so we will break the containers html into sections
    // and extract what we want with substringAfter and plain string replacements
    private fun extractTextFromContent(content: String) {
        // Any failure here, such as content with fewer than four "</p>" sections, is only logged.
        // Fields assigned before the failure keep their new text, and the rest keep their previous
        // values.
        try {
            // "&nbsp;" is removed first because trim() would not strip the entity from the item
            // text.
            val cleanContent = content.replace("&nbsp;", "")
            val sections = cleanContent.split("</p>")

            // For "<p><strong>Join</strong></p>", sections[0] is "<p><strong>Join</strong>", which
            // gives "Join". If a marker is missing, substringAfter returns the whole section, HTML
            // tags included.
            createAccountTitle = sections[0].substringAfter("<strong>").replace("</strong>", "")
            createAccountItem1 = sections[1].substringAfter("%FAVORITES_IMAGE%").trim()
            createAccountItem2 = sections[2].substringAfter("%CONTINUE_IMAGE%").trim()
            createAccountItem3 = sections[3].substringAfter("%SYNC_IMAGE%").trim()
        } catch (ex: Exception) {
            Groot.error("ProfileMessagesRepository", "Error while extracting OneID Account messages", ex)
        }

    }
}
