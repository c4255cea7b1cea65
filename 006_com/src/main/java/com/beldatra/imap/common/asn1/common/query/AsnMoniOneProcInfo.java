package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMoniOneProcInfo extends BaseFStruct {

    /**
     * member strProFuncDesc
     */
    public byte[] strProFuncDesc;

    /**
     * member iProcState
     */
    public BigInteger iProcState;

    /**
     * member iProcStartMode
     */
    public BigInteger iProcStartMode;

    /**
     * member iProcReRunNum
     */
    public BigInteger iProcReRunNum;

    /**
     * member strProcStartTime
     */
    public byte[] strProcStartTime;

    /**
     * member strCpuUsedPercent
     */
    public byte[] strCpuUsedPercent;

    /**
     * member strServiceName
     */
    public byte[] strServiceName;

    /**
     * member iMemoUsed
     */
    public BigInteger iMemoUsed;

    /**
     * member iStaticProcID
     */
    public BigInteger iStaticProcID;

    /**
     * member iStaticProcHandle
     */
    public BigInteger iStaticProcHandle;

    /**
     * member iOperatable
     */
    public BigInteger iOperatable;

    /**
     * member strProcName
     */
    public byte[] strProcName;

    /**
     * member strProcGroupName
     */
    public byte[] strProcGroupName;

    /**
     * member iProcHandle
     */
    public BigInteger iProcHandle;

    /**
     * 构造函数.
     */
    public AsnMoniOneProcInfo() {
    }

    /**
     * 构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniOneProcInfo(final AsnMoniOneProcInfo r) {
        // Fills all fields from r through the inherited copy.
        copy(r);
    }
}
