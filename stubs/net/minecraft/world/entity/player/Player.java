// Host stand-in (Minecraft): a player with an inventory, permissions and an open menu.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;

public abstract class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, MobCategory.MISC)
            .m_20712_("minecraft:player");

    static {
        EntityAttributeCreationEvent.SUPPLIERS.put(TYPE, Mob.m_21552_().m_22268_(Attributes.f_22276_, 20).m_22265_());
    }

    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    public AbstractContainerMenu f_36096_;
    public int permissionLevel;
    public boolean sneaking, lastMessageOnActionBar;
    public Component lastMessage;
    private int containerCounter;

    protected Player(Level level) {
        super(TYPE, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public boolean m_36341_() {
        return sneaking;
    }

    public boolean m_20310_(int level) {
        return permissionLevel >= level;
    }

    public void m_5661_(Component message, boolean actionBar) {
        lastMessage = message;
        lastMessageOnActionBar = actionBar;
    }

    public int nextContainerId() {
        return containerCounter = containerCounter % 100 + 1;
    }

    public void closeContainer() {
        if (f_36096_ != null) {
            f_36096_.m_6877_(this);
        }
        // The menu becomes null in this stub, unlike Minecraft, where closing returns the player
        // to the inventory menu.
        f_36096_ = null;
    }

    public static class Abilities {
        public boolean f_35937_;
    }
}
