/*
 * Shows one message from the shared message list, scrolls it, and lets the user swipe sideways to
 * the previous or next message. loadData splits the text into lines at newlines, wraps lines that
 * are too wide at spaces, and centres short messages vertically. paint draws each line, or an
 * image for a line starting with "/". Touch handlers move the text by changing its X and Y. A
 * background thread then slides X back to its rest position and asks the Callback to repaint.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MessageClass implements Runnable {

	/**
	 * Static and shared by every instance; getFit measures with it when data loads and paint draws
	 * with it, so a font changed by setFont only affects wrapping from the next loadData.
	 */
	public static Font CURRENT_FONT = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

	private final int mWidthOfScreen = GeneralInfo.SCREEN_WIDTH;
	private final int mHeightOfScreen = GeneralInfo.SCREEN_HEIGHT;

	private int mXInitialCordi = GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS;
	/**
	 * loadData overwrites this with the centred Y for short messages, so later code sees the last
	 * centred value, not the GeneralInfo constant.
	 */
	private int mYInitialCordi = GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS;

	// Cordis of string drawing on Canvas
	private int mCurrentXCordi;

	public int mCurrentYCordi;

	private String mContentString;
	/**
	 * Holds the display lines built by getLine and split further by getFit; paint indexes it to
	 * place each row.
	 */
	Vector mLineVector = new Vector();

	private boolean mIsMessagePressed = false;

	protected int mPointerPressedX, mPointerPressedY;

	/**
	 * Static index into TwistCanvas's message vector, shared by all instances; the swipe handlers
	 * and show methods wrap it around between 0 and mTotalNoOfJokes - 1.
	 */
	public static int mCurrentJokeNo = 0;

	private Thread mDraggingThread = new Thread(this);
	private boolean mDraggingStatus;
	private Callback mCallback;
	/**
	 * Cleared once a swipe has loaded a new message, so the rest of that drag is ignored;
	 * pointerReleased sets it back.
	 */
	private boolean mDragToTake = true;
	public static int mTotalNoOfJokes;

	public MessageClass(String contentString, Callback callback) {

		mContentString = contentString;
		mCallback = callback;
		loadData(mXInitialCordi, mYInitialCordi, contentString);
	}

	/**
	 * The order matters: the lines must be split and wrapped before their count sets the centring
	 * and y_drag. Example with font height 12, spacing 3 and 4 lines: the total is 60, and on a
	 * 320 pixel screen the start Y becomes (320 - 60) / 2 = 130.
	 */
	public void loadData(int xcordi, int yCordi, String contentString) {

		this.mCurrentXCordi = xcordi;

		this.mCurrentYCordi = yCordi;
		mContentString = contentString;

		mLineVector.removeAllElements();
		mDraggingStatus = false;

		getLine();
		getFit();
		if (((CURRENT_FONT.getHeight() + GeneralInfo.mLineSpacing) * mLineVector
				.size()) < (mHeightOfScreen - GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS)) {
			mYInitialCordi = (mHeightOfScreen - ((CURRENT_FONT.getHeight() + GeneralInfo.mLineSpacing) * mLineVector
					.size())) / 2;
			mCurrentYCordi = mYInitialCordi;

		}
		// Bottom edge of the text; images are not counted yet, and paint adds their height later.
		y_drag = mCurrentYCordi
				+ ((GeneralInfo.mLineSpacing + CURRENT_FONT.getHeight()) * mLineVector
						.size());
		// Reset so the next paint adds the full image height to y_drag once.
		mImagesHeight = 0;

		startThread();
	}

	public void startThread() {
		// Starts a slide only when X is away from the rest position, as after a swipe load at -20
		// or width + 20. Each call makes a new thread, and run stops any older thread because it
		// is no longer mDraggingThread.
		if (mDraggingThread != null && mCurrentXCordi != mXInitialCordi) {
			mDraggingThread = new Thread(this);
			mDraggingStatus = true;
			mDraggingThread.start();
		}
	}

	/**
	 * Example "ab\ncd": at index 2 the newline emits "ab" and tempIndex becomes 2; at the end
	 * "\ncd" is trimmed to "cd". Blank lines between newlines become empty strings, and trailing
	 * whitespace after the last newline adds no line.
	 */
	public void getLine() {
		int tempIndex = 0;
		for (int i = 0; i <= mContentString.length(); i++) {
			if (i < mContentString.length() ? mContentString.charAt(i) == '\n' : mContentString.substring(tempIndex).trim().length() > 0) {
				String str = mContentString.substring(tempIndex, i).trim();
				mLineVector.addElement(str);

				if (str.startsWith("/")) {
					// Only the last "/" line's number is kept, and paint uses that one image for
					// every "/" line.
					mCurrentImage = Integer.parseInt(str.substring(1));

				}
				tempIndex = i;
			}
		}
	}

	public void getFit() {

		for (int i = 0; i < mLineVector.size(); i++) {
			String tempString = (String) mLineVector.elementAt(i);
			// Lines wider than the screen width minus 14 are split at the rightmost space whose
			// prefix fits. The remainder goes in at i + 1 and is checked again on the next pass. A
			// line with no such space stays too wide.
			if (CURRENT_FONT.stringWidth(tempString) > (mWidthOfScreen - 14)) {
				for (int k = tempString.length() - 1; k > 0; k--) {
					if (tempString.charAt(k) == ' ') {
						String tempString1 = tempString.substring(0, k);
						if (CURRENT_FONT.stringWidth(tempString1) < (mWidthOfScreen - 14)) {
							mLineVector.setElementAt(tempString1, i);
							mLineVector
									.insertElementAt(
											tempString.substring(tempString1
													.length() + 1, tempString
													.length()), i + 1);
							break;
						}
					}
				}
			}
		}
	}

	private int mCurrentImage;
	private int mImagesHeight;
	private boolean mSlidingBack;

	/**
	 * Each row's Y is the start Y plus i times (spacing + font height), plus the heights of the
	 * images drawn above it.
	 */
	public void paint(Graphics g) {

		g.setFont(CURRENT_FONT);
		g.setColor(0xffffff);
		int height = 0;

		for (int i = 0; i < mLineVector.size(); i++) {
			if (((String) mLineVector.elementAt(i)).startsWith("/")) {
				g.drawImage(GeneralInfo.Images[mCurrentImage], mCurrentXCordi,
						(mCurrentYCordi + (GeneralInfo.mLineSpacing + CURRENT_FONT
								.getHeight()) * i)+height, 0);
				height += GeneralInfo.Images[mCurrentImage].getHeight();

			} else {
				g.drawString((String) mLineVector.elementAt(i), mCurrentXCordi,
						(mCurrentYCordi + (GeneralInfo.mLineSpacing + CURRENT_FONT
								.getHeight()) * i)+height, 0);

			}
		}
		// Adds only the change in total image height since the last paint, so repeated paints
		// don't keep growing y_drag.
		y_drag += height - mImagesHeight;
		mImagesHeight = height;
	}

	public static int y_drag = 0;

	// ////////// New Mehtods
	// ///////////////////////////////////////////////////////////////////

	public void pointerPressed(int x, int y) {
		mDraggingStatus = false;
		mPointerPressedX = x;
		mPointerPressedY = y;

	}

	/**
	 * A sideways move of more than 15 pixels since the last point is a swipe; anything smaller
	 * scrolls vertically.
	 */
	protected void pointerDragged(int x, int y) {
		
		if (mDragToTake) {

			if (Math.abs(x - mPointerPressedX) > 15) {
				// The move is scaled by 4, so a 20 pixel drag shifts the text 80 pixels.
				mCurrentXCordi += (4 * (x - mPointerPressedX));
				mPointerPressedX = x;
				mPointerPressedY = y;
				// Pushing right past width - 100 loads the previous message (wrapping to the last)
				// at X = -20, so it slides in from the left. Pushing left past -100 loads the next
				// one (wrapping to 0) at width + 20.
				if (mCurrentXCordi >= (mWidthOfScreen - 100)) {
					if (mCurrentJokeNo > 0) {
						mCurrentJokeNo--;
					} else {
						mCurrentJokeNo = mTotalNoOfJokes - 1;
					}
					mDragToTake = false;
					loadData(-20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
							((String) TwistCanvas.mReadStringfromTextFile.mMessageVector
									.elementAt(mCurrentJokeNo)));
					// //Next Message Coming From Left
				} else if (mCurrentXCordi < -100) {
					if (mCurrentJokeNo < mTotalNoOfJokes - 1) {
						mCurrentJokeNo++;
					} else {
						mCurrentJokeNo = 0;
						mCurrentImage = -1;

					}
					
					mDragToTake = false;
					loadData(mWidthOfScreen + 20,
							GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
							(String) TwistCanvas.mReadStringfromTextFile.mMessageVector
									.elementAt(mCurrentJokeNo));
				}

				// ////////////////////////////////End Of Drag To
				// Message///////////////////////////////////////////////////////////////
			} else {

				// ////////////////////////////////Drag
				// Message////////////////////////////////////////////
				if (mPointerPressedY < y && mCurrentYCordi < 50) {
					// Each drag event scrolls 10 pixels. Downward scrolling stops once Y reaches
					// 50.
					mCurrentYCordi += 10;

				}

				// Upward scrolling stops once Y drops below minus (font height times line count
				// plus image height, less 120); this limit leaves out line spacing.
				if (mPointerPressedY > y && mCurrentYCordi > -(((CURRENT_FONT.getHeight() * mLineVector.size())+mImagesHeight)-(120))) {
					mCurrentYCordi -= 10;
				}
				mPointerPressedY = y;
				mPointerPressedX = x;

				// ///////////////////////////////End Of Drag
				// Message//////////////////////////////////////

			}

		}

	}

	/**
	 * Starts the slide back only when no slide is running; pointerPressed cleared mDraggingStatus
	 * to stop any earlier one.
	 */
	public void pointerReleased(int x, int y) {
		if (!(mDraggingStatus)) {
			if(!mSlidingBack){
				startThread();
			}
			
		}

		mDragToTake = true;

	}

	// ////////// Utilities Mehtods
	// ///////////////////////////////////////////////////////////////////

	public static void setFont(int face, int style, int size) {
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

	// ////////// Interface call back
	// ///////////////////////////////////////////////////////////////////
	public interface Callback {
		public void callRepaint();

	}

	/**
	 * Moves X 10 pixels toward the rest X every 5 ms until it is within 5 of it. From -20 with a
	 * rest X of 10 that is -10, 0, 10, then stop.
	 */
	public void run() {

		while (mDraggingStatus
				&& (Math.abs(mCurrentXCordi - mXInitialCordi) >= 5) && mDraggingThread == Thread.currentThread()) {
			mSlidingBack=true;
			if (mCurrentXCordi < mXInitialCordi) {
				mCurrentXCordi += 10;
			} else {
				mCurrentXCordi -= 10;
			}
			try {
				Thread.sleep(5);
				mCallback.callRepaint();
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}

		}
		mSlidingBack =false;

	}

	/**
	 * The same wrap and left-side entry as a rightward swipe, without touch input.
	 */
	public void showPreviousMessage() {
		if (mCurrentJokeNo > 0) {
			mCurrentJokeNo--;
		} else {
			mCurrentJokeNo = (mTotalNoOfJokes - 1);
		}
		loadData(-20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
				((String) TwistCanvas.mReadStringfromTextFile.mMessageVector
						.elementAt(mCurrentJokeNo)));

	}

	/**
	 * Mirrors a leftward swipe: the index wraps to 0 and the message enters from the right.
	 */
	public void showNextMessage() {
		if(mCurrentJokeNo<(mTotalNoOfJokes-1)){
			mCurrentJokeNo++;
		}else{
			mCurrentJokeNo = 0;
			
		}
		loadData(mWidthOfScreen + 20,
				GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,
				(String) TwistCanvas.mReadStringfromTextFile.mMessageVector
						.elementAt(mCurrentJokeNo));
		
	}

}
