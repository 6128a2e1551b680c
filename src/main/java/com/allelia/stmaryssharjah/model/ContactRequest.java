/*
 * Carries the sender, receiver, message and key for a contact request. The constructor takes key
 * last although the field is declared first, and the class has no getters.
 */
package com.allelia.stmaryssharjah.model;

public class ContactRequest {

    private String key;
    private String sender;
    private String receiver;
    private String message;

    public ContactRequest(String sender, String receiver, String message, String key){
        this.key = key;
        this.sender = sender;
        this.receiver=receiver;
        this.message=message;
    }
}
