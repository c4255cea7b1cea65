/*
 * Keeps two in-memory lists of WRED policy records behind one lazily created shared instance, and
 * sends every lookup, add, delete and clear to the port list when the policy type is 1 and to the
 * service list for any other type. Entries are matched by policy ID alone, so the same ID can sit
 * in both lists, while add skips an ID already present in the target list.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.wredpolicy;

import java.util.Vector;

/**
 * WRED策略列表管理，按策略类别分别维护端口和业务策略列表
 *
 */

public class TEWredPolicyListMgr {

    /**
     * Port policies (type 1). These are raw Vectors holding TEWredPolicyData, so every read casts
     * its element.
     */
    private Vector portWredPolicyList = new Vector();
    private Vector serviceWredPolicyList = new Vector();
    private static TEWredPolicyListMgr instance = null;
    
    private TEWredPolicyListMgr()
    {
        
    }
    
    /**
     * Synchronized so that two threads calling first at the same time cannot build two managers;
     * every later call still takes the class lock.
     */
    public synchronized static TEWredPolicyListMgr getInstance()
    {
        if (null == instance){
            instance = new TEWredPolicyListMgr();
        }
        return instance;
    }
    

    /**
     * 获取WRED策略列表
     * @param policyType 策略类别
     * @return WRED策略列表
     */
    public Vector getWredPolicyList(int policyType){
        // Any type other than 1, such as 0, 2 or a negative value, selects the service list; for
        // example, type 2 returns serviceWredPolicyList.
        if (1 == policyType)
        {
            return getPortWredPolicyList();
        }
        
        return getServiceWredPolicyList();
    }
    
    /**
     * 获取WRED策略
     * @param policyId 策略ID
     * @param policyType 策略类别
     * @return WRED策略信息
     */
    public TEWredPolicyData getWredPolicy(int policyId, int policyType){
        // Linear scan that returns the first record with a matching ID, or null when the list is
        // empty or has no match.
        Vector operationList = getOperationList(policyType);
        int len = operationList.size();
        for (int i = 0; i < len; i++){
            TEWredPolicyData data = (TEWredPolicyData) operationList.get(i);
            if (data.getPolicyId() == policyId) {
                return data;
            }
        }
        return null;
    }
    
    /**
     * 将添加的WRED策略存入WRED策略列表中（已存在相同ID时不添加）
     * 
     * @param data
     *            WRED策略信息
     */
    public void addWredPolicy(TEWredPolicyData data)
    {
        Vector operationList = getOperationList(data);
        
        // The whole list is checked; if any entry already has this ID, the new object is dropped
        // and the earlier record with its old drop values stays.
        boolean isAdd = true;
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            TEWredPolicyData policy = (TEWredPolicyData) operationList.get(i);
            if (data.getPolicyId() == policy.getPolicyId()){
                isAdd = false;
            }
        }
        
        if (isAdd) {
            operationList.add(data);
        }
    }
    
    public void deleteWredPolicy(TEWredPolicyData data)
    {
        // The list is chosen by the record's own type, so a record whose type changed after it was
        // added is searched for in the other list. Only the first match is removed, and the loop
        // breaks at once because remove shifts the later indexes.
        Vector operationList = getOperationList(data);
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            TEWredPolicyData policy = (TEWredPolicyData) operationList.get(i);
            if (data.getPolicyId() == policy.getPolicyId()){
                operationList.remove(i);
                break;
            }
        }
    }
    
    public void deleteWredPolicy(int policyId, int policyType)
    {
        Vector operationList = getOperationList(policyType);
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            TEWredPolicyData policy = (TEWredPolicyData) operationList.get(i);
            if (policyId == policy.getPolicyId()){
                operationList.remove(i);
                break;
            }
        }
    }
    
    
    /**
     * 清空列表数据
     * 
     * @param policyType WRED策略类别
     * 
     */
    public void clearPolicyList(int policyType) {
        Vector policyList = getOperationList(policyType);
        policyList.clear();
    }
    
    /**
     * This overload and the int one below use the same type-1 rule and must stay in step, or add
     * and get would use different lists.
     */
    private Vector getOperationList(TEWredPolicyData data){
        int policyType = data.getPolicyType();
        if (policyType == 1) {
        return portWredPolicyList;
        } 
        return serviceWredPolicyList;
    }

    private Vector getOperationList(int policyType){
        if (policyType == 1) {
            return portWredPolicyList;
        }
        return serviceWredPolicyList;
    }
    
    /**
     * @return the portWredPolicyList
     */
    public Vector getPortWredPolicyList() {
        // Returns the live Vector, so changes made by the caller alter the manager's contents.
        return portWredPolicyList;
    }
    /**
     * @param portWredPolicyList the portWredPolicyList to set
     */
    public void setPortWredPolicyList(Vector portWredPolicyList) {
        // Replaces the list wholesale; later get, add and delete calls work on the new Vector.
        this.portWredPolicyList = portWredPolicyList;
    }
    /**
     * @return the serviceWredPolicyList
     */
    public Vector getServiceWredPolicyList() {
        return serviceWredPolicyList;
    }
    /**
     * @param serviceWredPolicyList the serviceWredPolicyList to set
     */
    public void setServiceWredPolicyList(Vector serviceWredPolicyList) {
        this.serviceWredPolicyList = serviceWredPolicyList;
    }
     
     
     
}
