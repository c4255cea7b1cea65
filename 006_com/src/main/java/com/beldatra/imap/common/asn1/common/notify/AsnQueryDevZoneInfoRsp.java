/*
 * Response with an integer result and a list of device zone info entries. The list is created with
 * each instance, so it is never null on a new object.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryDevZoneInfoRsp extends BaseFStruct {

    public BigInteger iResult;
    public AsnQueryDevZoneInfoRspSeqOf oZonInfoLst = new AsnQueryDevZoneInfoRspSeqOf();

    public AsnQueryDevZoneInfoRsp() { }
    public AsnQueryDevZoneInfoRsp(AsnQueryDevZoneInfoRsp arg) { copy(arg); }
};
