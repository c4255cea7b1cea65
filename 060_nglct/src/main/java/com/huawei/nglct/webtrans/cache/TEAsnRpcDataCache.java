/*
 * Singleton front for a time-based buffer that maps request keys to cached responses, plus a
 * per-method flag map saying which RPC methods may use it. The buffer is static and shared by
 * every caller. getInstance sets its size limit when it first creates the instance, and a
 * refresher passed to setRefreshTimeBuffer goes to that same shared buffer.
 */
package com.huawei.nglct.webtrans.cache;

import com.huawei.core.util.buffer.RefreshTimeBufferIF;
import com.huawei.core.util.buffer.TETimeBuffer;
import com.huawei.core.util.buffer.TEUnknowmKeyTypeException;
import com.huawei.core.util.buffer.UnkownRefresherException;

import java.util.HashMap;
import java.util.Map;

/**
 * asnrpc接口缓存.
 */
public class TEAsnRpcDataCache {

    /**
     * 记录接口是否支持缓存.
     */
    private Map<String, Boolean> methodChacheMap = new HashMap<String, Boolean>();

    /**
     * 缓存对象.
     */
    protected static TETimeBuffer<TEAsnRpcDataCacheKeyBean, TEAsnRpcDataCacheValueBean> testCahce = new TETimeBuffer<TEAsnRpcDataCacheKeyBean, TEAsnRpcDataCacheValueBean>();

    /**
     * Created lazily in getInstance.
     */
    private static TEAsnRpcDataCache instance = null;

    /**
     * 获取缓存.
     * 
     * @param key 缓存建
     * @return 缓存值
     * @throws TEUnknowmKeyTypeException 异常Key类型
     * @throws UnkownRefresherException 异常刷新者
     */
    public TEAsnRpcDataCacheValueBean getCahce(TEAsnRpcDataCacheKeyBean key)
            throws TEUnknowmKeyTypeException, UnkownRefresherException {
        // Delegates to the shared static buffer; how a lookup behaves, including any refresh, is
        // decided by TETimeBuffer and the refresher set on it.
        return testCahce.get(key);
    }

    /**
     * The buffer limit of 30000 is set when the instance is first created.
     */
    public synchronized static TEAsnRpcDataCache getInstance() {
        // Because the method is synchronized, concurrent first calls still create one instance and
        // set the 30000 limit only once.
        if (instance == null) {
            instance = new TEAsnRpcDataCache();
            testCahce.setBufferLimit(30000);
        }

        return instance;
    }

    public boolean isMethodSupportCache(String methodName) {
        // A method name missing from the map counts as not cacheable; checking for null first
        // avoids unboxing a null Boolean, which would throw NullPointerException.
        if (methodChacheMap.get(methodName) == null) {
            return false;
        }
        return methodChacheMap.get(methodName);
    }

    public void setMethodChacheMap(Map<String, Boolean> methodChacheMap) {
        // Replaces the whole map by reference rather than merging entries into the existing one.
        this.methodChacheMap = methodChacheMap;
    }

    /**
     * 设置刷新对象.
     * 
     * @param refresher 刷新对象
     */
    public void setRefreshTimeBuffer(RefreshTimeBufferIF refresher) {
        TEAsnRpcDataCache.testCahce.setRefreshTimeBuffer(refresher);
    }

}
