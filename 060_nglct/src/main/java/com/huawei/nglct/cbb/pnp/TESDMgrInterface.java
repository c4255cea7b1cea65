/*
 * Contract for a manager whose only operation is clearing its data.
 */
package com.huawei.nglct.cbb.pnp;

public interface TESDMgrInterface {
	
	public void clear();
}
