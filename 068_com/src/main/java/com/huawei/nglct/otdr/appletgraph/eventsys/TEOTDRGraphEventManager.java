/*
 * Routes events to listeners by class. Each listener is stored in a Swing EventListenerList under
 * the class its own getListenerClass returns. triggerEvent fetches the listeners stored under the
 * event's getListenerClass and calls handleEvent on each in turn. An event reaches a listener only
 * when both return the same class.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

import javax.swing.event.EventListenerList;

public class TEOTDRGraphEventManager {
	private EventListenerList listenerList;
	
	
	public TEOTDRGraphEventManager(){
		listenerList = new EventListenerList();
	}
	
	/**
	 * Drops every registration by swapping in an empty list, so the manager stays usable
	 * afterwards instead of failing on the next add.
	 */
	public void destroy(){
		listenerList = null;
		
		listenerList = new EventListenerList();
	}

	public void addListener(TEOTDRGraphListener defaultListener){
		// A null listener fails on the getListenerClass call. Adding the same listener twice
		// stores it twice, so it is then called twice per event.
		listenerList.add(defaultListener.getListenerClass(), defaultListener);
	}
	
	public void removeListener(TEOTDRGraphListener defaultListener){
		// Removes one matching registration; a listener that was never added is ignored.
		listenerList.remove(defaultListener.getListenerClass(), defaultListener);
	}
	
	public final void triggerEvent(TEOTDRGraphEvent event){
        if (null == event || null == listenerList) {
            return;
        }
		// getListeners builds an array of the requested class, so the cast holds as long as that
		// class implements TEOTDRGraphListener.
		TEOTDRGraphListener[] evtListenerArray = getEventListenerArray(event);
		dispatchEvent(evtListenerArray, event);
	}

    private void dispatchEvent(TEOTDRGraphListener[] evtListenerArray, TEOTDRGraphEvent event) {
        if (null == evtListenerArray) {
            return;
        }

        TEOTDRGraphListener tempListener = null;
        // Listeners run synchronously on the caller's thread in the order they were added; an
        // exception thrown by one stops the rest.
        for (int i = 0; i < evtListenerArray.length; ++i) {
            tempListener = evtListenerArray[i];
            if (null == tempListener) {
                continue;
            }

            // dispatch
            tempListener.handleEvent(event);
        }
    }

    private TEOTDRGraphListener[] getEventListenerArray(TEOTDRGraphEvent event) {
        if (null == event) {
            return null;
        }

        Class listenerClass = event.getListenerClass();
        TEOTDRGraphListener[] evtListenerArray = (TEOTDRGraphListener[]) listenerList
                .getListeners(listenerClass);
        return evtListenerArray;
    }
}
