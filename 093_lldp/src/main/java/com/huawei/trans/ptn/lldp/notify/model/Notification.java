/*
 * Pairs a Message with a formatted event-time string, and is the unit placed in a list and
 * serialized for LLDP notifications; the time is written under the JSON key event-time.
 */
package com.huawei.trans.ptn.lldp.notify.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Notification {

    private Message message;

    @JsonProperty("event-time")
    private String eventtime;

    public Message getMessage() {
        return message;
    }

    public String getEventtime() {
        return eventtime;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    @JsonProperty("event-time")
    public void setEventtime(String eventtime) {
        this.eventtime = eventtime;
    }

}
