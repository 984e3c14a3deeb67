/*
 * Turns the required navigate_to string from a navigation argument Bundle into a map-backed value
 * object with value equality, hashing and a printable form. The getter reads the same map that
 * fromBundle fills, so a directly constructed instance returns null.
 */
package ui;

import android.os.Bundle;

import java.util.HashMap;

public final class SetQuestionArgs {
    public final HashMap arguments = new HashMap();

    public static SetQuestionArgs fromBundle(Bundle bundle) {
        SetQuestionArgs set_QuestionArgs = new SetQuestionArgs();
        // The loader is set first so reading the Bundle can unparcel with this app's classes.
        bundle.setClassLoader(SetQuestionArgs.class.getClassLoader());
        // If the key is absent, or present but null, fromBundle throws IllegalArgumentException
        // instead of returning an instance.
        if (bundle.containsKey("navigate_to")) {
            String string = bundle.getString("navigate_to");
            if (string != null) {
                set_QuestionArgs.arguments.put("navigate_to", string);
                return set_QuestionArgs;
            }
            throw new IllegalArgumentException("Argument \"navigate_to\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"navigate_to\" is missing and does not have an android:defaultValue");
    }

    public final String getNavigateTo() {
        return (String) this.arguments.get("navigate_to");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && SetQuestionArgs.class == obj.getClass()) {
            SetQuestionArgs set_QuestionArgs = (SetQuestionArgs) obj;
            // A key present on one side only makes the two unequal, although both getters return
            // null.
            if (this.arguments.containsKey("navigate_to") != set_QuestionArgs.arguments.containsKey("navigate_to")) {
                return false;
            }
            if (getNavigateTo() == null ? set_QuestionArgs.getNavigateTo() == null : getNavigateTo().equals(set_QuestionArgs.getNavigateTo())) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        // For example, no value hashes to 31 and "x" hashes to 31 + "x".hashCode(), matching
        // equals.
        return 31 + (getNavigateTo() != null ? getNavigateTo().hashCode() : 0);
    }

    public final String toString() {
        return "Set_QuestionArgs{navigateTo=" + getNavigateTo() + "}";
    }
}
