// Stand-in for Minecraft's class_11908.
package net.minecraft;

public record class_11908(int keyCode) {}
