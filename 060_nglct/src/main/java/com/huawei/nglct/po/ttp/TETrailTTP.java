/*
 * Trail-level TTP whose getTTPInfo adds nothing, unlike TETP's four default entries.
 */
package com.huawei.nglct.po.ttp;

import gnu.trove.map.hash.TIntObjectHashMap;

/**
 * 段层终结点信息类
 * 
 */
public class TETrailTTP extends TETP
{
    @Override
    public void getTTPInfo(TIntObjectHashMap ttpInfo)
    {
        return;        
    }    
}
