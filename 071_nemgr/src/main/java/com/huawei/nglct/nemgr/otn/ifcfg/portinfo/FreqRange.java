package com.huawei.nglct.nemgr.otn.ifcfg.portinfo;

//-------------------------------------------------------------------------------------------------
//
//      class name: struct_TE_FreqRange
//      usage:      flex ROADM波长范围及带宽
//      n/a
//
//-------------------------------------------------------------------------------------------------
public class FreqRange {
    //最小频率
    public int minFreq = 192050000;
    //最大频率
    public int maxFreq = 196075000;
    //频带宽
    public int freqWidth = 0;
}
