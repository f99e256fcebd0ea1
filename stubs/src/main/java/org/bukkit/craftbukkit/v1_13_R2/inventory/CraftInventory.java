// Stand-in for CraftBukkit 1.13.2: an inventory of numbered slots.
package org.bukkit.craftbukkit.v1_13_R2.inventory;

import java.util.Arrays;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class CraftInventory implements Inventory {
    private final String title;
    private final ItemStack[] items;

    public CraftInventory(InventoryHolder holder, int size, String title) {
        this.title = title;
        this.items = new ItemStack[size];
    }

    @Override
    public int getSize() {
        return items.length;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public ItemStack getItem(int index) {
        return items[index];
    }

    @Override
    public void setItem(int index, ItemStack item) {
        // Keeps the caller's own stack object, unlike CraftBukkit, which stores a copy, so later
        // changes to that stack show up here.
        items[index] = item == null || item.getType() == Material.AIR ? null : item;
    }

    @Override
    public void remove(ItemStack item) {
        for (int i = 0; i < getSize(); i++) {
            if (item != null && item.equals(getItem(i))) {
                setItem(i, null);
            }
        }
    }

    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[getSize()];
        for (int i = 0; i < contents.length; i++) {
            contents[i] = getItem(i);
        }
        return contents;
    }

    public void clear() {
        for (int i = 0; i < getSize(); i++) {
            setItem(i, null);
        }
    }

    @Override
    public ListIterator<ItemStack> iterator() {
        return Arrays.asList(getContents()).listIterator();
    }
}
