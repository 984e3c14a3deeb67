/*
 * Holds the views of the set-security-question screen under single-letter fields. Each field is
 * assigned once from the matching constructor argument, and the class inflates nothing and
 * attaches no listeners. The caller must therefore have found every view before building it, and
 * then reads the done button, the answer input and the preset question checkboxes from here.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_set_question: a done button, b chosen question, c answer input, d-h the five
 * preset questions, i answer section, j custom-question button, k preset-question section, l toolbar.
 */
public final class SetQuestionBinding {
    public final ConstraintLayout root;
    public final MaterialButton a;
    public final MaterialTextView b;
    public final TextInputEditText c;
    /**
     * Stored in order: d is question1 through h is question5. Code that walks the presets relies
     * on this order.
     */
    public final MaterialCheckBox d, e, f, g, h;
    public final LinearLayout i;
    public final MaterialButton j;
    public final ConstraintLayout k;
    public final MaterialToolbar l;

    /**
     * Each argument goes to the next letter field in the order given: doneButton to a through
     * toolbar to l. Reordering the parameters silently reassigns the letters.
     */
    public SetQuestionBinding(ConstraintLayout root, MaterialButton doneButton, MaterialTextView oldQuestion,
                              TextInputEditText passwordInput, MaterialCheckBox question1, MaterialCheckBox question2,
                              MaterialCheckBox question3, MaterialCheckBox question4, MaterialCheckBox question5,
                              LinearLayout setAnswer, MaterialButton setCustomQuestion, ConstraintLayout setNewQuestion,
                              MaterialToolbar toolbar) {
        this.root = root;
        this.a = doneButton;
        this.b = oldQuestion;
        this.c = passwordInput;
        this.d = question1;
        this.e = question2;
        this.f = question3;
        this.g = question4;
        this.h = question5;
        this.i = setAnswer;
        this.j = setCustomQuestion;
        this.k = setNewQuestion;
        this.l = toolbar;
    }
}
