/*
 * Static helpers shared by the screens: an interruption-tolerant sleep, fixed-width text wrapping,
 * the standard white drawing colour and image loading from the "/res/" folder in the JAR.
 */
package com.torsato.general;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * GeneralFunction provides shared helpers for loading images, sleeping and drawing text.
 *
 */
public class GeneralFunction {

    /**
     * Thread equivilent sleep method.
     * @param millisecond
     */
    static public void sleepThread(int millisecond) {
        // An interruption is printed and otherwise ignored, so the caller simply continues early.
        try {
            Thread.sleep(millisecond);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Same wrapping as in AboutORHelp but with 22-character chunks at a caller-given position: a
     * 50-character string makes 3 lines of 22, 22 and 6 characters, each placed 20 px lower.
     */
    public static void setfont(Graphics g, Font f, String str, int xCordi, int yCordi) {

        int lenght = str.length();
        int w = f.stringWidth(str);
        System.out.println("lenght " + lenght + " width " + w);
        int chlen = 22;
        int loopcount = (lenght / chlen) + 1;
        System.out.println("dds " + loopcount);
        for (int i = 0; i < loopcount; i++) {
            int h = 22 * i;
            if (i == loopcount - 1) {
                chlen = lenght - chlen * i;
            }
            System.out.println("chleb " + chlen);
            g.drawSubstring(str, h, chlen, xCordi, yCordi + (i * 20), 0);
        }

    }
   
    public static void SetColor(Graphics g) {
        g.setColor(0xFFFFFF);
    }

    /**
     * Paths are relative to "/res/". On an IOException the trace is printed and null is returned,
     * so callers get no exception.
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

}
