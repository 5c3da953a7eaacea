/*
 * Extends the Google Cast mini controller fragment so that its title and subtitle use fonts named
 * by theme attributes. After the base fragment builds its view, each text view gets a typeface
 * read from its attribute and a margin from a dimension resource. The icon is also set to scale to
 * fit, and the layout's first child is removed. The view may be null at each step, and the safe
 * calls then skip the step.
 */
package com.evtetec.datg.android.abc.chromecast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.IdRes
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.applyTypeface
import com.evtetec.datg.android.abc.common.extensions.getTypedArray
import com.evtetec.datg.android.abc.common.extensions.setRelativeLayoutMargins
import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment

/**
 * Custom class to wrap the [MiniControllerFragment] from the Google Cast framework.
 * This is to make fonts accessible.
 */
class CastMiniControllerFragment : MiniControllerFragment() {

    /**
     * Reads the first entry of the typed array for attrRes as a typeface name. If the attribute
     * has no string, or no view has idRes, nothing changes and doOtherStuff is not called, so the
     * margin is applied only together with the font.
     */
    private fun setFont(
        view: View?,
        @IdRes idRes: Int,
        @AttrRes attrRes: Int,
        doOtherStuff: (TextView) -> Unit = {}
    ) {
        val textView = view?.findViewById<TextView?>(idRes)
        context?.getTypedArray(attrRes) {
            it.getString(0)?.let { fontCategoryName ->
                textView?.let { styledView ->
                    styledView.applyTypeface(typefaceName = fontCategoryName)
                    doOtherStuff(styledView)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base fragment builds the standard layout; it may be null, and every step below
        // tolerates that.
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)

        setFont(view, R.id.title_view, R.attr.castMiniTitleFont) {
            // Dimension pixels are truncated by toInt, so 4.5 becomes a 4 px bottom margin; with
            // no context, null is passed instead.
            it.setRelativeLayoutMargins(
                bottom = context?.resources?.getDimension(R.dimen.cast_mini_controller_title_bottom_margin)?.toInt()
            )
        }

        setFont(view, R.id.subtitle_view, R.attr.castMiniSubtitleFont) {
            it.setRelativeLayoutMargins(
                top = context?.resources?.getDimension(R.dimen.cast_mini_controller_subtitle_top_margin)?.toInt()
            )
        }

        // The icon id comes from the Cast framework's R, because the view belongs to that
        // library's layout.
        view?.findViewById<ImageView>(com.google.android.gms.cast.framework.R.id.icon_view)?.scaleType = ImageView.ScaleType.FIT_CENTER

        // Drop the first child view of the inflated layout
        (view as? ViewGroup)?.removeViewAt(0)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
