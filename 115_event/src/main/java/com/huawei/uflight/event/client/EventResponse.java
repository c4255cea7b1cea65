/*
 * Carries the outcome of a sent event: a return code, where 0 means success and any other value
 * means failure, plus an optional reply event.
 */
package com.huawei.uflight.event.client;

import java.io.Serializable;

public class EventResponse implements Serializable {
    private static final long serialVersionUID = 439082062195071242L;

    private IEvent data;

    private int retCode = 0;

    public EventResponse(IEvent ev, int result) {
        this.data = ev;
        this.retCode = result;
    }

    public EventResponse(IEvent ev) {
        this(ev, 0);
    }

    /**
     * Builds an error-only response with no event, as the manager does when a dispatch throws with
     * an error code.
     */
    public EventResponse(int result) {
        this(null, result);
    }

    public EventResponse() {
        this(null, 0);
    }

    public boolean isSuccess() {
        return retCode == 0;
    }

    public int getResult() {
        return retCode;
    }

    public String toString() {
        return "EventResponse Result retCode is " + getResult() + "event is  = " + this.data;
    }

    public IEvent getData() {
        return data;
    }

}
