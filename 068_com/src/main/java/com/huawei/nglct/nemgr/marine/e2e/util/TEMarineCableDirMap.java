/*
 * Pairs a cable record with the direction in which the repeater-name walk crosses it. 0 means
 * source to sink, 1 means sink to source, and -1 is the default before a direction is set.
 */
package com.huawei.nglct.nemgr.marine.e2e.util;

import com.huawei.nglct.po.embeddednemgrmo.marine.TEMarineCablePO;

/**
 * Cable的方向映射对象
 *
 */
public class TEMarineCableDirMap {
    private TEMarineCablePO curCable = null;
    
    private int srcToSnk = -1;
    
    public TEMarineCableDirMap(TEMarineCablePO curCable, int srcToSnk) {
        this.curCable = curCable;
        this.srcToSnk = srcToSnk;
    }
    public void setCurCable(TEMarineCablePO curCable) {
        this.curCable = curCable;
    }
    public TEMarineCablePO getCurCable() {
        return curCable;
    }
    public void setSrcToSnk(int srcToSnk) {
        this.srcToSnk = srcToSnk;
    }
    public int getSrcToSnk() {
        return srcToSnk;
    }
}
