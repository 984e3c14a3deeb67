// Stand-in for Play Core's in-app update component: provides the update manager.
package app.update;

import java.util.function.Supplier;

import app.common.ContextHolder;

public final class UpdateComponent {
    public final Supplier<Object> managerProvider;

    public UpdateComponent(ContextHolder contextHolder) {
        UpdateManager manager = new UpdateManager(contextHolder.context);
        managerProvider = () -> manager;
    }
}
