/*
 * Wraps one string message posted as an event; the message is fixed once the object is
 * constructed.
 */
package com.fennonor.car.model;

/**
 * EventBus 消息，例如 "DEVICE_LIST_REFRESH"、"REFRESH_CURRENT_UE"。
 */
public class MessageEvent {

    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
