/*
 * Holds the fixed strings that event-reporting code uses: event names, short event-type codes, the
 * parameter keys an event carries, and a spec version number. Each group sits in its own nested
 * holder class that has a private constructor and one shared INSTANCE, so its two instance methods
 * are reached as EventTypes.INSTANCE.getCustomEventFrom and EventKeys.INSTANCE.getPREFIXABLE_KEYS.
 * getCustomEventFrom turns an event-type code into a comma-separated list of custom event
 * identifiers, or null when the code maps to none. getPREFIXABLE_KEYS exposes a fixed subset of
 * the key names. Nothing here changes after class initialization, so the values can be read from
 * any thread without ordering concerns.
 */
package com.evtetec.datg.groot.omniture;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Outer holder for the nested constant groups; it is final with a private constructor, so the only
 * instance is INSTANCE.
 */
public final class OmnitureConstants {

    /**
     * A compile-time constant of type double, so the Java compiler copies 1.26 into every class
     * that reads it; changing it only takes effect in callers that are recompiled.
     */
    public static final double GLOBAL_SPEC_VERSION = 1.26;
    /**
     * Created once during class initialization; the private constructor below rules out any other
     * instance, so code that needs an object reference can share this one.
     */
    public static final OmnitureConstants INSTANCE = new OmnitureConstants();

    private OmnitureConstants() {}

    /**
     * Event-name strings, one per event family; callers pass them as plain strings, so the exact
     * spelling is what matters.
     */
    public final static class EventNames {

        /**
         * Shared instance; every member here is static, so the instance carries no state of its
         * own.
         */
        public static final EventNames INSTANCE = new EventNames();
        public static final String GAME = "game_event";
        /**
         * Like ONE_ID and CONCURRENCY_MONITORING, this value lacks the _event suffix that the
         * other names share, so names cannot be built by appending that suffix.
         */
        public static final String USER_INTERACTION = "user_interaction";
        public static final String VIDEO = "video_event";
        public static final String PROFILE = "profile_event";
        public static final String AD = "ad_event";
        public static final String MVPD = "mvpd_event";
        public static final String VOICE = "voice_event";
        public static final String PAGE = "page_event";
        public static final String CARD = "card_event";
        public static final String RADIO = "radio_event";
        public static final String MY_LIST = "mylist_event";
        public static final String LAUNCH = "launch_event";
        public static final String SEARCH = "search_event";
        public static final String AUTOPLAY = "autoplay_event";
        public static final String ONE_ID = "one_id";
        public static final String CONCURRENCY_MONITORING = "concurrency_monitoring";
        public static final String ERROR = "error_event";

        private EventNames() {
        }
    }

    /**
     * Event-type codes, mostly f_ plus a group word and a number, sometimes with a letter suffix;
     * getCustomEventFrom below is the only logic that reads them here.
     */
    public final static class EventTypes {
        public static final EventTypes INSTANCE = new EventTypes();

        /**
         * Card codes: f_card01 maps to event17, the three click codes (02, 04, 05) share event16,
         * and the countdown code f_card03 maps to event29.
         */
        public static final String CARD_APPEAR = "f_card01";
        public static final String CARD_VIDEO_CLICK = "f_card02";
        public static final String CARD_COUNTDOWN = "f_card03";
        public static final String CARD_SHOW_CLICK = "f_card04";
        public static final String CARD_SIMPLE_CLICK = "f_card05";

        public static final String RADIO_START = "f_radio01";
        public static final String RADIO_STOP = "f_radio02";

        /**
         * Codes with a letter suffix such as f_page01a are distinct strings; getCustomEventFrom
         * matches whole strings, so they do not inherit the mapping of f_page01 and fall through
         * to its default.
         */
        public static final String SIMPLE_APPEAR = "f_page01";
        public static final String SIMPLE_CROSS_BRAND_APPEAR = "f_page01a";
        public static final String COLLECTION_APPEAR_PARENT = "f_page02a";
        public static final String COLLECTION_APPEAR = "f_page02";
        public static final String SHOW_CROSS_BRAND_APPEAR = "f_page03a";
        public static final String SHOW_APPEAR = "f_page03";
        public static final String DETAIL_CROSS_BRAND_APPEAR = "f_page04a";
        public static final String DETAIL_APPEAR = "f_page04";
        public static final String SEARCH_RESULTS_APPEAR = "f_page05";
        public static final String NOTIFICATION_BANNER_APPEAR = "f_page06";

        /**
         * Of these click codes, f_click01, f_click02, f_click03, f_click04 and f_click05 are
         * listed in the method's explicit null group, while the a and b variants reach null
         * through the default branch.
         */
        public static final String SIMPLE_CLICK = "f_click01";
        public static final String SIMPLE_CLICK_HERO = "f_click01a";
        public static final String VIDEO_CLICK_HERO = "f_click01b";
        public static final String SHOW_CLICK = "f_click02";
        public static final String COLLECTION_CLICK = "f_click02a";
        public static final String VIDEO_CLICK = "f_click03";
        public static final String GAME_CLICK = "f_click04";
        public static final String NOTIFICATION_CLICK = "f_click05";

