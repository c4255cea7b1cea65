/*
 * Base for file-tree-shown handlers; getListenerClass supplies the key that matches the
 * file-tree-shown event.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphAppletFileTreeShowedListener implements TEOTDRGraphListener {
	
	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletFileTreeShowedListener.class;
	}

}
