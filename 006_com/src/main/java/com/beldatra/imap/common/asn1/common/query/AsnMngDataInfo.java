/*
 * Message structure that pairs a numeric type with two optional payloads: a list of strings and a
 * list of big integers. The copy constructor passes its argument to the inherited copy method.
 */
package com.beldatra.imap.common.asn1.common.query;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.check.ASNSTRINGS;

import java.math.BigInteger;

/**
 * Neither optional list is created at construction, so both stay null until a caller assigns them,
 * and readers must check for null.
 */
@NiClass
public class AsnMngDataInfo extends BaseFStruct {

    /**
     * member type
     */
    public BigInteger type;

    /**
     * member lstMngStr
     */
    @Optional(0)
    public ASNSTRINGS lstMngStr;

    /**
     * member lstMngInt
     */
    @Optional(1)
    public AsnMngDataInfoSeqOf lstMngInt;

    /**
     * AsnMngDataInfo.
     */
    public AsnMngDataInfo() {
    }

    /**
     * AsnMngDataInfo
     * 
     * @param r AsnMngDataInfo
     */
    public AsnMngDataInfo(AsnMngDataInfo r) {
        copy(r);
    }
}
