/*
 * Plays space-separated commands through a QuickDropExample and compares the mod or game verdicts,
 * followed by every slot's final count. One test also checks that the mod metadata leads to a
 * loadable mixin class.
 */
package com.example.quickdrop;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;
import net.minecraft.*;
import org.junit.Test;

public class QuickDropTest {
    private final class_1703 handler = new class_1703();
    private final QuickDropExample screen = new QuickDropExample(handler);

    /**
     * Trim drops the leading space, so "dirt:64 dirt:20 0" yields "mod 0 20".
     */
    private String play(String args) throws Exception {
        String result = "";
        for (String arg : args.split(" ")) result += screen.run(arg);
        for (class_1735 slot : handler.field_7761) result += " " + slot.method_7677().count;
        return result.trim();
    }

    private JsonObject read(String name) {
        return new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(getClass().getResourceAsStream("/" + name))).getAsJsonObject();
    }

    @Test
    public void modMetadataNamesTheMixin() throws Exception {
        // The first mixins entry names a config file. Its package joined with its first client
        // entry must load, or Class.forName throws and the test fails.
        var config = read(read("fabric.mod.json").getAsJsonArray("mixins").get(0).getAsString());
        Class.forName(config.get("package").getAsString() + "." + config.getAsJsonArray("client").get(0).getAsString());
    }

    @Test
    public void firstPressThrowsTheWholeStack() throws Exception {
        assertEquals("mod 0 20", play("dirt:64 dirt:20 0"));
    }

    @Test
    public void secondQuickPressThrowsEverySuchStack() throws Exception {
        // Slots 0 to 8 hold dirt 64, dirt 20, dirt 7 named Mine, stone 5, dirt 3, stone 4 named
        // Rock, and sand 1, 2 and 3. Pressing 2, then 0 and 1 quickly, empties every dirt slot.
        assertEquals("mod mod mod 0 0 0 5 0 4 1 2 3", play("dirt:64 dirt:20 dirt:7:64:Mine stone:5 dirt:3 stone:4:64:Rock sand:1 sand:2 sand:3 2 0 1"));
        // On the same slots, empty slot 0 goes to the game, the second press on 3 spares the Rock
        // stone, and the pause before pressing 7 leaves slot 8 at 3.
        assertEquals("game mod mod mod mod 0 0 0 0 0 4 0 0 3", play("0 3 3 6 pause 7"));
    }

    @Test
    public void toolsAndOtherPressesAreLeftToTheGame() throws Exception {
        handler.field_7761.add(new class_1735(0, new class_1799(new class_1792(64, true), 5, () -> "bow")));
        assertEquals("game game game 5 1 0 3", play("pickaxe:1:1 dirt:0 stone:3 0 1 2"));
        var slot = handler.field_7761.get(3);
        assertFalse(screen.press(slot, true, 69) || screen.press(slot, false, 81) || screen.press(null, true, 81));
        assertEquals("5 1 0 3", play("pause"));
    }
}
