package app.databinding;

import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of premium_plan_bottom_sheet. The primary card is the monthly plan, the secondary
 * card the yearly one.
 */
public final class PlanOptions {
    public final ConstraintLayout root;
    public final MaterialButton checkout;
    public final MaterialTextView materialTextView10, materialTextView11, materialTextView13, materialTextView14;
    public final MaterialTextView materialTextView5, materialTextView6, materialTextView9;
    public final MaterialCardView primaryCard;
    public final RadioButton primaryRadio;
    public final MaterialCardView secondaryCard;
    public final RadioButton secondaryRadio;

    public PlanOptions(ConstraintLayout root, MaterialButton checkout, MaterialTextView materialTextView10,
                       MaterialTextView materialTextView11, MaterialTextView materialTextView13,
                       MaterialTextView materialTextView14, MaterialTextView materialTextView5,
                       MaterialTextView materialTextView6, MaterialTextView materialTextView9, MaterialCardView monthly,
                       RadioButton monthlyCheckbox, MaterialCardView yearly, RadioButton yearlyCheckbox) {
        this.root = root;
        this.checkout = checkout;
        this.materialTextView10 = materialTextView10;
        this.materialTextView11 = materialTextView11;
        this.materialTextView13 = materialTextView13;
        this.materialTextView14 = materialTextView14;
        this.materialTextView5 = materialTextView5;
        this.materialTextView6 = materialTextView6;
        this.materialTextView9 = materialTextView9;
        this.primaryCard = monthly;
        this.primaryRadio = monthlyCheckbox;
        this.secondaryCard = yearly;
        this.secondaryRadio = yearlyCheckbox;
    }
}
