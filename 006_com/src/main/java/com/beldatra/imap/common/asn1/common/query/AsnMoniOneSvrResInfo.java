package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMoniOneSvrResInfo extends BaseFStruct {

    /**
     * member strServerName
     */
    public byte[] strServerName;

    /**
     * member strCpuUsedPercent
     */
    public byte[] strCpuUsedPercent;

    /**
     * member iPhyMemory
     */
    public BigInteger iPhyMemory;

    /**
     * member iUsedMemory
     */
    public BigInteger iUsedMemory;

    /**
     * member iUnUsedMemory
     */
    public BigInteger iUnUsedMemory;

    /**
     * member iVitrualMemory
     */
    public BigInteger iVitrualMemory;

    /**
     * member iUsedVitrualMemory
     */
    public BigInteger iUsedVitrualMemory;

    /**
     * member iUnUsedVitrualMemory
     */
    public BigInteger iUnUsedVitrualMemory;

    /**
     * member strMemoryUsedPercent
     */
    public byte[] strMemoryUsedPercent;

    /**
     * 构造函数.
     */
    public AsnMoniOneSvrResInfo() {
    }

    /**
     * 构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniOneSvrResInfo(final AsnMoniOneSvrResInfo r) {
        // Fills every field from r through the inherited copy.
        copy(r);
    }
}
