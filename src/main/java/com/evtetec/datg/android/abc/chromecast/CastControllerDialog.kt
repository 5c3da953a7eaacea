/*
 * Restyles the stock media route controller dialog after its layout exists. onCreate first lets
 * the superclass build the views. It then looks each one up by id and applies background colors,
 * typefaces, text sizes and colors. Every lookup is null-safe, so a missing view is skipped. The
 * title gets a different look depending on whether its text differs from the no-media-selected
 * string.
 */
package com.evtetec.datg.android.abc.chromecast

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteControllerDialog
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.applyTypeface
import com.evtetec.datg.android.abc.common.extensions.getColorCompat
import com.evtetec.datg.android.abc.common.extensions.setTypeRampStyle

/**
 * A dialog with the controls to control a {@link CastDevice}.
 */
@SuppressLint("RestrictedApi")
class CastControllerDialog(context: Context, theme: Int = 0) : MediaRouteControllerDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the lookups below, because the superclass creates the views they find.
        super.onCreate(savedInstanceState)
        checkCastDialogStyling(findViewById(R.id.mr_dialog_area))
        val context = context
        val darkTransparent = context.getColorCompat(R.color.cast_dialog_bg)

        findViewById<View>(R.id.mr_dialog_area)?.setBackgroundColor(darkTransparent)
        findViewById<View>(R.id.mr_media_main_control)?.setBackgroundColor(darkTransparent)

        findViewById<TextView>(R.id.mr_name)?.apply {
            setTypeRampStyle(R.style.AppTextAppearance_Subtitle1Alt)
        }

        findViewById<TextView>(R.id.mr_control_title)?.apply {
            // True when the title shows anything other than the no-media-selected string, such as
            // a media title.
            val castMedia = mediaHasBeenSelected(context, this)

            if (castMedia) {
                applyTypeface(R.string.typeface_regular)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen.cast_media_title_size))
                with(TypedValue()) {
                    // Reads the dimension resource as a raw float, resolving references, rather
                    // than as a pixel size, and uses it directly as letter spacing, which TextView
                    // measures in ems.
                    context.resources.getValue(R.dimen.cast_media_text_letter_spacing,
                            this, true)
                    setLetterSpacing(this.float)
                }

                setTextColor(context.getColorCompat(R.color.cast_selected_media_title_text))
            } else {
                applyTypeface(R.string.typeface_extra_light)
                setTextColor(context.getColorCompat(R.color.cast_media_title_text))
            }
        }

        findViewById<TextView>(R.id.mr_control_subtitle)?.apply {
            applyTypeface(R.string.typeface_light)
        }

        findViewById<TextView>(android.R.id.button1)?.apply {
            setStyle(this, context, R.style.AppTextAppearance_ButtonCta2)
            applyTypeface(R.string.typeface_light)
        }
    }

    private fun mediaHasBeenSelected(context: Context, view: TextView) =
            view.text != context.getString(R.string.mr_controller_no_media_selected)

    /**
     * Uses the Context-free overload on API 23 and above and the deprecated Context overload below
     * it; both apply the same style resource.
     */
    private fun setStyle(view: TextView, context: Context, style: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setTextAppearance(style)
        } else {
            @Suppress("DEPRECATION")
            view.setTextAppearance(context, style)
        }
    }

}
