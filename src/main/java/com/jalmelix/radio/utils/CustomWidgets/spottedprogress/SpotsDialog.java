package com.jalmelix.radio.utils.CustomWidgets.spottedprogress;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmelix.radio.country_malawi.R;

/**
 * The "Please Wait..." loader: a message beside a row of spots that fade in turn. Being an
 * AlertDialog, it has a window (and no title) from construction, so its window attributes can be
 * set before show().
 */
public class SpotsDialog extends AlertDialog {

    private static final int SPOTS_COUNT = 5;
    /**
     * Each spot starts this many ms after the one before it.
     */
    private static final int SPOT_DELAY = 150;

    private String message;
    private TextView txtMessage;
    private LinearLayout lnerSpots;

    public SpotsDialog(Context context, String message, int theme) {
        super(context, theme);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_spots);
        txtMessage = findViewById(R.id.txt_spots_message);
        lnerSpots = findViewById(R.id.lner_spots);
        txtMessage.setText(message);

        int size = (int) (8 * getContext().getResources().getDisplayMetrics().density);
        for (int i = 0; i < SPOTS_COUNT; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(), R.color.black));
            View spot = new View(getContext());
            spot.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            lnerSpots.addView(spot, params);
        }
    }

    /**
     * Runs on every show. The spots get staggered start times rather than start offsets, so they
     * keep the same period and stay in turn while repeating.
     */
    @Override
    protected void onStart() {
        super.onStart();
        long now = AnimationUtils.currentAnimationTimeMillis();
        for (int i = 0; i < lnerSpots.getChildCount(); i++) {
            Animation fade = new AlphaAnimation(1f, 0.2f);
            fade.setDuration(SPOT_DELAY * SPOTS_COUNT);
            fade.setRepeatMode(Animation.REVERSE);
            fade.setRepeatCount(Animation.INFINITE);
            fade.setStartTime(now + i * SPOT_DELAY);
            lnerSpots.getChildAt(i).setAnimation(fade);
        }
    }

    /**
     * Can be called before or after show(); before, the text is kept until the dialog's view is
     * created.
     */
    public void setloaderMessage(String message) {
        this.message = message;
        if (txtMessage != null) {
            txtMessage.setText(message);
        }
    }
}
