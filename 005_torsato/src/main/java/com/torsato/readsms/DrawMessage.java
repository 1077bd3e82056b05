/*
 * Shows one message at a time from the text vector, drawn by MessageClass. Below it sit a row of
 * three buttons and previous/next arrows, and an ad is painted on top. A focus index from 0 to 5
 * covers the arrows (0 and 4), the row (1 to 3) and the ad strip (5); keys move it and select
 * passes it straight to buttonClicked, whose cases match the ids given to each Button. Up and down
 * keys scroll the message by changing MessageClass.mCurrentYCordi, while touches and drags go to
 * MessageClass and the buttons. The static joke counter in MessageClass resets to 0 whenever this
 * canvas is shown or hidden.
 */
package com.torsato.readsms;

import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawMessage extends Canvas implements MessageClass.Callback,Button.Callback ,MainMidlet.Callback{
	Image mBackground = GeneralFunction.createImage("background.png");
	Image mUnpressed;
	MessageClass mMessageClass;
	Button []mLowerButton = new Button[3];
	String[]mButtonstring = {"fb","back","home"};
	private int mMargin = 20;
	Image mButtonStrip  = GeneralFunction.createImage("button/button_strip.png");
	final static int KEY_UP = -1;
    final static int KEY_DOWN = -2;
    final static int KEY_LEFT = -3;
    final static int KEY_RIGHT = -4;
    final static int KEY_SELECT = -5;
    /**
     * Focus index using the same ids as the Buttons: 0 is the left arrow, 1-3 the lower row, 4 the
     * right arrow and 5 the top ad strip.
     */
    int mCurrentButtonSelected = 0;
    Button mLeftButton;
    Button mRightButton;
	public DrawMessage(){
		setFullScreenMode(true);
		
		int xCordi = 0;
		int y = 0;
		for(int i = 0; i<mLowerButton.length ;i++){
			 mLowerButton[i] = new Button(GeneralFunction.createImage("button/"+mButtonstring[i]+".png"), 10, 10, i+1, this);
			 // The row is centred and then shifted 15 pixels right. With width 320, button width
			 // 50 and margin 20, xCordi is (320-190)/2+15 = 80, so the buttons sit at 80, 150 and
			 // 220.
			 xCordi = ((getWidth()-(mLowerButton[0].getWidth()*mLowerButton.length +(mMargin*(mLowerButton.length-1))))/2)+15;
			 int x = xCordi+mLowerButton[0].getWidth()*i+mMargin*i;
			 y = GeneralInfo.SCREEN_HEIGHT - mLowerButton[0].getHeight()-2;
			 mLowerButton[i].SetCordinate(x, y);
		}
		 
		// The arrows take the y left by the loop, so they share the lower row's line.
		mLeftButton = new Button(GeneralFunction.createImage("button/bak.png"), 10, y, 0, this);
		mRightButton = new Button(GeneralFunction.createImage("button/nxt.png"), 280, y, 4, this);
		mMessageClass = new MessageClass((String) ReadStringfromTextFile.mMessageVector.elementAt(0),this);
		// The strip keeps its own height and is stretched to the canvas width.
		mButtonStrip = MainMidlet.mMidlet.scaleImage(mButtonStrip,getWidth(),mButtonStrip.getHeight());
		
	}
	protected void hideNotify(){
		super.hideNotify();
		MessageClass.mCurrentJokeNo = 0;
	}
	protected void showNotify(){
		super.showNotify();
		MessageClass.mCurrentJokeNo = 0;
		MainMidlet.mMidlet.unregisterDown();
		MainMidlet.mMidlet.registerForUP(new MainMidlet.Callback() {
			
			public void callRepaint(int x, int y, int width, int height) {
				
				repaint();
			}
		});
		// Set to the last valid index of the vector, which is one less than its size.
		MessageClass.mTotalNoOfJokes = TwistCanvas.mReadStringfromTextFile.mMessageVector.size()-1;
	}
	/**
	 * Rebuilds the message view from the first vector entry and loads it at the configured message
	 * coordinates.
	 */
	public void setJokeCategory(int  categoryno){
		mMessageClass = new MessageClass((String) ReadStringfromTextFile.mMessageVector.elementAt(0),this);
		mMessageClass.loadData(GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) ReadStringfromTextFile.mMessageVector.elementAt(0));
	}
	protected void paint(Graphics g) {

		g.setColor(0);
		g.drawImage(mBackground,0,0,0);
		mMessageClass.paint(g);
		// Placed 5 pixels below flush, so the strip's bottom 5 pixels fall past the canvas edge.
		g.drawImage(mButtonStrip, 0 , this.getHeight()-mButtonStrip.getHeight()+5, 0);
		// The focus rectangle is drawn in black from the setColor above. It lies under the button
		// images, which are painted after it.
		if(mCurrentButtonSelected==0)
			g.drawRect(mLeftButton.getX()-2, mLeftButton.getY()-2,mLeftButton.getWidth()+2 ,mLeftButton.getHeight()+2);
		else if(mCurrentButtonSelected==4)
			g.drawRect(mRightButton.getX()-2, mRightButton.getY()-2,mRightButton.getWidth()+2 ,mRightButton.getHeight()+2);
		else if(mCurrentButtonSelected==5)
			g.drawRect(0, 0,this.getWidth(), 40);
		else
			g.drawRect(mLowerButton[mCurrentButtonSelected-1].getX()-2, mLowerButton[mCurrentButtonSelected-1].getY()-2,mLowerButton[mCurrentButtonSelected-1].getWidth()+1 ,mLowerButton[mCurrentButtonSelected-1].getHeight()+1);
		for(int i = 0 ;i<mLowerButton.length;i++ ){
			mLowerButton[i].paint(g);
			
		}
		mLeftButton.paint(g);
		mRightButton.paint(g);
		MainMidlet.mMidlet.paintAd(g);
		
	}
	protected void pointerPressed(int x,int y){
		for(int i = 0 ;i<mLowerButton.length;i++ ){
			mLowerButton[i].pointerPressed(x, y);
		}
		mLeftButton.pointerPressed(x, y);
		mRightButton.pointerPressed(x, y);
		mMessageClass.pointerPressed(x, y);
		MainMidlet.mMidlet.adClicked(x, y);
		repaint();
		
	}
	protected void pointerDragged(int x,int y){
		super.pointerDragged(x, y);
		mMessageClass.pointerDragged(x, y);
		repaint();
	}
	/**
	 * The release goes only to the message view, and no repaint is triggered here.
	 */
	protected void pointerReleased(int x,int y){
		super.pointerReleased(x, y);
		mMessageClass.pointerReleased(x, y);
		
	}
	public void callRepaint() {

		 repaint();
	}

	public void areaToRepaint(int xcordi, int ycordi, int width,
			int height) {
		 repaint(xcordi, ycordi, width, height);
	}
	protected void keyPressed(int keyCode)
	{
		super.keyPressed(keyCode);
			switch(keyCode){
					case KEY_SELECT:
						buttonClicked(mCurrentButtonSelected);
						break;
					// Left and right cycle the focus through 0-5 with wraparound.
					case KEY_RIGHT:
						mCurrentButtonSelected++;
						if(mCurrentButtonSelected>5)
							mCurrentButtonSelected = 0;
						break;
					case KEY_LEFT:
						mCurrentButtonSelected--;
						if(mCurrentButtonSelected<0)
							mCurrentButtonSelected = 5;
						break;
					case KEY_DOWN:
						// Moves the content up 10 pixels per press while its offset is greater
						// than minus (y_drag - SCREEN_HEIGHT).
						if(mMessageClass.mCurrentYCordi>-(mMessageClass.y_drag-GeneralInfo.SCREEN_HEIGHT))
							mMessageClass.mCurrentYCordi = mMessageClass.mCurrentYCordi-10;
						break;
					case KEY_UP:
						// Moves the content back down 10 pixels until the offset reaches the
						// message's starting y.
						if(mMessageClass.mCurrentYCordi<GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS)
							mMessageClass.mCurrentYCordi = mMessageClass.mCurrentYCordi+10;
	        			break;
			}
		repaint();
	}
	/**
	 * Holding a key repeats only the scrolling; focus moves and select need separate presses.
	 */
	protected void keyRepeated(int keyCode)
	{	
		super.keyRepeated(keyCode);
			switch(keyCode){
				case KEY_DOWN:
					if(mMessageClass.mCurrentYCordi>-(mMessageClass.y_drag-GeneralInfo.SCREEN_HEIGHT))
						mMessageClass.mCurrentYCordi = mMessageClass.mCurrentYCordi-10;
					break;
				case KEY_UP:
					if(mMessageClass.mCurrentYCordi<GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS)
						mMessageClass.mCurrentYCordi = mMessageClass.mCurrentYCordi+10;
        			break;
			}
		repaint();
	}
	public void buttonClicked(int buttonId) {
		switch(buttonId){
			case 0:
				mMessageClass.showPreviousMessage();
				break;
			case 1:
				try {
					MainMidlet.mMidlet.platformRequest("http://m.social.example/pages/SamplePage/100000000000001");
} catch (ConnectionNotFoundException ex) {
   ex.printStackTrace();
}
				break;
			case 2:

				MainMidlet.mDisplay.setCurrent(new TwistCanvas());
		
				break;
			case 3:

				MainMidlet.mMidlet.StartMainMenu();
				break;
			case 4:
				
				mMessageClass.showNextMessage();
				break;
			// No Button has id 5, so this case is reached only through the focus index on the ad
			// strip.
			case 5:
				MainMidlet.mMidlet.adUpClicked();
				break;
		}

	}
	public void callRepaint(int x, int y, int width, int height) {
			repaint();
	}
}
