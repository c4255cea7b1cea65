/*
 * Serves as a value key for port attribute settings: equality compares all six public int fields,
 * and hashCode mixes the same fields so that equal keys hash alike.
 */
package com.huawei.nglct.gencfg.frame;

/** 端口属性配置索引 */
public class TEPortAttribIdx
{
    public int m_NEType;
    public int m_CPType;
    public int m_AttrId;
    
    // 最小网元版本号
    public int m_MinNEVer = -1;
    
    // 最大网元版本号
    public int m_MaxNEVer = -1;
    
    // 同名标示（0：同名；1：非同名；-1：无效值）
    public int m_HomonymSign = -1;
    
    @Override
    public boolean equals(Object other)
    {
        if (other == null)
        {
            return false;
        }
        
        if (! (other instanceof TEPortAttribIdx))
        {
            return false;
        }
        
        if ( (TEPortAttribIdx)other == this)
        {
            return true;
        }
        
        TEPortAttribIdx obj = (TEPortAttribIdx)other;
        return (obj.m_NEType==m_NEType) &&
                (obj.m_CPType==m_CPType) &&
                (obj.m_AttrId==m_AttrId) &&
                (obj.m_MinNEVer==m_MinNEVer) &&
                (obj.m_MaxNEVer==m_MaxNEVer) &&
                (obj.m_HomonymSign==m_HomonymSign);
    }
   
    @Override
    public int hashCode()
    {
        // The fields are public and mutable, so changing one after use as a map key changes its
        // hash. All default fields hash to 37 - 2 - 2 - 17 = 16.
        return 37+17*m_NEType+17*m_CPType+17*m_AttrId+2*m_MinNEVer+2*m_MaxNEVer+17*m_HomonymSign;
    }
}
