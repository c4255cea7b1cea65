/*
 * Response structure for loading topology nodes, in which iSeqNO and iTotalNum accompany a list of
 * AsnNodeTab rows held in oNodeSet. That list is created empty, so it is not null on a new
 * instance.
 */
package com.huawei.uflight.platformadapter.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 *  Table of topology object entities
 *
 */
@NiClass
public class AsnMapIfLoadNodesAck extends BaseFStruct {

    public BigInteger iSeqNO;
    public BigInteger iTotalNum;
    public AsnMapIfLoadNodesAckSeqOf oNodeSet = new AsnMapIfLoadNodesAckSeqOf();

    public AsnMapIfLoadNodesAck() {}

    public AsnMapIfLoadNodesAck(AsnMapIfLoadNodesAck arg) {
        this.copy(arg);
    }

}
