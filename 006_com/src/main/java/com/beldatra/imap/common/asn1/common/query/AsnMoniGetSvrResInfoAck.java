/*
 * Acknowledgement structure that carries a numeric result and, optionally, the resource
 * information for all servers.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * oMoniAllSvrResInfo is not created at construction, so it stays null when absent, and callers
 * must check for null before they iterate.
 */
@NiClass
public class AsnMoniGetSvrResInfoAck extends BaseFStruct {

    /**
     * member ulResult
     */
    public BigInteger ulResult;

    /**
     * member oMoniAllSvrResInfo (optional)
     */
    @Optional(16)
    public AsnMoniAllSvrResInfo oMoniAllSvrResInfo;

    /**
     * 构造函数.
     */
    public AsnMoniGetSvrResInfoAck() {
    }

    /**
     * 构造函数
     * 
     * @param r AsnMoniGetSvrResInfoAck
     */
    public AsnMoniGetSvrResInfoAck(AsnMoniGetSvrResInfoAck r) {
        // Fills this instance from r through the inherited copy method.
        copy(r);
    }
}
