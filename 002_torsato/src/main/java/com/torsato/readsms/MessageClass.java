/*
 * Holds one text message, split into lines that fit the screen width, and draws it at a movable
 * position. Touch input does two things. A horizontal drag past a threshold loads the previous or
 * next entry of `TwistCanvas.mReadStringfromTextFile.mMessageVector`, wrapping at the ends.
 * Smaller moves scroll the text vertically in 10 px steps. After a message is loaded off-screen or
 * the finger is released, a background thread slides it back to the rest x and repaints through
 * the callback. The font, current index, total, initial y and `y_drag` are static, so all
 * instances share them.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MessageClass implements Runnable{
	/**
	 * Static, and used both to measure and to draw. Call `setFont` before `loadData`, or the line
	 * breaks will not match the drawn text.
	 */
	public static Font  CURRENT_FONT = Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL);
        
	private final static int mWidthOfScreen = GeneralInfo.SCREEN_WIDTH;
	private final static int mHeightOfScreen    = GeneralInfo.SCREEN_HEIGHT;
	/**
	 * Rest x that `run` slides the text back to.
	 */
	private static int mXInitialCordi     = GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS;                        
	/**
	 * Static and overwritten by `loadData` whenever the text fits; it is not reset when a longer
	 * message follows.
	 */
	private static int mYInitialCordi     = GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS;
	public static Image MESSAGE_BACKGROUND;
        //variable that holds the current x & y cordinates
	private int mCurrentXCordi;
	int mCurrentYCordi;
	
        //variable that holds the original string 
	private String mContentString;
        
        //variables that contain the breaking up of the message into the several lines
	Vector mLineVector=new Vector();
	
	//flag variable that holds whether a message has been pressed by the touch screen or not
	private boolean mIsMessagePressed=false;
        
        //variables that store the location of last touch event
	protected int mPointerPressedX;
	protected int mPointerPressedY;
	/**
	 * Index into the shared message vector, kept in the range 0 to `mTotalNoOfJokes` and wrapping
	 * at both ends.
	 */
	public static int mCurrentJokeNo=0;
        //thread variable that moves the message smoothly back to its original position
	private Thread mDraggingThread;

	//variable that indicates whether dragging thread is running or not
	private boolean mDraggingStatus;
	
	//callback interface which allow thread to access the repaint method of canvas
	private Callback mCallback;
	
	//call back interface
	public static  interface Callback{
           public void callRepaint();
	}
	/**
	 * Cleared once a swipe has switched messages, so the same drag cannot switch again until
	 * `pointerReleased`.
	 */
	private boolean mDragToTake=true;
	
	 //Constructor of the class
	public MessageClass(String contentString,Callback callback){
                // Created but not started here; `startThread` only checks that it is non-null and
                // then starts a fresh thread.
                mDraggingThread = new Thread(this);
		this.mContentString=contentString;
		mCallback=callback;
		loadData(mXInitialCordi,mYInitialCordi,contentString);
	}
	
	/**
	 * Lines are split on newlines first, then wrapped by width, and only then measured. Example:
	 * font height 12, spacing 3 and 4 lines give a 60 px block. On a 320 px screen, if 60 is below
	 * 320 minus the drawing y, the text is centred at (320 - 60) / 2 = 130. `y_drag` records the
	 * bottom edge of the block, y + 15 × 4.
	 */
	public void loadData(int xcordi,int yCordi,String contentString){
		this.mCurrentXCordi=xcordi;
		this.mCurrentYCordi=yCordi;
		this.mContentString=contentString;
		mLineVector.removeAllElements();
		mDraggingStatus=false;
		getLine ();
		getFit();
		System.out.println("CurrentFont height "+CURRENT_FONT.getHeight());
		System.out.println("lines"+mLineVector.size());
		System.out.println("  "+((CURRENT_FONT.getHeight()+GeneralInfo.mLineSpacing)*mLineVector.size()));
		if((CURRENT_FONT.getHeight()+GeneralInfo.mLineSpacing) *mLineVector.size()<mHeightOfScreen-GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS){																			
                   mYInitialCordi=(mHeightOfScreen-(CURRENT_FONT.getHeight()+GeneralInfo.mLineSpacing)*mLineVector.size())/2;
                   mCurrentYCordi=mYInitialCordi;
                }
		y_drag = mCurrentYCordi+(GeneralInfo.mLineSpacing+CURRENT_FONT.getHeight())*mLineVector.size();
		startThread();
		
	}
	/**
	 * Starts the slide only when the text is away from the rest x. Any earlier thread exits
	 * because `run` checks that it is still the current `mDraggingThread`.
	 */
	public void startThread(){
		if(mDraggingThread!=null)if(mCurrentXCordi!=mXInitialCordi){
			 mDraggingThread=new Thread(this);
			 mDraggingStatus=true;
			 mDraggingThread.start();
		}
	}
	/**
	 * Splits on '\n' and trims each piece; trimming also removes the newline kept at the start of
	 * each piece, because `tempIndex` is set to i. Example: "a\n\nb" gives "a", "", "b". A final
	 * piece is added only if it is not blank, so empty content yields no lines.
	 */
	public void getLine (){
		int size=mContentString.length();
		int tempIndex=0;
		for(int i=0;i<=size;i++){
			if(i<size ? mContentString.charAt(i)=='\n' : mContentString.substring(tempIndex).trim().length()>0){
			   mLineVector.addElement(mContentString.substring(tempIndex,i).trim());               
                           tempIndex= i;
                        }
		}
	
	}
	/**
	 * A line wider than screen width minus 10 is cut at the rightmost space whose prefix fits, and
	 * the rest is inserted as the next line. The loop then checks that inserted line in turn. A
	 * line with no fitting space stays whole.
	 */
	public void getFit(){
           for(int i=0;i<mLineVector.size();i++){
              String tempString=(String)mLineVector.elementAt(i);
              
              if(CURRENT_FONT.stringWidth(tempString)>mWidthOfScreen-10){
                 for(int k=tempString.length()-1;k>0;k--){
                    if(tempString.charAt(k)==' '){
                       String tempString1=tempString.substring(0,k);
                       
                       if( CURRENT_FONT.stringWidth(tempString1) <mWidthOfScreen-10){
                          mLineVector.setElementAt(tempString1,i);
                          mLineVector.insertElementAt(tempString.substring(tempString1.length()+1,tempString.length()),i+1);
		          break;
                       }
                    }
                 }
              }
          }
        }
				
        /**
         * Each line is drawn font height plus spacing below the previous one, with anchor 0
         * meaning top-left.
         */
        public void paint(Graphics g){
            g.setFont(CURRENT_FONT);  
            if(mIsMessagePressed)
                g.drawImage(MESSAGE_BACKGROUND,mXInitialCordi,mYInitialCordi,0);
            for(int i=0;i<mLineVector.size();i++){
                   g.drawString((String)mLineVector.elementAt(i),mCurrentXCordi,mCurrentYCordi+(GeneralInfo.mLineSpacing+CURRENT_FONT.getHeight())*i,0);
		}	
	}
    /**
     * Stops the slide loop, so the finger controls the position.
     */
    public void pointerPressed(int x,int y){
                mDraggingStatus=false;
		mPointerPressedX=x;
		mPointerPressedY=y;
		
	}
	/**
	 * A move of more than 5 px since the last sample shifts x by four times that move; 10 px to
	 * the right adds 40. Passing screen width minus 100 loads the previous message at x -20, and
	 * passing -100 loads the next at width + 20. Smaller moves scroll y by 10 px, bounded by ±
	 * font height × line count.
	 */
	protected void pointerDragged(int x,int y){
	if(mDragToTake)
         
         {
          if(Math.abs(x - mPointerPressedX) > 5)
          {
            mCurrentXCordi      += 4 * (x - mPointerPressedX);

            mPointerPressedX    = x;
            mPointerPressedY    = y;
            if (mCurrentXCordi >=mWidthOfScreen-100)
           {
            if(mCurrentJokeNo>0)
              {
                 mCurrentJokeNo--;
              }
              else
              {
                 mCurrentJokeNo = mTotalNoOfJokes;
              }
              
              System.out.println("jock numbe "+mCurrentJokeNo);
              mDragToTake=false;
              loadData(-20,GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,(String)TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
                              
            }else if(mCurrentXCordi <-100)
              {
                System.out.println("in cucuxujcuc");
            
                 if(mCurrentJokeNo<mTotalNoOfJokes)
                 {
                    
                   mCurrentJokeNo++;
                 }
                 else
                 {
                    mCurrentJokeNo = 0;
                 }
              
                 System.out.println("jock numbe "+mCurrentJokeNo);
                 mDragToTake=false;

                 loadData(mWidthOfScreen+20,GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,(String)TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
           }
          }else
          {
            if(mPointerPressedY<y&&mCurrentYCordi<CURRENT_FONT.getHeight()*mLineVector.size())
             {
                mCurrentYCordi+=10;  
             }
             if(mPointerPressedY>y&&mCurrentYCordi>-CURRENT_FONT.getHeight()*mLineVector.size())
             {
                 mCurrentYCordi-=10;
             }
            System.out.println("current "+mCurrentYCordi);
            mPointerPressedY    = y;
            mPointerPressedX    = x;
          }
        }
	
	}
	/**
	 * Resumes the slide back if no slide is active and re-enables swiping.
	 */
	public void pointerReleased(int x,int y){
	  if(!mDraggingStatus)startThread();
			mDragToTake=true;
	}
	public static void setFont(int face,int style,int size){
	   CURRENT_FONT = Font.getFont(face,style,size);
	}
	public static Font getFont(){
	   return CURRENT_FONT;
	}
	public void setXcordi(int xcordi){
	   this.mCurrentXCordi=xcordi;
	}
	public int getXCordi(){
	   return mCurrentXCordi;
	}
	public void setYcordi(int ycordi){
	   this.mCurrentYCordi=ycordi;
	}
	public int getYCordi(){
	   return mCurrentYCordi;
	}
	public String getContentString(){
	   return mContentString;
	}
	/**
	 * Used as the last valid index, not as a count, since `elementAt(mTotalNoOfJokes)` is read on
	 * wrap.
	 */
	public static int mTotalNoOfJokes=0;
	/**
	 * Bottom y of the current text block, set by `loadData`.
	 */
	public static int y_drag = 0;

	/**
	 * Same switch as a right swipe. It wraps from 0 to `mTotalNoOfJokes` and enters from x -20.
	 */
	public void showPreviousMessage(){
		if(mCurrentJokeNo>0){
			mCurrentJokeNo--;
		}
		else{
			mCurrentJokeNo = mTotalNoOfJokes;
		}
		loadData(-20,GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,(String)TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
	}

	/**
	 * Same switch as a left swipe. It wraps past `mTotalNoOfJokes` to 0 and enters from the right
	 * edge plus 20.
	 */
	public void showNextMessage(){
		if(mCurrentJokeNo<mTotalNoOfJokes){
			mCurrentJokeNo++;
		}
		else{
			mCurrentJokeNo = 0;
		}
		loadData(mWidthOfScreen+20,GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS,(String)TwistCanvas.mReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
	}
	
         /**
          * Each step moves 4% of screen width toward the rest x; 240 px gives 9 px. Within one
          * step of the rest x, it snaps there. It repaints every 10 ms and ends when stopped, when
          * the text has arrived, or when a newer thread replaces it.
          */
         public void run(){
	 while (mDraggingStatus && mCurrentXCordi != mXInitialCordi && mDraggingThread == Thread.currentThread()) {
            if (mCurrentXCordi+GeneralInfo.SCREEN_WIDTH*4/100 <= mXInitialCordi) {
               mCurrentXCordi+= GeneralInfo.SCREEN_WIDTH*4/100;
            } else if (mCurrentXCordi-GeneralInfo.SCREEN_WIDTH*4/100 >= mXInitialCordi) {
                mCurrentXCordi-= GeneralInfo.SCREEN_WIDTH*4/100;
            } else {
                mCurrentXCordi = mXInitialCordi;
            }
            try {
               Thread.sleep(10);
                mCallback.callRepaint();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
