/*
 * Base for events that carry an immutable topic, an event type code and an NE id, each fixed at
 * construction by the subclasses.
 */
package com.huawei.uflight.event.client;

public abstract class AbstraceEvent implements IEvent {

    private static final long serialVersionUID = -8422373952605151444L;

    private final String topic;

    private final int eventType;

    private final int neID;

    /**
     * defualt constructor for case: Unknown NE
     *
     * @param topic topic
     * @param type  event type
     */
    public AbstraceEvent(String topic, int type) {
        // Uses 0 as the NE id when the element is not known.
        this(topic, type, 0);
    }

    public AbstraceEvent(String topic, int type, int neid) {
        this.topic = topic;
        this.eventType = type;
        this.neID = neid;
    }

    @Override
    public int getNeID() {
        return neID;
    }

    @Override
    public String getTopic() {
        return topic;
    }

    @Override
    public int getEventType() {
        return eventType;
    }

}
