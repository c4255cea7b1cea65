/*
 * Describes a kind of performance object by function node name, id, display name and main and sub
 * type codes. Two instances are equal when their function node names are both non-null and equal
 * and their ids match. The name and type codes play no part, which lets an instance serve as the
 * grouping key of a result map.
 */
package com.huawei.trans.ptn.vmtcustom.performance;

/**
 * 性能对象类型
 *
 */
public class PerfObjType
{
    private String funcNodeName;

    private int id;

    private String name;

    private int mainType;

    private int subType;

    /**
     * 构造函数
     * 
     */
    public PerfObjType(String funcNodeName, int id, int mainType, int subType)
    {
        // Leaves the name null, which getName and toString show as an empty string.
        this(funcNodeName, id, null, mainType, subType);
    }

    public String getName()
    {
        return null == name ? "" : name;
    }

    /**
     * 判断是否相等，只要功能节点名称、ID相同即相等(与hashCode)
     * 
     */
    @Override
    public boolean equals(Object anotherObj)
    {
        if ((anotherObj == null) || !(anotherObj instanceof PerfObjType))
        {
            return false;
        }
        PerfObjType another = (PerfObjType)anotherObj;

        String otherFuncNodeName = another.getFuncNodeName();
        if ((null == otherFuncNodeName) || (null == funcNodeName))
        {
            return false;
        }

        return otherFuncNodeName.equals(funcNodeName) && (another.getId() == this.getId());
    }

    /**
     * 获取hashCode(与equals)
     * 
     */
    @Override
    public int hashCode()
    {
        if ((null != funcNodeName) && !funcNodeName.isEmpty())
        {
            // Hashes the concatenation, e.g. "port" with id 3 hashes "port3"; "port1" with id 23
            // and "port12" with id 3 share the hash of "port123" but are still unequal.
            return (funcNodeName + id).hashCode();
        }

        // With no function node name, the identity hash is used.
        return super.hashCode();
    }

    /**
     * 返回为空串或者名称
     */
    @Override
    public String toString()
    {
        return getName();
    }

    /**
     * 默认无参构造
     */
    public PerfObjType()
    {
    }

    /**
     * 构造函数
     */
    public PerfObjType(String funcNodeName, int id, String name, int mainType, int subType)
    {
        super();
        this.funcNodeName = funcNodeName;
        this.id = id;
        this.name = name;
        this.mainType = mainType;
        this.subType = subType;
    }

    public void setFuncNodeName(String funcNodeName)
    {
        this.funcNodeName = funcNodeName;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setMainType(int mainType)
    {
        this.mainType = mainType;
    }

    public void setSubType(int subType)
    {
        this.subType = subType;
    }

    public String getFuncNodeName()
    {
        return funcNodeName;
    }

    public int getId()
    {
        return id;
    }

    public int getMainType()
    {
        return mainType;
    }

    public int getSubType()
    {
        return subType;
    }
}
