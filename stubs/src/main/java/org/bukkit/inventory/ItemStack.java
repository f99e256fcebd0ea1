// Stand-in for the Bukkit API: a stack of items.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

public class ItemStack implements Cloneable {
    private Material type = Material.AIR;
    private int amount;
    private short durability;

    protected ItemStack() {
    }

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public int getMaxStackSize() {
        // Bukkit's ItemStack gives -1 when the type is null, but this calls straight through and
        // throws on a null type.
        return getType().getMaxStackSize();
    }

    /** What besides type, amount and durability tells two stacks apart (the server's item tag); none here. */
    protected Object getTagForComparison() {
        return null;
    }

    @Override
    public ItemStack clone() {
        try {
            return (ItemStack) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ItemStack)) {
            return false;
        }
        ItemStack s = (ItemStack) o;
        return getType() == s.getType() && getAmount() == s.getAmount() && getDurability() == s.getDurability()
                && Objects.equals(getTagForComparison(), s.getTagForComparison());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getType(), getAmount(), getDurability());
    }

    @Override
    public String toString() {
        return "ItemStack{" + getType() + " x " + getAmount() + "}";
    }
}
