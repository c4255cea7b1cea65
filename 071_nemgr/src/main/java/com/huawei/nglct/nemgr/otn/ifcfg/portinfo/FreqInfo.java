package com.huawei.nglct.nemgr.otn.ifcfg.portinfo;

//-------------------------------------------------------------------------------------------------
//
//      class name: struct_TE_FreqInfo
//      usage:      固定波长信道配置
//      n/a
//
//-------------------------------------------------------------------------------------------------
public class FreqInfo {
    //中心频率
    public int midFreq = 0;
    //波长带宽
    public int freqWidth = 0;
}
