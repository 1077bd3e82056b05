package com.torsato.readsms;

import java.io.InputStream;
import java.util.Vector;

/**
 * Loads a resource file into the shared static mMessageVector, which every call clears first.
 */
public class ReadStringfromTextFile {
    public static Vector mMessageVector = new Vector();

    /** Reads the file and splits its content into messages stored in
     * mMessageVector. A message ends at a DEL character (0x7f) that
     * follows a newline.
     * 
     * @param filePath path of file to read
     * @return text of the last message read, or null on error
     */

    public String ReadStringfromTextFile(String filePath) {
        mMessageVector.removeAllElements();
        InputStream mInputStream = this.getClass().getResourceAsStream(filePath);
        StringBuffer buffer = new StringBuffer();
        String lastMessage = null;
        int i = -1;
        // Only a DEL clears this flag. A DEL therefore ends a message if any newline came since
        // the previous DEL, and any other DEL is dropped. The newline stays in the message.
        boolean afterLineBreak = false;
        try {
            while ((i = mInputStream.read()) != -1) {
                switch (i) {
                    case '\n': {
                        afterLineBreak = true;
                        buffer.append((char) i);
                        break;
                    }
                    case 0x7f: {
                        if (afterLineBreak) {
                            mMessageVector.addElement(buffer.toString());
                            buffer.delete(0, buffer.length());
                        }
                        afterLineBreak = false;
                        break;
                    }
                    default: {
                        // Each byte becomes one char, so multi-byte characters arrive as separate
                        // chars.
                        buffer.append((char) i);
                        break;
                    }
                }
            }
            // The text after the last separator is always added, so a file ending in a separator
            // yields an empty last message.
            mMessageVector.addElement(buffer.toString());
            lastMessage = buffer.toString();
        } catch (Exception e) {
            // A missing resource gives a null stream, so read fails. null is then returned and the
            // vector stays empty.
            return null;
        } finally {
            try { mInputStream.close(); } catch (Exception e) { }
        }
        return lastMessage;
    }
}
