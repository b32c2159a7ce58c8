// Stand-in for Minecraft's ARGB.
package net.minecraft.util;

public class ARGB {
    public static int multiply(int first, int second) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            result |= (first >>> shift & 255) * (second >>> shift & 255) / 255 << shift;
        }
        return result;
    }
}
