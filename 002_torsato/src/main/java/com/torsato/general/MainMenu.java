/*
 * Shows a splash image, then a full-screen menu of six image buttons stacked in the centre, with
 * ad banner areas above and below. When the canvas is first shown, a background thread waits
 * mDelayTime, drops the splash and shows the privacy policy form, and only then sets the flag that
 * lets paint, key and pointer handling act on the menu. Keyboard focus moves through selections 0
 * to 7, where 1 to 6 are button ids and 0 and 7 are the banners. Choosing a button ends in
 * buttonClicked, which switches screens through the static MainMidlet instance.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements Button.Callback,MainMidlet.CallBack{
	Image mImage = null;
	com.torsato.general.Button mFirstButton = null;
	/**
	 * Buttons in top-to-bottom order; index i holds button id i+1, the number that
	 * mCurrentButtonSelected and buttonClicked use.
	 */
	com.torsato.general.Button[] mButtonArray = new com.torsato.general.Button[6];
	private String[] mButtonString = {"gallery","about","help","more","privacy","exit"};
	private final int mButtonMargin  = 15;
	private AboutORHelp mAboutORHelp = null;
	int mCurrentButtonSelected = 1;
	
	public static final int KEY_UP = -1;
	public static final int KEY_DOWN = -2;
	public static final int KEY_LEFT = -3;
	public static final int KEY_RIGHT = -4;
	public static final int KEY_SELECT = -5;
	public static final int KEY_BACK = -6;
	 
	private Image mBackgroundImage;
	private Image mSplashImage;
	private Thread mSplashThread;
	/**
	 * Set only by the splash thread once the policy form is shown; until then the menu is neither
	 * painted nor reacts to input.
	 */
	private boolean Is_menuImageload = false;
	private boolean mExecutedThread = true;
	private int mDelayTime;
	public MainMenu(int aDelayTime)
	{
		setFullScreenMode(true);
		mDelayTime = aDelayTime;
		mSplashImage = GeneralFunction.createImage("menu/splash.png");
		loadImage();
	}
	
	/**
	 * Positions come from the canvas size at construction. Each button is centred horizontally and
	 * the whole stack with 15 px gaps is centred vertically. For a 320 px canvas and 30 px buttons
	 * the stack is 6*30+5*15 = 255 px, its top y is (320-255)/2 = 32, and button i = 2 sits at
	 * 32+60+30 = 122.
	 */
	void loadImage()
	{
		int xCordi = 0,temp = 0,yCordi;
		
		mBackgroundImage = 	GeneralFunction.createImage("background.png");
		for(int i=0;i<mButtonArray.length ;i++)
		{
			mButtonArray[i] =  new com.torsato.general.Button(GeneralFunction.createImage("menu/"+mButtonString[i]+".png"),10,10,i+1,this);
			xCordi = (getWidth()-mButtonArray[0].getWidth())/2;
				yCordi = (getHeight()-((mButtonArray[0].getHeight()*mButtonArray.length) + mButtonMargin*(mButtonArray.length-1)))/2;
				temp =yCordi + mButtonArray[0].getHeight()*i + mButtonMargin*i;
				mButtonArray[i].SetCordinate(((getWidth()-mButtonArray[0].getWidth())/2),temp);
			
		}
	}
	
	private void removeLoadImage()
	{
		mBackgroundImage = null;
		for(int i=0;i<mButtonArray.length ;i++)
		{
			mButtonArray[i] =null;
		}
	}
	
	protected void showNotify()
	{
		super.showNotify();
		// The null check on mSplashThread stops a second thread from starting if the canvas is
		// hidden and shown again before loading finishes.
		if(!Is_menuImageload && mSplashThread == null)
			splashImageLoad();
		MainMidlet.mMainMidlet.fetchAd(this);
	}
	protected void hideNotify(){
		super.hideNotify();
		MainMidlet.mMainMidlet.stopAd();
	}
	private void splashImageLoad()
	{
		mSplashThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				while(mExecutedThread)
				{
				GeneralFunction.sleepThread(mDelayTime);
				mSplashImage = null;
				mExecutedThread = false;
				}

				// The menu flag is set after this call, so the menu becomes active only once the
				// policy form has been handed to the display.
				new PrivacyPolicyForm().displayPrivacyPolicyForm();
				Is_menuImageload = true;
			}
		});
		
		mSplashThread.start();
		
	}
	
	protected void paint(Graphics g)
	{
		if(mSplashImage!=null)
			g.drawImage(mSplashImage,0,0,Graphics.TOP|Graphics.LEFT);
		if(Is_menuImageload)
		{
		g.drawImage(mBackgroundImage, 0, 0, Graphics.TOP|Graphics.LEFT);
		for(int i=0;i<mButtonArray.length;i++)
		{
			mButtonArray[i].paint(g);
		}
		if(!hasPointerEvents())	
		{
			// selections 0 and 7 highlight the ad banner areas at the top and bottom
			if(mCurrentButtonSelected  == 7)
			{
				g.setColor(255, 0, 0);
				g.drawRect(0, getHeight()-40, getWidth()-2, 40);
			}
			else if(mCurrentButtonSelected  == 0)
			{
				g.setColor(255, 0, 0);
				g.drawRect(0, 0, getWidth()-2, 40);
			}
			else{
				g.setColor(255, 0, 0);
				g.drawRect(mButtonArray[mCurrentButtonSelected-1].getX()-2, mButtonArray[mCurrentButtonSelected-1].getY()-2, mButtonArray[mCurrentButtonSelected-1].getWidth()+4, mButtonArray[mCurrentButtonSelected-1].getHeight()+4);
			}
		}
		
		MainMidlet.mMainMidlet.adPaint(g,MainMidlet.BOTH);
		}
	}
	
	protected void keyPressed(int keyCode)
	{
		super.keyPressed(keyCode);
		if(Is_menuImageload){
			if (keyCode == KEY_UP){
				
				// Up from 0 wraps to 7 and down from 7 wraps to 0, so focus cycles through both
				// banners and all six buttons.
				mCurrentButtonSelected--;
				if(mCurrentButtonSelected < 0)
					mCurrentButtonSelected = 7;
			}
			if (keyCode == KEY_DOWN)
			{
				mCurrentButtonSelected++;
				if(mCurrentButtonSelected > 7)
					mCurrentButtonSelected = 0;
			}
	    
			if (keyCode == KEY_SELECT)
			{
				// Selections 1 to 6 are button ids; 0 and 7 pass the click to the ad code.
				if(mCurrentButtonSelected < 7 && mCurrentButtonSelected > 0) 
				{
					buttonClicked(mCurrentButtonSelected);
				}
				else
				{
					MainMidlet.mMainMidlet.addKeypadClicked();
				}
	    }
		}
		repaint();

	}
	
	protected void pointerPressed(int x,int y)
	{
		if(Is_menuImageload)
		{
		for(int i=0;i<mButtonArray.length;i++)
		{
			mButtonArray[i].pointerPressed(x, y);
			repaint();
		}
		
		MainMidlet.mMainMidlet.adClicked(x,y,MainMidlet.BOTH);
		}
	}
	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		repaint();
	}

	@Override
	public void buttonClicked(int aButtonId) {
		switch (aButtonId)
		{
		case 1:
			MainMidlet.mMainMidlet.StartTwistCanvas();
			break;
		case 2:
			mAboutORHelp = new AboutORHelp(AboutORHelp.ABOUT);
			MainMidlet.display.setCurrent(mAboutORHelp);
			break;
		case 3:
			mAboutORHelp = new AboutORHelp(AboutORHelp.HELP);
			MainMidlet.display.setCurrent(mAboutORHelp);
			break;
		case 4:
			try {
				MainMidlet.mMainMidlet.platformRequest(GeneralInfo.MORE_APPS);
			} catch (ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
			break;
		case 5:
			// Clearing the flag makes the policy form's Back command return to this menu instead
			// of the twist canvas.
			PrivacyPolicyForm.mAfterSplash = false;
			new PrivacyPolicyForm().displayPrivacyPolicyForm();
			break;
		case 6:
			MainMidlet.display.setCurrent(new FBLikeCanvas());
			break;
		}
			
	}
	public void callRepaint(Image mCurrentAdImage) {
		repaint();
		
	}
	@Override
	public void callRepaint() {
		repaint();
		
	}
	public void callRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi,ycordi,width,height);
	}
	public void areaToBeRepaint(int xcordi, int ycordi, int width, int height) {
		// Widens the area 20 px to the left, so a request for (100, 50, 30, 10) repaints (80, 50,
		// 50, 10).
		repaint(xcordi-20,ycordi,width+20,height);
	}
}
