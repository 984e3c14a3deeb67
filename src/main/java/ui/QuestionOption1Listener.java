/*
 * Checked-change handler that makes option 1 the chosen question on the Set_Question screen.
 */
package ui;

import android.widget.CompoundButton;

import com.security.aviro.App_lock.Reset.Set_Question;

public final class QuestionOption1Listener implements CompoundButton.OnCheckedChangeListener {
    public final Set_Question question;

    public QuestionOption1Listener(Set_Question set_Question) {
        this.question = set_Question;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Acts only when the button becomes checked. The index is written after resetSelection and
        // before showSelectedQuestion.
        if (z) {
            question.resetSelection();
            question.selectedIndex = 1;
            question.showSelectedQuestion();
        }
    }
}
