// Stand-in for the 1.13.2 server internals: an item stack with its NBT tag.
package net.minecraft.server.v1_13_R2;

public final class ItemStack {
    private org.bukkit.Material type;
    private int count;
    private NBTTagCompound tag;

    public ItemStack(org.bukkit.Material type, int count) {
        this.type = type;
        this.count = count;
    }

    public org.bukkit.Material getBukkitType() {
        return type;
    }

    public void setBukkitType(org.bukkit.Material type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isEmpty() {
        return type == org.bukkit.Material.AIR || count <= 0;
    }

    public boolean hasTag() {
        return tag != null;
    }

    public NBTTagCompound getTag() {
        return tag;
    }

    public void setTag(NBTTagCompound tag) {
        this.tag = tag;
    }

    public ItemStack cloneItemStack() {
        ItemStack copy = new ItemStack(type, count);
        copy.tag = tag == null ? null : tag.clone();
        return copy;
    }
}
