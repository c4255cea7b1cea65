/*
 * Structure that describes one server, with its name, IP, a numeric flag, and a list of
 * per-process entries.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The process list starts empty rather than null, so entries can be appended directly, while the
 * byte and number fields start null.
 */
@NiClass
public class AsnMoniOneSvrProcInfo extends BaseFStruct {

    /**
     * member strServerName
     */
    public byte[] strServerName;

    /**
     * member strIP
     */
    public byte[] strIP;

    /**
     * member bMainMoni
     */
    public BigInteger bMainMoni;

    /**
     * member oMoniOneProcInfoList
     */
    public AsnMoniOneSvrProcInfoSeqOf oMoniOneProcInfoList = new AsnMoniOneSvrProcInfoSeqOf();

    /**
     * 构造函数.
     */
    public AsnMoniOneSvrProcInfo() {
    }

    /**
     * 构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniOneSvrProcInfo(final AsnMoniOneSvrProcInfo r) {
        // Fills this instance from r through the inherited copy method.
        copy(r);
    }
}
