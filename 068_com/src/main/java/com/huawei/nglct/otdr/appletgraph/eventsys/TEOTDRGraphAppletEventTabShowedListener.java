/*
 * Base for tab-shown handlers; getListenerClass supplies the key that matches the tab-shown event.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphAppletEventTabShowedListener implements	TEOTDRGraphListener {

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletEventTabShowedListener.class;
	}

}
