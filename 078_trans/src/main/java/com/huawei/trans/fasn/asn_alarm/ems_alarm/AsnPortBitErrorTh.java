/*
 * Structure for the bit-error thresholds of one location, addressed by neID, slotID, portID and
 * pathID, each a BigInteger that is null until set.
 */
package com.huawei.trans.fasn.asn_alarm.ems_alarm;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPortBitErrorTh extends BaseFStruct {
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger portID;
    public BigInteger pathID;
    /**
     * Each location entry holds its own threshold list and result, so outcomes can be reported per
     * location beside the overall retStru of AsnBitErrorThGetRsp.
     */
    public AsnBitErrorThSeqOf bitThList = new AsnBitErrorThSeqOf();
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPortBitErrorTh() {
        super();
    }

    public AsnPortBitErrorTh(AsnPortBitErrorTh src) {
        super();
        copy(src);
    }
}
