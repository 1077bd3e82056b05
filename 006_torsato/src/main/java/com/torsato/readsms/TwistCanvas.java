/*
 * Full-screen joke-category menu: each category is a list item in a scrollable container, and
 * pressing one loads that category's text file and shows a DrawMessage screen. Ad fetching follows
 * visibility: the canvas registers with the ad sample when shown and stops fetching when hidden.
 * Pointer events go to the list, the back button and the banner area, then trigger a full repaint.
 */
package com.torsato.readsms;

import com.torsato.advertisement.InneractiveAdSample;
import com.torsato.general.Button;
import com.torsato.general.GeneralFunction;
import com.torsato.general.GeneralInfo;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TwistCanvas extends Canvas implements Button.ButtonCallback,
		ListItem.Callback, InneractiveAdSample.CallBackForNewImage {

	Image mUnpressed;

	/**
	 * One item per category; index i pairs with GeneralInfo.JOKE_HEADING[i] and is the id later
	 * passed to listItemPressed.
	 */
	ListItem mJokesCategory[] = new ListItem[GeneralInfo.NO_OF_JOKES_CATEGORY];

	ListItemContainer mJokesContainer;

	/**
	 * Static, so every instance shares one reader; listItemPressed fills it before DrawMessage is
	 * shown.
	 */
	static ReadStringfromTextFile mReadStringfromTextFile = new ReadStringfromTextFile();

	/* text to draw ie funny jokes */

	public DrawMessage mDrawMessage;

	Image mTextDraw = GeneralFunction.createImage("list/text.png");

	Button mBackButton;

	public TwistCanvas() {
		setFullScreenMode(true);
		mUnpressed = GeneralFunction.createImage("button/home.png");
		// Back button with id 1 at (200, 5); its click is acted on through the pointerPressed
		// return value, since buttonClicked does nothing.
		mBackButton = new Button(GeneralFunction
				.createImage("button/back1.png"), GeneralFunction
				.createImage("button/back1p.png"), 200, 5, 1, this);
		// List starts at y 50, below the header strip.
		mJokesContainer = new ListItemContainer(0, 50);

		for (int i = 0; i < mJokesCategory.length; i++) {
			mJokesCategory[i] = new ListItem(GeneralInfo.CATEGORY_FOLDER_PATH
					+ GeneralInfo.JOKE_HEADING[i] + ".txt",
					GeneralInfo.JOKE_HEADING[i], i, this);
			mJokesContainer.addListItem(mJokesCategory[i]);
		}
	}

	protected void showNotify() {
		super.showNotify();
		MainMidlet.mInneractiveAdSample.registerCanvas(this);
	}

	protected void hideNotify() {
		super.hideNotify();
		MainMidlet.mInneractiveAdSample.stopAdFetching();
	}

	protected void paint(Graphics g) {
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, getWidth(), getHeight());
		mJokesContainer.paint(g);
		g.setColor(255, 0, 0);
		// Bars are 12% of height each, e.g. height 320 gives 38 px: top 0..38, bottom from 282.
		// They are drawn after the list so scrolled items are hidden under them.
		g
				.fillRect(0, 0, getWidth(), getHeight()
						* 12 / 100);
		g.fillRect(0, getHeight() - getHeight()
				* 12 / 100, getWidth(),
				getHeight() * 12 / 100);
		g.setColor(0, 0, 0);
		g.drawImage(mTextDraw, 0, 0, 0);

		mBackButton.paint(g);
		// The banner is drawn last, centred horizontally and flush with the bottom edge, over the
		// red bar.
		if (InneractiveAdSample.CURRENT_AD_IMAGE != null) {
			g
					.drawImage(
							InneractiveAdSample.CURRENT_AD_IMAGE,
							(getWidth() - InneractiveAdSample.CURRENT_AD_IMAGE
									.getWidth()) / 2,
							getHeight()
									- InneractiveAdSample.CURRENT_AD_IMAGE
											.getHeight(), 0);
		}
	}

	protected void pointerPressed(int x, int y) {
		mJokesContainer.pointerPressed(x, y);
		if (mBackButton.pointerPressed(x, y)) {
			MainMidlet.mMainMidlet.StartMainMenu();
		}
		// Banner hit test checks only y, so a press anywhere across the width of the bottom strip
		// counts.
		if (InneractiveAdSample.CURRENT_AD_IMAGE != null
				&& y > getHeight()
						- InneractiveAdSample.CURRENT_AD_IMAGE.getHeight()) {
			MainMidlet.mInneractiveAdSample.bannerClicked();
		}
		repaint();
	}

	protected void pointerDragged(int x, int y) {
		super.pointerDragged(x, y);
		mJokesContainer.pointerDragged(x, y);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		super.pointerReleased(x, y);
		mJokesContainer.pointerReleased(x, y);
		repaint();
	}

	public void buttonClicked(int buttonId) {

	}

	public void callRepaint() {
		repaint();
	}

	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		repaint(xcordi, ycordi, width, height);
	}

	public void listItemPressed(int listItemId) {
		System.out
				.println("GeneralInfo.JOKE_TXT_PATH[listItemId]"
						+ GeneralInfo.JOKE_HEADING[listItemId] + ".txt");
		// The category text is loaded before switching screens so DrawMessage can draw it.
		mReadStringfromTextFile
				.ReadStringfromTextFile(GeneralInfo.CATEGORY_FOLDER_PATH
						+ GeneralInfo.JOKE_HEADING[listItemId] + ".txt");
		// Created once and reused; its category is reset on every press.
		if (mDrawMessage == null) {
			mDrawMessage = new DrawMessage();
		}
		mDrawMessage.setJokeCategory(listItemId);
		MainMidlet.display.setCurrent(mDrawMessage);
	}

	public void callRepaint(Image mCurrentAdImage) {
		repaint();
	}

}
