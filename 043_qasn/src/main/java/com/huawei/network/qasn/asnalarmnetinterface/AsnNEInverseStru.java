/*
 * NE-level alarm inversion entry. All three fields are optional, with indices 0 to 2, and start
 * null, so a sender fills only the parts it needs.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNESlot;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 网元告警反转设置：网元（槽位）、网元反转模式、端口反转列表（后两项可选）
 */
@NiClass
public class AsnNEInverseStru extends BaseFStruct {
    @Optional(0) public QAsnNESlot neSlotId;
    @Optional(1) public BigInteger eInverseMode;
    /**
     * Same port list type that QAsnBrdInverseStru uses for each board.
     */
    @Optional(2) public QAsnPortInverseSeqOf portinverseList;

    public AsnNEInverseStru() {
    }

    public AsnNEInverseStru(AsnNEInverseStru other) {
        copy(other);
    }
}
