package com.huawei.nglct.util.xml;

/**
 * 描述：值列表中的条目。 条目可以是字符串或者对象类型，对象类型是数组等类型。类型的定义如下：
 * <ul>
 * <li>对象： 以左扩号开始，以右扩号终止</li>
 * <li>字符串： 除了左扩号和右扩号之外的字符</li>
 * </ul>
 * <ul>
 * 另外的约定如下：
 * <li>如果字符串中包含左扩号、右扩号，分别用\(和\)替代</li>
 * <li>如果字符串中包含|，用\|表示</li>
 * <li>如果字符串中包含\，用\\表示</li>
 * </ul>
 *
 */
public class TEValueItem
{
    /** 表示对象类型值 */
    public static final int OBJECT_TYPE = 1;

    /** 表示字符串类型值 */
    public static final int STRING_TYPE = 2;

    /** 值类型 */
    private int type;

    /**
     * 构造方法
     * 
     * @param type
     *            值类型
     */
    protected TEValueItem(int type)
    {
        // The type is fixed for the object's life; TEStringValueItem passes STRING_TYPE. The value
        // is stored without checking it against the two constants.
        this.type = type;
    }

    /**
     * 获取值类型
     * 
     * @return 值类型
     */
    public int getType()
    {
        return type;
    }
}
