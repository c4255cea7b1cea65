package com.huawei.vmf.qat.autogui.guimodelfactory.impl;

/**
 * TreeTable行字段类型。
 */
public enum TableRowType
{
    /**
     * 子元组列表。
     */
    CHILD_MOTYPE_LIST,

    /**
     * 属性组。
     */
    GROUP,

    /**
     * 映射信息。
     */
    MAPPING_MOTYPE_LIST,

    /**
     * MOType。
     */
    MOTYPE,

    /**
     * 父元组。
     */
    PARENT,

    /**
     * 普通属性。
     */
    PROPERTY,

    /**
     * 关键属性。
     */
    PROPERTY_KEY,

    /**
     * 必填属性。
     */
    PROPERTY_MANDATORY;

    /**
     * 判断是否是属性行。
     * 
     * @param tableRowType
     *            行字段类型
     * @return boolean 是属性返回true，否则返回false
     */
    public static boolean isAttributeRow(TableRowType tableRowType)
    {
        // Key and mandatory rows count as attribute rows, as does PROPERTY.
        return (PROPERTY == tableRowType) || (PROPERTY_KEY == tableRowType)
                || (PROPERTY_MANDATORY == tableRowType);
    }

    /**
     * 判断是否属性组节点行。
     * 
     * @param tableRowType
     *            行字段类型
     * @return boolean 是属性组节点行返回true，否则返回false
     */
    public static boolean isAttributeGroupNodeRow(TableRowType tableRowType)
    {
        // Only GROUP qualifies; MOTYPE and list rows do not.
        return GROUP == tableRowType;
    }

}
