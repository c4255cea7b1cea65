package com.huawei.nglct.nelist.model;

/**
 * Title : TESONETTsStruct.java<br>
 * Description : TESONETTsStruct<br>
 */
public class TESONETTsStruct
{
    /**
     * m_usSTS
     */
    public int m_usSTS;
    
    /**
     * m_ucVTG
     */
    public int m_ucVTG;
    
    /**
     * m_ucVT
     */
    public int m_ucVT;
    
    /**
     * m_eLevel
     */
    public int m_eLevel;
    
    /**
     * constructor
     */
    public TESONETTsStruct()
    {
    }
    
    /**
     * constructor
     * @param usSTS - STS.
     * @param ucVTG - VTG.
     * @param ucVT - VT
     * @param eLevel - Level.
     */
    public TESONETTsStruct(int usSTS, int ucVTG, int ucVT, int eLevel)
    {
        // Plain holder with no equals or hashCode, so two structs with the same values compare by
        // identity only.
        this.m_usSTS = usSTS;
        this.m_ucVTG = ucVTG;
        this.m_ucVT = ucVT;
        this.m_eLevel = eLevel;
    }
}
