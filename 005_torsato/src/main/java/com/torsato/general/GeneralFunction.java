package com.torsato.general;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/*
 * This class is used to perform basic operation.
 */
public class GeneralFunction {

    public static Display mDisplay;

    /*
     * Create Image for the given path.
     */
    static public Image createImage(String aPath) {
	Image temp = null;
	try {
	    temp = Image.createImage("/res/" + aPath);
	} catch (IOException ex) {
	    ex.printStackTrace();
	}
	return temp;
    }

    /**
     * Stop the thread execution for the given milliseconds.
     *
     * @param aTimeToStopInMilli
     */
    static public void sleepThread(int aTimeToStopInMilli) {
	try {
	    Thread.sleep(aTimeToStopInMilli);
	} catch (InterruptedException ex) {
	    ex.printStackTrace();
	}
    }

    /**
     * Set the default color that is used to draw text.
     *
     * @param g
     */
    static public void SetColor(Graphics g) {
	g.setColor(255, 255, 255);
    }

    /**
     * This method split the Text according to screen width.
     *
     * @param aText
     * @param font
     * @param aTextWidth
     * @return
     */
    static public String[] drawStringVector(String aText,
	    Font font, int aTextWidth) {
	//Break the string according to the text width.
	int prev = 0;
	int cur = aText.indexOf(' ');
	Vector vLines = new Vector();
	StringBuffer buffer = new StringBuffer();
	String str = "";
	while (prev != -1) {
	    //Take the substring
	    int start = (prev != 0) ? prev + 1 : prev;
	    String word;
	    if (cur != -1) {
		word = aText.substring(start, cur);
	    } else {
		word = aText.substring(start);
	    }
	    prev = cur;
	    cur = aText.indexOf(' ', prev + 1);
	    //If it doesn't have a length, skip to next.
	    if (word.length() != 0) {
		if (buffer.length() > 0) {
		    buffer.append(' ');
		}
		buffer.append(word);
		if (font.stringWidth(buffer.toString()) > aTextWidth) {
		    //Line is full: keep the previous line and start a new one with this word.
		    if (str.length() > 0) {
			vLines.addElement(str);
		    }
		    buffer.setLength(0);
		    buffer.append(word);
		}
		str = buffer.toString();
	    }
	}
	//Add the last line
	if (str.length() > 0) {
	    vLines.addElement(str);
	}
	String[] strTemp = new String[vLines.size()];
	vLines.copyInto(strTemp);
	return strTemp;
    }
}
