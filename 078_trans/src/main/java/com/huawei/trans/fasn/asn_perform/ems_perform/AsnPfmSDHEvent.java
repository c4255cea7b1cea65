/*
 * Describes one SDH performance event: its ID and name, group, FB and type codes, threshold limits
 * and defaults for the 15-minute and 24-hour ranges, units, first-report mode and PM name. Names,
 * units and threshold values are byte arrays, while IDs, type codes and flags are BigInteger, and
 * every field starts null.
 */
package com.huawei.trans.fasn.asn_perform.ems_perform;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPfmSDHEvent extends BaseFStruct
{
    public BigInteger evtID;                                 /* 性能事件ID */
    public byte[] evtName;                                   /* 性能事件名称 */
    /**
     * Following the listed pattern, groupID 3 means index 1 with sink, so the index is groupID
     * divided by 2 and even values are source.
     */
    public BigInteger groupID;                               /* 分组id(0:0+source,1:0+sink,2:1+source,3:1+sink,...) */
    public BigInteger fbType;                                /* FB类型 */
    public BigInteger mainType;                              /* 一级类型 */
    public BigInteger subType;                               /* 二级类型 */
    public BigInteger exType;                                /* 扩展类型 */
    public BigInteger thrType;                               /* 门限类型 */
    public BigInteger isUAT;                                 /* 是否需要进行UAT */
    /**
     * Threshold minimums, maximums and defaults are held as raw bytes, so their numeric form is
     * set by whoever encodes and reads them.
     */
    public byte[] minThr15mL;                                /* 15分钟区间低告警门限最小值 */
    public byte[] maxThr15mL;                                /* 15分钟区间低告警门限最大值 */
    public byte[] minThr15mH;                                /* 15分钟区间高告警门限最小值 */
    public byte[] maxThr15mH;                                /* 15分钟区间高告警门限最大值 */
    /**
     * The 24-hour range has a single min, max and default, while the 15-minute range has separate
     * low (L) and high (H) sets.
     */
    public byte[] minThr24h;                                 /* 24小时区间低告警门限最小值 */
    public byte[] maxThr24h;                                 /* 24小时区间低告警门限最大值 */
    public byte[] dftThr15mL;                                /* 15分钟区间低门限默认值 */
    public byte[] dftThr15mH;                                /* 15分钟区间高门限默认值 */
    public byte[] dftThr24h;                                 /* 24小时区间门限默认值 */
    public byte[] unit;                                      /* 单位 */
    public byte[] unitName;                                  /* 单位名称 */
    /**
     * With 1 the first jump is reported at once; with 0 no immediate first report is needed.
     */
    public BigInteger fstType;                               /* (异常)跳变首次上报方式 0:不需要1:需要 第一次必须马上上报 */
    public byte[] pmName;                                    /* pm名称 */
    
    public AsnPfmSDHEvent(){}
    
    public AsnPfmSDHEvent(AsnPfmSDHEvent v)
    {
        this.copy(v);
    }
}
