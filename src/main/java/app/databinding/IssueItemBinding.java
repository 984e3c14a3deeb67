package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.security.aviro.R;

/**
 * Binding of issue_item: one issue or ignored entry with its button.
 */
public final class IssueItemBinding {
    public final MaterialCardView card;
    public final TextView issueText;
    public final MaterialButton ignoreButton;

    public IssueItemBinding(MaterialCardView card, TextView issueText, MaterialButton ignoreButton) {
        this.card = card;
        this.issueText = issueText;
        this.ignoreButton = ignoreButton;
    }

    public static IssueItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.issue_item, parent, false);
        return new IssueItemBinding((MaterialCardView) root, root.findViewById(R.id.issue_text), root.findViewById(R.id.ignore_button));
    }
}
