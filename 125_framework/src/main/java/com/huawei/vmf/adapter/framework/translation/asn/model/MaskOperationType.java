/*
 * The two operations a child mapping can record for its mask: ADD or DELETE.
 */
package com.huawei.vmf.adapter.framework.translation.asn.model;

public enum MaskOperationType
{
    ADD,
    
    DELETE
    
}
