/*
 * Holds the line-side attributes of one OTN port as public mutable fields: band and odd/even wave
 * type, add/drop state, channel count, the incoming, outgoing and changeable wave numbers, and
 * flex-grid frequency data made of FreqInfo and FreqRange entries. workBand and oddEvenType start
 * at 0xFF and bInOutState at 1 rather than at zero. The FreqInfo and FreqRange sets are HashSets
 * of classes that define no equals or hashCode, so two entries with equal values count as
 * distinct.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.portinfo;

import java.util.HashSet;
import java.util.Set;

//-------------------------------------------------------------------------------------------------
//
//	class name: struct_TE_OTN_lineAttr
//	usage: OTN LINE端口属性
//	n/a
//
//-------------------------------------------------------------------------------------------------
public class OtnLinePortAttr {
    //端口ID
    public int portID = 0;
    //工作波段
    public int workBand = /*ENUM_WORKBAND_BUTT*/0xFF;
    //奇偶波点
    public int oddEvenType = /*EN_ODDEVENTYPE_BUTT*/0xFF;
    //是否支持满波配置
    public boolean bIsCover = true;
    //是否支持插入branch
    public int bInOutState = /*MS_NOADDDROP*/1;
    //是否支持配置最大光通道功率值，对应网管的端口属性req支持配置最大光功率值
    public boolean bIsPegCapacity = true;
    //端口光通道数
    public int maxNumberOCh = 0;
    //入线路波长编号
    public Set<Integer> setInWaveNo = new HashSet<Integer>();
    //出线路波长编号
    public Set<Integer> setOutWaveNo = new HashSet<Integer>();
    //此光口能修改的波长列表（存放F值）
    public Set<Integer> canChangeWaveList = new HashSet<Integer>();
    //光口类型 光口类型:GEN2_IC_OPHBYTE_FEC_TYPE_COHERENT_200G_2 光口类型:GEN2_IC_OPHBYTE_FEC_TYPE_COHERENT_200G_4
    //光口类型:GEN2_IC_OPHBYTE_FEC_TYPE_COHERENT_400G_p
    public int optixPortType = 0;
    //是否为FlexGrid
    public boolean bIsFlexFreq = false;
    //PATH/ODUK/ODUFLEX光口钳制中心频率所需要提供的切片数（slice数）
    public int flexFreqSlice = 0;
    //网元出线路中心频率
    public Set<FreqInfo> setOutFreqInfo = new HashSet<FreqInfo>();
    //网元入线路中心频率
    public Set<FreqInfo> setInFreqInfo = new HashSet<FreqInfo>();
    //网元支持的频率范围
    public Set<FreqRange> flexFreqRange = new HashSet<FreqRange>();

    public static final int C_BAND_WAVE_NUM_NGWDM = 80;
};
