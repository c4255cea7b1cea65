/*
 * Outcome of resetting one board: the slot ID as an arbitrary-precision integer and its
 * single-return result code.
 */
package com.huawei.trans.asn.config.boardreset;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单板复位结果
 */
@NiClass
public class AsnBoardResetResult extends BaseFStruct {
    public BigInteger slotID;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnBoardResetResult() {
    }

    public AsnBoardResetResult(AsnBoardResetResult clone) {
        this.copy(clone);
    }
}
