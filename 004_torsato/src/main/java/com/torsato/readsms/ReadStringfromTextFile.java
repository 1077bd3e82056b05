/*
 * Loads a text resource and splits it into messages in a shared static vector. A DEL character
 * (127) that comes after a newline marks the end of a message.
 */
package com.torsato.readsms;

import java.io.InputStream;
import java.util.Vector;

public class ReadStringfromTextFile {
	/**
	 * Static, so every instance and MessageClass read the same list; each call to the reading
	 * method clears it first.
	 */
	public static Vector mMessageVector = new Vector();

	public ReadStringfromTextFile() {
	}

	/**
	 * Has a return type, so it is an ordinary method, not a constructor. It returns the last
	 * message's text, or null on any exception, including the null stream that getResourceAsStream
	 * gives for a missing resource.
	 */
	public String ReadStringfromTextFile(String aText_filepath) {
		
		
		mMessageVector.removeAllElements();

		InputStream is = getClass().getResourceAsStream(aText_filepath);

		StringBuffer sb = new StringBuffer();
		
		try {
			
			boolean afterLineBreak=false;
			int chars;
			while ((chars = is.read()) != -1) {

				switch ((char) chars) {
				case '\n':
					// Ordinary characters don't clear this flag, so a DEL anywhere after a newline
					// in the current message ends it. A DEL seen with the flag clear is dropped.
					afterLineBreak=true;
					sb.append((char)chars);
					continue;
					
				// a DEL character right after a line break ends a message
				case (char)127:
					if (afterLineBreak) {
						mMessageVector.addElement(sb.toString());
						sb.delete(0, sb.length());
					}
					afterLineBreak = false;
					continue;
				
				default:
					
					
					sb.append((char) chars);

					break;
				}

			}
			// Whatever follows the last marker becomes the final message, even an empty one.
			mMessageVector.addElement(sb.toString());
			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { is.close(); } catch (Exception e) { }
		}

		return null;

	}

}
