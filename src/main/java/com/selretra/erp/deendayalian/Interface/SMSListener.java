/*
 * Callback receiving the text of an incoming message as a string.
 */
package com.selretra.erp.deendayalian.Interface;

public interface SMSListener {
    public void messageReceived(String messageText);
}
