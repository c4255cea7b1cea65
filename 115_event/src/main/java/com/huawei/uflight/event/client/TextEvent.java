package com.huawei.uflight.event.client;

/**
 * Event type 0: a notice that carries nothing but its topic.
 */
public class TextEvent extends AbstraceEvent {
    private static final long serialVersionUID = 4390811270345718261L;

    public TextEvent(String topic) {
        // Event type 0; the topic alone is the content.
        super(topic, 0);
    }
}
