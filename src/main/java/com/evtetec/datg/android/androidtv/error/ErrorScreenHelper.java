/*
 * Gathers the settings for an error screen through a nested Builder and then shows that screen. It
 * is shown either as BrowseErrorActivity, started for a result, or as an AndroidTvErrorFragment
 * placed in R.id.content. A preset sets the activity, the button text, both close behaviors and
 * the oops flag, and setters add the message, header and code. build copies these values into a
 * helper that holds only a weak reference to the activity. showErrorScreen then picks the form
 * from the kind of activity and passes the same seven values under the same keys in either form.
 */
package com.evtetec.datg.android.androidtv.error;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.evtetec.datg.android.androidtv.AndroidTvErrorFragment;
import com.evtetec.datg.android.androidtv.BrowseErrorActivity;
import com.evtetec.datg.android.androidtv.R;
import com.evtetec.datg.android.androidtv.SplashScreenActivity;
import com.evtetec.datg.android.androidtv.common.BaseActivity;
import com.evtetec.datg.android.androidtv.util.AssertUtil;
import com.evtetec.datg.nebula.config.Guardians;
import com.evtetec.datg.rocket.RocketException;

import java.lang.ref.WeakReference;

/**
 * Helper class to show an error screen for regular application errors.
 *
 * Configure the error screen based on the requirements.
 */
public class ErrorScreenHelper {

    /**
     * These keys are shared by the Intent extras and the fragment Bundle, so the error screen
     * reads the same names in both forms. SUB_MESSAGE carries the errorCode field, which may hold
     * the sub message.
     */
    public static final String SUB_MESSAGE = "SUB_MESSAGE_KEY";
    public static final String SHOULD_SHOW_OOPS_KEY = "SHOULD_SHOW_OOPS_KEY";
    public static final String ERROR_MESSAGE_KEY = "ERROR_MESSAGE_KEY";
    public static final String ERROR_BUTTON_TEXT_KEY = "ERROR_BUTTON_TEXT_KEY";
    public static final String BUTTON_BEHAVIOR_KEY = "BUTTON_BEHAVIOR_KEY";
    public static final String BACK_BUTTON_BEHAVIOR_KEY = "BACK_BUTTON_BEHAVIOR_KEY";
    public static final String ERROR_HEADER_MESSAGE_KEY = "ERROR_HEADER_MESSAGE_KEY";

    /**
     * navigateToErrorActivity passes this request code to startActivityForResult, so the launching
     * activity can pick out the error screen's result in onActivityResult.
     */
    public static final int ERROR_REQUEST_CODE = 1001;
    public static final int ERROR_RESULT_CLOSE = 1002;
    public static final int ERROR_RESULT_CLOSE_AND_EXIT_APP = 1003;
    public static final int ERROR_RESULT_CLOSE_AND_TRY_AGAIN = 1004;


    private String errorMessage;
    private int buttonTextResourceId;
    private CloseBehavior buttonBehavior;
    private CloseBehavior backButtonBehavior;
    private boolean showOops;
    /**
     * Holds the text sent under SUB_MESSAGE: the builder's sub message if it is non-empty,
     * otherwise its error code, otherwise an empty string.
     */
    private String errorCode;
    private String headerErrorMessage;

    /**
     * The activity is held weakly so that a pending helper does not keep a finished activity
     * alive; showErrorScreen does nothing once the reference has been cleared.
     */
    private WeakReference<Activity> reference;

    private ErrorScreenHelper(Activity ref) {
        AssertUtil.assertNotNull(ref, AssertUtil.notNullDefaultMessage("Context"));
        this.reference = new WeakReference<>(ref);
    }

    public static class Builder {

        /**
         * generateErrorCode returns this when no code was given, so the screen receives an empty
         * string instead of null.
         */
        public static final String NO_ERROR_CODE = "";
        private String errorMessage;
        private int buttonTextResourceId = R.string.ok_error;
        private CloseBehavior buttonBehavior = CloseBehavior.CloseScreen;
        /**
         * Fields are initialised in declaration order, so this copies CloseScreen from
         * buttonBehavior.
         */
        private CloseBehavior backButtonBehavior = buttonBehavior;
        private boolean showOops;
        private String errorCode;
        private String headerErrorMessage;
        private WeakReference<Activity> reference;
        private String subMessage;


        public ErrorScreenHelper build() {
            AssertUtil.assertNotNull(reference, AssertUtil.notNullDefaultMessage("Context"));
            AssertUtil.assertNotNull(errorMessage, AssertUtil.notNullDefaultMessage("Error message"));
            AssertUtil.assertNotNull(buttonTextResourceId, AssertUtil.notNullDefaultMessage("Button Text"));

            ErrorScreenHelper infoScreenHelper = null;
            if (reference != null) {
                infoScreenHelper = new ErrorScreenHelper(reference.get());
                // Replaces the WeakReference made by the constructor with the builder's own, so
                // both refer to the activity through one reference object.
                infoScreenHelper.reference = this.reference;
            }

            infoScreenHelper.errorMessage = this.errorMessage;
            infoScreenHelper.buttonBehavior = this.buttonBehavior;
            infoScreenHelper.backButtonBehavior = this.backButtonBehavior;
            infoScreenHelper.buttonTextResourceId = this.buttonTextResourceId;
            infoScreenHelper.headerErrorMessage = this.headerErrorMessage;
            // A non-empty sub message takes priority over any code. For example, subMessage("Check
            // your connection") sends that text. With no sub message and a RocketException whose
            // response code is 500, the screen receives "500".
            infoScreenHelper.errorCode = TextUtils.isEmpty(this.subMessage) ? generateErrorCode() : this.subMessage;
            infoScreenHelper.showOops = this.showOops;

            return infoScreenHelper;
        }

