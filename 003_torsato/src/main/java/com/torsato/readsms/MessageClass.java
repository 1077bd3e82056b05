/*
 * Holds one message as wrapped lines and draws it. The user can drag sideways to switch to the
 * previous or next entry of ReadStringfromTextFile.mMessageVector, or drag up and down to scroll.
 * loadData splits the text at newlines, wraps it to the screen width and centres short text
 * vertically. It then starts a thread that slides the x position back to the rest column, calling
 * the Callback to repaint every 10 ms. The message index and count are static, so every instance
 * moves through the same list.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MessageClass implements Runnable{

    /*
     * Holding Current Font
     */
    public static Font CURRENT_FONT = Font.getFont(Font.FACE_MONOSPACE ,Font.STYLE_PLAIN ,Font.SIZE_SMALL);
    /**
     * Screen size is copied once, when the class is loaded.
     */
    private  static final int mWidthOfScreen = GeneralInfo.SCREEN_WIDTH;
    private static final int mHeightOfScreen = GeneralInfo.SCREEN_HEIGHT;
    private static int mXInitialCordi = GeneralInfo.MESSAGE_DRAWING_X_CORDINATE_ON_CANVAS;
    /**
     * Static and overwritten by loadData when a message is centred, so the value is shared by all
     * instances and kept between messages.
     */
    private static int mYInitialCordi = GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS;
    public static Image MESSAGE_BACKGROUND;
    private int mCurrentXCordi;
    public int mCurrentYCordi;
    private String mContentString ;// This Variable Holds the original Content String
    /*
     * Holds Line After break
     */
    Vector mLineVector  = new Vector();
    private boolean mIsMessagePressed = false;// check weather message is pressed or not
    protected int  mPointerPressedX;  // pointer returned X
    protected int  mPointerPressedY;// pointer returned Y
    
    /**
     * Index into the message list; it wraps at both ends using mTotalNoOfJokes.
     */
    public static int mCurrentJokeNo = 0;
	/*
	 * Thread related Stuff to take care of x cordinates
	 * 
	 */
	private Thread mDraggingThread;

	private boolean mDraggingStatus;

	public interface Callback{

			public void callRepaint();
	}
	private Callback mCallback;
	
	/**
	 * Cleared after a sideways drag switches message and set again on release, so one drag changes
	 * the message at most once.
	 */
	private boolean mDragToTake = true;
	public static int mTotalNoOfJokes;
	public static int y_drag = 0;
	public MessageClass(String contentString,Callback callback){
		// Never started; it only makes startThread's null check pass.
		mDraggingThread =  new Thread(this);		
        mContentString=contentString;
        mCallback = callback;
        loadData(mXInitialCordi ,mYInitialCordi ,contentString);
    }
    
    public void loadData(int xcordi,int ycordi,String contentString){
        
        mCurrentXCordi = xcordi;
        mCurrentYCordi= ycordi;
        mContentString = contentString;
        // Cleared first because getLine appends to the vector.
        mLineVector.removeAllElements();
		mDraggingStatus = false;
        getLine();
        getFit();
        
        // If all lines fit below the top margin, the text is centred vertically. For a 320-pixel
        // screen, 20 pixels per line and 5 lines, y = (320 - 100) / 2 = 110.
        if((CURRENT_FONT.getHeight()+GeneralInfo.mLineSpacing)*mLineVector.size()<(mHeightOfScreen-GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS)){
                // now Y cordinate should be fixed
                mYInitialCordi= (mHeightOfScreen -(CURRENT_FONT.getHeight()+GeneralInfo.mLineSpacing)*mLineVector.size())/(2);
                // now assigning it .
                mCurrentYCordi= mYInitialCordi;
        }
        // Bottom edge of the text block.
        y_drag = mCurrentYCordi+(GeneralInfo.mLineSpacing+CURRENT_FONT.getHeight())*mLineVector.size(); 
		startThread();
    }
    
    public void startThread(){
		// No slide is needed when the text already sits at the rest column.
		if(	mDraggingThread==null ||
		mCurrentXCordi==mXInitialCordi ){
			return ;
		}
        // A new thread each time; an older thread stops because run checks that it is still
        // mDraggingThread.
        mDraggingThread = new Thread(this);
		mDraggingStatus = true;
		mDraggingThread.start();
	}
    /*
     * Initial Subdivison of text according to next line character
     */
    public void getLine(){

       int tempIndex=0; // It holds the temp index on which mid points were 
        // Runs one step past the end so the text after the last newline is added if it is not
        // blank. Each piece after the first begins with its newline, which trim removes, and
        // "a\n\nb" gives "a", "" and "b".
        for(int i=0;i<=mContentString.length();i++){

          if(i<mContentString.length() ? mContentString.charAt(i)=='\n' : mContentString.substring(tempIndex).trim().length()>0){  //"\n" next line character, or the text left after the last one
              mLineVector.addElement(mContentString.substring(tempIndex,i).trim());
              tempIndex=i;
           }
        }
    }
    /*
     * Dividing according to current width of screen
     */
     public  void  getFit(){

          for(int i=0;i<mLineVector.size();i++){

               String tempString = (String) mLineVector.elementAt(i);
               // Keeps 10 pixels of margin.
               if(CURRENT_FONT.stringWidth(tempString)>mWidthOfScreen-10){

                     // Searches backwards for the last space whose prefix fits, and inserts the
                     // rest as the next element. The outer loop checks that element in turn, so a
                     // long line wraps as often as needed. A line with no fitting space stays
                     // wider than the screen.
                     for(int k=tempString.length()-1;k>0;k--){

                          if(tempString.charAt(k)==' '){

                                String tempString1 = tempString.substring(0,k);
                                if(CURRENT_FONT.stringWidth(tempString1)<mWidthOfScreen-10){
                               // changing the original substring to witable length according to current width of screen
                                   mLineVector.setElementAt(tempString1,i);   
                               //inserting next element
                                 mLineVector.insertElementAt(
										tempString.substring(tempString1.length()+1,
														tempString.length()),
                                                              i+1);

                                   break;
                                 }
                          }

                     }

                 }


          }

     }
     /*
      * paint the Messages Line by Lin
      */
  
  public void paint(Graphics g){
    
       g.setFont(CURRENT_FONT);// setting current font to graphics
         if(mIsMessagePressed){
             g.drawImage(MESSAGE_BACKGROUND ,mXInitialCordi,mYInitialCordi, 0 );
         }
        
         for(int i=0;i<mLineVector.size();i++){

              // Each line sits one font height plus mLineSpacing below the previous one.
              g.drawString((String) mLineVector.elementAt(i),mCurrentXCordi,
							  mCurrentYCordi+i*(GeneralInfo.mLineSpacing+CURRENT_FONT.getHeight())
							  ,0 );
         }
                
    }
  
	public void pointerPressed(int x, int y){
		// Stops a running slide so the text follows the finger.
		mDraggingStatus = false;
		mPointerPressedX = x;
		mPointerPressedY = y;
	}
  	int y1 =0;
	int x1 = 0;
  	protected void pointerDragged(int x,int y){
		if(mDragToTake){
            y1 = y;
            x1 = x; 
			// Moves more than 5 pixels count as a sideways drag, and the text moves four times the
			// finger distance, so a 10-pixel drag shifts it 40 pixels.
			if(Math.abs(x - mPointerPressedX) > 5){ 
				mCurrentXCordi += 4*(x - mPointerPressedX);
				mPointerPressedX = x;
				mPointerPressedY = y;
				// Pushing past width - 100 loads the previous message starting at x = -20. Pushing
				// past -100 loads the next one beyond the right edge, and the slide thread then
				// brings it to rest.
				if(mCurrentXCordi>=(mWidthOfScreen-100)){
					if(mCurrentJokeNo>0){
						mCurrentJokeNo--;
					}
					else
					{
						mCurrentJokeNo = mTotalNoOfJokes-1;
					}
					mDragToTake = false;
					loadData(-20 ,20 ,(String)ReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
				}
				else if(mCurrentXCordi<-100){
					if(mCurrentJokeNo<mTotalNoOfJokes-1){
						mCurrentJokeNo++;
					}
					else
					{
						mCurrentJokeNo =0;
					}
						mDragToTake = false;
					loadData(mWidthOfScreen+20 ,20 ,(String)ReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
				}
			}
			else{
			   // Smaller moves scroll by 10 pixels per event, within plus or minus one font height
			   // per line.
			   if(mPointerPressedY<y){
								   if(mCurrentYCordi<(CURRENT_FONT.getHeight()*mLineVector.size()))
				   mCurrentYCordi+=10;
			   }
			   if(mPointerPressedY>y){
								   if(mCurrentYCordi>(-CURRENT_FONT.getHeight()*mLineVector.size()))
				   mCurrentYCordi-=10;
			   }
			   mPointerPressedY = y;
			   mPointerPressedX = x;
		   }
		}
	}
	public void showPreviousMessage(){
  
			if(mCurrentJokeNo>0){
				mCurrentJokeNo--;
			}
			else{
				mCurrentJokeNo = mTotalNoOfJokes-1;
			}
			// Loads the previous message from just left of the screen, with wraparound to the last
			// entry.
			loadData(-20 ,GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS ,(String)ReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));
	}
	
	public void showNextMessage(){
  
			if(mCurrentJokeNo<mTotalNoOfJokes-1){
				mCurrentJokeNo++;
			}
			else{
				mCurrentJokeNo = 0;
			}
			// Loads the next message from beyond the right edge, wrapping to the first entry.
			loadData(mWidthOfScreen+20 ,GeneralInfo.MESSAGE_DRAWING_Y_CORDINATE_ON_CANVAS ,(String)ReadStringfromTextFile.mMessageVector.elementAt(mCurrentJokeNo));   
	}
	
    public  void pointerReleased(int x,int y){
		 // Resumes the slide only if none is running, then allows sideways switching again.
		 if(!mDraggingStatus){
			startThread();
		 }
		 mDragToTake = true;
	}
    
    //set the Current font to MessageClass
    
    public static void setFont(int face, int style, int size){
        
        CURRENT_FONT = Font.getFont(face ,style ,size);
    }
    // returns the Current Font
    public static Font getFont(){
        
        return CURRENT_FONT;
   }

  public void setXcordi(int xcordi){

       mCurrentXCordi = xcordi;
   }
  public int getXCordi(){
      
        return mCurrentXCordi;
   }
    
  public void setYcordi(int ycordi){

       mCurrentYCordi=ycordi;
   }
  public int getYCordi(){
      return mCurrentYCordi;
  }
  

  public String getContentString(){

      return mContentString;
  }

	public void run(){
		// Moves 10 pixels toward the rest column every 10 ms until it is within 5 pixels. With a
		// rest column of 10, a start at -20 goes -10, 0, 10 and stops.
		while(mDraggingStatus && (Math.abs(mCurrentXCordi - mXInitialCordi) >= 5) && mDraggingThread == Thread.currentThread()){
			if(mCurrentXCordi < mXInitialCordi){
				mCurrentXCordi+=10;
			}else{
				mCurrentXCordi-=10;
			}
			try{
				 Thread.sleep(10);
				 mCallback.callRepaint();
			}catch(InterruptedException ex){
					ex.printStackTrace();
			}
		}		
	}
}
