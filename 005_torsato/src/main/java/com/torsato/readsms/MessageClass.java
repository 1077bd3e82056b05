package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MessageClass implements Runnable {
    public static Font CURRENT_FONT = Font.getFont(32, 1, 8);
    private static final int mWidthOfScreen = GeneralInfo.SCREEN_WIDTH;
    private static final int mHeightOfScreen = GeneralInfo.SCREEN_HEIGHT;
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
    public static int mCurrentJokeNo = 0;
    private int prevJockerNo;
    private Thread mDraggingThread = new Thread(this);
    private boolean mDraggingStatus;
    private Callback mCallback;
    private boolean mDragToTake = true;
    public static int mTotalNoOfJokes = 0;
    
    public static int y_drag = 0;
    
    private int mNoofImages;
    private int current;
    private Image CandyImg[];
    private int mheight;
    private boolean Dragstatus;
    
    
    
    public MessageClass(String mContentString, Callback mCallback) {
        mLineVector = new Vector();
        mIsMessagePressed = false;
        current = -1;
        this.mContentString = mContentString;
        this.mCallback = mCallback;
        mNoofImages = GeneralInfo.NoofImge[ListItem.Id];
        DrawImages();
        loadData(mXInitialCordi, mYInitialCordi, mContentString);
    }

    public void DrawImages(){
        CandyImg = new Image[GeneralInfo.NoofImge[ListItem.Id]];
        for (int i = 0; i < GeneralInfo.NoofImge[ListItem.Id]; i++) {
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
        if ((MessageClass.getFont().getHeight() + GeneralInfo.mLineSpacing) * mLineVector.size() < mHeightOfScreen - GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS) {
            mYInitialCordi = (mHeightOfScreen - (MessageClass.getFont().getHeight() + GeneralInfo.mLineSpacing) * mLineVector.size())/2;
            mCurrentYCordi = mYInitialCordi;
        }
      
        y_drag = mCurrentYCordi + (GeneralInfo.mLineSpacing + MessageClass.getFont().getHeight()) * mLineVector.size();
        mheight = 0;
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
        for (int i = 0; i <= mContentString.length(); i++) {
            if (i < mContentString.length() ? mContentString.charAt(i) == '\n' : mContentString.substring(last).trim().length() > 0) {
                mLineVector.addElement(mContentString.substring(last, i).trim());
           if (mContentString.substring(last, i).trim().startsWith("/")) {
               if (prevJockerNo < mCurrentJokeNo) {
                    current = current + 1;
                } else {
                    current = current - 1;
                }
                prevJockerNo = mCurrentJokeNo;
            }
            if (current == GeneralInfo.NoofImge[ListItem.Id]) {
                current = 0;
            } else if (current == -1) {
                current = GeneralInfo.NoofImge[ListItem.Id] - 1;
            }
                last = i;
            }
          
        }
    }

    public void getFit() {    	
        for (int i = 0; i < mLineVector.size(); i++) {
            String tempString = (String) mLineVector.elementAt(i);
            if (getFont().stringWidth(tempString) > mWidthOfScreen - 15) {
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
        	if (((String)mLineVector.elementAt(i)).startsWith("/")){
        		 g.drawImage(CandyImg[current], mCurrentXCordi, mCurrentYCordi + (GeneralInfo.mLineSpacing + MessageClass.getFont().getHeight()) * i+height, 0);
        		 height=height+CandyImg[current].getHeight();
        	}else{
        		 g.drawString((String) mLineVector.elementAt(i),mCurrentXCordi , mCurrentYCordi + (GeneralInfo.mLineSpacing + MessageClass.getFont().getHeight()) * i+height,0);
        	}
        }
        
       
      y_drag=y_drag-mheight+height;
      mheight=height;
    }

    public void pointerPressed(int xcordi, int ycordi) {
        mDraggingStatus = false;
        mPointerPressedX = xcordi;
        mPointerPressedY = ycordi;
    }

    protected void pointerDragged(int xcordi, int ycordi) {
    	
        if (mDragToTake) {
            if (Math.abs(xcordi - mPointerPressedX) > 15) {
                mCurrentXCordi += 4 * (xcordi - mPointerPressedX);
                mPointerPressedX = xcordi;
                mPointerPressedY = ycordi;
                if (mCurrentXCordi >= mWidthOfScreen - 100) {
                    if (mCurrentJokeNo > 0) {
                        mCurrentJokeNo--;
                    } else {
                        mCurrentJokeNo = mTotalNoOfJokes-1;
                        current = GeneralInfo.NoofImge[ListItem.Id];
                        prevJockerNo = mTotalNoOfJokes;
                    }
                    mDragToTake = false;
                    loadData(-20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
                } else if (mCurrentXCordi < -100) {
                    if (mCurrentJokeNo < mTotalNoOfJokes-1) {
                        mCurrentJokeNo++;
                    } else {
                        mCurrentJokeNo = 0;
                        prevJockerNo = 0;
                        current = -1;
                    }
                    mDragToTake = false;
                    loadData(mWidthOfScreen + 20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
                }
            }else{
            	 if (mPointerPressedY < ycordi) {
                     if (mCurrentYCordi < 50) {
                         mCurrentYCordi += 5;
                     }
                 }
                 if (mPointerPressedY > ycordi) {
                	 if(mCurrentYCordi > -(MessageClass.getFont().getHeight()* mLineVector.size()+mheight)+150){
                		 mCurrentYCordi -= 5;
                     }
                 }
                 mPointerPressedY = ycordi;
                 mPointerPressedX = xcordi;
            }
        }
    }

    public void pointerReleased(int xcordi, int ycordi) {
    	if(mDraggingStatus==false && Dragstatus==false){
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
        while (mDraggingThread == Thread.currentThread()) {
            if (mDraggingStatus) {
                if (Math.abs(mCurrentXCordi - mXInitialCordi) >= 5) {
                	Dragstatus=true;
                    if (mCurrentXCordi < mXInitialCordi) {
                        mCurrentXCordi += 10;
                    } else {
                        mCurrentXCordi -= 10;
                    }
                } else {
                	Dragstatus=false;
                    break;
                }
                try {
                    Thread.sleep(5);
                    mCallback.callRepaint();
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
            } else {
                Dragstatus=false;
                break;
            }
        }
    }

    public interface Callback {

        public void callRepaint();
    }

    public void showPreviousMessage() {
       if (mCurrentJokeNo > 0) {
                        mCurrentJokeNo--;
                    } else {
                        mCurrentJokeNo = mTotalNoOfJokes-1;
                    }
        loadData(-20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
    }
    
    
    public void showNextMessage(){
         if (mCurrentJokeNo < mTotalNoOfJokes-1) {
                        mCurrentJokeNo++;
                    } else {
                        mCurrentJokeNo = 0;
                    }
                    loadData(mWidthOfScreen + 20, GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS, (String) TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
       
    }
}
