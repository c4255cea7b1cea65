package com.huawei.vmf.adapter.fservice.inventory.model.entity;

/**
 * <p>
 * 物理实体类型映射 <br/>
 */
public interface PhyEntityTypeMapping {

    /**
     * <p>
     * getTypeId
     * </p>
     *
     * @return int
     */
    int getTypeId();

    /**
     * <p>
     * getTypeName
     * </p>
     *
     * @return String
     */
    String getTypeName();
}
