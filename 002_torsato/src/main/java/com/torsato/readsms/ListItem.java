/*
 * A touch-driven row in a scrolling list: it holds an icon path, a description and an id, draws
 * itself at its assigned vertical offset, and reports taps through a callback. Coordinates must be
 * set before paint. pointerPressed marks the row pressed when the touch falls inside its band.
 * pointerReleased fires the callback only if the release y equals the press y, then clears the
 * pressed state.
 */
package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListItem {
	public static int ITEM_HEIGHT = GeneralInfo.LIST_ITEM_HEIGHT;
	public static Image BACKGROUND_IMAGE = GeneralFunction.createImage("list/list_unpressed.png");
	public static Image DEFAULT_PRESSED = GeneralFunction.createImage("list/list_pressed.png");
	
	String mIconImageURL,mDescription;
	int mItemXCordi,mItemYCordi,pointerpressedX,pointerpressedY;
	Image mIconImage = GeneralFunction.createImage("list/default_imageforicon.png");
	int mItemId;
	private boolean mPressedState;
	private Callback mCallback;
	
	
	public ListItem(String sourcepath,String smalldesc,int itemId,Callback callback)
	{
		mIconImageURL = sourcepath;
		mDescription = smalldesc;
		mItemId = itemId;
		mCallback = callback; 
	}
	
	public void setItemId(int id)
	{
		mItemId = id; 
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
		mItemXCordi = xcordi;
	}
	public int getXCordi()
	{
		return mItemXCordi;
	}
	public void setYCordi(int ycordi)
	{
		mItemYCordi = ycordi;
	}
	public int getYCordi()
	{
		return mItemYCordi;
	}
	public void paint(Graphics g)
	{
		// The background always starts at x 0, ignoring mItemXCordi, and the pressed overlay is
		// drawn on top of it.
		g.drawImage(BACKGROUND_IMAGE, 0,mItemYCordi, Graphics.LEFT | Graphics.TOP);
		if(mPressedState)
		{
			g.drawImage(DEFAULT_PRESSED, 0, mItemYCordi, Graphics.TOP|Graphics.LEFT);
		}
		g.drawLine(0, mItemYCordi, ListItemContainer.SCREEN_WIDTH, mItemYCordi);
		// Centres the icon vertically: with ITEM_HEIGHT 60 and a 40-pixel icon, it is drawn 10
		// pixels below the row top.
		g.drawImage(mIconImage, mItemXCordi+10,mItemYCordi+(ITEM_HEIGHT - mIconImage.getHeight())/ 2, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 255);
		Font f = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		g.setFont(f);
		GeneralFunction.setfont(g, f, mDescription, mItemXCordi + 40+70,mItemYCordi + 35-10);
		
	}
	
	public void setIconImage(Image iconimage)
	{
	}
	
	public void pointerPressed(int x,int y)
	{
		// Strict bounds exclude the row's top and bottom pixel, and the band uses the background
		// image height rather than ITEM_HEIGHT.
		if(y>mItemYCordi && y< mItemYCordi+BACKGROUND_IMAGE.getHeight())
		{
			mPressedState = true;
			pointerpressedX = x;
			pointerpressedY = y;
		}
	}
	
	public void pointerReleased(int x,int y)
	{
		if(mPressedState)
		{
			// Any vertical movement, even one pixel, counts as a scroll and suppresses the
			// callback; x is not compared.
			if((y-pointerpressedY)==0)
			{
				mCallback.listItemPressed(mItemId);
			}
			mPressedState = false;
		}		
	}
	
	public interface Callback
	{
		public void listItemPressed(int Itemid);
	}

}