        /**
         * Voice codes run from f_input01 (DICTATION_INPUT, declared last) to f_input13; there is
         * no f_input09 constant, and f_input04 and f_input05 get no custom event.
         */
        public static final String VOICE_COMMAND_INITIATE = "f_input02";
        public static final String VOICE_COMMAND_COMPLETE = "f_input03";
        public static final String VOICE_COMMAND_NAVIGATION = "f_input04";
        public static final String VOICE_COMMAND_VIDEO_NAVIGATION = "f_input05";
        public static final String VOICE_COMMAND_LIVE_START = "f_input06";
        public static final String VOICE_COMMAND_VOD_START = "f_input07";
        public static final String VOICE_COMMAND_VIDEO_RESUME = "f_input08";
        public static final String VOICE_COMMAND_SEARCH = "f_input10";
        public static final String VOICE_COMMAND_SEARCH_SHOW = "f_input11";
        public static final String VOICE_COMMAND_SEARCH_EPISODE = "f_input12";
        public static final String VOICE_COMMAND_SEARCH_SEASON = "f_input13";
        public static final String DICTATION_INPUT = "f_input01";

        //player
        public static final String VOD_PLAYER_RESUME = "f_video03";
        /**
         * The start variants differ only by a letter suffix (a, b, d); each maps to event1,event14
         * plus one source-specific third entry.
         */
        public static final String VOD_PLAYER_START = "f_video02";
        public static final String VOD_PLAYER_START_SHOW_DETAIL = "f_video02b";
        public static final String VOD_PLAYER_START_MY_LIST = "f_video02a";
        public static final String VOD_PLAYER_START_ALL_SHOWS = "f_video02d";
        /**
         * The only type code without the f_ prefix; it is listed in the explicit null group, so it
         * yields no custom event.
         */
        public static final String PLAYER_CLICK = "videouishare09";
        public static final String LIVE_STREAM_SWITCH = "f_video09";

        /**
         * The game mapping does not follow the code numbers: f_game03 maps to event33 while
         * f_game05 maps to event32, so check the switch rather than assuming a pattern.
         */
        public static final String GAME_START = "f_game01";
        public static final String GAME_LUDEI_START = "f_game02";
        public static final String GAME_DURATION_PING = "f_game03";
        public static final String GAME_LUDEI_CLOSE = "f_game04";
        public static final String GAME_CLOSE = "f_game05";
        public static final String GAME_AD_START = "f_game06";
        public static final String GAME_AD_END = "f_game07";

        /**
         * Each profile code maps to its own event: f_profile01 through f_profile05 to event74
         * through event78, and f_profile06 to event139.
         */
        public static final String CREATE_PROFILE_START = "f_profile01";
        public static final String CREATE_PROFILE_SKIP = "f_profile02";
        public static final String CREATE_PROFILE_AVATAR_SUBMIT = "f_profile03";
        public static final String CREATE_PROFILE_MODE_SUBMIT = "f_profile04";
        public static final String CREATE_PROFILE_SUCCESS = "f_profile05";
        public static final String EDIT_PROFILE_MODE_SUBMIT = "f_profile06";

        /**
         * All three error codes (f_error01, f_error02, f_error03) map to the same custom event,
         * event2.
         */
        public static final String AD_ERROR = "f_error02";

        public static final String OTHER_ERROR = "f_error03";

        public static final String VIDEO_ERROR = "f_error01";

        /**
         * The first-launch code maps to the launch event plus event121, and each deep-link family
         * shares one result.
         */
        public static final String APP_LAUNCH = "f_launch01";
        public static final String APP_FIRST_LAUNCH = "f_launch01a";
        public static final String DEEPLINK_LAUNCH_SHOW = "f_launch02";
        public static final String DEEPLINK_LAUNCH_VOD = "f_launch03";
        public static final String DEEPLINK_LAUNCH_LIVE = "f_launch04";
        public static final String DEEPLINK_BRAZE_SHOW = "f_launch05";
        public static final String DEEPLINK_BRAZE_VOD = "f_launch06";
        public static final String DEEPLINK_BRAZE_LIVE = "f_launch07";
        public static final String DEEPLINK_BRAZE_HOME = "f_launch08";

        /**
         * The three MVPD families below run in parallel: codes with the same trailing number map
         * to the same custom event whatever the family, for example f_smvpd04, f_gmvpd04 and
         * f_mmvpd04 all give event5,event71.
         */
        public static final String MVPD_SIMPLE_APPEAR = "f_smvpd01";
        public static final String MVPD_SIMPLE_CLICK = "f_smvpd02";
        public static final String MVPD_SIMPLE_SUCCESS = "f_smvpd03";
        public static final String MVPD_SIMPLE_SSO = "f_smvpd04";
        public static final String MVPD_SIMPLE_HOME = "f_smvpd05";

