/*
 * Collects all dynamic attributes of one port from the V8 attribute cache. The shelf and slot are
 * combined into one slot number, the board at that slot supplies its board type, and the cache is
 * queried once per constant of TEV8OtnDynAttrsForElecStructEnum with the device, combined slot,
 * port and board type. Only values other than -1 are kept, and the time spent on the loop is
 * logged at debug level together with the result.
 */
package com.huawei.nglct.nemgr.model.path;

import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.cache.TEV8AttrsCache;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnDynAttrsForElecStructEnum;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.LoggerFactory;

/**
 * OTN回路V8动态属性工具，从缓存获取OTN回路V8动态属性。
 */
public class TEV8OtnDynAttrsGetter {
    
    /**
     * 获取某个端口下所有回路动态属性
     * 
     * @param devID
     *            网元ID
     * @param shelfID
     *            机框ID,表示所在设备
     * @param slotID
     *            槽道号，指单板所在设备的槽道号
     * @param portID
     *            端口ID，指具体哪个端口
     * @return 动态属性, 缓存中无效值(-1)的属性不包含在内.
     */
    public static Map<Enum<TEV8OtnDynAttrsForElecStructEnum>, Integer>
        getPortAllDynAttrs(int devID, int shelfID, int slotID, int portID) {
        
        // A fresh map is built on each call, so callers never share results between calls.
        Map<Enum<TEV8OtnDynAttrsForElecStructEnum>, Integer> result =
                new HashMap<Enum<TEV8OtnDynAttrsForElecStructEnum>, Integer>();
        
        TEV8AttrsCache cache = TEV8AttrsCache.getInstance();
        TEConfigurationDataMgr instace = TEConfigurationDataMgr.getInstance();
        
        // The combined slot number serves both as the board lookup key and as the slot passed to
        // every cache query.
        int bigslot = TEBoardUtil.neToSlotIDNM(shelfID, slotID);
        TEBoard tb = instace.getBoard(devID, bigslot);
        // The board type is read once and reused for every attribute query below.
        int bdtype = tb.getBoardType();
        
        // Timing covers only the cache loop, not the board lookup.
        Date start = new Date();
	    for (TEV8OtnDynAttrsForElecStructEnum attr : TEV8OtnDynAttrsForElecStructEnum.values()) {
            int ret = cache.getDynAttr(devID, bigslot, portID, bdtype, attr);
            
            // A value of -1 leaves the attribute out instead of storing -1; for example, if only
            // two attributes are cached, the map has two entries, so callers must test for a
            // missing key.
            if (ret != -1) {
                result.put(attr, ret);
            } 
        }
        
        Date end = new Date();
        LoggerFactory.getLogger(TEV8OtnDynAttrsGetter.class).debug("TEV8OtnDynAttrsGetter cost:"
                + (end.getTime() - start.getTime()) + 
                " result:" + result.toString());
        
	    return result;
    }
}
