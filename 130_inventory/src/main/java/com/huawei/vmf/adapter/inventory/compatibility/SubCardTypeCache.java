/*
 * Static, process-wide map from sub card type ID to name, loaded lazily from the database when
 * containsType finds it empty. It is used to tell whether a sub card type is already known. insert
 * adds one entry after containsType has forced the initial load. Both public methods lock on the
 * class, and load runs only from within containsType.
 */
package com.huawei.vmf.adapter.inventory.compatibility;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCardType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 子板类型缓存，用于类型判断
 *
 */
public class SubCardTypeCache {

    /**
     * logger
     */
    protected static final Logger logger = LoggerFactory.getLogger(SubCardTypeCache.class);

    /**
     * Emptiness means "not loaded", so an empty sub card type table makes every containsType call
     * query the database again.
     */
    private static final Map<Integer, String> map = new HashMap<>();

    /**
     * 是否包含类型
     * @param subCardTypeID subCardTypeID
     * @return 是否包含
     */
    public synchronized static boolean containsType(int subCardTypeID) {
        if (map.isEmpty()) {
            load();
        }
        // The map is loaded by this point unless the query failed or found no rows.
        return map.containsKey(subCardTypeID);
    }

    /**
     * 加载类型
     */
    private static void load() {
        // There is no emptiness check here; load relies on containsType having checked while
        // holding the class lock.
        Collection<SubCardType> list = null;
        // 查询所有子板类型
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        try {
            list = dao.queryAll(SubCardType.class, false);
            for (SubCardType subCardType : list) {
                map.put(subCardType.getSubCardTypeID(), subCardType.getSubCardTypeName());
            }
        } catch (VMFException e) {
            logger.error("query board type from db failed!", e);
        }

    }

    /**
     * 插入子板类型
     * @param subCardType subCardType
     */
    public synchronized static void insert(SubCardType subCardType) {
        // containsType runs first so the database rows are loaded before the new entry makes the
        // map non-empty.
        if (SubCardTypeCache.containsType(subCardType.getTypeId())) {
            logger.info("the subcard type already exists,no need to update cache!,typeID=" + subCardType.getSubCardTypeID());
            return;
        }
        map.put(subCardType.getSubCardTypeID(), subCardType.getSubCardTypeName());
    }
}
