/*
 * Board entry of an inversion request: slot, board type and port inversion list.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNESlot;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Alarm inversion of the ports of one board.
 */
@NiClass
public class QAsnBrdInverseStru extends BaseFStruct {
    public QAsnNESlot brdOID = new QAsnNESlot();
    /**
     * The only field left null on construction. The slot and the port list start as empty objects.
     */
    public BigInteger brdType;
    public QAsnPortInverseSeqOf inverseList = new QAsnPortInverseSeqOf();
}
