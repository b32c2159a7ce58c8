// Stand-in for Minecraft's ScreenRectangle.
package net.minecraft.client.gui.navigation;

public record ScreenRectangle(int left, int top, int width, int height) {
    public ScreenRectangle intersection(ScreenRectangle other) {
        int newLeft = Math.max(left, other.left);
        int newTop = Math.max(top, other.top);
        int newRight = Math.min(left + width, other.left + other.width);
        int newBottom = Math.min(top + height, other.top + other.height);
        return newLeft < newRight && newTop < newBottom ? new ScreenRectangle(newLeft, newTop, newRight - newLeft, newBottom - newTop) : null;
    }
}
