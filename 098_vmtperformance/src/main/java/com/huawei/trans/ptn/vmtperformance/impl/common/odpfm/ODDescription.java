/*
 * Keeps two in-memory lists of id/name entries, one for performance events and one for
 * configuration events, shared through one instance created at class load. Callers fill the lists
 * with addPfmEvent/addConfEvent or swap them out with the setters, then query by id with linear
 * scans. Entries are never checked for duplicate ids, so when two share an id only the first added
 * is ever found.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common.odpfm;

import java.util.ArrayList;
import java.util.List;

public class ODDescription {

    /**
     * Created when the class loads, so getInstance never returns null; the public constructor can
     * still make separate instances that do not share these lists.
     */
    private static final ODDescription instance = new ODDescription();

    public static synchronized ODDescription getInstance() {
        return instance;
    }

    private List<ODIdName> oDPfmEvent;
    private List<ODIdName> oDConfEvent;

    public ODDescription() {
        oDPfmEvent = new ArrayList<>();
        oDConfEvent = new ArrayList<>();
    }

    /**
     * Scans in insertion order and returns the first entry with the id; returns null for no match,
     * including an empty list.
     */
    public ODIdName getPfmEvent(int eventid) {
        for (ODIdName obj : oDPfmEvent) {
            if (obj.getId() == eventid) {
                return obj;
            }
        }
        return null;
    }

    public boolean isContainPfmEvent(int eventid) {
        for (ODIdName obj : oDPfmEvent) {
            if (obj.getId() == eventid) {
                return true;
            }
        }
        return false;
    }

    public boolean isContainConfEvent(int eventid) {
        for (ODIdName obj : oDConfEvent) {
            if (obj.getId() == eventid) {
                return true;
            }
        }
        return false;
    }

    public void addPfmEvent(ODIdName obj) {
        oDPfmEvent.add(obj);
    }

    public void addConfEvent(ODIdName obj) {
        oDConfEvent.add(obj);
    }


    /**
     * oDPfmEvent.
     * @param oDPfmEvent the oDPfmEvent to set
     */
    public void setoDPfmEvent(List<ODIdName> oDPfmEvent) {
        // Replaces the list reference itself, so later addPfmEvent calls write into the caller's
        // list; a null argument makes later scans and adds throw NullPointerException.
        this.oDPfmEvent = oDPfmEvent;
    }

    /**
     * @return the oDPfmEvent
     */
    public List<ODIdName> getoDPfmEvent() {
        return oDPfmEvent;
    }


    /**
     * oDConfEvent.
     * @param oDConfEvent the oDConfEvent to set
     */
    public void setoDConfEvent(List<ODIdName> oDConfEvent) {
        this.oDConfEvent = oDConfEvent;
    }

    /**
     * @return the oDConfEvent
     */
    public List<ODIdName> getoDConfEvent() {
        return oDConfEvent;
    }
}
