/*
 * Draws one list row and reports a tap to a callback. The constructor wraps the description into
 * lines fitting the screen width minus 70 pixels. pointerPressed marks the row pressed, and
 * pointerReleased fires the callback and clears that state. The Y coordinate must be set before
 * painting or hit testing.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListItem
{
	public static int ITEM_HEIGHT = GeneralInfo.LIST_ITEM_HEIGHT;    
	public static Image BACKGROUND_IMAGE = GeneralFunction.createImage("list/list_unpressed.png");
	public static Image DEFAULT_PRESSED = GeneralFunction.createImage("list/list_pressed.png");	
	Image mIconImage = GeneralFunction.createImage("list/default_imageforicon.png");
	String[] mDescription;
	String mIconImageURL;
	int mItemXCordi, mItemYCordi;
	private Callback mCallback;
	int mItemId;
	Font f=Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD,Font.SIZE_LARGE);
	public ListItem(String sourcepath, String smalldesc, int itemId, Callback callback)
	{
		mIconImageURL = sourcepath;
		mDescription=GeneralFunction.drawStringVector(smalldesc, f,GeneralInfo.SCREEN_WIDTH-70);		
		mItemId = itemId;
		this.mCallback = callback;
	}
	
	public void setItemId(int id)
	{
		mItemId= id;
	}
	
	public String getIconURL()
	{
		return mIconImageURL;
	}
	
	public int getItemId()
	{
		return mItemId; 
	}
	
	public void setXCordi(int xcordi)
	{
		mItemXCordi= xcordi;
	}
	
	public int getXCordi()
	{
		return mItemXCordi; 
	}
	
	public void setYCordi(int ycordi)
	{
		mItemYCordi= ycordi;
	}
	
	public int getYCordi()
	{
		return mItemYCordi; 
	}
	
	public void paint(Graphics g)
	{
		g.drawImage(BACKGROUND_IMAGE, 0, mItemYCordi, Graphics.TOP | Graphics.LEFT);
		if(mPressedState)
		   g.drawImage(DEFAULT_PRESSED, 0, mItemYCordi, Graphics.TOP | Graphics.LEFT);
		g.drawLine(0, mItemYCordi, ListItemContainer.SCREEN_WIDTH, mItemYCordi);
		// The icon is centred vertically: with ITEM_HEIGHT 60 and a 40 pixel icon, its top sits 10
		// pixels below the row top.
		g.drawImage(mIconImage, mItemXCordi+10,  mItemYCordi + (ITEM_HEIGHT -mIconImage.getHeight())/ 2, Graphics.TOP | Graphics.LEFT);
		g.setColor(0);
		
		g.setFont(f);
		for(int i=0;i<mDescription.length;i++)
		{
		// Text starts 70 pixels right of the row x, matching the width reserved when wrapping;
		// line i sits f.getHeight()*i below a 25 pixel top margin.
		g.drawString(mDescription[i], mItemXCordi + 40 + 30, mItemYCordi + ( f.getHeight() * i) + 25, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	public void setIconImage(Image iconimage)
	{

	}

    int pointerpressedX;
    int pointerpressedY;
	private boolean mPressedState;
	
	public void pointerPressed(int x, int y) 
	{
		// The hit test uses the background image height rather than ITEM_HEIGHT, with exclusive
		// bounds, so a touch exactly on the top edge is ignored.
		if (y > mItemYCordi && y < mItemYCordi+BACKGROUND_IMAGE.getHeight()) 
		{
			mPressedState = true;
			pointerpressedX = x;
			pointerpressedY = y;
		} 		
	}
		
	
	public void pointerReleased(int x, int y) 
	{
		if (mPressedState) 
		{			
			// Any vertical movement between press and release, such as a drag, cancels the tap,
			// while horizontal movement does not.
			if ((pointerpressedY - y) == 0) 
			{
				mCallback.listItemPressed(mItemId);
			}
			mPressedState = false;
		}
	}
	
	public interface Callback
	{
		void listItemPressed(int itemId); 
	}
}
