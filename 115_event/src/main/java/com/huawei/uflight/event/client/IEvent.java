package com.huawei.uflight.event.client;

import java.io.Serializable;

/**
 * An event on a topic, about one NE (0 for an unknown NE); serialisable, so it can travel to a remote
 * process.
 */
public interface IEvent extends Serializable {
    String getTopic();

    int getEventType();

    /**
     * Returns 0 when the event concerns no known NE.
     */
    int getNeID();
}
