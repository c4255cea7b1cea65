/*
 * Consistency check result for a single NE: the NE id and that NE's own return value, which starts
 * as a new AsnSingleReturn while neID starts null.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.asn.common.AsnSingleReturn;

import java.math.BigInteger;

/**
 * <p>
 * 数据一致性检查响应
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnCheckNEDataRspSeqOfSeq extends BaseFStruct {

    public AsnCheckNEDataRspSeqOfSeq() {
    }

    public AsnCheckNEDataRspSeqOfSeq(AsnCheckNEDataRspSeqOfSeq arg) {
        super.copy(arg);
    }

    /**
     * Null until assigned.
     */
    public BigInteger neID;
    public AsnSingleReturn errorCode = new AsnSingleReturn();

}
