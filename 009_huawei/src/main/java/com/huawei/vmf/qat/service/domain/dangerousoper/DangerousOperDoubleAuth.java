package com.huawei.vmf.qat.service.domain.dangerousoper;

import com.huawei.vmf.qat.common.CommonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Second-authentication settings for one operation: SO class type, operation and object identity,
 * batch-limit flag and count, and attribute conditions.
 */
public class DangerousOperDoubleAuth {
    private int soClassType;

    private String operationType;

    private String operationName;

    private String objectType;

    /**
     * Boxed type, so this is null until set; unboxing it before a value is set throws
     * NullPointerException.
     */
    private Boolean supportBatchLimit;

    /**
     * Starts at 0 and is raised one at a time by setBatchLimitNumIncrement.
     */
    private int batchLimitNum = 0;

    private Map<String, String> attrMaps;

    /**
     * 获取属性条件
     * 
     * @return 属性条件
     */
    public Map<String, String> getAttrConditions() {
        return attrMaps;
    }

    /**
     * 设置属性条件
     * 
     * @param attrConditions 属性条件
     */
    public void setAttrConditions(Map<String, String> attrConditions) {
        this.attrMaps = attrConditions;
    }

    /**
     * 添加属性条件
     * 
     * @param attrXpath 属性Xpath
     * @param attrValue 属性值
     */
    public void addAttrMap(String attrXpath, String attrValue) {
        // The map is created when null or empty; a duplicate xpath overwrites the earlier value.
        if (CommonUtil.isEmpty(this.attrMaps)) {
            this.attrMaps = new HashMap<String, String>();
        }
        this.attrMaps.put(attrXpath, attrValue);
    }

    /**
     * 对批量限制数目进行递增
     * 
     */
    public void setBatchLimitNumIncrement() {
        this.batchLimitNum++;
    }

    /**
     * 获取SO类类型
     * 
     * @return SO类类型
     */
    public int getSoClassType() {
        return soClassType;
    }

    /**
     * 设置SO类类型
     * 
     * @param soClassType SO类类型
     */
    public void setSoClassType(int soClassType) {
        this.soClassType = soClassType;
    }

    /**
     * 获取操作类型
     * 
     * @return 操作类型
     */
    public String getOperationType() {
        return operationType;
    }

    /**
     * 设置操作类型
     * 
     * @param operationType 操作类型
     */
    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    /**
     * 获取操作名
     * 
     * @return 操作名
     */
    public String getOperationName() {
        return operationName;
    }

    /**
     * 设置操作名
     * 
     * @param operationName 操作名
     */
    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    /**
     * 获取对象类型
     * 
     * @return 对象类型
     */
    public String getObjectType() {
        return objectType;
    }

    /**
     * 设置对象类型
     * 
     * @param objectType 对象类型
     */
    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    /**
     * 获取是否支持批量限制数目
     * 
     * @return 是否支持批量限制数目
     */
    public Boolean getSupportBatchLimit() {
        return supportBatchLimit;
    }

    /**
     * 设置是否支持批量限制数目
     * 
     * @param supportBatchLimit 是否支持批量限制数目
     */
    public void setSupportBatchLimit(Boolean supportBatchLimit) {
        this.supportBatchLimit = supportBatchLimit;
    }

    /**
     * 获取批量限制数目
     * 
     * @return 批量限制数目
     */
    public int getBatchLimitNum() {
        return batchLimitNum;
    }

    /**
     * 设置批量限制数目
     * 
     * @param batchLimitNum 批量限制数目
     */
    public void setBatchLimitNum(int batchLimitNum) {
        this.batchLimitNum = batchLimitNum;
    }

}
