/*
 * Holds a vertical list of ListItem rows and scrolls them by finger drags. Each row sits at the
 * list's current top plus its index times ITEM_HEIGHT plus ITEM_GAP, and moving the list re-places
 * every row. Press, drag and release are recorded to follow the drag and to work out a release
 * speed, and press and release are also passed on to the rows.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ListItemContainer {

	public static int SCREEN_WIDTH = GeneralInfo.SCREEN_WIDTH;
	public static int SCREEN_HEIGHT = GeneralInfo.SCREEN_HEIGHT;
	static  int ITEM_GAP = 0;
	int mXCordi;
	int mCurrentXCordi;
	int mYCordi;
	int mCurrentYCordi;
	int mNoOfListItem; 
	Vector mVectorListItem;
	int pointerpressedX,pointerpressedY,pointerReleasedX,pointerReleasedY,pointerDragX,pointerDragY,pointerpressedTime,pointerReleaseTime;
	float speed;
	boolean mSlidingStatus;
	
	public ListItemContainer(int xcordi,int ycordi)
	{
		mXCordi = xcordi;
		mYCordi = ycordi;
		mCurrentXCordi = mXCordi;
		mCurrentYCordi = mYCordi;
		mVectorListItem = new Vector();
	}

	public void addListItem(ListItem listitem)
	{
		mVectorListItem.addElement(listitem);
		// The count is updated after placing, so the new row uses the old count as its index: the
		// third row added lands at top + 2*(ITEM_HEIGHT+ITEM_GAP).
		listitem.setYCordi(mCurrentYCordi + (ListItem.ITEM_HEIGHT + ITEM_GAP)*mNoOfListItem);
		mNoOfListItem = mVectorListItem.size();
	}
	
	public void paint(Graphics g)
	{
		for(int i=0;i<mNoOfListItem;i++)
		{
			ListItem listItem = (ListItem)mVectorListItem.elementAt(i);
			listItem.paint(g);
		}
	}
	
	public void setYCordi(int ycordi)
	{
		mCurrentYCordi = ycordi;
		for(int i=0;i<mNoOfListItem;i++)
		{
			ListItem listItem = (ListItem)mVectorListItem.elementAt(i);
			// Re-placement uses each item's id as its row index, not its position in the vector.
			listItem.setYCordi(mCurrentYCordi + (ListItem.ITEM_HEIGHT + ITEM_GAP)*listItem.getItemId());
		}
	}
	
	public int getYCordi()
	{
		return mCurrentYCordi;
	}
	
	public void pointerPressed(int x,int y)
	{
		mSlidingStatus = false;
		pointerpressedX = x;
		pointerpressedY = y;
		
		pointerDragX = pointerpressedX;
		pointerDragY = pointerpressedY;
		
		pointerpressedTime = (int)System.currentTimeMillis();
		
		// Taps at or above the list's original top, or within one row height of the screen bottom,
		// are not passed to the rows.
		if(y>mYCordi && y< SCREEN_HEIGHT-ListItem.ITEM_HEIGHT)
		{
		for(int i=0;i<mNoOfListItem;i++)
		{
			ListItem listItem = (ListItem)mVectorListItem.elementAt(i);
			listItem.pointerPressed(x,y);
		}
		}
	}
	
	public void pointerDragged(int x,int y)
	{
		if(y>mYCordi && y< SCREEN_HEIGHT-ListItem.ITEM_HEIGHT)
		{
			
			if(pointerDragY < y&&mCurrentYCordi<mYCordi)
			{
				// The list moves twice the finger distance, so a 5 px drag down moves it 10 px,
				// and it is clamped so it never moves past its original top y.
				setYCordi(mCurrentYCordi+2*(y-pointerDragY));
				if(mCurrentYCordi>mYCordi)
					setYCordi(mYCordi);	
			}
			// scroll up only while the list still extends past the bottom edge (35 px reserved)
			if(pointerDragY > y && (mCurrentYCordi+ (mNoOfListItem+1)*ListItem.ITEM_HEIGHT-SCREEN_HEIGHT-35)>0)
			{
				setYCordi(mCurrentYCordi+2*(y-pointerDragY));
				if((mCurrentYCordi+ (mNoOfListItem+1)*ListItem.ITEM_HEIGHT-SCREEN_HEIGHT-35)<0)
					setYCordi(mYCordi-(mNoOfListItem+1)*ListItem.ITEM_HEIGHT+SCREEN_HEIGHT-35);	
			}
			pointerDragY = y; 
		}
	}
	
	public void pointerReleased(int x,int y)
	{
		pointerReleasedX = x;
		pointerReleasedY = y;
		pointerReleaseTime = (int)System.currentTimeMillis();
		// Speed in pixels per millisecond over the whole gesture. If press and release fall in the
		// same millisecond, the float division gives infinity or NaN rather than throwing.
		speed = (float)(pointerReleasedY-pointerpressedY)/(pointerReleaseTime -pointerpressedTime);
		mSlidingStatus = true;
		for(int i=0;i<mNoOfListItem;i++)
		{
			ListItem listItem = (ListItem)mVectorListItem.elementAt(i);
			listItem.pointerReleased(x, y);
		}
	}
	
}
