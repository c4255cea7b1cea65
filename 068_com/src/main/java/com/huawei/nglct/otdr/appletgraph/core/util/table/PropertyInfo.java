package com.huawei.nglct.otdr.appletgraph.core.util.table;

/**
 * One table row. When rw is true, EditorRenderer paints the editable background.
 */
public class PropertyInfo
{

    /** 属性名称 */
    public String propertyName; //CHECKSTYLE IGNORE VisibilityModifier FOR NEXT 3 LINES

    /** 属性值 */
    public Object value;

    /** 拥有读写权限 */
    public boolean rw;

    /**
     * 构造函数
     */
    public PropertyInfo()
    {
    }

    /**
     * 构造函数
     * 
     * @param propertyName 属性名称
     * @param value 属性值
     * @param rw 拥有读写权限
     */
    public PropertyInfo(String propertyName, Object value, boolean rw)
    {
        this.propertyName = propertyName;
        this.value = value;
        this.rw = rw;
    }

}
