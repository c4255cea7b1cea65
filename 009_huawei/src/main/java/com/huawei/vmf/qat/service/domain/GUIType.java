package com.huawei.vmf.qat.service.domain;

/**
 * 
 * GUIType
 *
 */
@Deprecated
public enum GUIType
{
    
    //不是使用此类 ，而是使用OperationGUIType.java包
    
}
