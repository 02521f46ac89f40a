/*
 * Links Waystones teleports to healing flasks through NeoForge bus listeners registered in the
 * constructor. Before a teleport, a server player with the combat effect has the trip cancelled.
 * After a successful teleport, each healing flask in the main inventory and offhand gets its
 * current uses set to its max uses and its kill counter set to zero. The inventory menu then
 * syncs. Items, effects and data components are found by registry id when each event fires.
 */
package fr.dorsavik.eldenflaskscompat;

import com.mojang.logging.LogUtils;

import java.util.List;

import net.blay09.mods.waystones.api.EntityTeleportResult;
import net.blay09.mods.waystones.api.event.WaystoneTeleportEvent;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

import org.slf4j.Logger;

@Mod(FlasksWaystonesCompat.MODID)
public class FlasksWaystonesCompat {

    public static final Logger LOGGER = LogUtils.getLogger();
    public static final String MODID = "eldenflaskscompat";
    private static final ResourceLocation COMBAT_EFFECT = ResourceLocation.fromNamespaceAndPath("in_combat", "combat");
    private static final ResourceLocation HEALING_FLASK = ResourceLocation.fromNamespaceAndPath("elden_flasks", "healing_flask");
    private static final ResourceLocation MAX_USES = ResourceLocation.fromNamespaceAndPath("elden_flasks", "flask_max_uses");
    private static final ResourceLocation CURRENT_USES = ResourceLocation.fromNamespaceAndPath("elden_flasks", "flask_current_uses");
    private static final ResourceLocation CURRENT_KILLS = ResourceLocation.fromNamespaceAndPath("elden_flasks", "recharge_kill_current");

    public FlasksWaystonesCompat() {
        NeoForge.EVENT_BUS.addListener(this::onTeleportPre);
        NeoForge.EVENT_BUS.addListener(this::onTeleportComplete);
    }

    // Players under the combat effect may not teleport.
    private void onTeleportPre(WaystoneTeleportEvent.Pre event) {
        // Entities that are not server players teleport without any check.
        if (!(event.getContext().getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // The effect is resolved from its id on every event rather than held in a field.
        Holder<MobEffect> combatEffect = BuiltInRegistries.MOB_EFFECT
                .wrapAsHolder(BuiltInRegistries.MOB_EFFECT.get(COMBAT_EFFECT));

        if (player.hasEffect(combatEffect)) {
            event.setCanceled(true);
        }
    }

    // A successful teleport refills every healing flask the player carries.
    private void onTeleportComplete(WaystoneTeleportEvent.Complete event) {
        // The primary result is an Optional, so a missing result and a failed teleport both return
        // here.
        if (event.getPrimaryResult().filter(EntityTeleportResult::isSuccessful).isEmpty()) {
            return;
        }
        if (!(event.getContext().getEntity() instanceof ServerPlayer player)) {
            return;
        }

        // Armor slots are not scanned.
        rechargeFlasks(player.getInventory().items);
        rechargeFlasks(player.getInventory().offhand);

        // Sends the changed component values to the client so the shown flask counts update.
        player.inventoryMenu.broadcastChanges();
    }

    private void rechargeFlasks(List<ItemStack> stacks) {
        for (ItemStack stack : stacks) {
            rechargeFlask(stack);
        }
    }

    private void rechargeFlask(ItemStack stack) {
        // A flask is recognised by its registry key.
        if (stack.isEmpty() || !BuiltInRegistries.ITEM.getKey(stack.getItem()).equals(HEALING_FLASK)) {
            return;
        }

        // Example: max 3 and current 0 become current 3 and kills 0; a flask with no max value is
        // left as it is.
        Integer maxUses = getIntegerComponent(stack, MAX_USES);
        if (maxUses == null) {
            return;
        }

        setIntegerComponent(stack, CURRENT_USES, maxUses);
        setIntegerComponent(stack, CURRENT_KILLS, 0);
    }

    private Integer getIntegerComponent(ItemStack stack, ResourceLocation componentId) {
        DataComponentType<?> component = BuiltInRegistries.DATA_COMPONENT_TYPE.get(componentId);
        if (component == null) {
            return null;
        }

        Object value = stack.get(component);
        // Returns null when the component is absent or its value is not an Integer.
        return value instanceof Integer integer ? integer : null;
    }

    private void setIntegerComponent(ItemStack stack, ResourceLocation componentId, int value) {
        DataComponentType<?> component = BuiltInRegistries.DATA_COMPONENT_TYPE.get(componentId);
        // An unregistered component id skips the write.
        if (component == null) {
            return;
        }

        setIntegerComponentUnchecked(stack, component, value);
    }

    @SuppressWarnings("unchecked")
    private void setIntegerComponentUnchecked(ItemStack stack, DataComponentType<?> componentType, int value) {
        // The cast is unchecked because the registry lookup yields a wildcard type.
        stack.set((DataComponentType<Integer>) componentType, value);
    }
}
