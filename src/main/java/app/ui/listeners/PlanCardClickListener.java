/*
 * Selects the secondary plan on tap. It marks purchases ready, then, if the secondary card is
 * unchecked, checks its radio and gives it a 2-pixel stroke while unchecking the primary card and
 * radio and removing the primary stroke.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.RadioButton;

import com.google.android.material.card.MaterialCardView;
import com.security.aviro.UI.Buy_premium;

import app.databinding.PlanOptions;

public final class PlanCardClickListener implements View.OnClickListener {
    public final Buy_premium activity;
    public final PlanOptions options;

    public PlanCardClickListener(Buy_premium activity, PlanOptions options) {
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onClick(View v) {
        // The flag is set on every tap, even when the secondary card is already checked and
        // nothing else changes.
        activity.purchasesReady = true;
        if (!((MaterialCardView) options.secondaryCard).isChecked()) {
            ((RadioButton) options.secondaryRadio).setChecked(true);
            ((MaterialCardView) options.secondaryCard).setStrokeWidth(2);
            MaterialCardView cardSecond = options.primaryCard;
            cardSecond.setChecked(false);
            cardSecond.setStrokeWidth(0);
            ((RadioButton) options.primaryRadio).setChecked(false);
        }
    }
}
