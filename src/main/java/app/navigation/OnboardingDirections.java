package app.navigation;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.security.aviro.R;

/**
 * Directions of the onboarding graph: from the permission page to the last page.
 */
public final class OnboardingDirections {

    public static NavDirections actionNext() {
        return new ActionOnlyNavDirections(R.id.action_storage_permission_fragment_to_on_boarding_2);
    }
}
