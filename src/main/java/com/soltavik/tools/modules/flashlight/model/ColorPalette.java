/*
 * Holds the fixed color schemes offered by the color selection dialog: a static list filled once
 * in a static initializer with four schemes of seven ARGB colors each. List order defines the
 * scheme index that the dialog reports.
 */
package com.soltavik.tools.modules.flashlight.model;

import java.util.ArrayList;
import java.util.List;

public class ColorPalette {

    public static final List<ColorScheme> schemes = new ArrayList<>();

    static {
        schemes.add(new ColorScheme(new int[]{
                0xFFF5F5F5, 0xFFF46543, 0xFFFEBB22, 0xFFECEE21, 0xFFBAE534,
                0xFF65CCDB, 0xFF75DDBA
        }));


        schemes.add(new ColorScheme(new int[]{
                0xFFF5F5F5, 0xFF555555, 0xFFA967CB, 0xFFFFBB32, 0xFFFE4543,
                0xFF98CC00, 0xFF32B5E3
        }));

        schemes.add(new ColorScheme(new int[]{
                0xFFFFFFFF, 0xFF333333, 0xFF9834CC, 0xFFFE8800, 0xFFCC0000,
                0xFF669900, 0xFF0098CA
        }));

        schemes.add(new ColorScheme(new int[]{
                0xFFFFFFFF, 0xFF00FFFC, 0xFFFE00FE, 0xFF0000FD, 0xFFFEFF00,
                0xFF00FF00, 0xFFFE0000
        }));
    }

    public static class ColorScheme {
        /**
         * Keeps the array it is given. Every entry here has alpha FF, so each color is fully
         * opaque.
         */
        public final int[] colors;

        public ColorScheme(int[] colors) {
            this.colors = colors;
        }
    }
}
