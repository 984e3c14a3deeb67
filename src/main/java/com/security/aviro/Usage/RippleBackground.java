/*
 * Adds three translucent oval circles behind the layout's children and animates each from 30% to
 * full size while fading it out, repeating forever. startRipple builds the circles and one
 * AnimatorSet that plays all nine animators together; repeat gives each the shared duration,
 * restart mode and its start delay.
 */
package com.security.aviro.Usage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Background of the realtime-protection ON state: circles that grow and fade out from the centre,
 * one after another, behind the layout's children.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLES = 3;
    private static final long DURATION = 3000L;
    /**
     * Null until startRipple runs, and afterwards the guard that makes a second call return
     * without adding more circles.
     */
    private AnimatorSet animatorSet;

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRipple() {
        if (animatorSet != null) {
            return;
        }
        List<Animator> animators = new ArrayList<>();
        for (int i = 0; i < RIPPLES; i++) {
            View circle = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(0x5543A047);
            circle.setBackground(shape);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            params.addRule(CENTER_IN_PARENT);
            // Index 0 puts each circle beneath the existing children, so the layout's own content
            // stays on top.
            addView(circle, 0, params);
            // Spreads the starts evenly over one cycle: with 3 ripples and 3000 ms the delays are
            // 0, 1000 and 2000 ms; the product is a long, since DURATION is long.
            long delay = i * DURATION / RIPPLES;
            animators.add(repeat(ObjectAnimator.ofFloat(circle, View.SCALE_X, 0.3f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(circle, View.SCALE_Y, 0.3f, 1f), delay));
            animators.add(repeat(ObjectAnimator.ofFloat(circle, View.ALPHA, 1f, 0f), delay));
        }
        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animators);
        animatorSet.start();
    }

    private static Animator repeat(ObjectAnimator animator, long delay) {
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setDuration(DURATION);
        animator.setStartDelay(delay);
        return animator;
    }
}
