/*
 * Reply to a check-result comparison, with a numeric error code and the list of serial numbers
 * whose comparison did not match.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * 从检查结果比对响应
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnCheckSyncRspStrc extends BaseFStruct {

    public AsnCheckSyncRspStrc() {
    }

    public AsnCheckSyncRspStrc(AsnCheckSyncRspStrc arg) {
        super.copy(arg);
    }

    public BigInteger ulErrorCode;
    /**
     * Created empty, so a reply with no mismatches has an empty list, not null.
     */
    public AsnCheckSyncRspStrcSeqOf lSerialNos = new AsnCheckSyncRspStrcSeqOf();

}
