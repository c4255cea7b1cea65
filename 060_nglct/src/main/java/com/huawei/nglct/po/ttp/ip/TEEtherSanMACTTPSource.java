/*
 * Trail source whose getTTPInfo override adds no keys, leaving the map exactly as the parent fills
 * it.
 */
package com.huawei.nglct.po.ttp.ip;

import com.huawei.nglct.po.ttp.TETrailTTPSource;

import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * SanMAC TTP
 */
public class TEEtherSanMACTTPSource extends TETrailTTPSource
{
    /**
     * 返回有性能监测属性的网元使用
     * @param ttpInfo Info
     */
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo)
    {
        super.getTTPInfo(ttpInfo);
    }
}
