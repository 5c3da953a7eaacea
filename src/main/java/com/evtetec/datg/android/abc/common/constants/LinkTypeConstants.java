/*
 * Holds fixed lowercase string values that name link types, such as provider, sign-in, menu,
 * settings, help, debug settings and URL, for use as shared constants.
 */
package com.evtetec.datg.android.abc.common.constants;

public final class LinkTypeConstants {

    public static final String PROVIDER = "provider";
    public static final String CREATE_ACCOUNT = "create_account";
    public static final String SIGN_IN = "sign_in";
    public static final String MENU = "menu";
    public static final String SETTINGS = "settings";
    public static final String HELP = "help";
    public static final String ABOUT = "about";
    public static final String MANAGE_ACCOUNT = "manage_account";
    public static final String PROFILE = "profile";
    public static final String HOME = "home";
    public static final String DEBUG_SETTINGS = "debug_settings";
    /**
     * The value has no underscore, unlike the constant name, so a match must use "clickthrough"
     * exactly.
     */
    public static final String CLICK_THROUGH = "clickthrough";
    public static final String GLOBAL_MENU = "global_menu";
    public static final String URL = "url";
}
