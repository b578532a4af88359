/*
 * A stationary merchant mob that only one damage type can hurt. Operators set its trades through
 * TraderMenu, and other players buy them through the standard trading screen. Offers live in an
 * in-memory list that publishOffers mirrors into synced entity data after every change; clients
 * rebuild their cached list whenever that data arrives. The skin owner's name and resolved profile
 * are synced the same way, and the parsed profile is cached until its data changes. A sneaking,
 * permitted player opens the editor by clicking or retrieves the trader as a spawn egg by hitting
 * it, while a plain click starts trading.
 */
package com.zalritro.customtrader.trade;

import com.mojang.authlib.GameProfile;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.SkullBlockEntity;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraftforge.network.NetworkHooks;

/**
 * The traded merchandise lives in the synced {@link #DATA_OFFERS} entity-data tag, so the client
 * can show the trades, and it is also written to and read from the entity's NBT.
 */
public class TraderEntity extends PathfinderMob implements Merchant {

    /** Maximum number of offers a trader holds. */
    public static final int MAX_TRADES = 10;
    /** Permission level required to manage a trader. */
    public static final int EDIT_PERMISSION_LEVEL = 2;

    /**
     * Trimmed owner name; the async lookup callback compares against it to discard stale results.
     */
    private static final EntityDataAccessor<String> DATA_SKIN_NAME =
            SynchedEntityData.m_135353_(TraderEntity.class, EntityDataSerializers.f_135030_);
    /**
     * Serialized profile; an empty tag means no skin, which the renderer shows as the default
     * skin.
     */
    private static final EntityDataAccessor<CompoundTag> DATA_SKIN_PROFILE =
            SynchedEntityData.m_135353_(TraderEntity.class, EntityDataSerializers.f_135042_);
    private static final EntityDataAccessor<CompoundTag> DATA_OFFERS =
            SynchedEntityData.m_135353_(TraderEntity.class, EntityDataSerializers.f_135042_);

    /**
     * Player currently in the trading screen; while it is set, other players are turned away as
     * busy.
     */
    @Nullable
    private Player tradingPlayer;
    /**
     * Built lazily from DATA_OFFERS by m_6616_; null means it is rebuilt on the next access.
     */
    @Nullable
    private MerchantOffers offers;

    @Nullable
    private GameProfile skinProfile;
    /**
     * Separates 'not parsed yet' from 'parsed to null', so an empty profile tag is not re-read on
     * every render call.
     */
    private boolean skinProfileParsed;

    public TraderEntity(EntityType<? extends TraderEntity> type, Level level) {
        super(type, level);
        this.m_21530_();
    }

