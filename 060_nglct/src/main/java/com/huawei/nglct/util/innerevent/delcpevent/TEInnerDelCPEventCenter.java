/*
 * Single shared hub that wraps each TEInnerDelCPObserver in an adapter, registers that adapter on
 * one Observable, and forwards each published TEInnerDelCPEventMsg through it.
 */
package com.huawei.nglct.util.innerevent.delcpevent;

import java.util.Observable;

public class TEInnerDelCPEventCenter {

    private Observable delNEEvent = new TEInnerDelCPEvent();

    private static TEInnerDelCPEventCenter instance = null;

    private TEInnerDelCPEventCenter() {

    }

    /**
     * Synchronized lazy creation, so concurrent first calls still produce one instance.
     */
    public synchronized static TEInnerDelCPEventCenter getInstance() {
        if (null == instance) {
            instance = new TEInnerDelCPEventCenter();
        }
        return instance;
    }

    public void addObserver(TEInnerDelCPObserver observer) {
        TEInnerDelCPObserverAdapter adapter = new TEInnerDelCPObserverAdapter(observer);
        // java.util.Observable skips an adapter equal to one already registered, so adding the
        // same observer twice is ignored.
        delNEEvent.addObserver(adapter);
    }

    public void removeObserver(TEInnerDelCPObserver observer) {
        // adapters are equal when they wrap the same observer
        TEInnerDelCPObserverAdapter adapter = new TEInnerDelCPObserverAdapter(observer);
        delNEEvent.deleteObserver(adapter);
    }

    public void notifyObservers(TEInnerDelCPEventMsg eventMsg) {
        delNEEvent.notifyObservers(eventMsg);
    }
}
