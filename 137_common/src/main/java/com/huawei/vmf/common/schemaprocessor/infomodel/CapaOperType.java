package com.huawei.vmf.common.schemaprocessor.infomodel;

/**
 * capabilities operations enum.
 * <p>操作类型枚举类，包括以下几种操作:
 * <p>CLASSCTRL 表示MO的修改、更新操作
 * <p>CLASSINSTANCENUM 表示MO数量的修改、更新操作
 * <p>CLASSRELATIONINSTANCENUM是MO关联关系的标识
 * <p>PROPERTYCTRL 表示对MO中attribute的修改、更新操作
 * <p>PROPERTYVALUERANGE表示对MO中attribute的取值操作
 *
 */
public enum CapaOperType
{
    /**
     * 操作类型标记: 操作类
     */
    CLASSCTRL,
    
    /**
     * 操作类型标记: 数量
     */
    CLASSINSTANCENUM,
    
    /**
     * 操作类型标记: 关联关系
     */
    CLASSRELATIONINSTANCENUM,
    
    /**
     * 操作类型标记: 属性操作
     */
    PROPERTYCTRL,
    
    /**
     * 操作类型标记: 属性值
     */
    PROPERTYVALUERANGE;
}
