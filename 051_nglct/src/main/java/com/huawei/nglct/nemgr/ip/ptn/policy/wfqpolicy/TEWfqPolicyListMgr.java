/*
 * Holds the process-wide cache of WFQ policies that the create, delete, modify and query beans
 * keep in step with the network element. A single lazily created instance owns a Vector of
 * TEWfqPolicyData. Lookups, adds and deletes scan that Vector linearly by policy id, and add keeps
 * the ids unique. The query bean clears and refills the cache, while the others change single
 * entries.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wfqpolicy;

import java.util.Vector;

/**
 * 
 * WFQ 策略管理
 * 
 */
public class TEWfqPolicyListMgr
{
    /* 存放WFQPolicy的列表 */
    private Vector wfqPolicyList;
    /* 自身对象实例 */
    private static TEWfqPolicyListMgr instance = null;

    /**
     * 初始化成员变量
     */
    private TEWfqPolicyListMgr()
    {
        // The list starts empty and fills only through addWfqPolicy or setWfqPolicyList.
        this.wfqPolicyList = new Vector();
    }

    /**
     * getInstance
     * 
     * @return TEWfqPolicyListMgr
     */
    public synchronized static TEWfqPolicyListMgr getInstance()
    {
        // 若未创建类对象，则创建
        if (instance == null)
        {
            // getInstance is synchronized, so concurrent first calls still create only one
            // instance.
            instance = new TEWfqPolicyListMgr();
        }
        return instance;
    }

    /**
     * @return wfqPolicyList 返回 wfqPolicyList.
     */
    public Vector getWfqPolicyList()
    {
        // Returns the live list, so changes a caller makes alter the cache itself.
        return wfqPolicyList;
    }

    /**
     * @param wfqPolicyList
     *            对 wfqPolicyList进行赋值.
     */
    public void setWfqPolicyList(Vector wfqPolicyList)
    {
        // Replaces the whole list; the new list is not checked for duplicate ids, and a null list
        // makes every later method throw.
        this.wfqPolicyList = wfqPolicyList;
    }

    /**
     * 根据策略ID获取策略对象
     * 
     * @param policyId
     *            int
     * @return TEWfqPolicyData
     */
    public TEWfqPolicyData getWfqPolicy(int policyId)
    {
        int len = wfqPolicyList.size();
        TEWfqPolicyData wfqData = null;

        // 遍历列表，将与传入数据ID一致的返回
        for (int i = 0; i < len; i++)
        {
            wfqData = (TEWfqPolicyData) wfqPolicyList.get(i);
            if (wfqData.getPolicyId() == policyId)
            {
                return wfqData;
            }
        }

        // Null means no entry has this id, so callers must check for it.
        return null;
    }

    /**
     * 添加WFQ策略
     * 
     * @param wfqData
     *            TEWfqPolicyData
     */
    public void addWfqPolicy(TEWfqPolicyData wfqData)
    {
        boolean existed = true;
        int len = wfqPolicyList.size();
        // 遍历列表将不存在的策略加入
        for (int i = 0; i < len; i++)
        {
            TEWfqPolicyData data = (TEWfqPolicyData) wfqPolicyList.get(i);
            if (data.getPolicyId() == wfqData.getPolicyId())
            {
                // existed is set false on a match, so true means no entry has this id, and only
                // then is wfqData appended. For example, adding id 5 twice keeps the first object.
                existed = false;
                break;
            }
        }

        if (existed)
        {
            wfqPolicyList.add(wfqData);
        }
    }

    /**
     * 删除列表中WFQ策略
     * 
     * @param wfqData
     *            TEWfqPolicyData
     */
    public void deleteWfqPolicy(TEWfqPolicyData wfqData)
    {
        int len = wfqPolicyList.size();

        for (int i = 0; i < len; i++)
        {
            TEWfqPolicyData data = (TEWfqPolicyData) wfqPolicyList.get(i);
            if (data.getPolicyId() == wfqData.getPolicyId())
            {
                /* 若找到相应的策略，则删除策略并返回 */
                wfqPolicyList.remove(i);
                // Only the first match is removed, which is enough while addWfqPolicy keeps ids
                // unique.
                break;
            }
        }
    }

    /**
     * 删除列表中WFQ策略
     * 
     * @param policyId
     *            int
     */
    public void deleteWfqPolicy(int policyId)
    {
        int len = wfqPolicyList.size();

        for (int i = 0; i < len; i++)
        {
            TEWfqPolicyData data = (TEWfqPolicyData) wfqPolicyList.get(i);
            if (data.getPolicyId() == policyId)
            {
                // An id with no entry leaves the list unchanged.
                wfqPolicyList.remove(i);
                break;
            }
        }
    }

    /**
     * clearWfqPolicyList
     */
    public void clearWfqPolicyList()
    {
        // Called by the query bean before it refills the cache from a fresh reply.
        wfqPolicyList.clear();
    }
}
