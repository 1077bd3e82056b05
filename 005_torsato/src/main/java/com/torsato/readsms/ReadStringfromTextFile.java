package com.torsato.readsms;

import java.io.InputStream;
import java.util.Vector;

public class ReadStringfromTextFile {
    public static Vector mMessageVector = new Vector();

    /** Reads the file and splits its content into messages stored in
     * mMessageVector. A message ends at a DEL character (0x7f) that
     * follows a newline.
     * 
     * @param folderPath path of file to read
     * @return text of the last message read, or null on error
     */

    public String ReadStringfromTextFile(String folderPath) {
        mMessageVector.removeAllElements();
        InputStream mInputStream = this.getClass().getResourceAsStream(folderPath);
        StringBuffer buffer = new StringBuffer();
        String some = null;
        int i = -1;
        boolean tempBol = false;
        try {
            while ((i = mInputStream.read()) != -1) {
                switch (i) {
                    case '\n': {
                        tempBol = true;
                        buffer.append((char) i);
                        break;
                    }
                    case 0x7f: {
                        if (tempBol) {
                            mMessageVector.addElement(buffer.toString());
                            buffer.delete(0, buffer.length());
                        }
                        tempBol = false;
                        break;
                    }
                    default: {
                        buffer.append((char) i);
                        break;
                    }
                }
            }
            mMessageVector.addElement(buffer.toString());
            some = buffer.toString();
        } catch (Exception e) {
            return null;
        } finally {
            try { mInputStream.close(); } catch (Exception e) { }
        }
        return some;
    }
}
