/*
 * Holds one message, splits it into lines that fit the screen width, and draws them at a movable
 * position. A horizontal drag past a threshold moves to the previous or next message in
 * TwistCanvas's message vector, wrapping at both ends; a vertical drag scrolls. Every load places
 * the text at a given x, and a background thread then slides it back to the rest x in 10-pixel
 * steps, calling Callback.callRepaint after each step. The message index, total, font and rest y
 * are static, so all instances share them.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MessageClass implements Runnable {

	//Default font for the message text
	public static Font CURRENT_FONT = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	//Width of screen Declare
	private static final int mWidthOfScreen = GeneralInfo.SCREEN_WIDTH;

	private static final int mHeightOfScreen = GeneralInfo.SCREEN_HEIGHT;

	//Declare a x and y cordinate to start displaying of any Sms
	private static int mXInitialCordi = GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS;

	/**
	 * Static and rewritten by loadData for short messages, so the constructor of later instances
	 * starts from the last centred value.
	 */
	private static int mYInitialCordi = GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS;

	//Back Ground Image Declare
	public static Image MESSAGE_BACKGROUND ;

	//current x y cordinate to starting point of SMS.
	private int mCurrentXCordi;
	int mCurrentYCordi;

	//Declare a String
	private String mContentString;

	//Declare a Vector to store broken lines.
	Vector mLineVector = new Vector();

	private boolean mIsMessagePressed = false;

	protected int mPointerPressedX, mPointerPressedY;

	public static int mCurrentJokeNo = 0;

	/**
	 * Replaced by a new thread in startThread before it is ever started.
	 */
	private Thread mDraggingThread = new Thread(this);

	private boolean mDraggingStatus;

	private Callback mCallback;

	/**
	 * Cleared once a swipe loads a new message, so the rest of that gesture is ignored until
	 * pointerReleased.
	 */
	private boolean mDragToTake = true;
	
	public static int mTotalNoOfJokes;
	
	
	/**
	 * Bottom y of the last loaded message's text, recomputed on every load.
	 */
	public static int y_drag=0;
	
	/* -------------------------------------------- (Constructor) -------------------------------*/
	public MessageClass (String contentString, Callback callback) {
		mContentString = contentString;
		mCallback = callback;
		loadData(mXInitialCordi, mYInitialCordi, contentString);
	}

	/* ------------------------------------ Load Message and Break Into Lines --------------------------------*/
	public void loadData (int xcordi, int yCordi, String contentString) {
		mCurrentXCordi = xcordi;
		mCurrentYCordi = yCordi;
		mContentString = contentString;
		// Cleared first because getLine only appends.
		mLineVector.removeAllElements();
		// Stops any running slide; startThread sets it again, and the old thread also quits
		// because it is no longer mDraggingThread.
		mDraggingStatus = false;
		//Calling Method For Get Number Of lines to BreaK
		getLine();
		//Get the FIt of lines According to WIDTH of Devices
		getFit();

		//Place joke at exact center
		//1st: checks whether the joke fits within the screen.
		//2nd:set the coords to center ONLY if the joke is small.
		if ((CURRENT_FONT.getHeight () + GeneralInfo.mLineSpacing) * mLineVector.size () < 
				mHeightOfScreen - GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS)
		{
			// Centres short text vertically: a 14-pixel font with 2 pixels of spacing and 5 lines
			// is 80 pixels tall, so on a 320 screen y becomes (320 - 80) / 2 = 120.
			mYInitialCordi = (mHeightOfScreen -
					(CURRENT_FONT.getHeight () + GeneralInfo.mLineSpacing) * mLineVector.size ())/2;
			mCurrentYCordi = mYInitialCordi;
		}
		y_drag = mCurrentYCordi + (GeneralInfo.mLineSpacing + CURRENT_FONT.getHeight ()) * mLineVector.size ();
		startThread ();
	}

	/* ------------------------------ Start Thread ---------------------------------------*/
	public void startThread () {
		// A slide starts only when the message was loaded away from the rest x.
		if ((mDraggingThread != null)&&(mCurrentXCordi != mXInitialCordi)) {
			mDraggingThread = new Thread(this);
			mDraggingStatus = true;
			mDraggingThread.start();
		}
	}

	/* ------------------------------ Get Line Break Procedure -------------------------------*/
	public void getLine () {
		int tempIndex = 0;
		for (int i = 0; i <= mContentString.length (); ++i) {
			// Splits at each newline and keeps the tail only if it is not blank. Trimming also
			// drops the newline at the start of each later piece: "ab\ncd" gives "ab" and "cd",
			// "a\n\nb" keeps an empty middle line, and an empty string gives no lines.
			if (i < mContentString.length () ? mContentString.charAt(i) == '\n' : mContentString.substring(tempIndex).trim().length() > 0) {
				mLineVector.addElement(mContentString.substring(tempIndex, i)
						.trim());
				tempIndex = i;
			}
		}
	}
	/* ---------------------------------Get Fit of long line----------------------------*/
	public void getFit () {
		// The size is re-read on each pass, so a remainder inserted at i + 1 is checked and split
		// again. A too-wide line with no space whose prefix fits stays as it is.
		for (int i = 0; i < mLineVector.size(); ++i) {
			String tempString = (String) mLineVector.elementAt(i);
			if (CURRENT_FONT.stringWidth(tempString) > mWidthOfScreen - 10) {
				for (int k = tempString.length() - 1; k > 0; --k) {
					if (tempString.charAt(k) == ' ') {
						String tempString1 = tempString.substring(0, k);
						if (CURRENT_FONT.stringWidth(tempString1) <
								mWidthOfScreen -10) {
							mLineVector.setElementAt(tempString1, i);
							mLineVector.insertElementAt(tempString.substring(tempString1.length() + 1, tempString.length()), i + 1);
							break;
						}
					}
				}
			}
		}
	}
	/* --------------------------------- Paint Method For SMS -------------------------------------*/
	public void paint (Graphics g) {
		g.setFont(CURRENT_FONT);
		g.setColor(0x00000000);
		if (mIsMessagePressed) {
			g.drawImage(MESSAGE_BACKGROUND, mXInitialCordi, mYInitialCordi, 0);
		}
		for (int i = 0; i < mLineVector.size(); ++i) {
			// Rows are spaced by font height plus line spacing; MIDP treats anchor 0 as TOP|LEFT.
			g.drawString(
					(String) mLineVector.elementAt(i),
					mCurrentXCordi,
					mCurrentYCordi + (GeneralInfo.mLineSpacing + CURRENT_FONT.getHeight()) * i,
					0);
		}
	}
	/* -------------------------------------- Pointer Pressed Code -------------------------------*/
	public void pointerPressed (int x, int y) {
		// Clearing the flag halts the slide loop, so a pressed finger holds the message where it
		// is.
		mDraggingStatus = false;
		mPointerPressedX = x;
		mPointerPressedY = y;
	}
	/* ----------------------------------- Pointer Dragged Code -----------------------------------*/
	protected void pointerDragged (int x, int y) {

		if (mDragToTake) {
			// More than 15 pixels of horizontal movement counts as a swipe and moves the text four
			// times the distance: a 20-pixel drag shifts it 80 pixels.
			if (Math.abs(x - mPointerPressedX) > 15) {
				mCurrentXCordi = mCurrentXCordi + 4 * (x - mPointerPressedX);
				mPointerPressedX = x;
				mPointerPressedY = y;
				// Past the right threshold the previous message loads just left of the screen;
				// below -100 the next one loads just right of it. mTotalNoOfJokes must match the
				// vector size, or elementAt throws.
				if (mCurrentXCordi >= mWidthOfScreen -100) {
					if (mCurrentJokeNo > 0) {
						mCurrentJokeNo--;
					} else {
						mCurrentJokeNo = mTotalNoOfJokes-1;
					}
					mDragToTake = false;
					loadData(-20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
							(String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
				} else if (mCurrentXCordi < -100 ) {
					if (mCurrentJokeNo < mTotalNoOfJokes-1) {
						mCurrentJokeNo++;
					} else {
						mCurrentJokeNo = 0;
					}
					mDragToTake = false;
					loadData(mWidthOfScreen + 20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
							(String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
				}
			} else {

				// Vertical scrolling moves 10 pixels per event and stops near the line count times
				// the font height in either direction, with 300 extra pixels allowed upward.
				if (mPointerPressedY < y && mCurrentYCordi < CURRENT_FONT.getHeight ()*mLineVector.size () ) {
					mCurrentYCordi = mCurrentYCordi + 10;

				}
				if (mPointerPressedY > y && mCurrentYCordi >  -CURRENT_FONT.getHeight ()*mLineVector.size () - 300 ) {
					mCurrentYCordi = mCurrentYCordi - 10;
				}
				mPointerPressedY = y;
				mPointerPressedX = x;
			}
		}
	}
	/* ----------------------------------- Pointer Released Code -------------------------------*/
	public void pointerReleased (int x, int y) {
		// Releasing restarts the slide back to rest unless one is already running, and re-enables
		// swiping.
		if (!mDraggingStatus) {
			startThread();
		}
		mDragToTake = true;
	}
	/* ------------------------------------- Set Font ---------------------------------*/
	public static void setFont (int face, int style, int size) {
		// Affects every instance, but existing line breaks keep the old font's widths until the
		// next loadData.
		CURRENT_FONT = Font.getFont(face, style, size);
	}

	public static Font getFont () {
		return CURRENT_FONT;
	}
	
	public void setXcordi(int xcordi) {
		mCurrentXCordi = xcordi;
	}
	
	public int getXCordi(){
		return mCurrentXCordi;
	}
	
	public void setYcordi(int ycordi) {
		mCurrentYCordi = ycordi;
	}
	
	public int getYCordi(){
		return mCurrentYCordi;
	}
	
	public String getContentString () {
		return mContentString;
	}

	public void run() {
		// Stops within 5 pixels of the rest x: from -20 toward a rest x of 10 it takes 3 steps. If
		// the sleep is interrupted, that step's repaint is skipped.
		while (mDraggingStatus && Math.abs(mCurrentXCordi - mXInitialCordi)>=5 && mDraggingThread == Thread.currentThread()) {
			if (mCurrentXCordi<mXInitialCordi) {
				mCurrentXCordi += 10;
			} else {
				mCurrentXCordi -= 10;
			}
			try {
				Thread.sleep(10);
				mCallback.callRepaint();
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
		}
	}
	
	/*---------------- Callback to repaint while the message slides back --------------------*/
	public interface Callback {
		public void callRepaint ();
	}
	
	/**
	 * Same as a rightward swipe without a drag: steps back with wrap-around and slides in from the
	 * left.
	 */
	public void showPreviousMessage() {
		
		if (mCurrentJokeNo > 0) {
			mCurrentJokeNo--;
		} else {
			mCurrentJokeNo = mTotalNoOfJokes-1;		
		}
		
			loadData(-20, 
					GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
					(String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
		
	}
	
	public void showNextMessage() {
		if (mCurrentJokeNo < mTotalNoOfJokes-1) {
			mCurrentJokeNo++;
		} else {
			mCurrentJokeNo = 0;
		}
		loadData(mWidthOfScreen + 20, 
				GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
				(String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
	}
	
	
}
