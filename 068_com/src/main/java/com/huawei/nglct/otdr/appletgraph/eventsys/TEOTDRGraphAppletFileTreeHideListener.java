/*
 * Base for file-tree-hide handlers; the class it returns is the key the manager files them under.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphAppletFileTreeHideListener implements TEOTDRGraphListener {

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletFileTreeHideListener.class;
	}

}
