/*
 * A full-screen canvas showing one message at a time from ReadStringfromTextFile.mMessageVector
 * through MessageClass, with four image buttons along the bottom and an ad at the top. Touches go
 * to the buttons, the message (drag scrolling) and the ad. On keypad devices left and right move a
 * selection over seven slots, 0 to 6, and select runs buttonClicked with that slot. showNotify
 * resets the message index and starts ad polling, and hideNotify stops it. The callback methods
 * let MessageClass, Button and MainMidlet ask for repaints or report clicks.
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

public class DrawMessage extends Canvas implements MessageClass.Callback,
		Button.Callback, MainMidlet.CallBack {

	Image mBackground = GeneralFunction.createImage("background.png");

	Button[] mLowerButton = new Button[4];
	/**
	 * Image names under button/, and index i becomes button id i + 1, matching cases 1 to 4 of
	 * buttonClicked.
	 */
	String[] mButtonstring = { "fb", "msg", "back", "home" };
	private int mMargin = 7;
	Image mButtonStrip = GeneralFunction
			.createImage("button/button_strip.png");

	/**
	 * Raw negative key codes, compared directly with the keyCode that keyPressed receives.
	 */
	static final int KEY_UP = -1;
	static final int KEY_DOWN = -2;
	static final int KEY_LEFT = -3;
	static final int KEY_RIGHT = -4;
	static final int KEY_SELECT = -5;

	/**
	 * Keypad selection slot, 0 to 6.
	 */
	int mCurrentButtonSelected = 0;

	Button mLeftButton, mRightButton;

	public DrawMessage() {
		setFullScreenMode(true);
		int xCordi, x, y = 0;
		for (int i = 0; i < mLowerButton.length; i++) {
			mLowerButton[i] = new Button(GeneralFunction
					.createImage("button/" + mButtonstring[i] + ".png"), 10,
					10, i + 1, this);
			// Centres the row: width 240, buttons 40 wide, margin 7 gives 4*40 + 3*7 = 181 and
			// xCordi = (240 - 181) / 2 = 29, so i = 2 lands at 29 + 80 + 14 = 123.
			xCordi = (getWidth() - ((mLowerButton[0].getWidth()
					* mLowerButton.length) + (mMargin * (mLowerButton.length - 1)))) / 2;
			x = xCordi + (mLowerButton[0].getWidth() * i) + (mMargin * i);
			// Sits 2 px above the bottom edge; the keypad arrow buttons below reuse this y.
			y = GeneralInfo.SCREEN_HEIGHT - mLowerButton[0].getHeight() - 2;
			mLowerButton[i].SetCordinate(x, y);
		}

		// Arrow buttons exist only without pointer events, with ids 0 (previous) and 5 (next).
		if (!this.hasPointerEvents()) {
			mLeftButton = new Button(GeneralFunction
					.createImage("button/bak.png"), 2, y, 0, this);
			mRightButton = new Button(GeneralFunction
					.createImage("button/nxt.png"), 205, y, 5, this);
		}

		// Needs at least one message in the vector, since element 0 is read here.
		mMessageClass = new MessageClass(
				(String) ReadStringfromTextFile.mMessageVector.elementAt(0),
				this);
	}

	protected void hideNotify() {
		super.hideNotify();
		MessageClass.mCurrentJokeNo = 0;
		MainMidlet.mMainMidlet.stopAd();
	}

	protected void showNotify() {
		super.showNotify();
		MessageClass.mCurrentJokeNo = 0;
		MainMidlet.mMainMidlet.fetchAd(this);
		// Stored as size minus one, so 10 messages give 9.
		MessageClass.mTotalNoOfJokes = ReadStringfromTextFile.mMessageVector
				.size() - 1;
	}

	public void setJokeCategory(int categoryno) {
		// Reloads the message at index 0 at the standard drawing position.
		mMessageClass.loadData(
				GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS,
				GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
				(String) ReadStringfromTextFile.mMessageVector.elementAt(0));
	}

	protected void paint(Graphics g) {
		GeneralFunction.SetColor(g);
		g.drawImage(mBackground, 0, 0, 0);
		mMessageClass.paint(g);
		// Drawn after the message so the strip covers its lower part, with the +5 pushing the
		// strip 5 px past the bottom edge.
		g.drawImage(mButtonStrip, 0, this.getHeight()
				- mButtonStrip.getHeight() + 5, Graphics.TOP | Graphics.LEFT);
		// Red is the colour of the keypad highlight drawn below.
		g.setColor(255, 0, 0);
		for (int i = 0; i < mLowerButton.length; i++)
			mLowerButton[i].paint(g);
		if (!hasPointerEvents())
			drawingForKeypad(g);

		MainMidlet.mMainMidlet.adPaint(g, MainMidlet.UP);
	}

	// Highlights the keypad selection: 0 = back, 1-4 = lower buttons, 5 = next, 6 = ad area
	private void drawingForKeypad(Graphics g) {
		if (mCurrentButtonSelected == 0)
			g.drawRect(mLeftButton.getX() - 2, mLeftButton.getY() - 2,
					mLeftButton.getWidth() + 2, mLeftButton.getHeight() + 2);
		else if (mCurrentButtonSelected == 5)
			g.drawRect(mRightButton.getX() - 2, mRightButton.getY() - 2,
					mRightButton.getWidth() + 2, mRightButton.getHeight() + 2);
		else if (mCurrentButtonSelected == 6)
			g.fillRect(0, 0, this.getWidth(), 40);
		else
			g.drawRect(mLowerButton[mCurrentButtonSelected - 1].getX() - 2,
					mLowerButton[mCurrentButtonSelected - 1].getY() - 2,
					mLowerButton[mCurrentButtonSelected - 1].getWidth() + 1,
					mLowerButton[mCurrentButtonSelected - 1].getHeight() + 1);

		mLeftButton.paint(g);
		mRightButton.paint(g);
	}

	protected void pointerPressed(int x, int y) {
		for (int i = 0; i < mLowerButton.length; i++)
			mLowerButton[i].pointerPressed(x, y);

		if (!this.hasPointerEvents()) {
			mLeftButton.pointerPressed(x, y);
			mRightButton.pointerPressed(x, y);
		}

		mMessageClass.pointerPressed(x, y);

		// UP means a hit only when y lies within the ad image height.
		MainMidlet.mMainMidlet.adClicked(x, y, MainMidlet.UP);

		this.repaint();
	}

	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		System.out.println("test 0");
		mMessageClass.pointerDragged(x, y);

		this.repaint();
	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		mMessageClass.pointerReleased(x, y);
	}

	protected void keyPressed(int keyCode) {
		super.keyPressed(keyCode);

		switch (keyCode) {
		case KEY_UP:
			System.out.println("key UP  " + mMessageClass.mCurrentYCordi);
			// Each press shifts the text 10 px, up to the starting Y.
			if (mMessageClass.mCurrentYCordi < GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS)
				mMessageClass.mCurrentYCordi += 10;
			break;
		case KEY_DOWN:
			// Scrolls until the text bottom, y_drag, reaches the screen height.
			if (mMessageClass.mCurrentYCordi > -(MessageClass.y_drag
					- GeneralInfo.SCREEN_HEIGHT))
				mMessageClass.mCurrentYCordi -= 10;
			break;
		case KEY_LEFT:
			// Both directions wrap, so left from 0 goes to 6 and right from 6 to 0.
			mCurrentButtonSelected--;
			if (mCurrentButtonSelected < 0)
				mCurrentButtonSelected = 6;
			break;
		case KEY_RIGHT:
			mCurrentButtonSelected++;
			if (mCurrentButtonSelected > 6)
				mCurrentButtonSelected = 0;
			break;
		case KEY_SELECT:
			buttonClicked(mCurrentButtonSelected);
			break;
		}
		this.repaint();
	}

	/**
	 * Ids: 0 previous, 1 opens a web page, 2 SMS form, 3 twist canvas, 4 main menu, 5 next, 6 ad
	 * action.
	 */
	public void buttonClicked(int buttonId) {
		switch (buttonId) {
		case 0:
			mMessageClass.showPreviousMessage();
			break;
		case 1:
			try {
				MainMidlet.mMainMidlet
						.platformRequest("http://m.facebook.com/pages/ExampleDeveloper/100000000000000");
			} catch (ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
			break;
		case 2:
			// The current message text is handed to SendSMSForm before the form is created.
			SendSMSForm.SetMessageSring(this.mMessageClass.getContentString());
			System.out.println("" + this.mMessageClass.getContentString());
			mSendSMSForm = new SendSMSForm();
			mSendSMSForm.showMain();
			break;
		case 3:
			MainMidlet.display.setCurrent(MainMidlet.mMainMidlet.mTwistCanvas);
			break;
		case 4:
			MainMidlet.mMainMidlet.StartMainMenu();
			break;
		case 5:
			mMessageClass.showNextMessage();
			break;
		case 6:
			MainMidlet.mMainMidlet.addKeypadClicked();
		}

	}

	SendSMSForm mSendSMSForm;
	Image mUnpressed;
	MessageClass mMessageClass;

	public void callRepaint() {
		repaint();
	}

	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi, ycordi, width, height);
	}
}
