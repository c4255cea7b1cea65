package com.huawei.nglct.mo;

import gnu.trove.list.array.TIntArrayList;

/**
 * The menus a circuit pack supports on one NE type within a range of NE versions; the TL1 menus
 * are kept apart.
 */
public class TENETypeVerCpMenu
{
    public int m_NEType;
    
    public VerRange m_NeVerRange;
    
    public TIntArrayList m_CpMenuList = new TIntArrayList();
    
    /**
     * TL1 menus go here, not into m_CpMenuList; both lists start empty.
     */
    public TIntArrayList m_tl1CpMenuList = new TIntArrayList();
}
