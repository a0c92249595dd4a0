// Stand-in for Minecraft's class_1735.
package net.minecraft;

public class class_1735 {
    public final int field_7874;
    final class_1799 stack;

    /**
     * Holds the stack it is given, while Minecraft's slot reads its stack from an inventory by
     * index.
     */
    public class_1735(int id, class_1799 stack) { field_7874 = id; this.stack = stack; }
    public boolean method_7681() { return !stack.method_7960(); }
    public class_1799 method_7677() { return stack; }
}