    /**
     * Health 20, movement speed 0 so it never walks, and knockback resistance 1 so hits cannot
     * move it.
     */
    public static AttributeSupplier.Builder createAttributes() {
        return PathfinderMob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.0D)
                .m_22268_(Attributes.f_22278_, 1.0D);
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // Defaults: no skin name, an empty profile tag and an empty offer tag, which m_6616_ reads
        // as an empty list.
        this.f_19804_.m_135372_(DATA_SKIN_NAME, "");
        this.f_19804_.m_135372_(DATA_SKIN_PROFILE, new CompoundTag());
        this.f_19804_.m_135372_(DATA_OFFERS, new CompoundTag());
    }

    @Override
    protected void m_8099_() {
        // Lower numbers take precedence, so looking at a player within 8 blocks wins over idly
        // looking around.
        this.f_21345_.m_25352_(0, new LookAtPlayerGoal(this, Player.class, 8.0f));
        this.f_21345_.m_25352_(1, new RandomLookAroundGoal(this));
    }

    // --- Stationary, indestructible base -------------------------------------------------------

    @Override
    public boolean m_6094_() {
        return false; // cannot be pushed
    }

    @Override
    protected void m_7324_(Entity entity) {
        // does not push other entities
    }

    @Override
    protected void m_6138_() {
        // pushes no nearby entities
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        // anchored in place
    }

    @Override
    public boolean m_6063_() {
        return false;
    }

    @Override
    public void m_147240_(double strength, double x, double z) {
        // immune to knockback
    }

    @Override
    public boolean m_6573_(Player player) {
        return false; // cannot be leashed
    }

    @Override
    public boolean m_6785_(double distance) {
        return false;
    }

    @Override
    public boolean m_8023_() {
        return true; // always kept, never despawns
    }

    @Override
    protected ResourceLocation m_7582_() {
        return BuiltInLootTables.f_78712_;
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // Damage types the trader is not immune to are handled normally.
        if (!m_6673_(source)) {
            return super.m_6469_(source, amount);
        }
        // On the server, a hit from a sneaking player with edit permission picks the trader up;
        // any other blocked hit does nothing and reports no damage.
        if (!m_9236_().f_46443_ && source.m_7639_() instanceof Player player
                && player.m_36341_() && canEdit(player)) {
            retrieve(player);
        }
        return false;
    }

    @Override
    public boolean m_6673_(DamageSource source) {
        return !source.m_276093_(DamageTypes.f_268724_); // only this damage type can hurt the trader
    }

    @Override
    public boolean m_5825_() {
        return true;
    }

    @Override
    public boolean m_7301_(MobEffectInstance effect) {
        return false;
    }

    /** Drops the trader back into the editing player's inventory as a spawn egg. */
    public void retrieve(Player player) {
        // Goes into the inventory first; when there is no room the egg is dropped at the trader's
        // position instead.
        ItemStack egg = new ItemStack(TraderRegistry.TRADER_SPAWN_EGG.get());
        if (!player.m_150109_().m_36054_(egg)) {
            m_19983_(egg);
        }
        m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12507_, m_5720_(), 1.0f, 1.0f);
        // Discarded last, after the egg has been handed out and the sound has played from the
        // trader's position.
        m_146870_();
    }

    /** Trader management is restricted to OP players. */
    public boolean canEdit(Player player) {
        // Permission level 2 check, shared by interaction, the hit-to-retrieve path, the editor
        // menu and the config packet.
        return player.m_20310_(EDIT_PERMISSION_LEVEL);
    }

    // --- Skin -----------------------------------------------------------------------------

    public String skinName() {
        return this.f_19804_.m_135370_(DATA_SKIN_NAME);
    }

    /**
     * Sets the skin owner's name (trimmed, at most 16 characters) and resolves their profile
     * asynchronously. An empty name clears the profile; a name that does not resolve keeps the
     * previous profile.
     */
    public void setSkinName(String name) {
        // Null becomes empty; for example a 20-character name keeps only its first 16 characters.
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.length() > 16) {
            trimmed = trimmed.substring(0, 16);
        }
        // Written before the lookup starts so the callback below can tell whether this is still
        // the wanted name.
        this.f_19804_.m_135381_(DATA_SKIN_NAME, trimmed);
        if (trimmed.isEmpty()) {
            this.f_19804_.m_135381_(DATA_SKIN_PROFILE, new CompoundTag());
            return;
        }
        // The lookup is by name only and its callback may run later. It is skipped if the entity
        // was removed or its skin name changed meanwhile, and a null result keeps the old profile.
        GameProfile request = new GameProfile(null, trimmed);
        SkullBlockEntity.m_155738_(request, profile -> {
            if (!this.m_213877_() && profile != null && request.getName().equals(this.skinName())) {
                this.f_19804_.m_135381_(DATA_SKIN_PROFILE,
                        NbtUtils.m_129230_(new CompoundTag(), profile));
            }
        });
    }

    /** The resolved skin profile to render, or {@code null}. */
    @Nullable
    public GameProfile skinProfile() {
        // Parsed at most once per change of DATA_SKIN_PROFILE; m_7350_ and the load method reset
        // the flag.
        if (!this.skinProfileParsed) {
            CompoundTag tag = this.f_19804_.m_135370_(DATA_SKIN_PROFILE);
            this.skinProfile = tag.m_128456_() ? null : NbtUtils.m_129228_(tag);
            this.skinProfileParsed = true;
        }
        return this.skinProfile;
    }

    @Override
    public void m_7350_(EntityDataAccessor<?> key) {
        super.m_7350_(key);
        // A new profile tag drops the parsed cache on either side, so the renderer picks up the
        // new skin.
        if (DATA_SKIN_PROFILE.equals(key)) {
            this.skinProfile = null;
            this.skinProfileParsed = false;
        } else if (DATA_OFFERS.equals(key) && this.m_9236_().f_46443_) {
            this.offers = null; // re-parse the authoritative list pushed by the server
        }
    }

    // --- Offers ---------------------------------------------------------------------------

    /**
     * Appends a trade characterised entirely by the three template stacks. Rejected once the
     * trader already holds {@link #MAX_TRADES} entries.
     */
    public boolean addOffer(ItemStack costA, ItemStack costB, ItemStack result) {
        // The second cost may be empty, but a trade without a first cost or a result is refused.
        if (costA.m_41619_() || result.m_41619_()) {
            return false;
        }
        MerchantOffers current = this.m_6616_();
        if (current.size() >= MAX_TRADES) {
            return false;
        }
        // Stacks are copied so later template edits cannot change the stored offer; zero starting
        // uses, Integer.MAX_VALUE max uses, no XP and no price multiplier, so in practice the
        // trade does not run out.
        current.add(new MerchantOffer(costA.m_41777_(), costB.m_41777_(), result.m_41777_(),
                0, Integer.MAX_VALUE, 0, 0f));
        publishOffers();
        return true;
    }

    /** Removes the trade at {@code index}. */
    public void removeOffer(int index) {
        MerchantOffers current = this.m_6616_();
        // Out-of-range indexes, including the -1 default, are ignored.
        if (index >= 0 && index < current.size()) {
            current.remove(index);
            publishOffers();
        }
    }

    private void publishOffers() {
        // Pushes the whole list as a fresh tag, which syncs it to clients and makes m_7350_
        // rebuild their copy.
        this.f_19804_.m_135381_(DATA_OFFERS, this.m_6616_().m_45388_());
    }

    @Override
    public void m_7189_(@Nullable Player player) {
        this.tradingPlayer = player;
    }

    @Nullable
    @Override
    public Player m_7962_() {
        return this.tradingPlayer;
    }

    @Override
    public MerchantOffers m_6616_() {
        // Built on first use from the synced tag, on both sides.
        if (this.offers == null) {
            this.offers = new MerchantOffers(this.f_19804_.m_135370_(DATA_OFFERS));
        }
        return this.offers;
    }

    /**
     * Ignoring incoming lists keeps the entity's own list as the only source of offers.
     */
    @Override
    public void m_6255_(MerchantOffers offers) {
        // The authoritative list is rebuilt through addOffer/removeOffer and synced to clients.
    }

    @Override
    public void m_6996_(MerchantOffer offer) {
        // Counts the use on the offer, then plays the trade sound.
        offer.m_45374_();
        this.m_5496_(this.m_7596_(), this.m_6121_(), this.m_6100_());
    }

    @Override
    public void m_7713_(ItemStack stack) {
        if (!this.m_9236_().f_46443_) {
            this.m_5496_(SoundEvents.f_12508_, this.m_6121_(), this.m_6100_());
        }
    }

    @Override
    public int m_7809_() {
        return 0;
    }

    @Override
    public void m_6621_(int value) {
    }

    @Override
    public boolean m_7826_() {
        return false;
    }

    @Override
    public SoundEvent m_7596_() {
        return SoundEvents.f_12509_;
    }

    @Override
    public boolean m_183595_() {
        return this.m_9236_().f_46443_;
    }

    // --- Interaction ----------------------------------------------------------------------

    @Override
    protected InteractionResult m_6071_(Player player, InteractionHand hand) {
        // Off-hand clicks and dead traders are ignored, so one click is handled once.
        if (hand != InteractionHand.MAIN_HAND || !this.m_6084_()) {
            return InteractionResult.PASS;
        }
        if (this.m_9236_().f_46443_) {
            // The client reports success without acting; every decision below is made on the
            // server.
            return InteractionResult.m_19078_(true);
        }
        if (player.m_36341_()) {
            // Sneak-click opens the editor for players allowed to edit, explains otherwise.
            if (!this.canEdit(player)) {
                player.m_5661_(Component.m_237115_("message.customtrader.no_permission"), true);
                return InteractionResult.CONSUME;
            }
            if (player instanceof ServerPlayer serverPlayer) {
                // The trader's entity id is sent with the screen-open data, matching the id-taking
                // TraderMenu constructor.
                NetworkHooks.openScreen(serverPlayer, new TraderMenu.Provider(this),
                        buf -> buf.m_130130_(this.m_19879_()));
            }
            return InteractionResult.CONSUME;
        }
        // Buyer checks run in order: no offers, then someone already trading, then the trading
        // screen opens at merchant level 1.
        if (this.m_6616_().isEmpty()) {
            player.m_5661_(Component.m_237115_("message.customtrader.no_trades"), true);
            return InteractionResult.CONSUME;
        }
        if (this.m_7962_() != null) {
            player.m_5661_(Component.m_237115_("message.customtrader.busy"), true);
            return InteractionResult.CONSUME;
        }
        // Claimed before the screen opens so a second player's click is refused as busy.
        this.m_7189_(player);
        this.m_45301_(player, this.m_5446_(), 1);
        return InteractionResult.CONSUME;
    }

    // --- Persistence ----------------------------------------------------------------------

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        // Offers and both skin fields are written under fixed keys that the load method reads
        // back.
        tag.m_128365_("Offers", this.m_6616_().m_45388_());
        tag.m_128359_("SkinName", this.skinName());
        tag.m_128365_("SkinProfile", this.f_19804_.m_135370_(DATA_SKIN_PROFILE));
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        // Without an Offers key, the current list is left as it is.
        if (tag.m_128441_("Offers")) {
            this.offers = new MerchantOffers(tag.m_128469_("Offers"));
            publishOffers();
        }
        // A missing key reads as an empty string or an empty tag, which clears the skin.
        this.f_19804_.m_135381_(DATA_SKIN_NAME, tag.m_128461_("SkinName"));
        // The stored profile is reused as is; no new lookup is started for the name.
        this.f_19804_.m_135381_(DATA_SKIN_PROFILE, tag.m_128469_("SkinProfile"));
        // Reset so the next skinProfile call parses the loaded tag.
        this.skinProfile = null;
        this.skinProfileParsed = false;
    }
}
