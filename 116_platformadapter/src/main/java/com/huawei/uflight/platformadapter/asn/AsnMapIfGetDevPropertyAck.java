/*
 * Response structure for a device-property query, in which iSeqNO and iTotalNum accompany a list
 * of AsnDetailDevProperty entries. That list is created empty, so a new instance never has a null
 * list field.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Device info response
 *
 */
@NiClass
public class AsnMapIfGetDevPropertyAck extends BaseFStruct {

    public BigInteger iSeqNO;
    public BigInteger iTotalNum;
    public AsnMapIfGetDevPropertyAckSeqOf oDevPropertySet = new AsnMapIfGetDevPropertyAckSeqOf();

    public AsnMapIfGetDevPropertyAck() {}

    public AsnMapIfGetDevPropertyAck(AsnMapIfGetDevPropertyAck arg) {
        this.copy(arg);
    }
}
