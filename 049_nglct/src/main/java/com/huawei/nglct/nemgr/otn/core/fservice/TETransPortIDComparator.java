/*
 * Orders TETransPort objects by device ID, then subrack, slot and port, checking each key only
 * when all earlier ones are equal; it is Serializable, so sorted collections that hold it can be
 * serialized.
 */
package com.huawei.nglct.nemgr.otn.core.fservice;

import com.huawei.trans.basemoadapter.mo.TETransPort;

import java.io.Serializable;
import java.util.Comparator;

public class TETransPortIDComparator implements Comparator<Object>, Serializable {

    private static final long serialVersionUID = 4840926657328605365L;

    @Override
    public int compare(Object o1, Object o2) {

        if (o1 instanceof TETransPort && o2 instanceof TETransPort) {
            TETransPort port1 = (TETransPort) o1;
            TETransPort port2 = (TETransPort) o2;

            // Device IDs are boxed integers, so they are compared with equals and then unboxed for
            // subtraction; e.g. devices 7 and 4 give 3, which sorts device 4 first.
            if (!port1.getDevID().equals(port2.getDevID())) {
                return port1.getDevID() - port2.getDevID();
            } else if (port1.getSubrackid() != port2.getSubrackid()) {
                return port1.getSubrackid() - port2.getSubrackid();
            } else if (port1.getSlotid() != port2.getSlotid()) {
                return port1.getSlotid() - port2.getSlotid();
            } else {
                return port1.getPortid() - port2.getPortid();
            }

        }

        // Any pair in which either side is not a TETransPort returns -1.
        return -1;
    }
}