        public static final String MVPD_GAME_APPEAR = "f_gmvpd01";
        public static final String MVPD_GAME_CLICK = "f_gmvpd02";
        public static final String MVPD_GAME_SUCCESS = "f_gmvpd03";
        public static final String MVPD_GAME_SSO = "f_gmvpd04";
        public static final String MVPD_GAME_HOME = "f_gmvpd05";

        public static final String MVPD_METADATA_APPEAR = "f_mmvpd01";
        public static final String MVPD_METADATA_CLICK = "f_mmvpd02";
        public static final String MVPD_METADATA_SUCCESS = "f_mmvpd03";
        public static final String MVPD_METADATA_SSO = "f_mmvpd04";
        public static final String MVPD_METADATA_HOME = "f_mmvpd05";

        /**
         * Maps to event28.
         */
        public static final String STREAM_SEND = "f_mirror01";

        /**
         * Declared out of numeric order; the mapping is f_auto1 to event1,event46, f_auto2 to
         * event57, f_auto3 to event48, f_auto4 to event49 and f_auto5 to event47.
         */
        public static final String AUTOPLAY_LIVE_FULL = "f_auto2";
        public static final String AUTOPLAY_LIVE_START = "f_auto1";
        public static final String AUTOPLAY_SLIDE_CLOSE = "f_auto5";
        public static final String AUTOPLAY_SLIDE_END = "f_auto4";
        public static final String AUTOPLAY_SLIDE_START = "f_auto3";

        /**
         * f_oneid01 through f_oneid07 map to event50 through event56, and f_oneid08 maps to
         * event58; the registration-success code f_oneid01 is declared last but is matched the
         * same way.
         */
        public static final String ONE_ID_LOGIN_SUCCESS = "f_oneid02";
        public static final String ONE_ID_PARTIAL_PROFILE_UPDATE_PAGE_VIEW = "f_oneid03";
        public static final String ONE_ID_PROFILE_UPDATE = "f_oneid04";
        public static final String ONE_ID_SIGN_OUT = "f_oneid05";
        public static final String ONE_ID_SIGN_IN_INITIATION = "f_oneid06";
        public static final String ONE_ID_REGISTRATION_INITIATION = "f_oneid07";
        public static final String ONE_ID_LOGIN_CONFIRMATION = "f_oneid08";
        public static final String ONE_ID_REGISTRATION_SUCCESS = "f_oneid01";

        /**
         * Maps to event136.
         */
        public static final String CONCURRENCY_MONITORING_SESSION_START = "f_cm01";

        /**
         * Birthdate codes f_ui07 to f_ui11 map to event116 to event120; the confirmation-modal
         * code f_ui24, declared further down, maps to event138.
         */
        public static final String BIRTHDATE_PROMPT_VIEW = "f_ui07";
        public static final String BIRTHDATE_SUCCES_VIEW = "f_ui08";
        public static final String BIRTHDATE_EDIT_CLICK = "f_ui09";
        public static final String BIRTHDATE_EDIT_SUCCESS_VIEW = "f_ui10";
        public static final String BIRTHDATE_EDIT_VIEW = "f_ui11";

        /**
         * Toggled on maps to event110 and toggled off to event111.
         */
        public static final String NOTIFICATIONS_TOGGLED_ON = "f_ui05";
        public static final String NOTIFICATIONS_TOGGLED_OFF = "f_ui06";

        /**
         * The eleven reward codes f_ui13 through f_ui23 map in order to event123 through event133,
         * one to one.
         */
        public static final String REWARDS_PROMPT_VIEW = "f_ui13";
        public static final String REWARDS_BONUS_READY_CLAIM_CLICK = "f_ui14";
        public static final String REWARDS_COMPLETE_DAILY_BONUS_CLAIM_CLICK = "f_ui15";
        public static final String REWARDS_BONUS_CHECK_TOMORROW_CLICK = "f_ui16";
        public static final String REWARDS_DAILY_BONUS_CLICKABLE_PAGE_VIEW = "f_ui17";
        public static final String REWARDS_DAILY_BONUS_NOT_CLICKABLE_PAGE_VIEW = "f_ui18";
        public static final String REWARDS_PROFILE_CLAIM_VIEW = "f_ui19";
        public static final String REWARDS_PROFILE_CHECK_TOMORROW_VIEW = "f_ui20";
        public static final String REWARDS_BANNER_DISMISS = "f_ui21";
        public static final String REWARDS_BANNER_HOMEPAGE_VIEW = "f_ui22";
        public static final String REWARDS_BANNER_GAMES_VIEW = "f_ui23";

