// Stand-in for Minecraft's class_1799.
package net.minecraft;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, null);
    final class_1792 item;
    final class_2561 name;
    public int count;

    public class_1799(class_1792 item, int count, class_2561 name) { this.item = item; this.count = count; this.name = name; }
    public class_1792 method_7909() { return item; }
    public class_2561 method_7964() { return name; }
    /**
     * Only a count of zero or less makes a stack empty here. Minecraft's stack is also empty when
     * it is the shared empty stack or its item is air.
     */
    public boolean method_7960() { return count <= 0; }
    public int method_7914() { return item.maxCount(); }
    public boolean method_7963() { return item.damageable(); }
}
