package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * Attribute type group interface. This type represents a group of attributes defined by model group
 * in schema file. It corresponds to schema complex type, MO type.
 */
public interface AttributeTypeGroup extends ComplexType
{
    /**
     * <br>add an AttributeType</br>
     * 
     * @param at attribute type
     */
    void addAttributeType (AttributeType at);

    /**
     * <br>add an Child type</br>
     * 
     * @param tempMO type
     */
    void addChildMOType (MOType tempMO);
}
