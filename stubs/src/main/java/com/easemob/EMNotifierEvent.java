// Stand-in for the chat SDK's EMNotifierEvent: one chat event (kind + data) handed to EMEventListener.
package com.easemob;

public class EMNotifierEvent {

    public enum Event {
        EventNewMessage, EventOfflineMessage, EventConversationListChanged, EventReadAck, EventDeliveryAck
    }

    private final Event event;
    private final Object data;

    /**
     * @param data the EMMessage for new-message and ack events, a List of EMMessage for offline messages
     */
    public EMNotifierEvent(Event event, Object data) {
        this.event = event;
        this.data = data;
    }

    public Event getEvent() {
        return event;
    }

    public Object getData() {
        return data;
    }
}
