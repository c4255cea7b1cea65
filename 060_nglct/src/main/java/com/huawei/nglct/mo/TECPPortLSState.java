/*
 * Two int codes for a port's laser state, 0 and 1.
 */
package com.huawei.nglct.mo;

public class TECPPortLSState {
	public static final int ALS_CLOSE = 0;   // 激光器关断
	public static final int ALS_OPEN  = 1;   // 激光器打开
}
