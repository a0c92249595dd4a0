// Stand-in for Minecraft's class_1792.
package net.minecraft;

public record class_1792(int maxCount, boolean damageable) {}
