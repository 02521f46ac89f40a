// The start: plays the host around the mod.
import fr.dorsavik.eldenflaskscompat.FlasksWaystonesCompat;
import net.blay09.mods.waystones.api.EntityTeleportResult;
import net.blay09.mods.waystones.api.event.WaystoneTeleportEvent;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.common.NeoForge;

import static net.minecraft.core.registries.BuiltInRegistries.*;
import static net.minecraft.resources.ResourceLocation.fromNamespaceAndPath;

public class Example {
    public static void main(String[] args) {
        MobEffect combat = new MobEffect();
        MOB_EFFECT.put(fromNamespaceAndPath("in_combat", "combat"), combat);
        new FlasksWaystonesCompat();
        ItemStack stack = new ItemStack(new Object());
        ITEM.put(fromNamespaceAndPath("elden_flasks", "healing_flask"), stack.getItem());
        component(stack, "flask_max_uses", 4);
        DataComponentType<Integer> currentUses = component(stack, "flask_current_uses", 1);
        DataComponentType<Integer> kills = component(stack, "recharge_kill_current", 3);
        ServerPlayer player = new ServerPlayer();
        player.items.add(stack);
        player.effects.add(MOB_EFFECT.wrapAsHolder(combat));
        for (int i = 0; i < 2; i++) {
            boolean inCombat = !player.effects.isEmpty();
            if (!NeoForge.EVENT_BUS.post(new WaystoneTeleportEvent.Pre(player)).isCanceled()) {
                NeoForge.EVENT_BUS.post(new WaystoneTeleportEvent.Complete(player, new EntityTeleportResult(true)));
            }
            System.out.println("In combat " + inCombat + ": flask uses " + stack.get(currentUses) + ", kills " + stack.get(kills));
            player.effects.clear();
        }
    }

    private static DataComponentType<Integer> component(ItemStack stack, String path, int value) {
        DataComponentType<Integer> type = new DataComponentType<>();
        DATA_COMPONENT_TYPE.put(fromNamespaceAndPath("elden_flasks", path), type);
        stack.set(type, value);
        return type;
    }
}
