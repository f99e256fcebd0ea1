// Stand-in for the Bukkit API: numbered item slots; an empty slot holds null.
package org.bukkit.inventory;

import java.util.ListIterator;

public interface Inventory extends Iterable<ItemStack> {
    int getSize();

    String getTitle();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    /** Clears every slot whose stack equals the given one. */
    void remove(ItemStack item);

    @Override
    ListIterator<ItemStack> iterator();
}
