/*
 * Cleans up per-NE caches when an NE is deleted: the current and history performance caches,
 * logical ports, the PLA cache and CAM events. It always reports success, and board deletion does
 * nothing but return true.
 */
package com.huawei.nglct.nemgr.rtn;

import com.huawei.nglct.nelist.handler.TENEHandlerInf;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.confscriptdw.TENECamCacheMgr;
import com.huawei.nglct.nemgr.necommon.rtn.pla.TERtnPlaFilter;
import com.huawei.nglct.nemgr.rtn.performance.TERTNCurrentPFMInfoCache;
import com.huawei.nglct.nemgr.rtn.performance.TERTNHistroyPFMInfoCache;

public class TERTNNEDeleteHandle implements TENEHandlerInf {

	@Override
	public boolean doAfterBoardDeleteHandle(int neId, int slotId, int boardType) {
		return true;
	}

	@Override
	public boolean doAfterNEDeleteHandle(int neId) {
		/* 清理每个网元当前性能数据缓存信息 */
		TERTNCurrentPFMInfoCache.getInstance().clearCurrPFMCache(neId);

		/* 清理每个网元历史性能数据缓存信息 */
		TERTNHistroyPFMInfoCache.getInstance().clearHisPFMCache(neId);
		// Exceptions from these calls are not caught here and skip the remaining cleanup steps.
		TEConfigurationDataMgr.getInstance().deletLogicPortByNe(neId);

		TERtnPlaFilter.getInstance().clearPLACache(neId);
        // 清理该网元的CAM事件缓存
        TENECamCacheMgr.getInstance().delCamEvent(neId);

		return true;
	}

}
