/*
 * Request to reset one sub-board, naming user, element, slot, sub-slot and reset type as
 * arbitrary-precision integers, all null until set.
 */
package com.huawei.trans.asn.config.boardreset;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 复位子板请求
 */
@NiClass
public class AsnResetSubBoardReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger slotID;
    public BigInteger subSlotID;
    public BigInteger resetType;

    public AsnResetSubBoardReq() {
    }

    public AsnResetSubBoardReq(AsnResetSubBoardReq clone) {
        copy(clone);
    }
}