        public static final String BIRTHDATE_CONFIRMATION_MODAL_VIEW = "f_ui24";

        /**
         * f_truex01 through f_truex06 map to event61 through event66; f_truex07 has no case and
         * returns null.
         */
        public static final String INT_AD_OPT_OUT = "f_truex01";
        public static final String INT_AD_IMPRESSION = "f_truex02";
        public static final String INT_AD_INTERACTION = "f_truex03";
        public static final String INT_AD_FREE_POD_EARNED = "f_truex04";
        public static final String INT_AD_FREE_STREAM_EARNED = "f_truex05";
        public static final String INT_AD_FREE_POD_REDEEMED = "f_truex06";
        public static final String INT_AD_TIMED_OUT = "f_truex07";

        /**
         * Search codes are declared in number order, but the collection code f_search04 maps to
         * the lowest event, event79, ahead of show (event80), video (event81) and game (event82).
         */
        public static final String SEARCH_INTERACTION_SHOW = "f_search01";
        public static final String SEARCH_INTERACTION_VIDEO = "f_search02";
        public static final String SEARCH_INTERACTION_GAME = "f_search03";
        public static final String SEARCH_INTERACTION_COLLECTION = "f_search04";

        /**
         * Manual and automatic add and remove map to event90 through event93, and the empty-list
         * code f_mylist06 maps to event37; there is no f_mylist05 constant.
         */
        public static final String MY_LIST_MANUAL_ADD = "f_mylist01";
        public static final String MY_LIST_AUTO_ADD = "f_mylist02";
        public static final String MY_LIST_MANUAL_REMOVE = "f_mylist03";
        public static final String MY_LIST_AUTO_REMOVE = "f_mylist04";
        public static final String MY_LIST_EMPTY_APPEAR = "f_mylist06";

        /**
         * f_ui01 maps to event84; f_ui29 and f_ui30 have no case and return null.
         */
        public static final String ANIMATION_VIEW = "f_ui01";
        public static final String UI_SIMPLE_CLICK = "f_ui29";
        public static final String UI_SIMPLE_PAGE_VIEW = "f_ui30";

        /**
         * Listed in the explicit null group, so it yields no custom event.
         */
        public static final String HOME_APPEAR = "f_home01";


