/*
 * Runs the main menu: a full-screen canvas that paints a background, five stacked image buttons
 * and, once one is loaded, an ad banner at the top and bottom edges. Every tap goes to all the
 * buttons, whose callback buttonClicked switches screens. A tap within a banner's height of either
 * edge reports a banner click. Showing the canvas registers it with the ad helper, and hiding it
 * stops ad fetching.
 */
package com.torsato.general;

import com.torsato.advertisement.InneractiveAdSample;
import com.torsato.readsms.MainMidlet;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MainMenu extends Canvas implements Button.ButtonCallback,
		InneractiveAdSample.CallBackForNewImage {
	Image mImage = null;
	Button mFirstButton = null;
	/**
	 * Button ids are the array index plus one, so buttonClicked cases 1 to 5 follow this order.
	 */
	Button[] mButtonArray = new Button[5]; //No of buttons
	private int mButtonMargin = 10;
	private AboutORHelp mAboutORHelp = null;

	Image mImage1, mImage2;

	ImageScaling mImageScaling = new ImageScaling();

	public MainMenu() {
		this.setFullScreenMode(true);
		mImage = GeneralFunction.createImage("background.png");

		for (int i = 0; i < mButtonArray.length; i++) {

			mButtonArray[i] = new Button(GeneralFunction
					.createImage("menu/" + (i + 1) + "p.png"), GeneralFunction
					.createImage("menu/" + (i + 1) + ".png"), 10, 10, i + 1,
					this);

			int XCordi = (this.getWidth() - mButtonArray[0].getWidth()) / 2;
			// Centres the whole stack vertically, using button 0's size for every button; e.g.
			// height 320, buttons 40 high, margin 10: the stack is 240, so the top is 40 and the
			// buttons sit at 40, 90, 140, 190 and 240.
			int yCordi = (this.getHeight() - (mButtonArray[0].getHeight()
					* mButtonArray.length + mButtonMargin
					* (mButtonArray.length - 1))) / 2;
			int temp = yCordi + mButtonArray[0].getHeight() * i + mButtonMargin* i;
			mButtonArray[i].SetCordinate(XCordi, temp);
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
		g.drawImage(mImage, 0, 0, 0);

		for (int i = 0; i < mButtonArray.length; i++) {
			mButtonArray[i].paint(g);
		}
		// The banner is a static image set by the ad helper, drawn twice: centred at the bottom
		// edge and at the top edge.
		if (InneractiveAdSample.CURRENT_AD_IMAGE != null) {
			g.drawImage(InneractiveAdSample.CURRENT_AD_IMAGE, (this.getWidth() - InneractiveAdSample.CURRENT_AD_IMAGE.getWidth())/2 , 
					this.getHeight() - InneractiveAdSample.CURRENT_AD_IMAGE.getHeight(), 0);
			g.drawImage(InneractiveAdSample.CURRENT_AD_IMAGE, (this.getWidth() - InneractiveAdSample.CURRENT_AD_IMAGE.getWidth())/2 , 
					0, 0);
		}
	}

	protected void pointerPressed(int x, int y) {
		for (int i = 0; i < mButtonArray.length; i++) {
			mButtonArray[i].pointerPressed(x, y);
		}

		if (InneractiveAdSample.CURRENT_AD_IMAGE != null){
			// Both edge bands are checked because paint draws the banner in both places.
			if (y > this.getHeight() - InneractiveAdSample.CURRENT_AD_IMAGE.getHeight() || y <  InneractiveAdSample.CURRENT_AD_IMAGE.getHeight()
					)
			MainMidlet.mInneractiveAdSample.bannerClicked();
		}
	}

	/**
	 * Ignores the given rectangle and repaints the whole canvas.
	 */
	public void areaToRepaint(int xcordi, int ycordi, int width, int height) {
		this.repaint();
	}

	public void buttonClicked(int aButtonId) {
		switch (aButtonId) {
		case 1:
			MainMidlet.mMainMidlet.StartTwistCanvas();
			break;

		case 2:

			mAboutORHelp = new AboutORHelp("About");
			MainMidlet.display.setCurrent(mAboutORHelp);
			break;

		case 3:
			mAboutORHelp = new AboutORHelp("Help");
			MainMidlet.display.setCurrent(mAboutORHelp);
			break;

		case 4:
			try {
				MainMidlet.mMainMidlet.platformRequest("http://store.example/publisher/ExampleStudio");
			} catch (ConnectionNotFoundException ex) {
				ex.printStackTrace();
			}
			break;
			
		case 5:
			MainMidlet.display.setCurrent(new FBLikeCanvas());
			break;

		default:

			break;
		}
	}

	public static Image scaleImage(Image aImage, int aImageWidth,
			int aImageHeight) {
		int sourceWidth = aImage.getWidth();
		int sourceHeight = aImage.getHeight();

		int thumbWidth = aImageWidth;
		int thumbHeight = aImageHeight;

		// A height of -1 keeps the aspect ratio; e.g. 200x100 scaled to width 50 gives a height of
		// 25.
		if (thumbHeight == -1)
			thumbHeight = thumbWidth * sourceHeight / sourceWidth;

		Image thumb = Image.createImage(thumbWidth, thumbHeight);
		Graphics g = thumb.getGraphics();

		for (int y = 0; y < thumbHeight; y++) {
			for (int x = 0; x < thumbWidth; x++) {
				// Clipping to one pixel and shifting the source by dx, dy leaves only source pixel
				// (dx, dy) at (x, y); in the example above, x 10 gives dx 40, so the source is
				// drawn at -30.
				g.setClip(x, y, 1, 1);
				int dx = x * sourceWidth / thumbWidth;
				int dy = y * sourceHeight / thumbHeight;
				g.drawImage(aImage, x - dx, y - dy,
						Graphics.LEFT | Graphics.TOP);
			}
		}

		// Returns an immutable copy of the mutable drawing target.
		Image immutableThumb = Image.createImage(thumb);
		return immutableThumb;
	}

	/**
	 * The image argument is unused, because paint reads the static current ad image itself.
	 */
	public void callRepaint(Image aCurrentAdImage) {
		this.repaint();
		
	}

}
