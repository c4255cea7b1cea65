package com.huawei.nglct.mo;

import java.util.ArrayList;
import java.util.List;

/**
 * The AID description of one circuit pack type: its ports.
 */
public class TEAIDCPRec
{
    public int m_nCPType;
    
    /**
     * Starts as an empty list, so ports can be added without a null check.
     */
    public List<TEAIDPortRec> m_portList = new ArrayList<TEAIDPortRec>();
}
