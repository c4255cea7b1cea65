/*
 * Image filter that swaps one exact RGB colour for another and passes every other pixel through
 * unchanged.
 */
package com.huawei.vmf.adapter.panel.util;

import java.awt.Color;
import java.awt.image.RGBImageFilter;

public class ColorFilter extends RGBImageFilter {
    Color filterColor = null;
    Color renderColor = null;

    public ColorFilter(Color filterColor, Color renderColor) {
        super();
        this.filterColor = filterColor;
        this.renderColor = renderColor;
        // The result ignores x and y, so RGBImageFilter may filter an indexed colour map's entries
        // instead of each pixel.
        canFilterIndexColorModel = true;
    }

    public int filterRGB(int x, int y, int rgb) {
        if (rgb == filterColor.getRGB()) {
            // replace the filter color with the render color
            return renderColor.getRGB();
        }
        return rgb;
    }
}
