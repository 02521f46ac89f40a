// Stand-in for Waystones: the event is its own context.
package net.blay09.mods.waystones.api.event;

import java.util.Optional;
import net.blay09.mods.waystones.api.EntityTeleportResult;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class WaystoneTeleportEvent extends Event {
    private final Object entity;

    public WaystoneTeleportEvent(Object entity) { this.entity = entity; }
    public WaystoneTeleportEvent getContext() { return this; }
    public Object getEntity() { return entity; }

    public static class Pre extends WaystoneTeleportEvent implements ICancellableEvent {
        public Pre(Object entity) { super(entity); }
    }

    public static class Complete extends WaystoneTeleportEvent {
        private final EntityTeleportResult primaryResult;

        public Complete(Object entity, EntityTeleportResult primaryResult) {
            super(entity);
            this.primaryResult = primaryResult;
        }
        public Optional<EntityTeleportResult> getPrimaryResult() { return Optional.ofNullable(primaryResult); }
    }
}
