/*
 * Resizes a MIDP image to any size by nearest-neighbour sampling of its ARGB pixels.
 */
package com.torsato.general;

import javax.microedition.lcdui.Image;

public class ImageScaling {

    public ImageScaling() {
    }

    // returns the image scaled to aWidth x aHeight, taking the nearest pixel of the original
    public Image scaleImage(Image aImage, int aWidth, int aHeight) {
        int width = aImage.getWidth();
        int height = aImage.getHeight();
        int[] source = new int[width * height];
        aImage.getRGB(source, 0, width, 0, 0, width, height);
        int[] scaled = new int[aWidth * aHeight];
        for (int y = 0; y < aHeight; y++) {
            // Maps the target row to a source row with integer division, e.g. height 100, aHeight
            // 50, y 10 gives source row 20.
            int row = (y * height / aHeight) * width;
            for (int x = 0; x < aWidth; x++) {
                scaled[y * aWidth + x] = source[row + x * width / aWidth];
            }
        }
        // Passing true keeps the alpha channel read by getRGB.
        return Image.createRGBImage(scaled, aWidth, aHeight, true);
    }
}
