// Stand-in for the Bukkit API: the slots an entity wears or holds items in.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND, FEET, LEGS, CHEST, HEAD
}
