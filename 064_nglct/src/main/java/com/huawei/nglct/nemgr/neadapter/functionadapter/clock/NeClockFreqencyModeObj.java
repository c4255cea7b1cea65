/*
 * Holds a clock frequency mode with its result code and reason; result 0 means success.
 */
package com.huawei.nglct.nemgr.neadapter.functionadapter.clock;

public class NeClockFreqencyModeObj {
	public int neClockFreqencyMode;
	public int result;
	public String retReason = "";
	
	/**
     * @return true or false
     */
    public boolean isSucess() {
        return (result == 0);
    }
}
