/*
 * Polarity settings for one board: its NE/slot id, its board type and the list of port polarities.
 * brdType is the only field that starts null.
 */
package com.huawei.vmf.adapter.alarm.asn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * <p>
 * 板极性
 * </p>
 * <strong>该类对其他模块可见</strong>
 */
@NiClass
public class AsnBrdInverseStru extends BaseFStruct {

    public AsnBrdInverseStru() {
    }

    public AsnBrdInverseStru(AsnBrdInverseStru arg) {
        super.copy(arg);
    }

    public AsnNESlot brdOID = new AsnNESlot();
    public BigInteger brdType;
    public AsnPortInverseSeqOf inverseList = new AsnPortInverseSeqOf();
}
