/*
 * Checks that DeferredNativeComponent forwards calls to a component supplied through
 * DeferredProvider, and falls back to safe answers while none is there. RecordingComponent logs
 * each openSession as "id/generator/start". It reports a crash for the current session and for
 * session "s1" only, and returns one fixed file provider. The second test builds the provider with
 * UNINITIALIZED to model the component never arriving.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.q;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.executor.DeferredProvider;
import app.session.SessionData;

/** DeferredNativeComponent over DeferredProvider: queries wait for the component, calls reach it. */
@RunWith(RobolectricTestRunner.class)
public class DeferredNativeComponentTest {
    static final class RecordingComponent implements NativeComponent {
        final List<String> opened = new ArrayList<>();
        /**
         * A single instance, so assertSame can prove the provider is passed through unchanged.
         */
        final SessionFileProvider files = new SessionFileProvider() { };

        @Override
        public void openSession(String sessionId, String generator, long startedAtSeconds, SessionData sessionData) {
            opened.add(sessionId + "/" + generator + "/" + startedAtSeconds);
        }

        @Override
        public SessionFileProvider getSessionFileProvider(String sessionId) {
            return files;
        }

        @Override
        public boolean hasCurrentSessionCrash() {
            return true;
        }

        @Override
        public boolean hasSessionCrash(String sessionId) {
            return "s1".equals(sessionId);
        }
    }

    @Test
    public void forwardsToTheDeliveredComponent() {
        RecordingComponent component = new RecordingComponent();
        DeferredNativeComponent deferred = new DeferredNativeComponent(new DeferredProvider<>(new q(), () -> component));

        deferred.openSession("s1", "gen", 42L, new SessionData());

        // The call reached the component with all three values: 42 seconds appears as the last
        // part.
        assertEquals(List.of("s1/gen/42"), component.opened);
        assertTrue(deferred.hasCurrentSessionCrash());
        assertTrue(deferred.hasSessionCrash("s1"));
        assertSame(component.files, deferred.getSessionFileProvider("s1"));
    }

    @Test
    public void answersNoCrashWhileTheComponentIsMissing() {
        // With UNINITIALIZED no component exists, so openSession must return quietly.
        DeferredNativeComponent deferred =
                new DeferredNativeComponent(new DeferredProvider<>(new q(), DeferredProvider.UNINITIALIZED));

        deferred.openSession("s1", "gen", 42L, new SessionData());

        assertFalse(deferred.hasCurrentSessionCrash());
        assertFalse(deferred.hasSessionCrash("s1"));
        // The fallback is the shared NO_OP_PROVIDER constant, not a new object per call.
        assertSame(DeferredNativeComponent.NO_OP_PROVIDER, deferred.getSessionFileProvider("s1"));
    }
}
