/*
 * Plain holder of three references set once in the constructor; root and layout come as separate
 * parameters, so the caller decides whether both point at one TextInputLayout.
 */
package databinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of dialog_edit_text: the root TextInputLayout, the same layout, and its TextInputEditText.
 */
public final class DialogEditTextBinding {
    public final TextInputLayout root, layout;
    public final TextInputEditText passwordInput;

    public DialogEditTextBinding(TextInputLayout root, TextInputLayout layout, TextInputEditText passwordInput) {
        this.root = root;
        this.layout = layout;
        this.passwordInput = passwordInput;
    }
}
