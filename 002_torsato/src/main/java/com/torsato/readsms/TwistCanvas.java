/*
 * Shows a full-screen list of joke categories and routes touch input to it. The constructor builds
 * one list item per category, pointing at a ".txt" file named after the category heading. Touch
 * events go to the list container and the back button, then the screen repaints. Selecting a
 * category loads its file into the shared static reader that `MessageClass` reads messages from,
 * then shows a `DrawMessage` screen.
 */
package com.torsato.readsms;

import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TwistCanvas extends Canvas implements Button.Callback,
		ListItem.Callback, MainMidlet.CallBack {
	Image mUnpressed;
	ListItem[] mJokesCategory = new ListItem[GeneralInfo.NO_OF_JOKES_CATEGORY];
	ListItemContainer mJokesContainer;
	/**
	 * Static and shared: `MessageClass` reads `mMessageVector` from this reader when switching
	 * messages.
	 */
	static ReadStringfromTextFile mReadStringfromTextFile = new ReadStringfromTextFile();
	public DrawMessage mDrawMessage=null;
	Image mTextDraw = GeneralFunction.createImage("list/text.png");
	Button mBackButton;
	protected void showNotify() {
		super.showNotify();
	}
	protected void hideNotify() {
		super.hideNotify();
	}
	public TwistCanvas() {
		setFullScreenMode(true);
		mUnpressed = GeneralFunction.createImage("button/home.png");
		mBackButton = new Button(GeneralFunction.createImage("menu/back.png"),
				300, 15, 1, this);
		mJokesContainer = new ListItemContainer(0, 70);

		for (int i = 0; i < mJokesCategory.length; i++) {
			mJokesCategory[i] = new ListItem(
					GeneralInfo.CATEGORY_FOLDER_PATH
							+ (GeneralInfo.JOKE_HEADING[i]) + ".txt",
					GeneralInfo.JOKE_HEADING[i], i, this);
			mJokesContainer.addListItem(mJokesCategory[i]);
			
		}
	}
	/**
	 * Paint order matters: the list is drawn first, then red bars over the top and bottom 12% of
	 * the height. The header image and back button come last, so they sit above the bars.
	 */
	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		mJokesContainer.paint(g);
		g.setColor(255, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight() * 12 / 100);
		g.fillRect(0, getHeight() - getHeight() * 12 / 100, getWidth(),
				getHeight() * 12 / 100);

		g.setColor(0, 0, 0);
		g.drawImage(mTextDraw, 0, 0, 0);
		mBackButton.paint(g);
		
	} 
    /**
     * The list gets every press before the back button is tested. A back press returns to the main
     * menu, which also re-registers ads.
     */
    protected void pointerPressed(int x,int y){
    	mJokesContainer.pointerPressed(x, y);//calling pointerPressed function of mJokesContainer
		
		if (mBackButton.pointerPressed(x, y)) {
			MainMidlet.mMainMidlet.StartMainMenu();
		}
		repaint();
    }
    protected void pointerDragged(int x,int y){
    	super.pointerDragged(x, y);
    	mJokesContainer.pointerDragged(x, y);//call pointerDragged function of mJokesContainer
    	repaint();
    }

    protected void pointerReleased(int x,int y){
	
		super.pointerReleased(x, y);
		mJokesContainer.pointerReleased(x, y);//calling pointerReleased function of mJokesContainer	
		repaint();

    }
	public void buttonClicked(int buttonId) {

	}

	/**
	 * Loads the category file before switching screens. The message screen is created once and
	 * reused for later selections.
	 */
	public void listItemPressed(int listItemId) {
		mReadStringfromTextFile.ReadStringfromTextFile(GeneralInfo.CATEGORY_FOLDER_PATH
						+ GeneralInfo.JOKE_HEADING[listItemId] + ".txt");
		if(mDrawMessage==null){
			mDrawMessage=new DrawMessage();
		}
		mDrawMessage.setJokeCategory(listItemId);
		MainMidlet.display.setCurrent(mDrawMessage);

	}

	public void callRepaint() {
		repaint();
	}
	public void areaToRepaint(int xcordi,int ycordi,int width,int height){
		repaint(xcordi,ycordi,width,height);
	}
	/**
	 * Ignores the image and repaints the whole canvas.
	 */
	public void callRepaint(Image mAdImage) {
        repaint();
    }
}
