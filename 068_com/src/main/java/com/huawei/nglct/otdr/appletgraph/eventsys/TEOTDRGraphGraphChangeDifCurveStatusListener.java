/*
 * Base for handlers of this curve-status event; the class it returns is the key the manager files
 * them under.
 */
package com.huawei.nglct.otdr.appletgraph.eventsys;

public abstract class TEOTDRGraphGraphChangeDifCurveStatusListener implements TEOTDRGraphListener {

	@Override
	public Class getListenerClass() {
		return TEOTDRGraphGraphChangeDifCurveStatusListener.class;
	}

}
