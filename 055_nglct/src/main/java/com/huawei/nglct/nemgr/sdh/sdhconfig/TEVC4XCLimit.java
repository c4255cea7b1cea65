package com.huawei.nglct.nemgr.sdh.sdhconfig;

import java.util.List;
import java.util.Map;

public class TEVC4XCLimit
{
/// List of XC TS and Level in VC4, the Key is "Level<<24 +TS",
/// the value is TEXCTS
    public Map m_nvList;
    /**
     * m_nvList keys follow the rule above, so a level must fit in the top 8 bits and a TS below
     * bit 24; for example Level 2, TS 5 gives key 0x02000005.
     */
    public List<Integer> m_vecLevel;

/// VC4 No
    public int m_VC4No;
}
