package com.huawei.nglct.mo;

import gnu.trove.list.array.TIntArrayList;

/**
 * The menus a circuit pack supports on one NE type, whatever the NE version.
 */
public class TENETypeCpMenu
{
    public int m_NeType;
    
    /**
     * Menu IDs; no version is kept, so they hold for every version of m_NeType.
     */
    public TIntArrayList m_CpMenuList = new TIntArrayList();
}
