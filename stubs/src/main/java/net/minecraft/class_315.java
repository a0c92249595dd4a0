// Stand-in for Minecraft's class_315.
package net.minecraft;

public class class_315 {
    public final class_304 field_1869 = new class_304(81);
}
