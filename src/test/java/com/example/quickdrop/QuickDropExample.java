/*
 * Runs the quick-drop mixin outside the game: run turns text commands into slots or key presses,
 * press passes a slot and a Control state to the mixin's onKeyPressed, and the overridden
 * method_2383 prints each throw and lowers that stack's count, which is where the mixin's effect
 * shows.
 */
package com.example.quickdrop;

import com.example.quickdrop.mixin.HandledScreenMixin;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public class QuickDropExample extends HandledScreenMixin<class_1703> {
    private final java.util.Map<String, class_1792> items = new java.util.HashMap<>();

    QuickDropExample(class_1703 handler) {
        super(() -> "Example");
        field_2797 = handler;
    }

    @Override
    protected void method_2383(class_1735 slot, int slotId, int button, class_1713 actionType) {
        // Button 1 takes the whole stack, and any other button takes one.
        class_1799 stack = slot.method_7677();
        int count = button == 1 ? stack.count : 1;
        System.out.println("thrown " + count + " " + stack.method_7964().getString() + " from slot " + slotId);
        stack.count -= count;
    }

    /**
     * Stores slot in field_2787 and sets the client's Control flag, then calls onKeyPressed by
     * reflection with a cancellable callback. True means the mixin cancelled it and kept the key
     * from the game.
     */
    boolean press(class_1735 slot, boolean controlDown, int keyCode) throws Exception {
        field_2787 = slot;
        class_310.method_1551().controlDown = controlDown;
        var cir = new CallbackInfoReturnable<Boolean>("method_25404", true);
        var onKeyPressed = HandledScreenMixin.class.getDeclaredMethod("onKeyPressed", class_11908.class, CallbackInfoReturnable.class);
        onKeyPressed.setAccessible(true);
        onKeyPressed.invoke(this, new class_11908(keyCode), cir);
        return cir.isCancelled();
    }

    String run(String arg) throws Exception {
        String[] parts = arg.split(":");
        var slots = field_2797.field_7761;
        // "pause" must be checked first, because it also splits into one part and would fail
        // parseInt.
        if (arg.equals("pause")) {
            Thread.sleep(600);
        } else if (parts.length == 1) {
            String by = press(slots.get(Integer.parseInt(arg)), true, 81) ? " mod" : " game";
            System.out.println("slot " + arg + " handled by the" + by);
            return by;
        } else {
            // The first command for a name fixes its item and max count, which defaults to 64. A
            // fourth part sets the shown name, so "dirt:7:64:Mine" makes 7 dirt named Mine.
            var item = items.computeIfAbsent(parts[0], key -> new class_1792(parts.length > 2 ? Integer.parseInt(parts[2]) : 64, false));
            // The id is the current list size, so a slot's id matches the index that a bare-number
            // command looks it up by.
            slots.add(new class_1735(slots.size(), new class_1799(item, Integer.parseInt(parts[1]), () -> parts[parts.length > 3 ? 3 : 0])));
        }
        return "";
    }

    public static void main(String[] args) throws Exception {
        var screen = new QuickDropExample(new class_1703());
        for (String arg : args) screen.run(arg);
        for (class_1735 slot : screen.field_2797.field_7761) System.out.println("slot " + slot.field_7874 + ": " + slot.method_7677().count);
    }
}
