/*
 * Base for tab-hide handlers; the class it returns is the key the manager files them under.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphAppletEventTabHideListener implements TEOTDRGraphListener {

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletEventTabHideListener.class;
	}

}
