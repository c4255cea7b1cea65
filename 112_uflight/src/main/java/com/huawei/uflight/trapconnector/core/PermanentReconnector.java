package com.huawei.uflight.trapconnector.core;

import java.util.Properties;

/**
 * A permanent reconnector that always request a new reconnecting
 * 
 */
public class PermanentReconnector extends Reconnector {
	
	/**
	 * Same as Reconnector; isContinue is overridden to keep retrying on any count.
	 */
	public PermanentReconnector(Properties properties) {
		super(properties);
	}

	@Override
	protected boolean isContinue(int retrys) {	
		return true;
	}
}
