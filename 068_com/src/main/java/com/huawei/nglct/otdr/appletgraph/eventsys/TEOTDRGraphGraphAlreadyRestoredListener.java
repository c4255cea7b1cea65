/*
 * Base for graph-restored handlers; getListenerClass is final so the routing key cannot be
 * overridden.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphGraphAlreadyRestoredListener implements TEOTDRGraphListener {
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphGraphAlreadyRestoredListener.class;
	}

}
