/*
 * Callback that is notified with a SubscriborChangedEvent when subscribers change.
 */
package com.huawei.nglct.nemgr.rtn.odufaultdiagnosis.ifad.cbb.protocol.optixsbs;

public interface SubscriborChangedListener {
	public void subscriborChanged(SubscriborChangedEvent event);
}
