/*
 * Shows a form that takes a phone number and sends the text held in the static message string as
 * an SMS. The text should be set with SetMessageSring before the form is built, because the
 * constructor copies it into a StringItem once. showMain remembers the current screen so that Back
 * can return to it. Send starts a worker thread that opens an sms connection, sends, and then
 * shows a result Alert that falls back to this form.
 */
package com.torsato.sendmessage;

import com.torsato.readsms.MainMidlet;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SendSMSForm extends Form implements CommandListener, Runnable {

	/**
	 * Shared by every instance; the form shows the value it had at construction, while run sends
	 * whatever value it holds at send time.
	 */
	private static String mMessageString = "";
	private TextField mNumberField = new TextField("Phone number", "", 20, TextField.PHONENUMBER);
	private Command mSendCommand = new Command("Send", Command.OK, 1);
	private Command mBackCommand = new Command("Back", Command.BACK, 1);
	private Displayable mPreviousScreen;

	public SendSMSForm() {
		super("Send SMS");
		append(mNumberField);
		append(new StringItem("Message", mMessageString));
		addCommand(mSendCommand);
		addCommand(mBackCommand);
		setCommandListener(this);
	}

	public static void SetMessageSring(String aMessage) {
		mMessageString = aMessage;
	}

	public void showMain() {
		// The current screen must be saved before this form is made current, or Back would return
		// to the form itself.
		mPreviousScreen = MainMidlet.display.getCurrent();
		MainMidlet.display.setCurrent(this);
	}

	public void commandAction(Command c, Displayable d) {
		if (c == mSendCommand) {
			// The messaging calls can block, so they run off the event thread; each press of Send
			// starts a new thread.
			new Thread(this).start();
		} else {
			MainMidlet.display.setCurrent(mPreviousScreen);
		}
	}

	// Sends the message off the UI thread and tells the result in an Alert.
	public void run() {
		Alert alert;
		try {
			MessageConnection connection = (MessageConnection) Connector.open("sms://" + mNumberField.getString());
			try {
				TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
				message.setPayloadText(mMessageString);
				connection.send(message);
			} finally {
				// The connection is closed whether send succeeds or throws.
				connection.close();
			}
			alert = new Alert("Send SMS", "Message sent", null, AlertType.CONFIRMATION);
		} catch (Exception e) {
			alert = new Alert("Send SMS", "Sending failed: " + e.getMessage(), null, AlertType.ERROR);
		}
		// The second argument makes the display return to this form once the Alert is dismissed.
		MainMidlet.display.setCurrent(alert, this);
	}
}