        /**
         * Looks up the custom event list for one type code; the result is either a single
         * identifier or several joined by commas, for example f_video02b gives
         * event1,event14,event68, and it is null when the code is null, unknown, or has no custom
         * event.
         */
        public final String getCustomEventFrom(String type) {
            // A switch on a null String throws NullPointerException, so this early return is what
            // lets callers pass null and get null back.
            if (type == null)
                return null;

            // Matches the whole string, case-sensitively, so F_LAUNCH01 or a code with extra
            // spaces falls to default; each case label must be a compile-time constant with a
            // distinct value, so adding a case whose value repeats one already listed will not
            // compile.
            switch (type) {
                case EventTypes.APP_LAUNCH:
                    return "event21";
                case EventTypes.APP_FIRST_LAUNCH:
                    // The first-launch code returns the plain launch event plus event121, so a
                    // first launch also counts as an ordinary launch.
                    return "event21,event121";
                // The three direct deep-link codes f_launch02, f_launch03 and f_launch04 share one
                // event.
                case EventTypes.DEEPLINK_LAUNCH_SHOW:
                case EventTypes.DEEPLINK_LAUNCH_VOD:
                case EventTypes.DEEPLINK_LAUNCH_LIVE:
                    return "event22";
                // The codes f_launch05 through f_launch08 return the deep-link event22 plus
                // event122.
                case EventTypes.DEEPLINK_BRAZE_SHOW:
                case EventTypes.DEEPLINK_BRAZE_VOD:
                case EventTypes.DEEPLINK_BRAZE_LIVE:
                case EventTypes.DEEPLINK_BRAZE_HOME:
                    return "event22,event122";
                case EventTypes.GAME_START:
                    return "event31";
                case EventTypes.GAME_DURATION_PING:
                    return "event33";
                case EventTypes.GAME_CLOSE:
                    return "event32";
                case EventTypes.GAME_LUDEI_START:
                    return "event34";
                case EventTypes.GAME_LUDEI_CLOSE:
                    return "event35";
                case EventTypes.GAME_AD_START:
                    return "event26";
                case EventTypes.GAME_AD_END:
                    return "event27";

                // these types carry no custom event
                case EventTypes.SIMPLE_APPEAR:
                case EventTypes.COLLECTION_APPEAR:
                case EventTypes.SHOW_APPEAR:
                case EventTypes.DETAIL_APPEAR:
                case EventTypes.SEARCH_RESULTS_APPEAR:
                case EventTypes.HOME_APPEAR:
                case EventTypes.SIMPLE_CLICK:
                case EventTypes.SHOW_CLICK:
                case EventTypes.VIDEO_CLICK:
                case EventTypes.GAME_CLICK:
                case EventTypes.NOTIFICATION_CLICK:
                case EventTypes.PLAYER_CLICK:
                    return null;

                // Unlike the other page codes, the banner code f_page06 does produce a custom
                // event.
                case EventTypes.NOTIFICATION_BANNER_APPEAR:
                    return "event94";
                case EventTypes.CARD_APPEAR:
                    return "event17";
                case EventTypes.CARD_VIDEO_CLICK:
                case EventTypes.CARD_SHOW_CLICK:
                case EventTypes.CARD_SIMPLE_CLICK:
                    return "event16";
                case EventTypes.CARD_COUNTDOWN:
                    return "event29";
                case EventTypes.RADIO_START:
                    return "event19";
                case EventTypes.RADIO_STOP:
                    return "event20";
                // Every video start or resume result begins with event1; resume adds event13,
                // start adds event14, and the source-specific starts add one more entry.
                case EventTypes.VOD_PLAYER_RESUME:
                    return "event1,event13";
                case EventTypes.VOD_PLAYER_START:
                    return "event1,event14";
                case EventTypes.VOD_PLAYER_START_SHOW_DETAIL:
                    return "event1,event14,event68";
                case EventTypes.VOD_PLAYER_START_MY_LIST:
                    return "event1,event14,event67";
                case EventTypes.VOD_PLAYER_START_ALL_SHOWS:
                    return "event1,event14,event112";
                // The autoplay live start shares event1 with the player starts; the other autoplay
                // codes return a single event.
                case EventTypes.AUTOPLAY_LIVE_START:
                    return "event1,event46";
                case EventTypes.AUTOPLAY_LIVE_FULL:
                    return "event57";
                case EventTypes.AUTOPLAY_SLIDE_START:
                    return "event48";
                case EventTypes.AUTOPLAY_SLIDE_END:
                    return "event49";
                case EventTypes.AUTOPLAY_SLIDE_CLOSE:
                    return "event47";
                case EventTypes.CREATE_PROFILE_SKIP:
                case EventTypes.CREATE_PROFILE_START:
                case EventTypes.CREATE_PROFILE_MODE_SUBMIT:
                case EventTypes.CREATE_PROFILE_AVATAR_SUBMIT:
                case EventTypes.CREATE_PROFILE_SUCCESS:
                case EventTypes.EDIT_PROFILE_MODE_SUBMIT:
                    // The six profile codes share this branch and then pick their event by
                    // comparing the code against literals; for example f_profile04 fails the first
                    // three tests and returns event77.
                    return "f_profile01".equals(type) ? "event74" :
                            "f_profile02".equals(type) ? "event75" :
                                    "f_profile03".equals(type) ? "event76" :
                                            "f_profile04".equals(type) ? "event77" :
                                                    "f_profile05".equals(type) ? "event78" :
                                                            "f_profile06".equals(type) ? "event139" : null;
                case EventTypes.ONE_ID_LOGIN_SUCCESS:
                case EventTypes.ONE_ID_PROFILE_UPDATE:
                case EventTypes.ONE_ID_REGISTRATION_SUCCESS:
                case EventTypes.ONE_ID_SIGN_OUT:
                case EventTypes.ONE_ID_PARTIAL_PROFILE_UPDATE_PAGE_VIEW:
                case EventTypes.ONE_ID_SIGN_IN_INITIATION:
                case EventTypes.ONE_ID_REGISTRATION_INITIATION:
                case EventTypes.ONE_ID_LOGIN_CONFIRMATION:
                    // Same pattern for the eight identity codes; tracing f_oneid08, all seven
                    // earlier comparisons fail and event58 is returned, skipping event57, which
                    // belongs to AUTOPLAY_LIVE_FULL.
                    return "f_oneid01".equals(type) ? "event50" :
                            "f_oneid02".equals(type) ? "event51" :
                                    "f_oneid03".equals(type) ? "event52" :
                                            "f_oneid04".equals(type) ? "event53" :
                                                    "f_oneid05".equals(type) ? "event54" :
                                                            "f_oneid06".equals(type) ? "event55" :
                                                                    "f_oneid07".equals(type) ? "event56" :
                                                                            "f_oneid08".equals(type) ? "event58" : null;
                case EventTypes.CONCURRENCY_MONITORING_SESSION_START:
                    return "event136";

                // The appear, click and success codes of all three MVPD families collapse to
                // event7, event6 and event5.
                case EventTypes.MVPD_SIMPLE_APPEAR:
                case EventTypes.MVPD_GAME_APPEAR:
                case EventTypes.MVPD_METADATA_APPEAR:
                    return "event7";

                case EventTypes.MVPD_GAME_CLICK:
                case EventTypes.MVPD_METADATA_CLICK:
                case EventTypes.MVPD_SIMPLE_CLICK:
                    return "event6";

                case EventTypes.MVPD_SIMPLE_SUCCESS:
                case EventTypes.MVPD_GAME_SUCCESS:
                case EventTypes.MVPD_METADATA_SUCCESS:
                    return "event5";

                // Both the SSO and home outcomes build on event5 and add event71 or event70 to it.
                case EventTypes.MVPD_GAME_SSO:
                case EventTypes.MVPD_METADATA_SSO:
                case EventTypes.MVPD_SIMPLE_SSO:
                    return "event5,event71";

                case EventTypes.MVPD_GAME_HOME:
                case EventTypes.MVPD_METADATA_HOME:
                case EventTypes.MVPD_SIMPLE_HOME:
                    return "event5,event70";

                // Ad, other and video errors cannot be told apart by this result alone.
                case EventTypes.AD_ERROR:
                case EventTypes.OTHER_ERROR:
                case EventTypes.VIDEO_ERROR:
                    return "event2";

                // Each my-list action gets its own event so adds and removes can be counted
                // separately.
                case EventTypes.MY_LIST_MANUAL_ADD:
                    return "event90";

                case EventTypes.MY_LIST_AUTO_ADD:
                    return "event91";

                case EventTypes.MY_LIST_MANUAL_REMOVE:
                    return "event92";

                case EventTypes.MY_LIST_AUTO_REMOVE:
                    return "event93";

                case EventTypes.MY_LIST_EMPTY_APPEAR:
                    return "event37";

                case EventTypes.ANIMATION_VIEW:
                    return "event84";

                case EventTypes.BIRTHDATE_PROMPT_VIEW:
                    return "event116";

                case EventTypes.BIRTHDATE_SUCCES_VIEW:
                    return "event117";

                case EventTypes.BIRTHDATE_EDIT_CLICK:
                    return "event118";

                case EventTypes.BIRTHDATE_EDIT_SUCCESS_VIEW:
                    return "event119";

                // Declared later than the other birthdate codes but mapped here, to event138,
                // between the success-edit and edit-view cases.
                case EventTypes.BIRTHDATE_CONFIRMATION_MODAL_VIEW:
                    return "event138";

                case EventTypes.BIRTHDATE_EDIT_VIEW:
                    return "event120";

                // Dictation and the voice initiate and complete codes return a single event each.
                case EventTypes.DICTATION_INPUT:
                    return "event83";

                case EventTypes.VOICE_COMMAND_INITIATE:
                    return "event38";

                case EventTypes.VOICE_COMMAND_COMPLETE:
                    return "event39";

                // Voice-started playback follows the player pattern: event1, then event15 for live
                // or event14 for video on demand, then a voice-specific third entry.
                case EventTypes.VOICE_COMMAND_LIVE_START:
                    return "event1,event15,event115";

                case EventTypes.VOICE_COMMAND_VOD_START:
                    return "event1,event14,event114";

                case EventTypes.VOICE_COMMAND_SEARCH:
                    return "event73";

                case EventTypes.VOICE_COMMAND_SEARCH_SHOW:
                    return "event89, event97";

                case EventTypes.VOICE_COMMAND_SEARCH_EPISODE:
                    return "event89, event98";

                case EventTypes.VOICE_COMMAND_SEARCH_SEASON:
                    return "event89, event99";

                // Voice resume mirrors the player resume pair event1,event13 and appends event113.
                case EventTypes.VOICE_COMMAND_VIDEO_RESUME:
                    return "event1,event13,event113";

                // Off is checked before on here, but the order of cases has no effect since every
                // label is distinct.
                case EventTypes.NOTIFICATIONS_TOGGLED_OFF:
                    return "event111";

                case EventTypes.NOTIFICATIONS_TOGGLED_ON:
                    return "event110";

                case EventTypes.STREAM_SEND:
                    return "event28";
                // The reward codes f_ui13 to f_ui23 map one to one onto event123 to event133.
                case EventTypes.REWARDS_PROMPT_VIEW:
                    return "event123";
                case EventTypes.REWARDS_BONUS_READY_CLAIM_CLICK:
                    return "event124";
                case EventTypes.REWARDS_COMPLETE_DAILY_BONUS_CLAIM_CLICK:
                    return "event125";
                case EventTypes.REWARDS_BONUS_CHECK_TOMORROW_CLICK:
                    return "event126";
                case EventTypes.REWARDS_DAILY_BONUS_CLICKABLE_PAGE_VIEW:
                    return "event127";
                case EventTypes.REWARDS_DAILY_BONUS_NOT_CLICKABLE_PAGE_VIEW:
                    return "event128";
                case EventTypes.REWARDS_PROFILE_CLAIM_VIEW:
                    return "event129";
                case EventTypes.REWARDS_PROFILE_CHECK_TOMORROW_VIEW:
                    return "event130";
                case EventTypes.REWARDS_BANNER_DISMISS:
                    return "event131";
                case EventTypes.REWARDS_BANNER_HOMEPAGE_VIEW:
                    return "event132";
                case EventTypes.REWARDS_BANNER_GAMES_VIEW:
                    return "event133";
                // Only the first six of the seven interactive-ad codes are listed; f_truex07 falls
                // to default.
                case EventTypes.INT_AD_OPT_OUT:
                    return "event61";
                case EventTypes.INT_AD_IMPRESSION:
                    return "event62";
                case EventTypes.INT_AD_INTERACTION:
                    return "event63";
                case EventTypes.INT_AD_FREE_POD_EARNED:
                    return "event64";
                case EventTypes.INT_AD_FREE_STREAM_EARNED:
                    return "event65";
                case EventTypes.INT_AD_FREE_POD_REDEEMED:
                    return "event66";

                // The collection case is listed after video but returns the lowest of the four
                // search events.
                case EventTypes.SEARCH_INTERACTION_SHOW:
                    return "event80";
                case EventTypes.SEARCH_INTERACTION_VIDEO:
                    return "event81";
                case EventTypes.SEARCH_INTERACTION_COLLECTION:
                    return "event79";
                case EventTypes.SEARCH_INTERACTION_GAME:
                    return "event82";
                // Reached by any code without a case, including the letter-suffixed page and click
                // variants, f_video09, f_input04, f_input05, f_truex07, f_ui29, f_ui30 and any
                // string that is not one of these constants.
                default:
                    return null;
            }
        }
    }

