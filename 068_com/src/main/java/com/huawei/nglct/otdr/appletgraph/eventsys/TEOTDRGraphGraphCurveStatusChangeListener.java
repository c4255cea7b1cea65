/*
 * Base for curve-status-change handlers; the class it returns is the key the manager files them
 * under.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphGraphCurveStatusChangeListener implements TEOTDRGraphListener {

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphGraphCurveStatusChangeListener.class;
	}

}
