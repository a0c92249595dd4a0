/*
 * Replaces the handling of one key in class_465 screens with a single-then-bulk slot action on the
 * slot in field_2787. The first press calls method_2383 on that slot and records the item, its
 * display name, its slot id and the time in four shared fields. A second press within 500 ms on
 * the same item and name, or on the same slot id, calls bulkDrop. bulkDrop repeats the action on
 * every matching slot of field_2797 and then clears that state. A cancelled call returns true, so
 * the original key handling never runs.
 */
package com.example.quickdrop.mixin;

import net.minecraft.class_11908;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_465.class)
public abstract class HandledScreenMixin<T extends class_1703> extends class_437 {
    @Shadow @Nullable protected class_1735 field_2787;
    @Shadow protected T field_2797;

    /**
     * Record of the last single action, read only by the next press; lastDropTime starting at 0
     * makes the first elapsed time far above 500, so the first press can never count as a double
     * press.
     */
    @Unique private long lastDropTime = 0;
    @Unique private class_1792 lastDropItem = null;
    @Unique private String lastDropItemName = null;
    @Unique private int lastDropSlotId = -1;

    @Shadow protected abstract void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType);

    protected HandledScreenMixin(class_2561 title) { super(title); }

    @Inject(method = "method_25404", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(class_11908 input, CallbackInfoReturnable<Boolean> cir) {
        class_310 client = class_310.method_1551();

        // Only presses matching key binding field_1869 while method_74187 is true are handled;
        // anything else falls through to the original method untouched.
        if (client.field_1690.field_1869.method_1417(input) && client.method_74187()) {
            long currentTime = System.currentTimeMillis();

            if (this.field_2787 != null) {
                boolean hasStack = this.field_2787.method_7681();
                // class_1799.field_8037 stands in for an empty slot, so later calls on stack never
                // see null.
                class_1799 stack = hasStack ? this.field_2787.method_7677() : class_1799.field_8037;

                // --- 1. ERHALTEN: Nur Tools/Rüstungen schützen ---
                if (hasStack && isToolOrArmor(stack)) {
                    // Returning without cancelling leaves these stacks to the original handler,
                    // and the recorded state is left as it was.
                    return; // Spiel wirft wie gewohnt einzeln
                }

                // --- 2. DOPPELTER DRUCK (innerhalb von 500 ms) ---
                if (currentTime - lastDropTime < 500 && lastDropItem != null && lastDropItemName != null) {
                    boolean isSameItem = hasStack && stack.method_7909() == lastDropItem;
                    boolean isSameName = hasStack && stack.method_7964().getString().equals(lastDropItemName);

                    // The slot-id test lets a second press on a slot the first action emptied
                    // still count: first press at 1000 ms on slot 5 empties it, second at 1300 ms
                    // on slot 5 gives 300 < 500 and a slot match, so bulkDrop runs with the
                    // remembered item.
                    if ((isSameItem && isSameName) || this.field_2787.field_7874 == lastDropSlotId) {
                        bulkDrop(lastDropItem, lastDropItemName);
                        // State is cleared so a third quick press starts a new single action
                        // instead of another bulk pass.
                        lastDropTime = 0; lastDropItem = null; lastDropItemName = null; lastDropSlotId = -1;
                        cir.setReturnValue(true);
                        cir.cancel();
                        return;
                    }
                }

                // --- 3. ERSTER WURF ---
                if (hasStack) {
                    class_1792 itemToDrop = stack.method_7909();
                    String nameToDrop = stack.method_7964().getString();

                    // Item and name are read before this call because the action may change or
                    // empty the stack.
                    this.method_2383(this.field_2787, this.field_2787.field_7874, 1, class_1713.field_7795);

                    lastDropTime = currentTime;
                    lastDropItem = itemToDrop;
                    lastDropItemName = nameToDrop;
                    lastDropSlotId = this.field_2787.field_7874;

                    cir.setReturnValue(true);
                    cir.cancel();
                }
            }
        }
    }

    @Unique
    private void bulkDrop(class_1792 targetItem, String targetName) {
        // Without a handler there are no slots to scan, so nothing happens.
        if (this.field_2797 == null) return;
        for (class_1735 slot : this.field_2797.field_7761) {
            if (slot.method_7681()) {
                class_1799 stack = slot.method_7677();
                boolean isSameItem = stack.method_7909() == targetItem;
                boolean isSameName = stack.method_7964().getString().equals(targetName);

                // A slot must match both item and display name, and tool-or-armor stacks are
                // skipped here as well.
                if (isSameItem && isSameName && !isToolOrArmor(stack)) {
                    this.method_2383(slot, slot.field_7874, 1, class_1713.field_7795);
                }
            }
        }
    }

    @Unique
    private boolean isToolOrArmor(class_1799 stack) {
        if (stack.method_7960()) return false;
        // Empty stacks count as not protected; any other stack whose method_7914 is 1 or less, or
        // whose method_7963 is true, is protected.
        if (stack.method_7914() <= 1) return true;
        if (stack.method_7963()) return true;
        return false;
    }
}
