/*
 * Response structure that returns the logged-in user id and a numeric result for a syslog server
 * modification request.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Neither field has an initial value, so both are null until a sender sets them.
 */
@NiClass
public class AsnModifySyslogServerInfoRsp extends BaseFStruct {

    /**
     * member loginUserID
     */
    public BigInteger loginUserID;

    /**
     * member iResult
     */
    public BigInteger iResult;

    /**
     * 构造函数.
     */
    public AsnModifySyslogServerInfoRsp() {
    }

    /**
     * AsnModifySyslogServerInfoRsp.
     * 
     * @param r AsnModifySyslogServerInfoRsp
     */
    public AsnModifySyslogServerInfoRsp(AsnModifySyslogServerInfoRsp r) {
        // Fills this instance from r through the inherited copy method.
        copy(r);
    }
}
