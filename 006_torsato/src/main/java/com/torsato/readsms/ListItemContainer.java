package com.torsato.readsms;

import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/*management of the list management scrolling*/

/**
 * Container holding the list items and handling scrolling.
 */
public class ListItemContainer {

	/** Width of this Container. */
	public static int SCREEN_WIDTH = GeneralInfo.SCREEN_WIDTH;

	/** Height of this container. */
	public static int SCREEN_HEIGHT = GeneralInfo.SCREEN_HEIGHT;

	/** Gap between each item. */
	static int ITEM_GAP = 0;

	/** Initial X coordinate of the container. */
	int mXCordi;

	/** Current X coordinate of the container. */
	int mCurrentXCordi;

	/** Initial Y coordinate of the container. */
	int mYCordi;

	/** Current Y coordinate of the container. */
	int mCurrentYCordi;

	/** Number of list items.*/
	int mNoOfListItem;
	
	/** Vector for list items.*/
	Vector mVectorListItem; 
	
	//Pointer pressed x cordinate
	int pointerpressedX,pointerpressedY;
	int pointerReleasedX,pointerReleasedY;
	int pointerDragX,pointerDragY;
	int pointerpressedTime,pointerReleaseTime;
	float speed;
	boolean mSlidingStatus;
    
	
	/** Constuctor for initialising List container.*/
	public ListItemContainer(int aXCordi, int aYCordi) {
		mXCordi = aXCordi;
		mYCordi = aYCordi;
		mCurrentXCordi = mXCordi;
		mCurrentYCordi = mYCordi;
		
		mVectorListItem = new Vector();
	}
	
	/** Method for Adding ListItem below the existing ones.*/
	public void addListItem(ListItem aListItem){
		mVectorListItem.addElement(aListItem);
		aListItem.setYCordi((mCurrentYCordi + (ListItem.ITEM_HEIGHT + ITEM_GAP) *  mNoOfListItem));
		
		mNoOfListItem = mVectorListItem.size();
		
	}
	
	/** Method for Painting container's item.*/
	public void paint(Graphics aGraphics) {
		for(int i = 0 ; i < mNoOfListItem ;i++){
			ListItem mListItem = (ListItem) mVectorListItem.elementAt(i);
			mListItem.paint(aGraphics); 
		}
	}
	
	/** Method for Setting the Y-Cordinate for each item.*/
	public void setYCordi(int aYCordi) {
		mCurrentYCordi = aYCordi;
		for(int i = 0 ; i < mNoOfListItem ;i++){
			ListItem mListItem = (ListItem) mVectorListItem.elementAt(i);
			mListItem.setYCordi((mCurrentYCordi + (ListItem.ITEM_HEIGHT + ITEM_GAP) *  mListItem.getItemId()));
		}
	}
	public int getYCordi(){
		return mCurrentYCordi;
	}
	
	/** Method for Informing the List item that pointer is pressed.*/
	public void pointerPressed(int aXCordi,int aYCordi){
		
		mSlidingStatus =false;
		pointerpressedX=aXCordi;
		pointerpressedY=aYCordi;
		pointerDragX=pointerpressedX;
		pointerDragY=pointerpressedY;
		pointerpressedTime = (int)System.currentTimeMillis();
		if(aYCordi > mYCordi && aYCordi < (SCREEN_HEIGHT - ListItem.ITEM_HEIGHT))
		{
		for(int i = 0 ; i < mNoOfListItem ;i++){
			ListItem mListItem = (ListItem) mVectorListItem.elementAt(i);
			mListItem.pointerPressed(aXCordi,aYCordi);
			
		}
		}
	}

	/** Method for Informing the List item that pointer is dragged.*/
	public void pointerDragged(int aXCordi,int aYCordi){
		if(aYCordi > mYCordi && aYCordi < (SCREEN_HEIGHT - ListItem.ITEM_HEIGHT))
		{
	
		if((pointerDragY<aYCordi )&& mCurrentYCordi<mYCordi)//climb up		
		{
			setYCordi(mCurrentYCordi + (aYCordi-pointerDragY)*2);
			if(mCurrentYCordi > mYCordi)
			{
				setYCordi(mYCordi);
			}
		
		}
        if((pointerDragY>aYCordi )&& (mCurrentYCordi+ (mNoOfListItem+1) * ListItem.ITEM_HEIGHT-this.SCREEN_HEIGHT-20>0))//come down 
        {
        setYCordi(mCurrentYCordi + (aYCordi-pointerDragY)*2);
        if((mCurrentYCordi + (mNoOfListItem+1) * ListItem.ITEM_HEIGHT-this.SCREEN_HEIGHT-20)<0)
        {
        	setYCordi((mYCordi -(mNoOfListItem+1)*ListItem.ITEM_HEIGHT+this.SCREEN_HEIGHT-20));
        	
        }
        }
		   pointerDragY=aYCordi;
		
		}
	}
	
	/** Method for Informing the List item that pointer is released.*/
	
	public void pointerReleased(int aXCordi, int aYCordi){
		pointerReleasedX=aXCordi;
		pointerReleasedY=aYCordi;
		pointerReleaseTime=(int)System.currentTimeMillis();
		int flick_time = pointerReleaseTime-pointerpressedTime;
    	int flick_dist = pointerReleasedY-pointerpressedY;
    	speed =(float) flick_dist/flick_time;
    	mSlidingStatus =true;
			for(int i = 0 ; i < mNoOfListItem ;i++){
				ListItem mListItem = (ListItem) mVectorListItem.elementAt(i);
				mListItem.pointerReleased(aXCordi,aYCordi);
				
			}
		}
}
