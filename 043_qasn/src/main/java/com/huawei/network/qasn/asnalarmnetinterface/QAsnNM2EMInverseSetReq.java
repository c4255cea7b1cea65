package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * Alarm inversion request from the NM: the progress mission ID and the boards.
 */
@NiClass
public class QAsnNM2EMInverseSetReq extends BaseFStruct {
    /**
     * missid starts null. brdList starts empty and holds one entry per board.
     */
    public BigInteger missid;
    public QAsnBrdInverseSeqOf brdList = new QAsnBrdInverseSeqOf();
}
