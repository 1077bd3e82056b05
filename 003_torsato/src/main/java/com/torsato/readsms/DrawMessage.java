/*
 * Full-screen canvas that shows one message at a time from the loaded message list, with a strip
 * of four buttons at the bottom and previous and next buttons beside it. Drawing, scrolling and
 * changing messages are handed to a MessageClass built from the list's first entry; this canvas
 * paints the background, the selection frame and the buttons around it, then the ad. Touch events
 * go to every button, to the message and to the ad, while keys move one selection index from 0 to
 * 6 or scroll the message by 10 pixels. Selecting or tapping ends in buttonClicked, where id 0 is
 * previous, 1 to 4 the lower strip, 5 next and 6 the top ad.
 */
package com.torsato.readsms;

import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;
import com.torsato.sendmessage.SendSMSForm;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawMessage extends Canvas implements MessageClass.Callback,Button.Callback,MainMidlet.Callback {

	Image mBackground=GeneralFunction.createImage("background.png");
	SendSMSForm mSendSMSForm;
	Image mUnpressed;

	MessageClass mMessageClass;
	/**
	 * Button ids are index plus one, so the lower strip takes ids 1 to 4, between previous (0) and
	 * next (5).
	 */
	Button[] mLowerButton = new Button[4];
	String[] mButtonstring={"fb","msg","back","home"};
	private int mMargin=7;
	 Image mButtonStrip=GeneralFunction.createImage("button/button_strip.png");
	
	static final int KEY_UP = -1;
	static final int KEY_DOWN = -2;
	static final int KEY_LEFT = -3;
	static final int KEY_RIGHT = -4;
	static final int KEY_SELECT = -5;
	
	/**
	 * Uses the same numbering as buttonClicked ids: 0 previous, 1 to 4 the lower buttons, 5 next,
	 * 6 the top ad strip.
	 */
	int mCurrentButtonSelected=0;
	Button mLeftButton;
	Button mRightButton;

	public DrawMessage() {
		super();
		setFullScreenMode(true);
	
		int y = 0;
		for (int i = 0; i < mLowerButton.length; i++) {
			System.out.println("  i =  "+i+"   "+GeneralFunction.createImage("button/"+mButtonstring[i]+".png"));
			mLowerButton[i] = new Button(GeneralFunction.createImage("button/"+mButtonstring[i]+".png"), 10, 10, i+1, this);
		// Centres the row horizontally with 7-pixel gaps, e.g. width 240 and 40-pixel buttons give
		// (240 - (160 + 21)) / 2 = 29, so the buttons start at 29, 76, 123 and 170.
		int xCordi = (getWidth() - ((mLowerButton[0].getWidth() * mLowerButton.length) + (mMargin * (mLowerButton.length - 1)))) / 2;
	int x = 	xCordi + mLowerButton[0].getWidth() * i + mMargin * i;
		 y = GeneralInfo.SCREEN_HEIGHT - mLowerButton[0].getHeight() - 2;
		mLowerButton[i].SetCordinate(x,y);
	}
		

	// Previous and next take the y of the last lower button, so they sit on the same row.
	mLeftButton=new Button(GeneralFunction.createImage("button/bak.png"),10,y,0,this);
	mRightButton=new Button(GeneralFunction.createImage("button/nxt.png"),280,y,5,this);
	// Reads element 0, so the message list must hold at least one entry before this canvas is
	// built.
	mMessageClass=new MessageClass((String)ReadStringfromTextFile.mMessageVector.elementAt(0),this);
	}


	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.Displayable#hideNotify()
	 */
	
	protected void hideNotify() {
		super.hideNotify();
		MessageClass.mCurrentJokeNo=0;
	}





	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.Displayable#showNotify()
	 */
	
	protected void showNotify() {
		super.showNotify();
		MessageClass.mCurrentJokeNo=0;
		// While this canvas is shown, only the top ad callback is registered.
		MainMidlet.mMidlet.unregisterDown();
		MainMidlet.mMidlet.registerForUP(new MainMidlet.Callback() {
			
			public void callRepaint(int x, int y, int width, int height) {
				repaint();
			}
		});
		// Stores the last valid index, size minus one, as the message count.
		MessageClass.mTotalNoOfJokes=TwistCanvas.mReadStringfromTextFile.mMessageVector.size()-1;
	}

	
	public void setJokeCategory(int mCategoryNo)
	{
		// Reloads the first message of the list at the configured drawing position.
		mMessageClass.loadData(GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS,GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,(String)ReadStringfromTextFile.mMessageVector.elementAt(0));
	}
	
	
	protected void paint(Graphics g) {
		

		g.setColor(0xffffff);
		g.drawImage(mBackground, 0, 0, 0);
		mMessageClass.paint(g);
		
g.drawImage(mButtonStrip,0,getHeight()-mButtonStrip.getHeight()+5,0);
	// The frame is drawn before the buttons so they paint over its inside; index 6 fills the top
	// 40 pixels instead of framing a button.
	if(mCurrentButtonSelected==0)
		{
		g.drawRect(mLeftButton.getX()-2, mLeftButton.getY()-2, mLeftButton.getWidth()+2, mLeftButton.getHeight()+2);
		}else
		if(mCurrentButtonSelected==5)
		{
			g.drawRect(mRightButton.getX()-2, mRightButton.getY()-2, mRightButton.getWidth()+2, mRightButton.getHeight()+2);	
		}else
		if(mCurrentButtonSelected==6){
			g.fillRect(0, 0, getWidth(), 40);
		}
		else{
		g.drawRect(mLowerButton[mCurrentButtonSelected-1].getX()-2,mLowerButton[mCurrentButtonSelected-1].getY()-2, mLowerButton[mCurrentButtonSelected-1].getWidth()+1, mLowerButton[mCurrentButtonSelected-1].getHeight()+1);	
		}

	
		for (int i = 0; i < mLowerButton.length; i++) {
			mLowerButton[i].paint(g);
		}

		mLeftButton.paint(g);
		mRightButton.paint(g);

		System.out.println("reached here   ");
		MainMidlet.mMidlet.paintAd(g);
	}


	/**
	 * The point is offered to every button, to the message and to the ad, and each tests it
	 * itself.
	 */
	protected void pointerPressed(int x, int y) {
		for (int i = 0; i < mLowerButton.length; i++) {
			mLowerButton[i].pointerPressed(x, y);
		}
		mLeftButton.pointerPressed(x, y);
		mRightButton.pointerPressed(x, y);
		mMessageClass.pointerPressed(x, y);
		MainMidlet.mMidlet.adClicked(x, y);
		repaint();
	}

	/**
	 * Drag and release go only to the message, which handles finger scrolling.
	 */
	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		mMessageClass.pointerDragged(x, y);
		repaint();
	}




	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		mMessageClass.pointerReleased(x, y);
	}


	/* (non-Javadoc)
	 * @see com.torsato.readsms.MessageClass.Callback#callRepaint()
	 */
	
	public void callRepaint() {
		repaint();

	}

	


	/* (non-Javadoc)
	 * @see com.torsato.readsms.MessageClass.Callback#areaToRepaint(int, int, int, int)
	 */
	
	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi, ycordi, width, height);
		
	}


	/* (non-Javadoc)
	 * @see javax.microedition.lcdui.Canvas#keyPressed(int)
	 */
	
	protected void keyPressed(int keyCode) {
		super.keyPressed(keyCode);
					switch (keyCode) {
						
						case KEY_SELECT:
							buttonClicked(mCurrentButtonSelected);
							break;
						
					// Left and right step through 0 to 6 and wrap at both ends.
					case KEY_RIGHT:							
							mCurrentButtonSelected++;							
							if(mCurrentButtonSelected>6)
							{
							mCurrentButtonSelected=0;
							}							
						
								break;

						case KEY_LEFT:
							mCurrentButtonSelected--;							
								if(mCurrentButtonSelected<0)
								{
						mCurrentButtonSelected=6;
								}
							
							break;
						case KEY_DOWN:						
						// Scrolls the message up 10 pixels per press until its y reaches -(y_drag
						// - SCREEN_HEIGHT), e.g. with y_drag 800 and height 320 it stops at or
						// below -480.
						if(mMessageClass.mCurrentYCordi>-(MessageClass.y_drag-GeneralInfo.SCREEN_HEIGHT))
						{

							mMessageClass.mCurrentYCordi=mMessageClass.mCurrentYCordi-10;
						}
						break;
					case KEY_UP:
						System.out.println("key UP  "+mMessageClass.mCurrentYCordi);
							// Scrolls back down 10 pixels per press until the text reaches its
							// starting y.
							if(mMessageClass.mCurrentYCordi<GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS)
							{
								mMessageClass.mCurrentYCordi=mMessageClass.mCurrentYCordi+10;								
							}
							break;						
						default:
							break;
						}			
		
	repaint();
		
		}




	/* (non-Javadoc)
	 * @see com.torsato.general.Button.Callback#buttonClicked(int)
	 */
	
	public void buttonClicked(int buttonId) {
		
		
		switch (buttonId) {
		//Previous is clicked
		case 0:
			mMessageClass.showPreviousMessage();
			break;
			
			//FB is clicked
		case 1:
			try {
				MainMidlet.mMidlet.platformRequest("http://m.social.example/pages/ExampleApps/000000000000000");
			} catch (ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
			break;
			
			//Message is clicked
		case 2:
			// The text goes to a static setter first, then a new form is built and shown.
			SendSMSForm.SetMessageSring(mMessageClass.getContentString());
			System.out.println(""+mMessageClass.getContentString());
    		mSendSMSForm=new SendSMSForm();    		
    		mSendSMSForm.showMain();
			break;
			//Back is clicked
		case 3:
			// Back returns to the midlet's stored canvas.
			MainMidlet.mDisplay.setCurrent(MainMidlet.mMidlet.mCanvas);
			break;
			//Home is clicked
		case 4:
			MainMidlet.mMidlet.StartMainMenu();
			break;
			
		case 5:
			mMessageClass.showNextMessage();
			break;
		case 6:
			MainMidlet.mMidlet.adUpClicked();
			break;

		default:
			break;
		}
		
	}






	/* (non-Javadoc)
	 * @see com.torsato.readsms.MainMidlet.Callback#callRepaint(int, int, int, int)
	 */
	
	public void callRepaint(int x, int y, int width, int height) {
		repaint();
	}


	


}
