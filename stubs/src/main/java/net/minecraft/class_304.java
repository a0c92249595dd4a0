// Stand-in for Minecraft's class_304.
package net.minecraft;

public record class_304(int keyCode) {
    public boolean method_1417(class_11908 input) { return input.keyCode() == keyCode; }
}
