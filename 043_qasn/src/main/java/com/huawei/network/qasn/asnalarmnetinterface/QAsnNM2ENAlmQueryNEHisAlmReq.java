package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The network manager's query of all alarms of an NE (mission ID, NE ID).
 */
@NiClass
public class QAsnNM2ENAlmQueryNEHisAlmReq extends BaseFStruct {
    /**
     * Same layout as QAsnNM2EMAlmQueryNEHisAlmReq; both IDs start null.
     */
    public BigInteger missid;
    public BigInteger neID;
}
