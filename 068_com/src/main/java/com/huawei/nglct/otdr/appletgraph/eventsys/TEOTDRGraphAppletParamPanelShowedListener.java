/*
 * Base for param-panel-shown handlers; getListenerClass supplies the key that matches the
 * param-panel-shown event.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphAppletParamPanelShowedListener implements TEOTDRGraphListener {

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletParamPanelShowedListener.class;
	}

}
