/*
 * Response structure for loading submaps, in which iSeqNO and iTotalNum accompany a list of
 * AsnSubmapTab rows held in oSubmapSet. That list is created empty, so it is not null on a new
 * instance.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Table of submap object entities
 *
 */
@NiClass
public class AsnMapIfLoadSubmapsAck extends BaseFStruct {

    public BigInteger iSeqNO;
    public BigInteger iTotalNum;
    public AsnMapIfLoadSubmapsAckSeqOf oSubmapSet = new AsnMapIfLoadSubmapsAckSeqOf();

    public AsnMapIfLoadSubmapsAck() {}

    public AsnMapIfLoadSubmapsAck(AsnMapIfLoadSubmapsAck arg) {
        this.copy(arg);
    }
}
