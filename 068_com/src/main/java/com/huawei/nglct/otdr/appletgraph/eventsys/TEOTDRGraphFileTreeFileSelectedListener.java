/*
 * Base for file-selected handlers; getListenerClass is final so the routing key cannot be
 * overridden.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphFileTreeFileSelectedListener implements TEOTDRGraphListener {
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphFileTreeFileSelectedListener.class;
	}
}
