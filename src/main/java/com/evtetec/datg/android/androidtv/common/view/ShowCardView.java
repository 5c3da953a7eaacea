/*
 * A focusable card that inflates a thumbnail-and-title layout into itself and colors its own
 * background by focus state. The constructor computes both colors once, then installs a listener
 * that swaps between them. Callers fill the card through the image view getter and setTitle.
 */
package com.evtetec.datg.android.androidtv.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.evtetec.datg.android.androidtv.R;
import com.evtetec.datg.android.androidtv.util.ViewUtil;

public class ShowCardView extends FrameLayout {

    /**
     * Fraction of white mixed into the brand color: 0.1 keeps 90% brand and adds 10% white.
     */
    private static final float WHITE_BACKGROUND_OFFSET = 0.1f;

    private final Integer focusedBackgroundColor;
    private final Integer unfocusedBackgroundColor;

    private final ImageView thumbImageView;
    private final TextView titleTextView;

    public ShowCardView(Context context, Integer brandColor) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.show_card_item, this);

        setFocusable(true);
        setFocusableInTouchMode(true);

        View itemBackground = findViewById(R.id.showCardItemBackground);
        // The inner background must not take focus, so focus lands on the card itself and its
        // listener fires.
        itemBackground.setFocusable(false);
        itemBackground.setFocusableInTouchMode(false);

        thumbImageView = findViewById(R.id.thumb);
        titleTextView = findViewById(R.id.title);

        // A null brand color falls back to the resource color instead of blending.
        focusedBackgroundColor = brandColor != null
                ? ColorUtils.blendARGB(brandColor, Color.WHITE, WHITE_BACKGROUND_OFFSET)
                : ContextCompat.getColor(context, R.color.show_tile_focus_title_background);

        unfocusedBackgroundColor = getResources().getColor(R.color.transparent);

        setFocusChangeListener();
    }

    private void setFocusChangeListener() {
        // Replaces any focus listener set earlier on this view.
        setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                setBackgroundColor(focusedBackgroundColor);
            } else {
                setBackgroundColor(unfocusedBackgroundColor);
            }
        });
    }

    public ImageView getThumbImageView() {
        return thumbImageView;
    }

    public void setTitle(String title) {
        ViewUtil.setText(titleTextView, title);
    }
}
