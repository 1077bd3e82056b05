/*
 * Full-screen canvas that shows one message from the text file with scrolling, a strip of image
 * buttons at the bottom, and an ad banner. The message itself is drawn and scrolled by a
 * MessageClass, which calls back here to repaint. Touch events go to the buttons, the message and
 * the ad. On keypad devices the left and right keys move a focus index over previous/next arrow
 * buttons, the strip buttons and the top ad area, and Select runs buttonClicked with that index.
 * The up and down keys scroll the message in steps of 10 pixels.
 */
package com.torsato.readsms;

import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DrawMessage extends Canvas implements MessageClass.Callback,
		Button.Callback {
	Image mBackground = GeneralFunction.createImage("background.png");
	Image mUnpressed;
	MessageClass mMessageClass;
	/**
	 * Strip buttons with ids 1 to 3, in mButtonstring order; on Asha 501 only the first two are
	 * created.
	 */
	Button mLowerButton[] = new Button[3];
	String mButtonstring[] = { "fb", "home", "back" };
	private int mMargin = 20;
	Image mButtonStrip = GeneralFunction
			.createImage("button/button_strip.png");
	final static int KEY_UP = -1;
	final static int KEY_DOWN = -2;
	final static int KEY_LEFT = -3;
	final static int KEY_RIGHT = -4;
	final static int KEY_SELECT = -5;
	/**
	 * Keypad focus: 0 is the previous arrow, 1 to 3 are strip buttons, 4 is the next arrow, and 5
	 * is the top 40-pixel ad area. The same number is used as the button id in buttonClicked.
	 */
	int mCurrentButtonSelected = 0;
	Button mLeftButton, mRightButton;

	public DrawMessage() {
		setFullScreenMode(true);
		int y = 0;
		if (!GeneralInfo.IS_IT_ASHA_501) {
			for (int i = 0; i < mLowerButton.length; i++) {
				mLowerButton[i] = new Button(GeneralFunction
						.createImage("button/" + mButtonstring[i] + ".png"),
						10, 10, i + 1, this);
				// Centres the three buttons with a 20-pixel gap. For a width of 240 and button
				// width 50: (240 - (150 + 40))/2 = 25, so x = 25 + 70*i gives 25, 95 and 165.
				int xCordi = (getWidth() - ((mLowerButton[0].getWidth() * mLowerButton.length) + mMargin
						* (mLowerButton.length - 1))) / 2;
				int x = xCordi + (mLowerButton[0].getWidth() * i) + mMargin * i;
				y = GeneralInfo.SCREEN_HEIGHT
						- mLowerButton[0].getHeight() - 2;
				mLowerButton[i].SetCordinate(x, y);
			}
		} else {
			for (int i = 0; i < (mLowerButton.length - 1); i++) {
				mLowerButton[i] = new Button(GeneralFunction
						.createImage("button/" + mButtonstring[i] + ".png"),
						10, 10, i + 1, this);
				int xCordi = (getWidth() - ((mLowerButton[0].getWidth() * mLowerButton.length) + mMargin
						* (mLowerButton.length - 1))) / 2;
				// Asha 501 builds two buttons but still centres for three and shifts them 20
				// pixels right: with the same numbers that gives 45 and 115.
				int x = (xCordi + (mLowerButton[0].getWidth() * i) + mMargin * i) + 20;
				y = GeneralInfo.SCREEN_HEIGHT
						- mLowerButton[0].getHeight() - 2;
				mLowerButton[i].SetCordinate(x, y);
			}
			addCommand(new Command("Back", Command.BACK, 2));
			setCommandListener(new CommandListener() {

				public void commandAction(Command c, Displayable d) {
					MainMidlet.mMidlet.StartMyCanvas();
				}
			});
		}
		// The arrow buttons reuse y from the last strip button, so they must be created after the
		// loop.
		if (!hasPointerEvents()) {
			mLeftButton = new Button(GeneralFunction
					.createImage("button/bak.png"), 2, y, 0, this);
			mRightButton = new Button(GeneralFunction
					.createImage("button/nxt.png"), 205, y, 4, this);
		}
		// Starts with the first entry of the message vector; which message is current is then
		// tracked by mCurrentJokeNo.
		mMessageClass = new MessageClass((String) ReadStringfromTextFile.mMessageVector
				.elementAt(0), this);

	}

	protected void hideNotify() {
		super.hideNotify();
		mMessageClass.mCurrentJokeNo = 0;

	}

	protected void showNotify() {
		super.showNotify();
		mMessageClass.mCurrentJokeNo = 0;
		// Stores the last valid index, size minus one, so a vector of 10 messages gives 9.
		mMessageClass.mTotalNoOfJokes = TwistCanvas.mReadStringfromTextFile.mMessageVector.size() - 1;
		MainMidlet.mMidlet.unregisterDown();
		MainMidlet.mMidlet.registerForUP(new MainMidlet.Callback() {

			public void callRepaint(int x, int y, int width, int height) {
				DrawMessage.this.repaint();
			}
		});
	}

	/**
	 * The order matters: the button strip is drawn over the bottom of the message, and the ad is
	 * drawn last so it stays on top.
	 */
	protected void paint(Graphics g) {
		GeneralFunction.SetColor(g);
		g.drawImage(mBackground, 0, 0, 0);
		mMessageClass.paint(g);
		g.drawImage(mButtonStrip, 0, getHeight() - mButtonStrip.getHeight(),
				0);
		if (!GeneralInfo.IS_IT_ASHA_501) {
			for (int i = 0; i < mLowerButton.length; i++) {
				mLowerButton[i].paint(g);
			}
		} else {
			for (int i = 0; i < mLowerButton.length - 1; i++) {
				mLowerButton[i].paint(g);
			}
		}
		g.setColor(255, 255, 255);
		if (!hasPointerEvents()) {
			drawingForKeypad(g);
		}
		//drawing of Below banner advertisement
		MainMidlet.mMidlet.paintAd(g);
	}

	private void drawingForKeypad(Graphics g) {
		if (mCurrentButtonSelected == 0) {

			g.drawRect(mLeftButton.getX() - 2, mLeftButton.getY() - 2,
					mLeftButton.getWidth() + 2, mLeftButton.getHeight() + 2);
		} else if (mCurrentButtonSelected == 4) {

			g.drawRect(mRightButton.getX() - 2, mRightButton.getY() - 2,
					mRightButton.getWidth() + 2, mRightButton.getHeight() + 2);
		} else if (mCurrentButtonSelected == 5) {
			// The top ad area is marked with a filled bar rather than an outline.
			g.fillRect(0, 0, getWidth(), 40);
		} else {
			g.drawRect(mLowerButton[mCurrentButtonSelected - 1].getX() - 2,
					mLowerButton[mCurrentButtonSelected - 1].getY() - 2,
					mLowerButton[mCurrentButtonSelected - 1].getWidth() + 1,
					mLowerButton[mCurrentButtonSelected - 1].getHeight() + 1);
		}
		mLeftButton.paint(g);
		mRightButton.paint(g);
	}

	/**
	 * Every strip button, the message and the ad all receive the same point; buttons that are hit
	 * report back through buttonClicked.
	 */
	protected void pointerPressed(int x, int y) {
		if (!GeneralInfo.IS_IT_ASHA_501) {
			for (int i = 0; i < mLowerButton.length; i++) {
				mLowerButton[i].pointerPressed(x, y);
			}
		} else {
			for (int i = 0; i < (mLowerButton.length - 1); i++) {
				mLowerButton[i].pointerPressed(x, y);
			}
		}
		if (!hasPointerEvents()) {
			mLeftButton.pointerPressed(x, y);
			mRightButton.pointerPressed(x, y);
		}
		mMessageClass.pointerPressed(x, y);
		//Forwording to event to Below banner advertisement
		MainMidlet.mMidlet.adClicked(x, y);
		repaint();
	}

	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		mMessageClass.pointerDragged(x, y);
		repaint();
	}

	/**
	 * Only forwarded; no repaint is requested here, unlike in pointerDragged.
	 */
	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		mMessageClass.pointerReleased(x, y);

	}

	protected void keyPressed(int keyCode) {
		super.keyPressed(keyCode);

		switch (keyCode) {
		case KEY_DOWN:

			// The bound is checked before the step, so the position can move up to 10 pixels past
			// it. For example, with y_drag 500 and screen height 320 the limit is -180, and -175
			// goes to -185.
			if (mMessageClass.mCurrentYCordi > -(MessageClass.y_drag - GeneralInfo.SCREEN_HEIGHT))
				mMessageClass.mCurrentYCordi -= 10;

			break;
		case KEY_UP:

			if (mMessageClass.mCurrentYCordi < GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS)
				mMessageClass.mCurrentYCordi += 10;

			break;
		// Left and right wrap around the six focus positions, 0 to 5.
		case KEY_LEFT:
			mCurrentButtonSelected -= 1;
			if (mCurrentButtonSelected < 0) {
				mCurrentButtonSelected = 5;
			}
			break;

		case KEY_RIGHT:
			mCurrentButtonSelected += 1;
			if (mCurrentButtonSelected > 5) {
				mCurrentButtonSelected = 0;
			}
			break;

		case KEY_SELECT:
			buttonClicked(mCurrentButtonSelected);

			break;
		}
		repaint();
	}

	/**
	 * Ids 0 and 4 come from the arrow buttons and 1 to 3 from the strip buttons; 5 is reached only
	 * through keypad focus.
	 */
	public void buttonClicked(int buttonId) {
		switch (buttonId) {
		case 0:
			mMessageClass.showPreviousMessage();
			break;

		case 1:
			try {
				MainMidlet.mMidlet
						.platformRequest("http://m.facebook.com/pages/SampleApps/100000000000000");
			} catch (final ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
			break;

		case 2:
			MainMidlet.mMidlet.StartMainMenu();
			break;

		case 3:
			MainMidlet.mDisplay.setCurrent(new TwistCanvas());
			break;

		case 4:
			mMessageClass.showNextMessage();

			break;
		case 5:
			MainMidlet.mMidlet.adUpClicked();
			break;
		default:
			break;
		}

	}

	public void callRepaint() {
		repaint();

	}

	/**
	 * Repaints only the region passed in, unlike callRepaint, which redraws the whole canvas.
	 */
	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi, ycordi, width, height);
	}
}
