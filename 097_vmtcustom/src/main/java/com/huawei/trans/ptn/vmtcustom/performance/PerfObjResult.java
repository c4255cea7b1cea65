/*
 * Collects the performance objects a query produced, grouped by object type, together with a
 * numeric result code where 0 means success. The map is created lazily on the first add. Adding a
 * type that is already present appends to the list stored under that type, so results from several
 * child queries can be merged into one instance.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 性能对象查询结果
 *
 */
public class PerfObjResult
{

    private Map<PerfObjType, List<PerfObj>> perfObjMap; // 性能对象列表

    /**
     * Defaults to 0, so an instance built without setting a code reports isSucc() as true.
     */
    private int result; // 返回结果码，0为成功

    public static final int ERR_CONTEXT_TYPE = 1; // 错误的上下文参数类型

    public static final int ERR_PREF_OBJ_TYPE = 2; // 不支持的性能对象的类型

    public static final int ERR_GET_PMS_RES = 3; // 获取PMS网元资源异常

    /**
     * 构造一个空性能对象列表、错误码的结果实例
     * 
     */
    public static PerfObjResult newPerfObjResult(int result)
    {
        PerfObjResult perfObjResult = new PerfObjResult();
        perfObjResult.setResult(result);
        return perfObjResult;
    }

    @SuppressWarnings("PMD.SynchronizedMethod")
    private synchronized void initPerfObjMap()
    {
        if (null == perfObjMap)
        {
            // getPerfObjMap returns an empty map until this runs or setPerfObjMap supplies a map.
            perfObjMap = new HashMap<PerfObjType, List<PerfObj>>();
        }
    }

    /**
     * 获取性能对象
     * 
     */
    public Map<PerfObjType, List<PerfObj>> getPerfObjMap()
    {
        if (null == perfObjMap)
        {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(perfObjMap);
    }

    /**
     * 获取执行是否成功标识
     * 
     */
    public boolean isSucc()
    {
        return result == 0;
    }

    /**
     * 设置性能对象
     */
    public void setPerfObjMap(Map<PerfObjType, List<PerfObj>> perfObjMap)
    {
        this.perfObjMap = perfObjMap;
    }

    /**
     * 追加一个性能对象列表
     * 
     */
    public void addPerfObjResult(PerfObjType perfObjType, List<PerfObj> perfObjList)
    {
        if ((null == perfObjType) || (null == perfObjList))
        {
            return;
        }
        initPerfObjMap();

        // Keys match by function node name and id only, so adding ("A", 1) with [x] and then ("A",
        // 1) under another name with [y] leaves one entry holding [x, y]; the first list stored is
        // the one that grows.
        if (perfObjMap.containsKey(perfObjType))
        {
            List<PerfObj> oldPerfObjList = perfObjMap.get(perfObjType);
            oldPerfObjList.addAll(perfObjList);
        }
        else
        {
            // The caller's list is stored as is, not copied, so later appends for this type change
            // that same list.
            perfObjMap.put(perfObjType, perfObjList);
        }
        return;
    }

    /**
     * 追加一个性能对象列表
     * 
     */
    public void addPerfObjResult(PerfObjResult childPerfObjResult)
    {
        if (null == childPerfObjResult)
        {
            return;
        }

        Map<PerfObjType, List<PerfObj>> childMap = childPerfObjResult.getPerfObjMap();

        if ((null == childMap) || childMap.isEmpty())
        {
            return;
        }

        initPerfObjMap();

        Set<Entry<PerfObjType, List<PerfObj>>> entrySet = childMap.entrySet();
        for (Entry<PerfObjType, List<PerfObj>> entry : entrySet)
        {
            // As in the two-argument add, an existing type is merged, not replaced; the
            // child's lists are shared, not copied.
            addPerfObjResult(entry.getKey(), entry.getValue());
        }
        return;
    }

    public int getResult()
    {
        return result;
    }

    public void setResult(int result)
    {
        this.result = result;
    }
}
