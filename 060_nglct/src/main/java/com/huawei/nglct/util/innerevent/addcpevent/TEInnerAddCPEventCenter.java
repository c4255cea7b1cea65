/*
 * Single shared hub that wraps each TEInnerAddCPObserver in an adapter, registers that adapter on
 * one Observable, and forwards each published TEInnerAddCPEventMsg through it.
 */
package com.huawei.nglct.util.innerevent.addcpevent;

import java.util.Observable;

public class TEInnerAddCPEventCenter {

    private Observable addNEEvent = new TEInnerAddCPEvent();

    private static TEInnerAddCPEventCenter instance = null;

    private TEInnerAddCPEventCenter() {

    }

    /**
     * Synchronized lazy creation, so concurrent first calls still produce one instance.
     */
    public synchronized static TEInnerAddCPEventCenter getInstance() {
        if (null == instance) {
            instance = new TEInnerAddCPEventCenter();
        }
        return instance;
    }

    public void addObserver(TEInnerAddCPObserver observer) {
        TEInnerAddCPObserverAdapter adapter = new TEInnerAddCPObserverAdapter(observer);
        // java.util.Observable skips an adapter equal to one already registered, so adding the
        // same observer twice is ignored.
        addNEEvent.addObserver(adapter);
    }

    public void removeObserver(TEInnerAddCPObserver observer) {
        // adapters are equal when they wrap the same observer
        TEInnerAddCPObserverAdapter adapter = new TEInnerAddCPObserverAdapter(observer);
        addNEEvent.deleteObserver(adapter);
    }

    public void notifyObservers(TEInnerAddCPEventMsg eventMsg) {
        addNEEvent.notifyObservers(eventMsg);
    }
}
