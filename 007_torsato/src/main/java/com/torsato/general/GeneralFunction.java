/*
 * Shared helpers for the canvases: loading images from the /res/ folder, sleeping the current
 * thread, setting the white drawing colour, and wrapping text into lines that fit a pixel width.
 */
package com.torsato.general;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GeneralFunction {

    /**
     * Paths are relative to /res/; on an IOException this returns null, so callers get a null
     * image rather than an exception.
     */
    public static Image createImage(String path) {
        Image tempImage = null;
        try {
            tempImage = Image.createImage("/res/" + path);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return tempImage;
    }

    /**
     * An interrupt is only printed, so the caller cannot tell whether the full delay elapsed.
     */
    public static void sleepThread(int millisecond) {
        try {
            Thread.sleep(millisecond);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    public static void SetColor(Graphics g) {
        g.setColor(0xFFFFFF);
    }

    /**
     * Splits the text at spaces into lines that fit within the given width.
     */
    public static String[] drawStringVector(String  text, Font font, int aTextWidth) {
        int prevIndex = 0;
        int spaceIndex = text.indexOf(' ');
        Vector vector = new Vector();
        StringBuffer stringbuffer = new StringBuffer();
        String lastLine = "";
        while (prevIndex != -1) {
            int wordStart = (prevIndex == 0) ? prevIndex : prevIndex + 1;
            String word;
            if (spaceIndex != -1) {
                word = text.substring(wordStart, spaceIndex);
            } else {
                word = text.substring(wordStart);
            }
            prevIndex = spaceIndex;
            spaceIndex = text.indexOf(' ', prevIndex + 1);
            if (word.length() != 0) {
                if (stringbuffer.length() > 0) {
                    stringbuffer.append(' ');
                }
                stringbuffer.append(word);
                if (font.stringWidth(stringbuffer.toString()) > aTextWidth) {
                    if (lastLine.length() > 0) {
                        vector.addElement(lastLine);
                    }
                    stringbuffer.setLength(0);
                    stringbuffer.append(word);
                }
                lastLine = stringbuffer.toString();
            }
        }
        // Saves the last line, which the loop leaves unsaved.
        if (lastLine.length() > 0) {
            vector.addElement(lastLine);
        }
        String result[] = new String[vector.size()];
        vector.copyInto(result);
        return result;
    }
}
