// Stand-in for the Bukkit API: an entity with health.
package org.bukkit.entity;

/**
 * No health methods here, unlike Bukkit's LivingEntity.
 */
public interface LivingEntity extends Entity {
}
