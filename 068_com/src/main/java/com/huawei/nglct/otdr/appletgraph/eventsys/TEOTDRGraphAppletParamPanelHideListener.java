/*
 * Base for param-panel-hide handlers; getListenerClass supplies the key that matches the
 * param-panel-hide event.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphAppletParamPanelHideListener implements TEOTDRGraphListener {

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphAppletParamPanelHideListener.class;
	}

}
