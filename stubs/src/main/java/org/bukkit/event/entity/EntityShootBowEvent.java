// Stand-in for the Bukkit API: an entity shooting a bow.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.ItemStack;

public class EntityShootBowEvent extends Event implements Cancellable {
    private static final HandlerList handlers = new HandlerList();
    private final Entity projectile;
    private boolean cancelled;

    /**
     * Shooter, bow and force are dropped, though Bukkit's event keeps them for getEntity, getBow
     * and getForce.
     */
    public EntityShootBowEvent(LivingEntity shooter, ItemStack bow, Entity projectile, float force) {
        this.projectile = projectile;
    }

    public Entity getProjectile() {
        return projectile;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
