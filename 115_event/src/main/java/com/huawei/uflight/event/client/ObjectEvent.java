/*
 * Event of type 2 carrying one payload object, which must be Serializable when set and stays null
 * until setObject is called.
 */
package com.huawei.uflight.event.client;

import java.io.Serializable;

public class ObjectEvent extends AbstraceEvent {
    private Object objInfo;

    private static final long serialVersionUID = 9102406676145538434L;

    public ObjectEvent(String topic) {
        super(topic, 2);
    }

    public ObjectEvent(String topic, int neId) {
        super(topic, 2, neId);
    }

    public Object getObject() {
        return this.objInfo;
    }

    public void setObject(Serializable obj) {
        this.objInfo = obj;

    }
}
