package com.huawei.nglct.mo;

import java.util.ArrayList;
import java.util.List;

/**
 * The AID description of one port of a circuit pack: its MOD2 name and its AIDs.
 */
public class TEAIDPortRec
{
    public int m_portNo;
    
    public String m_strMOD2;
    
    /**
     * Starts as an empty list, while m_strMOD2 starts null.
     */
    public List<AID> m_aidList = new ArrayList<AID>();
}
