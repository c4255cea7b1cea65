/*
 * Record carrying numeric identifiers, two byte-array strings and a list of AsnAddiInfo entries,
 * with three more fields marked optional by indices 0 to 2.
 */
package com.beldatra.imap.common.asn1.common.license;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnManuRecoverSyncReqStrc extends BaseFStruct {

    public BigInteger lSerialNo;

    public BigInteger sFaultID;

    public BigInteger lNodeType;

    public BigInteger cDevType;

    public BigInteger lDevSerialNo;

    public BigInteger cHaveDevSerialNo;

    public byte[] strFdn;

    public byte[] strPara;

    /**
     * Assigned a new list at construction, so it is non-null on a new instance, unlike the
     * optional fields below, which stay null until assigned.
     */
    public AsnManuRecoverSyncReqStrcSeqOf addiInfoList = new AsnManuRecoverSyncReqStrcSeqOf();

    @Optional(0)
    public byte[] strEndUserName;

    @Optional(1)
    public BigInteger lEndTime;

    @Optional(2)
    public BigInteger lAlmGroupID;

    public AsnManuRecoverSyncReqStrc() {

    }

    public AsnManuRecoverSyncReqStrc(AsnManuRecoverSyncReqStrc value) {
        copy(value);
    }
}
