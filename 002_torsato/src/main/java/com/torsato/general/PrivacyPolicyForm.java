/*
 * Shows the bundled privacy policy text in a form whose Back command depends on the static
 * mAfterSplash flag: true, the default, goes on to the twist canvas, and false returns to the main
 * menu.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class PrivacyPolicyForm{
	/**
	 * Static and shared by all instances, so a caller must set it before the form is shown.
	 */
	public static boolean mAfterSplash = true;
	public PrivacyPolicyForm()
	{
		
	}
	
	public void displayPrivacyPolicyForm()
	{
		Form form1 = new Form("Privacy Policy");
		form1.append(ReturnString());
		Command mback = new Command("Back",Command.BACK,1);
		form1.addCommand(mback);
		form1.setCommandListener(new CommandListener() {
			
			@Override
			public void commandAction(Command c, Displayable d) {
				if(mAfterSplash)
					MainMidlet.mMainMidlet.StartTwistCanvas();
				else
					MainMidlet.mMainMidlet.StartMainMenu();
			}
		});
		MainMidlet.display.setCurrent(form1);
	}
	
	private String ReturnString()
	{
		String mPPString = null;
		InputStream mInputStream = this.getClass().getResourceAsStream("/res/ThinkInk Privacy Policy.txt");
		
		try {
			int chr;
			StringBuffer sb  = new StringBuffer();
			
			// Reads one byte at a time and casts it to a char, so each byte becomes one character.
			// Any exception leaves the returned string null.
			while((chr = mInputStream.read()) != -1)
			{
				sb.append((char)(chr));
			}
			
			mPPString = sb.toString();
			
		} catch (Exception e) {
			
		} finally {
			try { mInputStream.close(); } catch (Exception e) { }
		}
		
		return mPPString;
	}
}
