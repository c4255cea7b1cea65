/*
 * Base for file-closed handlers; getListenerClass is final so the routing key cannot be
 * overridden.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphFileTreeFileClosedListener implements TEOTDRGraphListener {
	
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphFileTreeFileClosedListener.class;
	}

}
