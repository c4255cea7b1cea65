/*
 * Single shared hub that wraps each TEInnerDelNEObserver in an adapter, registers that adapter on
 * one Observable, and forwards each published TEInnerDelNEEventMsg through it.
 */
package com.huawei.nglct.util.innerevent.delneevent;

import java.util.Observable;

public class TEInnerDelNEEventCenter {

    private Observable delNEEvent = new TEInnerDelNEEvent();

    private static TEInnerDelNEEventCenter instance = null;

    private TEInnerDelNEEventCenter() {

    }

    /**
     * Synchronized lazy creation, so concurrent first calls still produce one instance.
     */
    public synchronized static TEInnerDelNEEventCenter getInstance() {
        if (null == instance) {
            instance = new TEInnerDelNEEventCenter();
        }
        return instance;
    }

    public void addObserver(TEInnerDelNEObserver observer) {
        TEInnerDelNEObserverAdapter adapter = new TEInnerDelNEObserverAdapter(observer);
        // java.util.Observable skips an adapter equal to one already registered, so adding the
        // same observer twice is ignored.
        delNEEvent.addObserver(adapter);
    }

    public void removeObserver(TEInnerDelNEObserver observer) {
        // adapters are equal when they wrap the same observer
        TEInnerDelNEObserverAdapter adapter = new TEInnerDelNEObserverAdapter(observer);
        delNEEvent.deleteObserver(adapter);
    }

    public void notifyObservers(TEInnerDelNEEventMsg eventMsg) {
        delNEEvent.notifyObservers(eventMsg);
    }
}
