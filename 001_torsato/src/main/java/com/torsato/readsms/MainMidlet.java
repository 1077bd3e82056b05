/*
 * The MIDlet entry point: it wraps the app in the ad engine's start and end screens and runs a
 * thread that requests an in-app ad every 30 seconds while a screen wants one. startApp shows the
 * start ad until VservManager.startMainApp turns true, after which it goes straight to the main
 * menu. The static display and mMainMidlet let other screens switch views and reach the ad
 * methods, and both stay null until constructorMainApp runs. A received image ad is kept in
 * AD_IMAGE, drawn by adPaint and hit-tested by adClicked for the UP, DOWN or BOTH side.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralInfo;
import com.torsato.general.MainMenu;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

import vInAppAdEngine.VservAd;
import vInAppAdEngine.VservAdListener;
import vInAppAdEngine.VservManager;

public class MainMidlet extends MIDlet implements Runnable, VservAdListener
{

	public static Display display;
	public TwistCanvas mTwistCanvas;
	public static MainMidlet mMainMidlet;
	MainMenu mMainMenu;

	private vInAppAdEngine.VservManager vservManager;
	private VservAd vservAd;
	private VservAd vservActionHandler;

	public CallBack mCallBack;

	private Thread mAdThread;

	public void startMainApp()
	{
		StartMainMenu();
	}
	
	public void pauseMainApp()
	{

	}

	public void destroyMainApp(boolean unconditional) throws MIDletStateChangeException 
	{
	}
	
	
	public void Close() 
	{
        try {
            // Tears the app down first, then builds the end-of-app ad settings and hands control
            // to showAtEnd.
            destroyApp(true);
        } catch (MIDletStateChangeException ex) {
        }
        configHashTable = new Hashtable();
        configHashTable.put("staticAdOnlyOnFailure", "false");
        configHashTable.put("zoneId", "YOUR_ZONE_ID");
        configHashTable.put("viewMandatory", "true");
        configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
        configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
        configHashTable.put("staticAdPosition", "0");
        configHashTable.put("staticAdTemplate", "staticAd_end.txt");
        configHashTable.put("showAds", "true");
        VservManager vservManager = new VservManager(this, configHashTable);
        vservManager.showAtEnd();
	}


	public void StartTwistCanvas()
	{
		// Does nothing if the twist canvas has not been built yet.
		if (mTwistCanvas != null)
			display.setCurrent(mTwistCanvas);
	}

	public void StartMainMenu()
	{
		// Each call creates a new manager and VservAd, replacing the previous ones.
		registerAd();
		display.setCurrent(mMainMenu);
	}
	
	private void registerAd()
	{

		Hashtable vservConfigTable = new Hashtable();
		// appId comes from the application property IN_APP_ID.
		vservConfigTable.put("appId", getAppProperty("IN_APP_ID") );
		
		vservManager = new vInAppAdEngine.VservManager(this, vservConfigTable);
		vservAd = new VservAd(this);
	}

	public void fetchAd(CallBack callBack)
	{
		mCallBack = callBack;
		mAdStatus = true;
		// A thread still alive is reused, so a fetchAd within 30 s of stopAd just keeps the old
		// loop going with the flag set again.
		if(mAdThread == null || !mAdThread.isAlive())
		{
			mAdThread = new Thread(this);
			mAdThread.start();
		}
	}
	
	public void stopAd()
	{
		// The loop ends only after its current sleep, up to 30 s later.
		mAdStatus = false;
	}
	
	public void run()
	{
		while(mAdStatus)
		{
			vservAd.requestAd();
			try
			{
				Thread.sleep(30000);
			}
			catch(InterruptedException ex)
			{
				
			}
		}
	}
	
	public void vservAdReceived(Object obj)
	{
		System.out.println("add received");
		// Kept for both image and text ads; only an image triggers a repaint through the last
		// registered callback, which fetchAd must have set.
		vservActionHandler = (VservAd) obj;
		if (((VservAd) obj).getAdType().equals("image"))
		{
			AD_IMAGE = (Image) ((VservAd) obj).getAd();
			mCallBack.callRepaint();
		}
		else if (((VservAd) obj).getAdType().equals("text"))
		{

			String textAd = (String) ((VservAd) obj).getAd();
			vservActionHandler = (VservAd) obj;
			System.out.println("text " + textAd);
		
		}
	}

	public void vservAdFailed(Object o)
	{
		System.out.println("Ad failed");
		// Clearing both makes adPaint, adClicked and addKeypadClicked do nothing.
		vservActionHandler = null;
		AD_IMAGE = null;
	}

	public interface CallBack
	{
		void callRepaint();
	}
	
	/**
	 * Side codes for adPaint and adClicked: top, bottom, or both.
	 */
	public static final int UP = 1;
	public static final int DOWN = 2;
	public static final int BOTH = 3;
	public static Image AD_IMAGE;
	private boolean mAdStatus;

	public void adPaint(Graphics g, int side)
	{
		if (vservActionHandler != null && AD_IMAGE != null)
		{
			if (vservActionHandler.getAdType().equals("image"))
			{
				switch (side)
				{
					case UP:
						// Centred horizontally: width 240 and a 216 px image give x = 12.
						g.drawImage(AD_IMAGE, (GeneralInfo.SCREEN_WIDTH - AD_IMAGE.getWidth())/2, 0, Graphics.TOP | Graphics.LEFT);
						break;
						
					case DOWN:
						g.drawImage(AD_IMAGE, (GeneralInfo.SCREEN_WIDTH - AD_IMAGE.getWidth())/2, GeneralInfo.SCREEN_HEIGHT - AD_IMAGE.getHeight(), Graphics.TOP | Graphics.LEFT);
						break;
						
					case BOTH:
						g.drawImage(AD_IMAGE, (GeneralInfo.SCREEN_WIDTH - AD_IMAGE.getWidth())/2, GeneralInfo.SCREEN_HEIGHT - AD_IMAGE.getHeight(), Graphics.TOP | Graphics.LEFT);
						g.drawImage(AD_IMAGE, (GeneralInfo.SCREEN_WIDTH - AD_IMAGE.getWidth())/2, 0, Graphics.TOP | Graphics.LEFT);
						break;
	
					default:
						break;
				}
				
				
			}
			else if (vservActionHandler.getAdType().equals("text"))
			{
				System.out.println("textual Ads");
			}
		}
	}

	public void adClicked(int x, int y, int side)
	{
		if (vservActionHandler != null && AD_IMAGE != null)
		{
			switch (side)
			{
				case UP:
					if(y<=AD_IMAGE.getHeight())
						vservActionHandler.handleAdAction();
					break;
					
				case DOWN:
					if(y>=GeneralInfo.SCREEN_HEIGHT - AD_IMAGE.getHeight())
						vservActionHandler.handleAdAction();
					break;
					
				case BOTH:
					// A hit is in the top or bottom band, and x is never checked: screen 320,
					// image 36 means y <= 36 or y >= 284.
					if(!(y > AD_IMAGE.getHeight() && y < (GeneralInfo.SCREEN_HEIGHT - AD_IMAGE.getHeight())))
						vservActionHandler.handleAdAction();
					break;
	
				default:
					break;
			}
			
		}
		else
		{
			System.out.println("vservActionHandler = " + vservActionHandler);
		}
	}
	
	
	public void addKeypadClicked()
	{
		// Keypad version of adClicked, with no position test.
		if (vservActionHandler != null && AD_IMAGE != null)
		{
						vservActionHandler.handleAdAction();
		}
		else
		{
			System.out.println("vservActionHandler = " + vservActionHandler);
		}
	}
	
	public void pauseApp()
	{
	    // Pause is ignored until the main app has started.
	    if(!VservManager.startMainApp)
	        return;
		pauseMainApp();
	}

	public void destroyApp(boolean unconditional) throws MIDletStateChangeException
	{
		destroyMainApp(unconditional);
	}

	public void constructorMainApp()
	{
		mMainMenu = new MainMenu(3000);
		display = Display.getDisplay(this);
		mMainMidlet = this;
		mTwistCanvas = new TwistCanvas();
	}

	static Hashtable configHashTable;
    static boolean isStartInstanceRunning = false;

	protected void startApp()
	{
	    // On a later start or resume after the start ad, this goes directly to the main menu,
	    // which also re-registers the ad.
	    if (VservManager.startMainApp)
	    {

	        startMainApp();
	        return;
	    }
	    // Keeps a second start-ad manager from being built while the first is still showing.
	    if (isStartInstanceRunning)
	    {
	        return;
	    }
	    isStartInstanceRunning = true;
	    configHashTable = new Hashtable();
	    configHashTable.put("staticAdOnlyOnFailure", "false");
	    configHashTable.put("staticAdTemplate", "staticAd_start.txt");
	    configHashTable.put("zoneId", "YOUR_ZONE_ID");
	    configHashTable.put("viewMandatory", "true");
	    configHashTable.put("staticAdPosition", "0");
	    configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
	    configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
	    configHashTable.put("showAds", "true");

	    VservManager vservManager = new VservManager(this, configHashTable);
	    vservManager.showAtStart();
	}

}
