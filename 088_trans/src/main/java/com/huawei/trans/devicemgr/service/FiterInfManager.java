/*
 * Maps function IDs to IFiterByFuncIdService implementations through a static HashMap that is
 * filled once in the static initializer. A lazily created singleton exposes the lookup. Only the
 * FUNCID_LINKSEARCH key is registered, bound to a FiterByFuncIdServiceImpl.
 */
package com.huawei.trans.devicemgr.service;

import com.huawei.trans.devicemgr.devimpl.FiterByFuncIdServiceImpl;
import com.huawei.trans.devicemgr.inf.IFiterByFuncIdService;

import java.util.HashMap;
import java.util.Map;

public final class FiterInfManager {

    private static Map<Long, IFiterByFuncIdService> map = new HashMap<Long, IFiterByFuncIdService>();

    private static FiterInfManager instance = null;

    public static final int FUNCID_LINKSEARCH = 11534980;

    static {
        // FUNCID_LINKSEARCH
        map.put(Long.valueOf(FUNCID_LINKSEARCH), new FiterByFuncIdServiceImpl());

    }

    private FiterInfManager() {}

    /**
     * The method is synchronized so that two threads racing on the first call cannot each build
     * their own instance.
     */
    public static synchronized FiterInfManager getInstance() {
        // 单例模式
        if (null == instance) {
            instance = new FiterInfManager();
        }

        return instance;
    }

    // 根据功能号获取
    public IFiterByFuncIdService getFiterInfManager(Long funcId) {
        // Any ID other than FUNCID_LINKSEARCH returns null. Keys are stored as Long, so a lookup
        // matches only a Long of the same value.
        return map.get(funcId);
    }
}
