/*
 * Tests the send form reached from the first message's message button. A send with a number must
 * show a "Message sent" alert and print the number with the message text. A send with an empty
 * number must show a "Sending failed" alert and print nothing. Back must return to the viewer. The
 * app starts once, and each test opens a fresh form with output cleared.
 */
package com.torsato.sendmessage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.torsato.readsms.DrawMessage;
import com.torsato.readsms.MainMidlet;
import com.torsato.readsms.TwistCanvas;
import com.torsato.testkit.Phone;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class SendSMSFormTest {

    SendSMSForm form;

    @BeforeClass
    public static void startAfterThePrivacyForm() {
        Phone.startPastThePrivacyForm(360, 640);
    }

    @Before
    public void openFormFromTheFirstMessage() {
        MainMidlet.mMainMidlet.StartTwistCanvas();
        Phone.await(TwistCanvas.class);
        // y 120 opens the first row, so the form is given the first message of the first category.
        Phone.tap(180, 120);
        Phone.await(DrawMessage.class);
        // x 141, y 608 is the viewer's message button.
        Phone.tap(141, 608);
        form = Phone.await(SendSMSForm.class);
        // Output is cleared after the form opens, so later print checks see only what Send
        // produced.
        Phone.forget();
    }

    @Test
    public void sendPrintsTheMessageToTheNumber() {
        ((TextField) form.get(0)).setString("5550123");
        Phone.command("Send");
        assertTrue(Phone.await(Alert.class).getString().startsWith("Message sent"));
        assertTrue(Phone.printed("SMS to 5550123: Santa Banta 1, joke 1\n"));
    }

    @Test
    public void withoutNumberNothingIsSentAndAnAlertSaysSo() {
        Phone.command("Send");
        // With the number left empty, the alert must report failure.
        assertTrue(Phone.await(Alert.class).getString().startsWith("Sending failed"));
        // No "SMS to" line may appear, so nothing was sent.
        assertFalse(Phone.output().contains("SMS to"));
    }

    @Test
    public void backReturnsToTheViewer() {
        Phone.command("Back");
        Phone.await(DrawMessage.class);
    }
}
