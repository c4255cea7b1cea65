/*
 * Reacts to board and NE deletion by dropping the matching entries from the shared alarm adapter
 * cache, and both callbacks report success unconditionally.
 */
package com.huawei.nglct.nemgr.ngwdm;

import com.huawei.nglct.nelist.handler.TENEHandlerInf;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;

/**
 * 业务域框架删除网元被调用的类
 * 
 */
public class TENGWDMNEDeleteHandle implements TENEHandlerInf {
    @Override
    public boolean doAfterBoardDeleteHandle(int neId, int slotId, int boardType) {
        // Only the cache held for this slot of the NE is cleared.
        TEAlarmAdapterCache.getInstatce().clearCache(neId, slotId);
        return true;
    }

    @Override
    public boolean doAfterNEDeleteHandle(int neId) {
        TEAlarmAdapterCache.getInstatce().clearCache(neId);
        return true;
    }

}
