/*
 * Base for file-opened handlers; getListenerClass is final so the routing key cannot be
 * overridden.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphFileTreeFileOpenedListener implements TEOTDRGraphListener {
	@Override
	public final Class getListenerClass() {
		return TEOTDRGraphFileTreeFileOpenedListener.class;
	}
}
