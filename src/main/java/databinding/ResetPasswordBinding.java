/*
 * Holds the reset-password screen's views under short field names, each set once from the matching
 * constructor parameter.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/** View binding of fragment_reset_password: a answer input, b question, c verify button, d toolbar. */
public final class ResetPasswordBinding {
    public final ConstraintLayout root;
    public final TextInputEditText a;
    public final MaterialTextView b;
    public final MaterialButton c;
    public final MaterialToolbar d;

    public ResetPasswordBinding(ConstraintLayout root, TextInputEditText passwordInput, MaterialTextView question,
                                MaterialButton sendVerificationEmail, MaterialToolbar toolbar) {
        this.root = root;
        // a comes from the passwordInput parameter and c from sendVerificationEmail, so the
        // parameter names, not the field names, tell which view each field holds.
        this.a = passwordInput;
        this.b = question;
        this.c = sendVerificationEmail;
        this.d = toolbar;
    }
}
