/*
 * Mutable lookup key for port attributes. Two keys are equal when NE type, board type, attribute
 * id, both version bounds and homonym sign all match; the version bounds and homonym sign start at
 * -1.
 */
package com.huawei.trans.gnlcfg.frame.attrdes;

/*
 ***************************************************************************
 * 所属模块	：	端口属性管理器
 * 
 * 说明：		端口属性管理器的搜索索引键值
 ***************************************************************************
 */

public class TEPortAttribIdx
{
    // NEType
    public int m_NEType;

    // CPType
    public int m_CPType;

    // 属性ID
    public int m_AttrId;
    
    public int m_MinNEVer=-1;
    
    public int m_MaxNEVer=-1;
    
    public int m_HomonymSign=-1;
    
    @Override
    public boolean equals(Object other)
    {
        if (other == null)
            return false;
        
        if(!(other instanceof TEPortAttribIdx)) return false;
        
        if (other == this)
        {
            return true;
        }

        TEPortAttribIdx obj = (TEPortAttribIdx) other;
        return ((obj.m_NEType == this.m_NEType) && (obj.m_CPType == this.m_CPType) && (obj.m_AttrId == this.m_AttrId) && (obj.m_MinNEVer == this.m_MinNEVer) && (obj.m_MaxNEVer == this.m_MaxNEVer) && obj.m_HomonymSign==this.m_HomonymSign);
    }

    @Override
    public int hashCode()
    {
        // Uses the same six fields that equals compares; e.g. a new key with the first three
        // fields at 0 hashes to 37-2-2-17 = 16. Changing a field of a key already stored in a hash
        // map changes its hash.
        return 37+17*this.m_NEType+17*this.m_CPType+17*this.m_AttrId+2*m_MinNEVer+2*m_MaxNEVer+17*m_HomonymSign;
    }
}
