/*
 * Serves as the application entry point and places ad screens from VservManager before and after
 * the app. The first startApp builds an ad configuration table and calls showAtStart. Once
 * VservManager.startMainApp is true, later startApp calls go to startMainApp, which shows the
 * splash screen. constructorMainApp creates the screens, fetches the Display and sets the static
 * self reference. It must run before any Start method, since they all use display. Other classes
 * reach display and the running midlet through its static fields.
 */
package com.torsato.readsms;

import InneractiveSDK.InneractiveAdEventsListener;

import com.torsato.advertisement.InneractiveAdSample;
import com.torsato.general.MainMenu;
import com.torsato.general.SplashScreen;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import vInAppAdEngine.VservManager;

public class MainMidlet extends MIDlet implements
		InneractiveAdEventsListener {
	public static Display display;
	public TwistCanvas mTwistCanvas;
	public static MainMidlet mMainMidlet;
	SplashScreen mSplashScreen;
	public static InneractiveAdSample mInneractiveAdSample;
	
	
	MainMenu mMainMenu;
	
	/**
	 * These stay null until constructorMainApp reads them from the application properties.
	 */
	public static String mGetMidletName=null; //get midlet name
	public static String mGetMidletVendor=null;
	public static String mGetMidletVersion=null;
	
	 /**
	  * These flags make each ad flow start at most once, even if startApp or Close is entered
	  * again.
	  */
	 static boolean isStartInstanceRunning;
	 static boolean isEndInstanceRunning;
	 static MIDlet vservMidlet;
	 static Hashtable configHashTable;
	
	public void startMainApp() 
	{
		StartSplashScreen();
	}

	public void pauseMainApp () 
	{
		
	}
	public void destroyApp(boolean unconditional) throws MIDletStateChangeException 
	        {
	        }
	/**
	 * Calls destroyApp, which does nothing here, and then runs the closing ad flow, guarded by
	 * isEndInstanceRunning.
	 */
	public void Close(){
			try 
			{
			destroyApp(true);
			} 
			catch (MIDletStateChangeException ex) 
			{
			}	
			
			  vservMidlet = this;
		       if(isEndInstanceRunning){
		    	   return;
		       }
		       isEndInstanceRunning = true;
		       /**
		        * Create the ad parameters hashtable and pass it to VservManager
		        **/
		       configHashTable = new Hashtable();
		       // Uses the same keys and values as the table in startApp, except that "showAt" and
		       // "staticAdPosition" are added in a different order.
		       configHashTable.put("cache", "YOUR_VSERV_ZONE_ID");
		       configHashTable.put("staticAdOnlyOnFailure", "false");
		       configHashTable.put("zoneId", "YOUR_VSERV_ZONE_ID");
		       configHashTable.put("viewMandatory", "false");
		       configHashTable.put("showAt", "both");
		       configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
		       configHashTable.put("staticAdPosition", "0");
		       configHashTable.put("showAds", "true");
		       new VservManager(vservMidlet,configHashTable).showAtEnd();
		}
	
	public void StartTwistCanvas()
	{
		// The canvas exists only after constructorMainApp has run; until then this does nothing.
		if(mTwistCanvas!=null)
			{
			  display.setCurrent(mTwistCanvas);
			}
	}

	public void StartSplashScreen()
	{
           display.setCurrent(mSplashScreen);
	}
	
	public void StartMainMenu()
	{
		display.setCurrent(mMainMenu);
	}
	
	public void inneractiveOnReceiveAd() {
		
	}
	
	public void inneractiveOnFailedToReceiveAd() {
		
	}
	
	public void inneractiveOnClickAd() {
		
	}
	public void inneractiveOnSkipAd() {
		
	}
	public void inneractiveOnReceiveDefaultAd() {
		
	}
	/**
	 * Pause reaches pauseMainApp only after the ad layer has set startMainApp; before that it
	 * returns at once.
	 */
	public void pauseApp() {
	      if(!VservManager.startMainApp){
	    	  return;
	       } 
	    	   pauseMainApp();		
	}
	
	public void constructorMainApp(){
		// The splash screen is given 2000 as its constructor argument.
		mSplashScreen = new SplashScreen(2000);
		mMainMenu = new MainMenu();
		display= Display.getDisplay(this);
		mMainMidlet = this;
		
	    mGetMidletName = getAppProperty("MIDlet-Name");
	    mGetMidletVendor = getAppProperty("MIDlet-Vendor");
	    mGetMidletVersion = getAppProperty("MIDlet-Version");
	    mInneractiveAdSample = new InneractiveAdSample(this, this);
		mTwistCanvas = new TwistCanvas();
	}
	
	protected void startApp() {
	       // On calls after the start ad has finished, this skips the ad setup and opens the app
	       // itself.
	       if(VservManager.startMainApp){
	    	startMainApp();
	    	  return;
	       } 
	       if(isStartInstanceRunning){
	    	   return;
	       }
	       isStartInstanceRunning = true;
	       //Create the ad parameters hashtable and pass it to VservManager
	       configHashTable = new Hashtable();
	       configHashTable.put("cache", "YOUR_VSERV_ZONE_ID");
	       configHashTable.put("staticAdOnlyOnFailure", "false");
	       configHashTable.put("zoneId", "YOUR_VSERV_ZONE_ID");
	       configHashTable.put("viewMandatory", "false");
	       configHashTable.put("staticAdPosition", "0");
	       configHashTable.put("showAt", "both");
	       configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	       configHashTable.put("showAds", "true");
	       // Hands control to VservManager, which shows the opening ad.
	       new VservManager(this, configHashTable).showAtStart();
		
	}

}