        /**
         * Each preset sets the activity, button text, both behaviors and showOops, but leaves the
         * message, header, code and sub message alone. Call the preset first and override the
         * behaviors after it, or the preset overwrites them. This preset differs from
         * defaultOkErrorScreen only in that showOops is false.
         */
        public Builder defaultInfoScreen(final FragmentActivity activity) {
            reference = new WeakReference<>(activity);
            buttonTextResourceId = R.string.ok_error;
            buttonBehavior = CloseBehavior.CloseScreen;
            backButtonBehavior = buttonBehavior;
            showOops = false;
            return this;
        }

        public Builder defaultOkErrorScreen(final Activity activity) {
            reference = new WeakReference<>(activity);
            buttonTextResourceId = R.string.ok_error;
            buttonBehavior = CloseBehavior.CloseScreen;
            backButtonBehavior = buttonBehavior;
            showOops = true;
            return this;
        }

        /**
         * In this preset the main button retries while back only closes the screen; it is the one
         * preset where the two behaviors differ.
         */
        public Builder defaultTryAgainErrorScreen(final Activity activity) {
            reference = new WeakReference<>(activity);
            buttonTextResourceId = R.string.try_again_error;
            buttonBehavior = CloseBehavior.Retry;
            backButtonBehavior = CloseBehavior.CloseScreen;
            showOops = true;
            return this;
        }

        public Builder defaultStartupErrorScreen(final FragmentActivity activity) {
            reference = new WeakReference<>(activity);
            buttonTextResourceId = R.string.ok_error;
            buttonBehavior = CloseBehavior.CloseApp;
            backButtonBehavior = buttonBehavior;
            showOops = true;
            return this;
        }

        /**
         * Only a RocketException yields a code, taken from its response's numeric code as a
         * string. Any other throwable leaves an earlier errorCode unchanged.
         */
        public Builder determineErrorCodeFrom(Throwable t) {
            if (t instanceof RocketException) {
                errorCode = String.valueOf(((RocketException) t).getResponse().getCode());
            }
            return this;
        }

        /**
         * Maps a null or empty code to NO_ERROR_CODE; build calls this only when there is no sub
         * message.
         */
        private String generateErrorCode() {
            return TextUtils.isEmpty(errorCode) ? NO_ERROR_CODE : errorCode;
        }

        public Builder backButtonBehavior(CloseBehavior backButtonBehavior) {
            this.backButtonBehavior = backButtonBehavior;
            return this;
        }

        public Builder buttonTextResourceId(int buttonTextResourceId) {
            this.buttonTextResourceId = buttonTextResourceId;
            return this;
        }

        public Builder errorCode(String errorCode) {
            this.errorCode = errorCode;
            return this;
        }

        public Builder errorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return this;
        }

        public Builder headerErrorMessage(String headerErrorMessage) {
            this.headerErrorMessage = headerErrorMessage;
            return this;
        }

        public Builder subMessage(String message) {
            this.subMessage = message;
            return this;

        }
    }

    /**
     * Both behaviors are written as Serializable extras, and the result comes back under
     * ERROR_REQUEST_CODE.
     */
    private void navigateToErrorActivity(final Activity activity) {
        Intent errorIntent = new Intent(activity, BrowseErrorActivity.class);
        errorIntent.putExtra(ERROR_MESSAGE_KEY, errorMessage);
        errorIntent.putExtra(ERROR_BUTTON_TEXT_KEY, buttonTextResourceId);
        errorIntent.putExtra(SUB_MESSAGE, errorCode);
        errorIntent.putExtra(BUTTON_BEHAVIOR_KEY, buttonBehavior);
        errorIntent.putExtra(BACK_BUTTON_BEHAVIOR_KEY, backButtonBehavior);
        errorIntent.putExtra(SHOULD_SHOW_OOPS_KEY, showOops);
        errorIntent.putExtra(ERROR_HEADER_MESSAGE_KEY, headerErrorMessage);
        activity.startActivityForResult(errorIntent, ERROR_REQUEST_CODE);
    }

    /**
     * The fragment replaces whatever is in R.id.content and is added to the back stack, so
     * pressing back pops it and restores the earlier content.
     */
    private void navigateToErrorFragment(FragmentActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString(ERROR_MESSAGE_KEY, errorMessage);
        bundle.putInt(ERROR_BUTTON_TEXT_KEY, buttonTextResourceId);
        bundle.putString(SUB_MESSAGE, errorCode);
        bundle.putSerializable(BUTTON_BEHAVIOR_KEY, buttonBehavior);
        bundle.putSerializable(BACK_BUTTON_BEHAVIOR_KEY, backButtonBehavior);
        bundle.putBoolean(SHOULD_SHOW_OOPS_KEY, showOops);
        bundle.putString(ERROR_HEADER_MESSAGE_KEY, headerErrorMessage);
        AndroidTvErrorFragment errorFragment = AndroidTvErrorFragment.newInstance(bundle);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.content, errorFragment).addToBackStack(null).commit();
    }

    public void showErrorScreen() {
        Activity activity = reference.get();
        if (activity == null) {
            return;
        }
        // The splash screen always gets the activity form, even before Guardians is configured.
        if (activity instanceof SplashScreenActivity) {
            navigateToErrorActivity(activity);
            return;
        }

        // Outside the splash screen, nothing is shown until Guardians is configured. BaseActivity
        // and a plain Activity get the activity form, and any other FragmentActivity gets the
        // fragment in R.id.content.
        if (Guardians.isConfigured()) {
            if (activity instanceof BaseActivity || !(activity instanceof FragmentActivity)) {
                navigateToErrorActivity(activity);
            } else {
                navigateToErrorFragment((FragmentActivity) activity);
            }
        }
    }
}