    /**
     * Parameter key names used when building an event; each value is the exact key string, mostly
     * lower snake case.
     */
    public final static class EventKeys {

        public static final String AD_BREAK_NUMBER = "ad_break_number";
        public static final String AD_RENDITION_ID = "ad_rendition_id";
        public static final String AD_ID = "ad_id";
        public static final String AD_INSTANCE_NUMBER = "ad_instance_number";
        public static final String AUTH_USER_FLAG = "authenticated_user_flag";
        public static final String CAMPAIGN_ID = "campaign_id";
        public static final String CLIENT_TIME = "client_time";
        public static final String COLLECTION_NAME = "collection_name";
        public static final String CONTINUOUS_PLAY = "continuous_play_from_to";
        public static final String CPOSITION = "cposition";
        public static final String CTA_TEXT = "cta_text";
        public static final String DEVICE = "device";
        public static final String DEVICE_AD_ID = "device_ad_id";
        public static final String DEVICE_TYPE = "device_type";
        public static final String DEVICE_VERSION = "device_version";
        public static final String DIGITAL_FLAG = "digital_flag";
        public static final String CUSTOM_EVENT_TEXT = "event";
        public static final String FEATURE_TILE_COUNT = "feature_tile_count";
        public static final String GAME_GENRE = "game_genre";
        public static final String GAME_NAME = "game_name";
        public static final String GLOBAL_SPEC_VERSION = "global_spec_version";
        public static final String LINK_LIVE_SELECT = "liveselect";
        /**
         * There are two link-name keys; this one is snake case, while LINK_NAME_OMNITURE and
         * LINK_TYPE below use camel case, so the two spellings are not interchangeable.
         */
        public static final String LINK_NAME = "link_name_custom";
        public static final String LINK_NAME_OMNITURE = "linkName";
        public static final String LINK_TYPE = "linkType";
        public static final String LIVE_FLAG = "is_live_flag";
        public static final String LIVE_LOCK_STATUS = "live_lock_status";
        public static final String MEDIA_DISPLAY_OUTLET = "media_display_outlet";
        public static final String MODULE_POSITION_NUMBER = "module_position_number";
        public static final String MVPD_COUNTRY = "mvpd_country";
        public static final String MVPD_ID = "mvpd_user_id";
        public static final String MVPD_NAME = "mvpd";
        public static final String ONE_ID_CLIENT_ID = "oneid_clientid";
        public static final String PAGE_NAME = "page_name_custom";
        public static final String PERSONALIZATION = "personalization";
        public static final String PLATFORM = "platform";
        public static final String POSITION_NUMBER = "position_number";
        public static final String PROFILE_ID = "swid_profile";
        public static final String REGISTERED_USER_FLAG = "registered_user_flag";
        public static final String SCHEDULED_AIR_DATE = "scheduled_air_date";
        public static final String SEARCH_KEYWORD = "search_keyword";
        public static final String SEARCH_RESULTS_COUNT = "search_results_count";
        public static final String SECTION_PAGE = "section_page";
        public static final String SELECTED_MVPD_ID = "selected_mvpd_id";
        public static final String SESSION_ID = "session_id";
        /**
         * These three setting keys contain a dot inside the key string itself.
         */
        public static final String SETTING_BREAKING_NEWS = "setting.breaking_news";
        public static final String SETTING_LIVE_BROADCAST = "setting.live_broadcast";
        public static final String SETTING_NEXT_VIDEO = "setting.next_video";
        public static final String SITE_SECTION = "site_section";
        public static final String SITE_DIFFERENTIATOR = "site_differentiator";
        public static final String SITE_SECTION2 = "site_section_level2";
        public static final String SITE_SECTION3 = "site_section_level3";
        public static final String SITE_SECTION4 = "site_section_level4";
        public static final String SUBSCRIPTION = "subscription";
        public static final String TAG_ID = "tagid";
        public static final String TEMPLATE_TESTING_NAME = "testing_template_name";
        public static final String USER_TIER = "user_tier";
        public static final String VIDEO_AIRDATE = "video_air_date";
        public static final String VIDEO_BINGE_COUNT = "video_binge_play_count";
        public static final String VIDEO_CONTENT_TYPE = "video_content_type";
        public static final String VIDEO_PREFIX = "video_prefix";
        public static final String VIDEO_DAYPART = "video_daypart";
        public static final String VIDEO_GENRE = "video_genre";
        public static final String VIDEO_ID = "video_id_code";
        public static final String VIDEO_LENGTH = "video_episode_length";
        public static final String VIDEO_NETWORK = "video_network";
        public static final String VIDEO_PLAY_SOURCE = "video_play_source";
        public static final String VIDEO_PLAY_TYPE = "video_play_type";
        public static final String VIDEO_SHOW_NAME = "video_show_name";
        public static final String VIDEO_START_SOURCE = "video_start_source";
        public static final String VIDEO_TITLE = "video_episode_title";
        public static final String VIDEO_TRACK_CODE = "video_track_code";
        public static final String SWID = "swid";
        public static final String SWID_SENDER = "swid_sender";
        public static final String APP_VERSION = "app_version";
        public static final String APP_NAME = "app_name";
        public static final String EPISODE_RELEASE_DATE = "video_episode_release_date";
        public static final String EPISODE_NUMBER = "episode_number";
        public static final String OPERATING_SYSTEM_VERSION = "os_version";
        public static final String SCREEN_ORIENTATION = "orientation";
        public static final String CONNECTION_TYPE = "connection_type";
        public static final String MISC = "misc";
        public static final String CONTENT_DURATION = "content_play_duration";
        public static final String EPISODE_TIMING = "episode_timing";
        public static final String CONTENT_LANGUAGE = "content_language";
        public static final String LIVE_STREAM_NAME = "live_stream_name";
        public static final String CONTENT_LOCK_FLAG = "content_lock_flag";
        public static final String LIMIT_AD_TRACKING = "limit_ad_tracking";
        public static final String ADS_PERSONALIZATION = "ads_personalization";
        public static final String CH = "ch";
        public static final String ERROR_CODE = "error_code";
        public static final String PEV_2 = "pev2";
        public static final String AFFILIATE = "affiliate_id";
        public static final String PLAYLIST_NAME = "playlist_name";

