/*
 * Builds a form that shows a bundled privacy policy text and has a Back command. The static
 * mAfterSplash flag picks where Back goes: the main canvas after the splash, or the main menu when
 * the form is opened from there.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import java.io.InputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class PrivacyPolicyForm {
	/**
	 * Shared by all instances. MainMenu clears it before opening the form from its menu, and
	 * nothing here sets it back.
	 */
	public static boolean mAfterSplash = true;
	public PrivacyPolicyForm(){
		
	}
	public void displayPrivacyPolicyForm() {
        Form form = new Form("Privacy Policy");
        form.append(ReturnString());
        Command mback = new Command("Back", Command.BACK, 1);
        form.addCommand(mback);
        form.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
            	if(mAfterSplash){
            		MainMidlet.mMidlet.StartMyCanvas();
            	}else{
            		MainMidlet.mMidlet.StartMainMenu();
            	}
               
            }
        });
        MainMidlet.mDisplay.setCurrent(form);
    }
	private String ReturnString() {
		 String mPPString = null;
		   InputStream mInputStream = getClass().getResourceAsStream("/res/ThinkInk Privacy Policy.txt");
		   try
		   {
		        StringBuffer sb = new StringBuffer();
		        int chr;
		        // Each byte becomes one char, so multi-byte characters are not decoded.
		        while ( (chr = mInputStream.read()) != -1){
		            sb.append((char) chr);
		        }
		        mPPString =  sb.toString();
		   }
		   catch (Exception e) {}
		   finally {
		        try { mInputStream.close(); } catch (Exception e) {}
		   }

		   return mPPString;
	}
}
