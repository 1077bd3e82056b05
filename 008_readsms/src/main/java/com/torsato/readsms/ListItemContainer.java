package com.torsato.readsms;

import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ListItemContainer {

    public  static int SCREEN_WIDTH = GeneralInfo.SCREEN_WIDTH;
    public  static int SCREEN_HEIGHT = GeneralInfo.SCREEN_HEIGHT;
    static  int ITEM_GAP = 0; // a gap between each item
    
   
    int mXCordi; // x coordiante of listcontainer
    int mCurrentXCordi; // x coordiante of listcontainer
    int mYCordi ; // y coordinate of listcontainer
    int mCurrentYCordi ; // y coordinate of listcontainer
    int mNoOfListItem ; // no of listitem
    Vector mVectorListItem ; // containing vector of listItem

    int pointerpressedX;
    int pointerpressedY;
    int pointerReleasedX;
    int pointerReleasedY;
    int pointerDragX;
    int pointerDragY;
    int pointerpressedTime; // time at which the pointer was pressed
    int pointerReleaseTime; // time at which the pointer was released
    float speed; // pointer drag speed
    boolean mSlidingStatus;
    
    /**
     * create a listContainer at the x ,y cordinate
     * @param xcordi x cordinate of listcontainer
     * @param ycordi y cordinate of listcontainer
     */
    public ListItemContainer(int xcordi,int ycordi) {
        mXCordi = xcordi;
        mYCordi = ycordi;
        mCurrentXCordi = mXCordi;
        mCurrentYCordi = mYCordi;
       
        mVectorListItem = new Vector();

    }

    public void addListItem(ListItem listitem){
        mVectorListItem.addElement(listitem);
        // set the y cordinates of the listItem
        listitem.setYCordi( mCurrentYCordi + (ListItem.ITEM_HEIGHT+ITEM_GAP)*(mNoOfListItem));
        mNoOfListItem = mVectorListItem.size();

    }
    
    Image image = GeneralFunction.createImage("background.png");
    public void paint(Graphics g) {
        // paint all the ListItems
        
            g.drawImage(image,0,0,0);
          
           for( int i=0 ; i<mNoOfListItem ; i++)
           {
              ListItem listItem =  (ListItem)mVectorListItem.elementAt(i);
              listItem.paint(g);
           }
           
           
    }

    public void setYCordi(int ycordi) {
       // set the y coordinate of the container
        mCurrentYCordi = ycordi;
        // also set the position of all the listitem !
           for( int i=0 ; i<mNoOfListItem ; i++)
           {
              ListItem listItem =  (ListItem)mVectorListItem.elementAt(i);
              listItem.setYCordi(mCurrentYCordi + (ListItem.ITEM_HEIGHT+ITEM_GAP)*(listItem.getItemId()));
           }
        
    }
    
    public int getYCordi() {
       return mCurrentYCordi;
    }

    // number of listitems in the container
    public int getSize() {
       return mNoOfListItem;
    }

    // y coordinate of the last listitem
    public int getLastYCordi() {
       return ((ListItem)mVectorListItem.lastElement()).getYCordi();
    }
    public void pointerPressed(int x,int y){
       mSlidingStatus = false ;
         pointerpressedX = x;
         pointerpressedY = y;
         pointerDragX = pointerpressedX;
         pointerDragY = pointerpressedY;
         pointerpressedTime = (int)System.currentTimeMillis();
          // predicting the event which has occured !
       if(y>mYCordi && y< SCREEN_HEIGHT - ListItem.ITEM_HEIGHT ){
   
            for( int i=0 ; i<mNoOfListItem ; i++)
            {
              ListItem listItem =  (ListItem)mVectorListItem.elementAt(i);
              listItem.pointerPressed(x, y);
            }
       }
     }
    
    // scrolls the list by twice the drag distance, clamped to its top and bottom
    public void pointerDragged(int x,int y){
         if(y>mYCordi && y< SCREEN_HEIGHT - ListItem.ITEM_HEIGHT ){
             if(pointerDragY<y && mCurrentYCordi< mYCordi ){
               
                    setYCordi((y-pointerDragY)*2 + mCurrentYCordi);
                    if(mCurrentYCordi > mYCordi)
                    {
                        setYCordi(mYCordi);
                    }
             
             }
          
              if(pointerDragY>y && (mCurrentYCordi+
                 (mNoOfListItem+1)*ListItem.ITEM_HEIGHT-SCREEN_HEIGHT-35)>0 ){
                     
                      setYCordi((y-pointerDragY)*2+mCurrentYCordi);
                      if((mCurrentYCordi+
                              (mNoOfListItem+1)*ListItem.ITEM_HEIGHT-SCREEN_HEIGHT-35)<0 )
                      {
                          setYCordi(mYCordi-(
                                  (mNoOfListItem+1)*ListItem.ITEM_HEIGHT - SCREEN_HEIGHT)-35);
                       }
               
               }
             pointerDragY = y;
         }
    }
    public void pointerReleased(int x,int y){
         pointerReleasedX = x;
         pointerReleasedY = y;

         pointerReleaseTime = (int)System.currentTimeMillis();
         speed = (float)(pointerReleasedY-pointerpressedY )/(pointerReleaseTime -pointerpressedTime);
         mSlidingStatus = true;
           for( int i=0 ; i<mNoOfListItem ; i++)
           {
              ListItem listItem =  (ListItem)mVectorListItem.elementAt(i);
              listItem.pointerReleased(x, y);
           }
    }
    
 

}
