// Stand-in for Play Core's task executors holder: the executor task continuations may run on.
package concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ValidationContext {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
