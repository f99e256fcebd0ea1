// Stand-in for the Bukkit API: an inventory a player has open.
package org.bukkit.inventory;

public abstract class InventoryView {
}
