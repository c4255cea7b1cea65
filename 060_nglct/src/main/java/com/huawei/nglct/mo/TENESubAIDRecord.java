package com.huawei.nglct.mo;

/**
 * A sub AID of an NE type, valid from m_lVersionFrom (included) to m_lVersionTo (excluded).
 */
public class TENESubAIDRecord
{
    public AID m_AID;
    
    public long m_lVersionFrom;
    
    /**
     * Excluded bound: an NE at exactly this version no longer has the sub AID.
     */
    public long m_lVersionTo;
}
