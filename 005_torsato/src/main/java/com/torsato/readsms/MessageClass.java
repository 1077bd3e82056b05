/*
 * Shows one joke at a time on a touch canvas, lays out its text and placeholder images, and lets
 * the user swipe between jokes or scroll vertically. loadData splits the content at newlines
 * (getLine), word-wraps lines that are too wide (getFit) and centres short text. When the text
 * starts away from its rest x, loadData starts a thread whose run loop slides it back and asks the
 * Callback to repaint. pointerDragged turns a horizontal swipe past a threshold into loading the
 * previous or next entry of the message vector, using static joke counters shared by all
 * instances. paint draws lines starting with "/" as the current image and pushes later lines down
 * by the image heights.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MessageClass implements Runnable {
    public static Font CURRENT_FONT = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private static final int mWidthOfScreen = GeneralInfo.SCREEN_WIDTH;
    private static final int mHeightOfScreen = GeneralInfo.SCREEN_HEIGHT;
    /**
     * Static and not final: loadData overwrites mYInitialCordi when centring short text, so the
     * new value is shared by every instance and kept for later loads.
     */
    private static int mXInitialCordi = GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS;
    private static int mYInitialCordi = GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS;
    public static Image MESSAGE_BACKGROUND;
    private int mCurrentXCordi;
    public int mCurrentYCordi;
    private String mContentString;
    Vector mLineVector;
    private boolean mIsMessagePressed;
    protected int mPointerPressedX;
    protected int mPointerPressedY;
    /**
     * Static index into the message vector, so it outlives any one instance; getLine compares it
     * with mPreviousJokeNo to decide which way the image counter steps.
     */
    public static int mCurrentJokeNo = 0;
    private int mPreviousJokeNo;
    /**
     * Created but never started so that startThread's null check passes; startThread replaces it
     * with a fresh Thread each time, and that also ends any older run loop.
     */
    private Thread mDraggingThread = new Thread(this);
    private boolean mDraggingStatus;
    private Callback mCallback;
    private boolean mDragToTake = true;
    public static int mTotalNoOfJokes = 0;
    
    /**
     * Bottom y of the laid-out content: loadData sets it from the text height, and paint then
     * corrects it by the drawn image heights.
     */
    public static int y_drag = 0;
    
    private int mNoOfImages;
    private int mCurrentImage;
    private Image CandyImg[];
    /**
     * Total image height drawn in the last paint; it corrects y_drag and bounds upward scrolling.
     */
    private int mImagesHeight;
    private boolean mSlidingBack;
    
    
    
    public MessageClass(String contentString, Callback callback) {
        mLineVector = new Vector();
        mIsMessagePressed = false;
        mCurrentImage = -1;
        this.mContentString = contentString;
        this.mCallback = callback;
        // ListItem.Id picks both the image count and the ncandy/<Id>/ folder, so it must be set
        // before construction.
        mNoOfImages = GeneralInfo.NO_OF_IMAGES[ListItem.Id];
        loadImages();
        loadData(mXInitialCordi, mYInitialCordi, contentString);
    }

    public void loadImages(){
        CandyImg = new Image[mNoOfImages];
        for (int i = 0; i < mNoOfImages; i++) {
            CandyImg[i] = GeneralFunction.createImage("ncandy/"+ ListItem.Id+"/" + i + ".png");   
        }
    }
    public void loadData(int xcordi, int ycordi, String contentString) {
        mCurrentXCordi = xcordi;
        mCurrentYCordi = ycordi;
        mContentString = contentString;
        mLineVector.removeAllElements();
        mDraggingStatus = false;
        getLine();
        getFit();
        // Centres vertically only when all lines fit below the top drawing offset. For example, 5
        // lines at 15 px per line take 75 px, so on a 320 px screen the start y becomes (320-75)/2
        // = 122.
        if ((MessageClass.getFont().getHeight() + GeneralInfo.mLineSpacing) * mLineVector.size() < mHeightOfScreen - GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS) {
            mYInitialCordi = (mHeightOfScreen - (MessageClass.getFont().getHeight() + GeneralInfo.mLineSpacing) * mLineVector.size())/2;
            mCurrentYCordi = mYInitialCordi;
        }
      
        y_drag = mCurrentYCordi + (GeneralInfo.mLineSpacing + MessageClass.getFont().getHeight()) * mLineVector.size();
        mImagesHeight = 0;
        // Starts the slide-back only when the new x differs from mXInitialCordi, so jokes loaded
        // off-screen at -20 or width+20 glide in.
        startThread();
    }

    public void startThread() {
        if (mDraggingThread != null && mCurrentXCordi != mXInitialCordi) {
            mDraggingThread = new Thread(this);
            mDraggingStatus = true;
            mDraggingThread.start();
        }
    }

    public void getLine() {
        int last = 0;
        // Runs one index past the end so that a final line with no trailing newline is still
        // emitted, but only if it is not blank. last is set to the newline's index and trim
        // removes that newline from the next line. Empty lines between newlines are kept as empty
        // strings.
        for (int i = 0; i <= mContentString.length(); i++) {
            if (i < mContentString.length() ? mContentString.charAt(i) == '\n' : mContentString.substring(last).trim().length() > 0) {
                mLineVector.addElement(mContentString.substring(last, i).trim());
           // A line starting with "/" stands for an image: moving to a higher joke number steps
           // the image index forward, and any other move steps it back.
           if (mContentString.substring(last, i).trim().startsWith("/")) {
               if (mPreviousJokeNo < mCurrentJokeNo) {
                    mCurrentImage = mCurrentImage + 1;
                } else {
                    mCurrentImage = mCurrentImage - 1;
                }
                mPreviousJokeNo = mCurrentJokeNo;
            }
            // Wraps the index into 0..mNoOfImages-1. With 3 images, stepping forward from 2 gives
            // 3, which becomes 0.
            if (mCurrentImage == mNoOfImages) {
                mCurrentImage = 0;
            } else if (mCurrentImage == -1) {
                mCurrentImage = mNoOfImages - 1;
            }
                last = i;
            }
          
        }
    }

    public void getFit() {    	
        for (int i = 0; i < mLineVector.size(); i++) {
            String tempString = (String) mLineVector.elementAt(i);
            if (getFont().stringWidth(tempString) > mWidthOfScreen - 15) {
                // Scans spaces from the right and keeps the longest prefix narrower than the
                // limit. The remainder, without that space, is inserted as the next element, which
                // the outer loop then checks in turn. A line with no space that fits is left
                // unchanged.
                for (int k = tempString.length() - 1; k > 0; k--) {
                    if (tempString.charAt(k) == ' ') {
                        String tempString1 = tempString.substring(0, k);
                        if (getFont().stringWidth(tempString1) < mWidthOfScreen - 15) {
                            mLineVector.setElementAt(tempString1, i);
                            mLineVector.insertElementAt(tempString.substring(tempString1.length() + 1, tempString.length()), i + 1);
                            break;
                        }
                    }
                }
            }
        }
    }
    public void paint(Graphics g) {
        g.setFont(MessageClass.getFont());
        if (mIsMessagePressed) {
            g.drawImage(MESSAGE_BACKGROUND, mXInitialCordi, mYInitialCordi, 0);
        }
        int height=0;
        g.setColor(0);
       
        for (int i = 0; i < mLineVector.size(); i++) {
        	// Every "/" line shows the same current image; height adds up the drawn image heights
        	// so that later lines move below them.
        	if (((String)mLineVector.elementAt(i)).startsWith("/")){
        		 g.drawImage(CandyImg[mCurrentImage], mCurrentXCordi, mCurrentYCordi + (GeneralInfo.mLineSpacing + MessageClass.getFont().getHeight()) * i+height, 0);
        		 height=height+CandyImg[mCurrentImage].getHeight();
        	}else{
        		 g.drawString((String) mLineVector.elementAt(i),mCurrentXCordi , mCurrentYCordi + (GeneralInfo.mLineSpacing + MessageClass.getFont().getHeight()) * i+height,0);
        	}
        }
        
       
      // Replaces last frame's image height with this frame's so repeated paints don't count it
      // twice: a 40 px image adds 40 on the first paint after loadData and nothing on later
      // paints.
      y_drag=y_drag-mImagesHeight+height;
      mImagesHeight=height;
    }

    public void pointerPressed(int xcordi, int ycordi) {
        // Clearing the flag makes a running slide-back loop break on its next pass.
        mDraggingStatus = false;
        mPointerPressedX = xcordi;
        mPointerPressedY = ycordi;
    }

    protected void pointerDragged(int xcordi, int ycordi) {
    	
        if (mDragToTake) {
            // A horizontal move of more than 15 px since the last recorded point moves the message
            // four times as far; dragging 20 px right moves it 80 px.
            if (Math.abs(xcordi - mPointerPressedX) > 15) {
                mCurrentXCordi += 4 * (xcordi - mPointerPressedX);
                mPointerPressedX = xcordi;
                mPointerPressedY = ycordi;
                // Swiping right shows the previous joke, loaded at x=-20 so it slides in from the
                // left. On wrapping to the last joke, setting mCurrentImage to mNoOfImages and
                // mPreviousJokeNo to mTotalNoOfJokes makes getLine step back to the last image
                // index.
                if (mCurrentXCordi >= mWidthOfScreen - 100) {
                    if (mCurrentJokeNo > 0) {
                        mCurrentJokeNo--;
                    } else {
                        mCurrentJokeNo = mTotalNoOfJokes-1;
                        mCurrentImage = mNoOfImages;
                        mPreviousJokeNo = mTotalNoOfJokes;
                    }
                    // Blocks further swipes until pointerReleased, so one drag loads only one
                    // joke.
                    mDragToTake = false;
                    loadData(-20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
                } else if (mCurrentXCordi < -100) {
                    if (mCurrentJokeNo < mTotalNoOfJokes-1) {
                        mCurrentJokeNo++;
                    } else {
                        mCurrentJokeNo = 0;
                        mPreviousJokeNo = 0;
                        mCurrentImage = -1;
                    }
                    mDragToTake = false;
                    loadData(mWidthOfScreen + 20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
                }
            }else{
            	 // Smaller horizontal moves scroll by 5 px per event: down while y is under 50,
            	 // and up until y reaches 150 minus the text and image height.
            	 if (mPointerPressedY < ycordi) {
                     if (mCurrentYCordi < 50) {
                         mCurrentYCordi += 5;
                     }
                 }
                 if (mPointerPressedY > ycordi) {
                	 if(mCurrentYCordi > -(MessageClass.getFont().getHeight()* mLineVector.size()+mImagesHeight)+150){
                		 mCurrentYCordi -= 5;
                     }
                 }
                 mPointerPressedY = ycordi;
                 mPointerPressedX = xcordi;
            }
        }
    }

    public void pointerReleased(int xcordi, int ycordi) {
    	// Restarts the slide-back after a drag unless one is already moving or running.
    	if(!mDraggingStatus && !mSlidingBack){
    		startThread();
    	}
        mDragToTake = true;
    }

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

    // Slides the message back towards its initial x position.
    public void run() {
        // Loops only while this thread is the one startThread stored last. Each pass moves 10 px
        // towards mXInitialCordi and waits 5 ms. It stops once x is within 5 px of the target or
        // mDraggingStatus is cleared.
        while (mDraggingThread == Thread.currentThread()) {
            if (mDraggingStatus) {
                if (Math.abs(mCurrentXCordi - mXInitialCordi) >= 5) {
                	mSlidingBack=true;
                    if (mCurrentXCordi < mXInitialCordi) {
                        mCurrentXCordi += 10;
                    } else {
                        mCurrentXCordi -= 10;
                    }
                } else {
                	mSlidingBack=false;
                    break;
                }
                try {
                    Thread.sleep(5);
                    mCallback.callRepaint();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } else {
                mSlidingBack=false;
                break;
            }
        }
    }

    public interface Callback {

        public void callRepaint();
    }

    /**
     * Same stepping as a right swipe, but the image counters are not reset on wrap-around.
     */
    public void showPreviousMessage() {
       if (mCurrentJokeNo > 0) {
                        mCurrentJokeNo--;
                    } else {
                        mCurrentJokeNo = mTotalNoOfJokes-1;
                    }
        loadData(-20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
    }
    
    
    /**
     * Next-joke counterpart of showPreviousMessage; the text enters from the right edge.
     */
    public void showNextMessage(){
         if (mCurrentJokeNo < mTotalNoOfJokes-1) {
                        mCurrentJokeNo++;
                    } else {
                        mCurrentJokeNo = 0;
                    }
                    loadData(mWidthOfScreen + 20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
       
    }
}
