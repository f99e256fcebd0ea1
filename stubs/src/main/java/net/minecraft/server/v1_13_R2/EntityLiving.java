// Stand-in for the 1.13.2 server internals: a living entity: health and equipment.
package net.minecraft.server.v1_13_R2;

import java.util.EnumMap;
import java.util.Map;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftLivingEntity;

public abstract class EntityLiving extends Entity {
    private float health = getMaxHealth();
    private final Map<EnumItemSlot, ItemStack> equipment = new EnumMap<>(EnumItemSlot.class);

    public EntityLiving(World world) {
        super(world);
    }

    @Override
    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = new CraftLivingEntity(world.getServer(), this);
        }
        return bukkitEntity;
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, getMaxHealth()));
    }

    public float getMaxHealth() {
        // Fixed at 20 for every entity; the server reads the max-health attribute, which differs
        // from mob to mob.
        return 20.0F;
    }

    @Override
    public boolean isAlive() {
        return !dead && health > 0;
    }

    /** The item in that slot; an empty stack (AIR) when none. */
    public ItemStack getEquipment(EnumItemSlot slot) {
        ItemStack s = equipment.get(slot);
        return s == null ? new ItemStack(org.bukkit.Material.AIR, 0) : s;
    }

    public void setSlot(EnumItemSlot slot, ItemStack item) {
        equipment.put(slot, item);
    }

    /** Swings that hand; no client is there to see it. */
    public void a(EnumHand hand) {
    }
}
