/*
 * Splits a text message into lines at newlines, word-wraps them to the screen width and draws them
 * with a shared font. Horizontal swipes step to the previous or next message in
 * TwistCanvas.mReadStringfromTextFile.mMessageVector, and vertical drags scroll the text. loadData
 * rebuilds the lines and then starts a background thread that slides the text back to the home X
 * position, asking the Callback for a repaint after each step. Touch handlers and that thread
 * share the current coordinates. The font, the message index and the home Y position are static,
 * so every instance sees them.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MessageClass implements Runnable {
	/*
	 * contains String to be drawn on canvas.
	 */
	public static Font CURRENT_FONT = Font.getFont(Font.FACE_MONOSPACE,
			Font.STYLE_PLAIN, Font.SIZE_SMALL);

	private final static int mWidthOfScreen = GeneralInfo.SCREEN_WIDTH;

	private final static int mHeightOfScreen = GeneralInfo.SCREEN_HEIGHT;

	private static int mXInitialCordi = GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS;

	/**
	 * loadData overwrites this static value when it centers text vertically, which also moves
	 * where paint draws the highlight background for every instance.
	 */
	private static int mYInitialCordi = GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS;

	public static Image MESSAGE_BACKGROUND;

	private int mCurrentXCordi;

	private int mCurrentYCordi;

	private String mContentString;

	Vector mLineVector = new Vector();

	private boolean
	// highlight status
	mIsMessagePressed = false;

	protected int mPointerPressedX;

	protected int mPointerPressedY;

	/**
	 * Stepped by pointerDragged and wraps within 0..mTotalNoOfJokes inclusive.
	 */
	public static int mCurrentJokeNo = 0;

	/**
	 * Replaced by startThread on each animation, so run loops only while it is still the thread
	 * held here.
	 */
	private Thread mDraggingThread = new Thread(this);

	private boolean mDraggingStatus;

	private Callback mCallback;

	/**
	 * Cleared after a swipe loads a new message, so no further drags act until pointerReleased
	 * sets it again.
	 */
	private boolean mDragToTake = true;

	public static int mTotalNoOfJokes;

	/**
	 * Lets the animation thread ask the owner to redraw.
	 */
	public interface Callback {
		public void callRepaint();
	}

	/**
	 * Following contructor will be used to make instances MessageClass to be
	 * drawn on screen
	 * 
	 * @param aString
	 *            content string which is drawn on screen
	 * @param aCallback
	 *            callback used to request a repaint
	 */
	public MessageClass(String aString, Callback aCallback) {
		mContentString = aString;
		mCallback = aCallback;
		loadData(mXInitialCordi, mYInitialCordi, aString);
	}

	public void loadData(int xcordi, int ycordi, String aString) {
		mCurrentXCordi = xcordi;
		mCurrentYCordi = ycordi;
		mContentString = aString;
		// Making vector empty if vector with same instance is used several time
		mLineVector.removeAllElements();
		mDraggingStatus = false;
		getLine();
		getFit();
		// Following if block checks the total height of the lines in the
		// content string and if they fit within the screen height it will
		// vertically align them to the center
		System.out.println("CurrentFont height " + CURRENT_FONT.getHeight());
		System.out.println("lines" + mLineVector.size());
		System.out
				.println("  "
						+ ((CURRENT_FONT.getHeight() + GeneralInfo.mLineSpacing) * mLineVector
								.size()));

		// Example: font height 12 plus spacing 2 gives 14 per line, so 5 lines take 70. On a
		// 320-pixel screen this gives y = (320 - 70) / 2 = 125. Taller text keeps the passed Y so
		// it can be scrolled.
		if (((CURRENT_FONT.getHeight() + GeneralInfo.mLineSpacing) * mLineVector
				.size()) < mHeightOfScreen) {
			mYInitialCordi = (mHeightOfScreen - ((CURRENT_FONT.getHeight() + GeneralInfo.mLineSpacing) * mLineVector
					.size())) / 2;
			mCurrentYCordi = mYInitialCordi;
		}
		startThread();
	}

	public void startThread() {
		// The animation only starts when the text is away from its home X, such as after
		// loadData(-20, ...) or a drag that did not swipe.
		if (mDraggingThread != null && mCurrentXCordi != mXInitialCordi) {
			mDraggingThread = new Thread(this);
			mDraggingStatus = true;
			mDraggingThread.start();
		}
	}

	public void getLine() {
		// finding no. of lines in content string.
		int tempIndex = 0;
		for (int i = 0; i <= mContentString.length(); i++) {
			// At each newline the text from tempIndex is stored trimmed. tempIndex lands on the
			// newline, which trim then drops. The final pass at i == length stores any non-blank
			// rest. For "ab\ncd" this stores "ab" and then "cd".
			if (i < mContentString.length() ? mContentString.charAt(i) == '\n' : mContentString.substring(tempIndex).trim().length() > 0) {
				// removing space before storing string into vector.
				mLineVector.addElement(mContentString.substring(tempIndex, i)
						.trim());
				tempIndex = i;
			}
		}
	}

	public void getFit() {
		for (int i = 0; i < mLineVector.size(); i++) {
			String tempString = (String) mLineVector.elementAt(i);
			// The remainder is inserted at i + 1, so the loop checks it next and wraps it again if
			// it is still too wide. A line with no fitting space stays unbroken.
			if (CURRENT_FONT.stringWidth(tempString) > mWidthOfScreen - 10) {
				for (int k = tempString.length() - 1; k > 0; k--) {
					if (tempString.charAt(k) == ' ') {
						String tempString1 = tempString.substring(0, k);
						if (CURRENT_FONT.stringWidth(tempString1) < mWidthOfScreen - 10) {
							mLineVector.setElementAt(tempString1, i);
							mLineVector
									.insertElementAt(
											tempString.substring(
													tempString1.length() + 1,
													tempString.length()),
											i + 1);
							break;
						}
					}
				}
			}
		}
	}

	public void paint(Graphics g) {
		g.setFont(CURRENT_FONT);
		if (mIsMessagePressed) {
			g.drawImage(MESSAGE_BACKGROUND, mXInitialCordi, mYInitialCordi, 0);
		}

		for (int i = 0; i < mLineVector.size(); i++) {
			g.drawString((String) mLineVector.elementAt(i), mCurrentXCordi,
					mCurrentYCordi
							+ ((GeneralInfo.mLineSpacing + CURRENT_FONT
									.getHeight()) * (i)), 0);
		}
	}

	public void pointerPressed(int x, int y) {
		mDraggingStatus = false;
		mPointerPressedX = x;
		mPointerPressedY = y;
	}

	protected void pointerDragged(int x, int y) {
		if (mDragToTake) {
			// Motion over 5 pixels counts as horizontal and is amplified four times, so a drag of
			// 30 pixels moves the text 120.
			if (Math.abs(x - mPointerPressedX) > 5) {
				mCurrentXCordi += 4 * (x - mPointerPressedX);

				mPointerPressedX = x;
				mPointerPressedY = y;

				// A right swipe goes to the previous message and places it at x = -20 so it slides
				// in from the left. A left swipe places the next one past the right edge.
				if (mCurrentXCordi >= mWidthOfScreen - 100) {
					if (mCurrentJokeNo > 0) {
						mCurrentJokeNo--;
					} else {
						mCurrentJokeNo = mTotalNoOfJokes;
					}
					System.out.println("jock numbe " + mCurrentJokeNo);
					mDragToTake = false;
					loadData(-20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) TwistCanvas.mReadStringfromTextFile.mMessageVector
							.elementAt(mCurrentJokeNo));
				} else if (mCurrentXCordi < -100) {
					System.out.println("in cucuxujcuc");
					if (mCurrentJokeNo < mTotalNoOfJokes) {
						mCurrentJokeNo++;
					} else {
						mCurrentJokeNo = 0;
					}
					System.out.println("jock numbe " + mCurrentJokeNo);
					mDragToTake = false;
					loadData(mWidthOfScreen + 20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
							(String) TwistCanvas.mReadStringfromTextFile.mMessageVector
									.elementAt(mCurrentJokeNo));
				}
			} else {
				// Other drags scroll 10 pixels per event, clamped to roughly -100..100.
				if (mPointerPressedY < y && mCurrentYCordi < 100) {
					mCurrentYCordi += 10;
				}
				if (mPointerPressedY > y && mCurrentYCordi > -100) {
					mCurrentYCordi -= 10;
				}
				System.out.println("current " + mCurrentYCordi);
				mPointerPressedY = y;
				mPointerPressedX = x;
			}
		}
	}

	public void pointerReleased(int x, int y) {
		// Snaps the text back home after a drag, unless an animation is already running.
		if (!mDraggingStatus) {
			startThread();
		}
		mDragToTake = true;
	}

	public static void setFont(int face, int style, int size) {
		// Takes effect on layout only at the next loadData.
		CURRENT_FONT = Font.getFont(face, style, size);
	}

	public static Font getFont() {
		return CURRENT_FONT;
	}

	public void setXcordi(int xcordi) {
		mCurrentXCordi = xcordi;
	}

	public int getXCordi() {
		return mCurrentXCordi;
	}

	public void setYcordi(int ycordi) {
		mCurrentYCordi = ycordi;
	}

	public int getYCordi() {
		return mCurrentYCordi;
	}

	public String getContentString() {
		return mContentString;
	}

	public void run() {
		while (mDraggingStatus && mDraggingThread == Thread.currentThread()) {
			// Moves 10 pixels every 10 ms toward home and stops once within 5. For example, from
			// -20 toward 10 it passes -10 and 0, then stops at 10.
			if (Math.abs(mCurrentXCordi - mXInitialCordi) >= 5) {
				if (mCurrentXCordi < mXInitialCordi) {
					mCurrentXCordi += 10;
				} else {
					mCurrentXCordi -= 10;
				}
			} else {
				break;
			}
			try {
				Thread.sleep(10);
				mCallback.callRepaint();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
