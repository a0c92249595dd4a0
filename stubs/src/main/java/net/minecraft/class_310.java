// Stand-in for Minecraft's class_310.
package net.minecraft;

public class class_310 {
    static final class_310 INSTANCE = new class_310();
    public final class_315 field_1690 = new class_315();
    public boolean controlDown;

    public static class_310 method_1551() { return INSTANCE; }
    /**
     * Returns a flag that tests set directly, where Minecraft's client checks the window's key
     * state.
     */
    public boolean method_74187() { return controlDown; }
}
