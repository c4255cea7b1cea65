package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * capabilities attribute type.
 * 
 * <p>LICENSE这个属性标记某项configuration可能消耗的license。
 * 
 * <p>PAF这个属性标记customized configuration capablities的路径信息。
 *
 */
public enum CapabilityType
{
    /**
     * capability type license
     */
    LICENSE,
    /**
     * capability type paf
     */
    PAF;
}
