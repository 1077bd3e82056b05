/*
 * Static helpers for the canvases: loading images from the /res/ folder of the application,
 * pausing the current thread, and setting black as the drawing colour. Two helpers break text into
 * lines, one by a fixed character count drawn straight to a Graphics, the other by measured pixel
 * width into an array of lines.
 */
package com.torsato.general;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class GeneralFunction {

   /**
    * Returns null, after printing the stack trace, when the resource cannot be read, so callers
    * get null rather than an exception.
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
    * An interruption is printed and ends the sleep early without being rethrown.
    */
   public static void sleepThread(int millisecond) {

      try {
         Thread.sleep(millisecond);
      } catch (InterruptedException ex) {
         ex.printStackTrace();
      }
   }

   // Draws the string in chunks of 22 characters, one chunk per 20-pixel line.
   public static void setfont(Graphics g, Font f, String str, int xCordi,
         int yCordi) {
      int lenght = 0;
      int w = 0;
      lenght = str.length();
      w = f.stringWidth(str);
      System.out.println("lenght " + lenght + " width " + w);
      int chlen = 22;
      // Example: 50 characters give 3 chunks of 22, 22 and 6; a length that is an exact multiple
      // of 22, such as 44, gives a last chunk of zero characters.
      int loopcount = (lenght / chlen) + 1;
      System.out.println("dds " + loopcount);
      for (int i = 0; i < loopcount; i++) {
         int start = chlen * i;
         if (i == loopcount - 1) {
            chlen = lenght - chlen * i;
         }
         System.out.println("chleb " + chlen);
         g.drawSubstring(str, start, chlen, xCordi, yCordi + i * 20, 0);
      }
   }

   public static void SetColor(Graphics g) {
      g.setColor(0);
   }

   // Splits the text at spaces into lines no wider than aTextWidth.
   public static String[] drawStringVector(String s, Font font, int aTextWidth) {
      // Words are appended to buffer until it would exceed the width; then the previous line is
      // stored and buffer restarts with that word. With room for two words, "one two three" gives
      // "one two" and "three".
      int prevIndex = 0;
      int nextIndex = s.indexOf(' ');
      Vector lines = new Vector();
      StringBuffer buffer = new StringBuffer();
      String line = "";
      while (prevIndex != -1) {
         String word;
         int wordStart = (prevIndex != 0) ? prevIndex + 1 : prevIndex;
         if (nextIndex != -1) {
            word = s.substring(wordStart, nextIndex);
         } else {
            word = s.substring(wordStart);
         }
         prevIndex = nextIndex;
         nextIndex = s.indexOf(' ', prevIndex + 1);
         // Empty words from repeated spaces are skipped, and a single word wider than aTextWidth
         // still becomes its own line without being split.
         if (word.length() != 0) {
            if (buffer.length() > 0) {
               buffer.append(' ');
            }
            buffer.append(word);
            if (font.stringWidth(buffer.toString()) > aTextWidth) {
               if (line.length() > 0) {
                  lines.addElement(line);
               }
               buffer.setLength(0);
               buffer.append(word);
            }
            line = buffer.toString();
         }
      }
      if (line.length() > 0) {
         lines.addElement(line);
      }
      // An empty input string yields an empty array.
      String[] result = new String[lines.size()];
      lines.copyInto(result);
      return result;
   }
}
