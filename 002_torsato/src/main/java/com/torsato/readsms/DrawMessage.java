/*
 * Full-screen canvas that draws one message through MessageClass over a background, with a strip
 * of four buttons along the bottom. Pointer presses go to the buttons and to MessageClass, while
 * drags and releases go only to MessageClass, and repaint requests come back through the two
 * callbacks. The buttons open a web page or an SMS form, or go back to the twist canvas or the
 * main menu.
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

public class DrawMessage extends Canvas implements MessageClass.Callback,Button.Callback{
 Image mBackground =  GeneralFunction.createImage("background.png");
 SendSMSForm mSendSMSForm;
 Image mUnpressed;
 MessageClass mMessageClass;
 Button []mLowerButton = new Button[4];
 String []mButtonstring = {"fb","msg","back","home"};
 private int mMargin = 7;
 Image mButtonStrip = GeneralFunction.createImage("button/button_strip.png");
	public DrawMessage()
	{
		setFullScreenMode(true);
		
		for(int i=0;i<mLowerButton.length;i++)
		{
			mLowerButton[i] = new Button(GeneralFunction.createImage("button/"+mButtonstring[i]+".png"),10,10,i+1,this);
			// Centres the row with 7 px gaps: a 240 px canvas with 50 px buttons gives a row of
			// 4*50+3*7 = 221 px starting at x = 9, so the second button sits at 9+50+7 = 66.
			int xCordi = (getWidth() -(mLowerButton[0].getWidth()*mLowerButton.length + mMargin*(mLowerButton.length-1)))/2;
			int x =  xCordi +  mLowerButton[0].getWidth()*i + mMargin*i;
			// Uses GeneralInfo.SCREEN_HEIGHT rather than the canvas height, leaving 2 px below the
			// buttons.
			int y = GeneralInfo.SCREEN_HEIGHT - mLowerButton[0].getHeight()-2;
			mLowerButton[i].SetCordinate(x, y);
		}
		
		// Starts with the first entry of the shared message vector, which must be non-empty when
		// this canvas is built.
		mMessageClass = new MessageClass((String)ReadStringfromTextFile.mMessageVector.elementAt(0),this);
		
	}
	
	protected void hideNotify()
	{
		super.hideNotify();
		MessageClass.mCurrentJokeNo = 0;
	}
	protected void showNotify()
	{
		super.showNotify();
		MessageClass.mCurrentJokeNo = 0;
		// The total is the last valid index, size minus one, not the count; the current number is
		// reset on both show and hide.
		MessageClass.mTotalNoOfJokes = TwistCanvas.mReadStringfromTextFile.mMessageVector.size()-1;
		System.out.println("totalsdsfs "+MessageClass.mTotalNoOfJokes);
	}
	
	public void setJokeCategory(int categoryno)
	{
		mMessageClass.loadData(GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,(String)ReadStringfromTextFile.mMessageVector.elementAt(0));
	}
	
	protected void paint(Graphics g)
	{
		GeneralFunction.SetColor(g);
		g.drawImage(mBackground, 0, 0, Graphics.LEFT | Graphics.TOP);
		mMessageClass.paint(g);
		g.drawImage(mButtonStrip,0, getHeight()-mButtonStrip.getHeight()+5,Graphics.TOP|Graphics.LEFT);
		for(int i=0;i<mLowerButton.length;i++)
		{
			mLowerButton[i].paint(g);
		}
	}
	
	protected void pointerPressed(int x,int y)
	{
		for(int i=0;i<mLowerButton.length;i++)
		{
			mLowerButton[i].pointerPressed(x, y);
		}
		
		mMessageClass.pointerPressed(x, y);
		repaint();
	}
	protected void pointerDragged(int x,int y)
	{
		super.pointerDragged(x, y);
		mMessageClass.pointerDragged(x, y);
		repaint();
	}
	protected void pointerReleased(int x,int y)
	{
		super.pointerReleased(x, y);
		mMessageClass.pointerReleased(x, y);
	}

	@Override
	public void callRepaint() {
		repaint();
		
	}

	@Override
	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi,ycordi,width,height);
		
	}

	@Override
	public void buttonClicked(int buttonId) {
		switch (buttonId)
		{
		case 1:
			try {
				MainMidlet.mMainMidlet.platformRequest("http://social.example/pages/sample-page");
			} catch (ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
			break;
		case 2:
			// The message text reaches the SMS form through a static setter before the form is
			// created and shown.
			SendSMSForm.SetMessageSring(mMessageClass.getContentString() );
			System.out.println(""+mMessageClass.getContentString());
			mSendSMSForm = new SendSMSForm();
			mSendSMSForm.showMain();
			break;
		case 3:
			MainMidlet.display.setCurrent(MainMidlet.mMainMidlet.mTwistCanvas);
			break;
		case 4:
			MainMidlet.mMainMidlet.StartMainMenu();
		}
	}
}
