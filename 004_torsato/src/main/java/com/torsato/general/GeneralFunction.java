/*
 * Loads images from the /res/ resource folder, pauses the current thread, sets a black drawing
 * color and word-wraps text into lines that fit a pixel width for a given Font, all through static
 * members alongside a shared static Display field.
 */
package com.torsato.general;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GeneralFunction
{

    public static Display mDisplay;

    public static Image createImage(String path)
    {
        Image tempImage = null;
        try
        {
            // The path is resolved under /res/, and on IOException the trace is printed and null
            // is returned, so callers must check for null.
            tempImage = Image.createImage("/res/" + path);
        }
        catch (IOException ex)
        {
            ex.printStackTrace();
        }
        return tempImage;
    }

    public static void sleepThread(int millisecond)
    {
        try
        {
            // An interrupt is printed and swallowed, so the sleep can end early without the caller
            // knowing.
            Thread.sleep(millisecond);
        }
        catch (InterruptedException ex)
        {
            ex.printStackTrace();
        }
    }

    public static void SetColor(Graphics g)
    {
        g.setColor(0x00);
    }

    /**
     * Greedy wrap in which words join buffer until its measured width passes aTextWidth, then the
     * previous line is stored and the word starts a new one, and a single word wider than
     * aTextWidth stays whole on its own line.
     */
    public static String[] drawStringVector(String text, Font font, int aTextWidth)
    {
        int prevSpace = 0;
        int nextSpace = text.indexOf(' ');
        Vector lines = new Vector();
        StringBuffer buffer = new StringBuffer();
        String currentLine = "";
        while (prevSpace != -1)
        {
            String word;
            // Skips the separating space, except at the very start of the text.
            int wordStart = prevSpace == 0 ? prevSpace : prevSpace + 1;
            if (nextSpace != -1)
            {
                word = text.substring(wordStart, nextSpace);
            }
            else
            {
                word = text.substring(wordStart);
            }
            // prevSpace becomes -1 once the last word is taken, which ends the loop.
            prevSpace = nextSpace;
            nextSpace = text.indexOf(' ', prevSpace + 1);
            // Empty words from repeated spaces are skipped.
            if (word.length() != 0)
            {
                if (buffer.length() > 0)
                {
                    buffer.append(' ');
                }
                buffer.append(word);
                if (font.stringWidth(buffer.toString()) > aTextWidth)
                {

                    if (currentLine.length() > 0)
                    {
                        lines.addElement(currentLine);
                    }
                    buffer.setLength(0);
                    buffer.append(word);
                }
                currentLine = buffer.toString();
            }
        }
        // Stores the final line, and empty text yields an empty array.
        if (currentLine.length() > 0)
        {
            lines.addElement(currentLine);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }
}
