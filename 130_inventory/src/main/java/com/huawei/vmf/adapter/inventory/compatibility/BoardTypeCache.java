/*
 * Process-wide static map from board type ID to name, filled lazily from the database the first
 * time a lookup finds it empty. containsType and getBoardNameByType trigger that load, and insert
 * adds one entry unless its ID is already present. An empty map is the only sign that loading has
 * not happened yet.
 */
package com.huawei.vmf.adapter.inventory.compatibility;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.BoardType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设备框缓存
 *
 */
public class BoardTypeCache {

    /**
     * 日志
     */
    protected static final Logger logger = LoggerFactory.getLogger(BoardTypeCache.class);

    /**
     * Because emptiness means "not loaded", an empty board type table makes every lookup query the
     * database again.
     */
    private static final Map<Integer, String> map = new HashMap<>();

    /**
     * 判断是否包含某种设备框
     * @param boardTypeID boardTypeID
     * @return true包含，false不包含
     */
    public synchronized static boolean containsType(int boardTypeID) {
        if (map.isEmpty()) {
            load();
        }
        return map.containsKey(boardTypeID);
    }

    /**
     * 加载设备框数据
     */
    private synchronized static void load() {
        // Re-check under the class lock, so a load that ran in between is not repeated.
        if (!map.isEmpty()) {
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            Collection<BoardType> list = dao.queryAll(BoardType.class, false);
            for (BoardType boardType : list) {
                map.put(boardType.getBoardTypeID(), boardType.getBoardTypeName());
            }
        } catch (VMFException e) {
            logger.error("query board type from db failed!", e);
        }
    }

    /**
     * 新增设备框
     * @param boardType boardType
     */
    public synchronized static void insert(BoardType boardType) {
        // Calling containsType first forces the initial load; otherwise the single new entry would
        // make the map non-empty and the database rows would never be loaded.
        if (BoardTypeCache.containsType(boardType.getTypeId())) {
            logger.info("the board type already exists,no need to update cache!,typeID={}", boardType.getTypeId());
            return;
        }
        map.put(boardType.getTypeId(), boardType.getBoardTypeName());
    }

    /**
     * 根据设备框id获取设备框名称
     * @param boardTypeID boardTypeID
     * @return 设备框名称
     */
    public static String getBoardNameByType(Integer boardTypeID){
        if (map.isEmpty()){
            load();
        }
        // Returns null for an ID the cache does not hold.
        return map.get(boardTypeID);
    }
}
