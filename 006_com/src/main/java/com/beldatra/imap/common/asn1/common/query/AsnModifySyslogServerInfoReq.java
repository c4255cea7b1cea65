/*
 * Request structure that carries the id of the logged-in user and a list of syslog server entries
 * to modify.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * serverInfo starts as an empty list rather than null, so entries can be added right after
 * construction.
 */
@NiClass
public class AsnModifySyslogServerInfoReq extends BaseFStruct {

    /**
     * member loginUserID
     */
    public BigInteger loginUserID;

    /**
     * member serverInfo
     */
    public AsnModifySyslogServerInfoReqSeqOf serverInfo = new AsnModifySyslogServerInfoReqSeqOf();

    /**
     * AsnModifySyslogServerInfoReq.
     */
    public AsnModifySyslogServerInfoReq() {
    }

    /** AsnModifySyslogServerInfoReq
     * 
     * @param r AsnModifySyslogServerInfoReq */
    public AsnModifySyslogServerInfoReq(AsnModifySyslogServerInfoReq r) {
        // Fills this instance from r through the inherited copy method.
        copy(r);
    }
}
