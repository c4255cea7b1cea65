/*
 * Base for file-deleted handlers; getListenerClass is final so the routing key cannot be
 * overridden.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphFileTreeFileDeletedListener implements TEOTDRGraphListener {
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphFileTreeFileDeletedListener.class;
	}

}
