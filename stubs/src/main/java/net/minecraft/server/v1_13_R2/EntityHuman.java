// Stand-in for the 1.13.2 server internals: a human: game profile and melee attack.
package net.minecraft.server.v1_13_R2;

import com.mojang.authlib.GameProfile;

import org.bukkit.craftbukkit.v1_13_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_13_R2.entity.CraftHumanEntity;

public abstract class EntityHuman extends EntityLiving {
    private final GameProfile profile;

    public EntityHuman(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
        this.uniqueID = profile.getId();
    }

    @Override
    public CraftEntity getBukkitEntity() {
        if (bukkitEntity == null) {
            bukkitEntity = new CraftHumanEntity(world.getServer(), this);
        }
        return bukkitEntity;
    }

    public GameProfile getProfile() {
        return profile;
    }

    @Override
    public String getName() {
        return profile.getName();
    }

    public boolean isSpectator() {
        // Always false here, while the server's player reports whether it is in spectator game
        // mode.
        return false;
    }

    /** In creative mode. */
    public boolean u() {
        return false;
    }

    /** Hits the target: a living one loses the damage of the main-hand item (1 with an empty hand) and dies at 0. */
    public void attack(Entity target) {
        // Ignores armor, attack cooldown, critical hits and enchantments, all of which the
        // server's attack applies.
        if (target instanceof EntityLiving && target.isAlive()) {
            EntityLiving living = (EntityLiving) target;
            living.setHealth(living.getHealth() - attackDamage(getEquipment(EnumItemSlot.MAINHAND).getBukkitType()));
            if (living.getHealth() <= 0) {
                living.die();
            }
        }
    }

    private static float attackDamage(org.bukkit.Material m) {
        switch (m) {
            case WOODEN_SWORD:
            case GOLDEN_SWORD:
                return 4;
            case STONE_SWORD:
                return 5;
            case IRON_SWORD:
                return 6;
            case DIAMOND_SWORD:
                return 7;
            case WOODEN_AXE:
            case GOLDEN_AXE:
                return 7;
            case STONE_AXE:
            case IRON_AXE:
            case DIAMOND_AXE:
                return 9;
            default:
                return 1;
        }
    }
}