        /**
         * Thirty key names, built from the compile-time constants above, so its contents do not
         * depend on where this declaration sits; Kotlin setOf keeps the order in which the
         * elements are given, and membership is an exact string match, so swid is included but
         * video_id_code is not.
         */
        private static final Set<String> PREFIXABLE_KEYS = SetsKt.setOf(
                SWID,
                MVPD_ID,
                MVPD_COUNTRY,
                MVPD_NAME,
                SESSION_ID,
                DEVICE_TYPE,
                PLATFORM,
                APP_NAME,
                APP_VERSION,
                SITE_DIFFERENTIATOR,
                SUBSCRIPTION,
                CONNECTION_TYPE,
                MEDIA_DISPLAY_OUTLET,
                SCREEN_ORIENTATION,
                AUTH_USER_FLAG,
                REGISTERED_USER_FLAG,
                PROFILE_ID,
                ONE_ID_CLIENT_ID,
                DEVICE_AD_ID,
                SITE_SECTION,
                SITE_SECTION2,
                SITE_SECTION3,
                SITE_SECTION4,
                VIDEO_NETWORK,
                PERSONALIZATION,
                SWID_SENDER,
                TAG_ID,
                USER_TIER,
                LIMIT_AD_TRACKING,
                ADS_PERSONALIZATION);

        /**
         * Created after PREFIXABLE_KEYS in class initialization; the constructor does nothing, so
         * the order has no effect on either value.
         */
        public static final EventKeys INSTANCE = new EventKeys();

        private EventKeys() {
        }

        /**
         * Returns the same set object on every call rather than a copy, so all callers share one
         * instance.
         */
        public final Set<String> getPREFIXABLE_KEYS() {
            return PREFIXABLE_KEYS;
        }
    }

}
