package com.huawei.nglct.po.embeddednemgrmo.mstp;

/**
 * Basic clock record of an NE: the clock source mode, kept per NE by TESrcModeDbMgr.
 */
public class TEClockBasicInfoMOPO {
    /**
     * The mode is held as the raw code; nothing here checks its range.
     */
    private int srcMode;

    public int getSrcMode() {
        return srcMode;
    }

    public void setSrcMode(int srcMode) {
        this.srcMode = srcMode;
    }
}
