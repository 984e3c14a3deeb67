/*
 * Handles the Done button of the custom-question dialog. It reads the typed text, stores it as the
 * Set_Question fragment's chosen question, and, if the check below passes, moves that screen from
 * picking a question to entering its answer.
 */
package ui;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;

import databinding.DialogEditTextBinding;
import com.security.aviro.App_lock.Reset.Set_Question;

import java.util.Objects;

public final class QuestionInputConfirmListener implements DialogInterface.OnClickListener {
    public final Set_Question questionFragment;
    public final DialogEditTextBinding dialogBinding;

    public QuestionInputConfirmListener(Set_Question set_Question, DialogEditTextBinding binding) {
        this.questionFragment = set_Question;
        this.dialogBinding = binding;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        Set_Question set_Question = this.questionFragment;
        set_Question.getClass();
        DialogEditTextBinding binding = this.dialogBinding;
        Editable text = binding.passwordInput.getText();
        // A null Editable throws NullPointerException here rather than later in toString.
        Objects.requireNonNull(text);
        // Empty text leaves the fragment untouched.
        if (!text.toString().isEmpty()) {
            String question = binding.passwordInput.getText().toString();
            set_Question.selectedQuestion = question;
            // selectedQuestion is already set above. The screen switches to the answer step only
            // when the text, spaces aside, matches \w*.
            if (question.replace(" ", "").matches("\\w*")) {
                set_Question.binding.k.setVisibility(View.GONE);
                set_Question.binding.j.setVisibility(View.GONE);
                set_Question.binding.i.setVisibility(View.VISIBLE);
                set_Question.binding.a.setVisibility(View.VISIBLE);
                set_Question.binding.b.setText(set_Question.selectedQuestion);
                set_Question.binding.i.requestFocus();
                // 90 sets selectedIndex apart from the 1 to 5 that the option listeners write.
                set_Question.selectedIndex = 90;
            }
        }
    }
}
