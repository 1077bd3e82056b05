/* Stand-in for the SMS network: MicroEmulator opens "sms://" through this class; a sent text message is printed on
 * standard output as "SMS to <number>: <text>". */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    private static final String PREFIX = "sms://";

    private String mAddress;

    public javax.microedition.io.Connection open(String name) throws IOException {
        Connection connection = new Connection();
        connection.mAddress = name;
        return connection;
    }

    public Message newMessage(String type) {
        return newMessage(type, mAddress);
    }

    public Message newMessage(String type, String address) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("only text messages: " + type);
        }
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public int numberOfSegments(Message message) {
        // Fixed at 1 in this stub, whatever the text; a WMA connection gives the number of
        // segments the message would need.
        return 1;
    }

    /**
     * Throws at once in this stub, where a WMA receive blocks until a message arrives.
     */
    public Message receive() throws IOException {
        throw new IOException("no incoming messages");
    }

    public void send(Message message) throws IOException {
        String address = message.getAddress();
        String number = address != null && address.startsWith(PREFIX) ? address.substring(PREFIX.length()) : "";
        if (number.length() == 0) {
            throw new IOException("no phone number");
        }
        System.out.println("SMS to " + number + ": " + ((TextMessage) message).getPayloadText());
    }

    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
    }

    static class Text implements TextMessage {

        private String mAddress;
        private String mText;

        public String getAddress() {
            return mAddress;
        }

        public void setAddress(String address) {
            mAddress = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return mText;
        }

        public void setPayloadText(String text) {
            mText = text;
        }
    }
}
