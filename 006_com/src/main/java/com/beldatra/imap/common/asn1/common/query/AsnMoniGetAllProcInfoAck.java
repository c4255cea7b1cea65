/*
 * Acknowledgement structure that carries a numeric result and, optionally, the process information
 * for all servers.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * oMoniAllProcInfo is not created at construction, so it stays null when no list is supplied, and
 * callers must check for null before they iterate.
 */
@NiClass
public class AsnMoniGetAllProcInfoAck extends BaseFStruct {

    /**
     * member ulResult
     */
    public BigInteger ulResult;

    /**
     * member oMoniAllProcInfo (optional)
     */
    @Optional(16)
    public AsnMoniAllProcInfo oMoniAllProcInfo;

    /**
     * 构造函数.
     */
    public AsnMoniGetAllProcInfoAck() {
    }

    /**
     * 构造函数
     * 
     * @param r 依赖对象
     */
    public AsnMoniGetAllProcInfoAck(final AsnMoniGetAllProcInfoAck r) {
        // Fills this instance from r through the inherited copy method.
        copy(r);
    }
}
