package com.huawei.uflight.trapconnector.core;

/**
 * Receives state changes of the communication layer.
 * 
 */
public interface CommStateListener {
	void stateChanged(CommStateEvent event);
}
