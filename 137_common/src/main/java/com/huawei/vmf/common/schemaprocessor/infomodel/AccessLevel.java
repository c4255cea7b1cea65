/*
 * Fixed set of access levels, each pairing a numeric level with a short description string that
 * toString also returns.
 */
package com.huawei.vmf.common.schemaprocessor.infomodel;

public enum AccessLevel
{
    
    /**
     * 不可输入
     */
    CANNOT_INPUT (-2, "cannotInput"),
    
    /**
     * 不可修改
     */
    CANNOT_MODIFY (-1, "cannotModify"),
    
    /**
     * 隐藏
     */
    HIDE (-1, "hide"),
    
    /**
     * 创建时可写，创建后只读
     */
    READ_CREATE (3, "readCreate"),
    
    /**
     * 只读
     */
    READ_ONLY (0, "readOnly"),
    
    /**
     * 可读写
     */
    READ_WRITE (2, "readWrite"),
    
    /**
     * 只写
     */
    WRITE_ONLY (1, "writeOnly"),
    
    /**
     * 清空
     */
    CLEAR (4, "clear");
    
    /**
     * Not unique: CANNOT_MODIFY and HIDE both use -1, so the number alone cannot tell them apart.
     */
    private int accessLevel;
    
    private String description;
    
    AccessLevel(int accessLevel, String description)
    {
        this.accessLevel = accessLevel;
        this.description = description;
    }
    
    /**
     * <br>获取access level数值</br>
     * 
     * @return int access level
     */
    public int getAccessLevel()
    {
        return accessLevel;
    }
    
    /**
     * <br>获取description字符串</br>
     * 
     * @return String
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * <br>重写toString方法，返回description</br>
     * 
     * @return String
     */
    @Override
    public String toString()
    {
        return description;
    }
}
