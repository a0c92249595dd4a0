// Stand-in for Minecraft's class_2561.
package net.minecraft;

public interface class_2561 {
    String getString();
}
