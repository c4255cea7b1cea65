/*
 * Voltage polarity identification request. It holds the user id, an optional progress context and
 * per-board polarity entries in brdList; the list starts empty while the other two fields start
 * null.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * <p>
 * 电压极性识别请求
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnInverseSetReq extends BaseFStruct {

    public AsnInverseSetReq() {
    }

    public AsnInverseSetReq(AsnInverseSetReq arg) {
        super.copy(arg);
    }

    public BigInteger userID;
    /**
     * 告警查询上下文
     */
    @Optional(0)
    public AsnAlmProgress progress;
    /**
     * Each entry carries a board id, a board type and that board's port polarities.
     */
    public AsnBrdInverseSeqOf brdList = new AsnBrdInverseSeqOf();

}
