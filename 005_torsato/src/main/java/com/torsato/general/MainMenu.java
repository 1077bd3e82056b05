/*
 * Draws the start screen: a timed splash image, then the privacy form, then a two-column grid of
 * six image buttons over a background, with an ad. showNotify lays the buttons out and, while
 * Is_menuImageload is unset, starts the splash thread. That thread sets the flag, which gates
 * painting, keys and touches. Keys move a focus index over the buttons and two 40-pixel strips,
 * and buttonClicked maps button ids 1 to 6 to screens or a platform request. hideNotify drops the
 * images and buttons, so loadImage rebuilds them on the next show.
 */
package com.torsato.general;

import com.torsato.readsms.MainMidlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements Button.Callback,MainMidlet.Callback{
	Image mImage = null;
	Button mFirstButton = null;
	Button mButtonArray[] = new Button[6];
	private String mButtonString[] = {"gallery","about","help","more","privacy","exit"} ;
	private final int mButtonMargin = 10;
	private AboutORHelp mAboutORHelp = null;
	/**
	 * Focus index: 0 is the top strip, 1 to 6 are button ids (array slot id-1) and 7 is the bottom
	 * strip. It starts on the first button.
	 */
	int mCurrentButtonSelected =1;
	public static final int KEY_UP = -1;
    public static final int KEY_DOWN = -2;
    public static final int KEY_LEFT = -3;
    public static  final int KEY_RIGHT = -4;
    public static final int KEY_SELECT = -5;
    public static final int KEY_BACK = -6;
	private Image mBackgroundImage;
	private Image mSplashImage;
	private Thread mSplashThread;
	/**
	 * Set by the splash thread after the privacy form is shown. Until then paint shows only the
	 * splash and input is ignored.
	 */
	private boolean Is_menuImageload=false;
	private boolean mExecutedThread=true;
	private int mDelayTime;
	public MainMenu(int aDelayTime){
		setFullScreenMode(true);
		mDelayTime = aDelayTime;
		
		mSplashImage = GeneralFunction.createImage("menu/splash.png");
		
	}
	
	/**
	 * Buttons 0-2 form the left column at x 35 and buttons 3-5 the right column at x 177, with the
	 * three-row block centred vertically. With height 320, button height 60 and margin 10, yCordi
	 * is (320-200)/2 = 60, so the rows sit at 60, 130 and 200.
	 */
	void loadImage(){
		mBackgroundImage = GeneralFunction.createImage("background.png");
		int yCordi =0;
		int temp = 0;
		for (int i = 0; i<mButtonArray.length-3 ; i++) {
			mButtonArray[i] = new Button(GeneralFunction.createImage(("menu/"+mButtonString[i]+".png")), mButtonMargin, mButtonMargin, i+1, this);
			 yCordi = (getHeight()-(mButtonArray[0].getHeight()*3+mButtonMargin*2))/2;
			 temp = yCordi+mButtonArray[0].getHeight()*i+(i*mButtonMargin);
			 mButtonArray[i].SetCordinate(35, temp);
		}
		for (int i = mButtonArray.length-3 ; i < mButtonArray.length; i++) {
			mButtonArray[i] = new Button(GeneralFunction.createImage(("menu/"+mButtonString[i]+".png")), mButtonMargin, mButtonMargin, i+1, this);
			// The right column reuses the yCordi left by the first loop, so its rows line up with
			// the left column's.
			temp = yCordi+mButtonArray[0].getHeight()*(i-3)+((i-3)*mButtonMargin);
			 mButtonArray[i].SetCordinate(177, temp);
		}
	}
	private void removeLoadImage(){
		mBackgroundImage =null;
		for (int i = 0 ; i < mButtonArray.length ; i++ ){
			mButtonArray[i] = null;
		}
	}
	protected void showNotify(){
		super.showNotify();
		loadImage();
		// The splash runs only while the menu flag is unset; once the thread has set it, later
		// shows go straight to the menu.
		if(!Is_menuImageload){
			splashImageLoad();
		}
		// Both the up and down callbacks repaint the whole canvas.
		MainMidlet.mMidlet.registerForUP(new MainMidlet.Callback() {
			
			public void callRepaint(int x, int y, int width, int height) {
				
				repaint();
			}
		});
		
		MainMidlet.mMidlet.registerForDown(new MainMidlet.Callback() {
			
			public void callRepaint(int x, int y, int width, int height) {
				
				repaint();
			}
		});
	}
	protected void hideNotify(){
		super.hideNotify();
		removeLoadImage();
	}
	private void splashImageLoad(){
		
		mSplashThread = new Thread(new Runnable() {
			
			public void run() {
				 
				// The body clears the flag, so it runs once: one sleep of mDelayTime, then the
				// splash image is dropped.
				while(mExecutedThread){
					GeneralFunction.sleepThread(mDelayTime);
					mSplashImage = null;
					mExecutedThread = false;
				}
					// The form takes over the display before the menu flag is set. With
					// mAfterSplash still true, its Back command starts the main canvas.
					new PrivacyPolicyForm().displayPrivacyPolicyForm();
			        Is_menuImageload = true;
				}
		});
		
		mSplashThread.start();
	}
	protected void paint(Graphics g) {
		if(mSplashImage!=null){
			g.drawImage(mSplashImage, 0,0,0);
		}
		if(Is_menuImageload){

			g.drawImage(mBackgroundImage,0,0,0);
			
			for (int i = 0; i<mButtonArray.length ; i++) {
				mButtonArray[i].paint(g);
			}
			// The focus rectangle is drawn only on devices without pointer events.
			if(!hasPointerEvents()){
				g.setColor(GeneralInfo.RECT_DRAW_COLOR);
				if(mCurrentButtonSelected==7)
					g.drawRect(0, this.getHeight()-40,this.getWidth()-2, 40);
				else if(mCurrentButtonSelected==0)
					g.drawRect(0,0,this.getWidth()-2, 40);
				else
					g.drawRect(mButtonArray[mCurrentButtonSelected-1].getX()-2, mButtonArray[mCurrentButtonSelected-1].getY()-2, mButtonArray[mCurrentButtonSelected-1].getWidth()+4, mButtonArray[mCurrentButtonSelected-1].getHeight()+4);
				
			}
			MainMidlet.mMidlet.paintAd(g);
		}
	}
	protected void keyPressed(int keyCode)
	{
		super.keyPressed(keyCode);
		if(Is_menuImageload){
			// Up and down step through 0-7 with wraparound.
			if ( keyCode == KEY_UP)
			{
				mCurrentButtonSelected--;
				if(mCurrentButtonSelected<0)
					mCurrentButtonSelected = 7;
			}
			if(keyCode ==KEY_DOWN)
			{
				mCurrentButtonSelected++;
				if(mCurrentButtonSelected>7)
					mCurrentButtonSelected = 0;
			}
			// Left moves between columns: 4-6 go to 1-3. For 2 and 3, subtracting 3 gives -1 and
			// 0, and adding 5 turns these into 4 and 5. Button 1 steps to the top strip, and the
			// bottom strip steps to button 6.
			if(keyCode ==KEY_LEFT)
			{

				if(mCurrentButtonSelected==7 || mCurrentButtonSelected==1)
					mCurrentButtonSelected--;
				else if(mCurrentButtonSelected==0)
					mCurrentButtonSelected = 7;
				else{
					mCurrentButtonSelected-=3;
					if(mCurrentButtonSelected<=0 && mCurrentButtonSelected>-3)
						mCurrentButtonSelected+=5;
				}
			}
			// Right mirrors left: 1-3 go to 4-6. Buttons 4 and 5 reach 7 and 8 and are shifted
			// back by 5 to 2 and 3. Button 6 reaches 9 and becomes the bottom strip 7, and the
			// bottom strip reaches 10 and wraps to 0.
			if(keyCode ==KEY_RIGHT)
			{
				if(mCurrentButtonSelected==0)
					mCurrentButtonSelected++;
				else{
					mCurrentButtonSelected+=3;
					if(mCurrentButtonSelected>6 && mCurrentButtonSelected<9)
						mCurrentButtonSelected-=5;
					else if(mCurrentButtonSelected==9)
						mCurrentButtonSelected-=2;
					else if(mCurrentButtonSelected>9)
						mCurrentButtonSelected=0;
				}
			}
			// Only button ids are activated; select on either strip does nothing here.
			if(keyCode==KEY_SELECT && mCurrentButtonSelected<7 && mCurrentButtonSelected>0)
			{
				buttonClicked(mCurrentButtonSelected);
			}
			
		}
		repaint();
	}
	protected void pointerPressed(int x, int y){
		if(Is_menuImageload){
			// Every button is given the press to test against its own bounds, and the ad area gets
			// the same point afterwards.
			for (int i = 0; i<mButtonArray.length ; i++) {
				mButtonArray[i].pointerPressed(x, y);
				repaint();
			}
			MainMidlet.mMidlet.adClicked(x, y);
		}
	}
	public void areaToRepaint(int xcordi, int ycordi, int width,
				int height) {
		repaint();

	}
	public void buttonClicked(int aButtonId) {
		switch (aButtonId) {
			case 1:
				MainMidlet.mMidlet.StartMyCanvas();
				break;
			case 2:
				
				mAboutORHelp = new AboutORHelp(AboutORHelp.ABOUT);
				MainMidlet.mDisplay.setCurrent(mAboutORHelp);
				break;
				
			case 3:

				mAboutORHelp = new AboutORHelp(AboutORHelp.HELP);
				MainMidlet.mDisplay.setCurrent(mAboutORHelp);
				break;
			case 4:
				try{
					MainMidlet.mMidlet.platformRequest(GeneralInfo.MORE_APPS);
				} catch (ConnectionNotFoundException ex) {
	                    ex.printStackTrace();
	            }
			    break;
			case 5:
				// Clearing mAfterSplash makes the form's Back command return to this menu instead
				// of the main canvas.
				PrivacyPolicyForm.mAfterSplash = false;
				new PrivacyPolicyForm().displayPrivacyPolicyForm();
				break;
			case 6:
				MainMidlet.mDisplay.setCurrent(new FBLikeCanvas());
				break;
				
		}
		
	}
	public void callRepaint(Image mCurrentAdImage) {

		 repaint();
	}
	public void callRepaint() {

		 repaint();
	}
	public void callRepaint(int xcordi, int ycordi, int width, int height) {

		repaint(xcordi, ycordi, width, height);
	}
	public void areaToBeRepaint(int xcordi, int ycordi, int width,
			int height) {
		// Widens the repaint area 20 pixels to the left while keeping its right edge in place.
		repaint(xcordi-20, ycordi, width+20, height);
	}

}
