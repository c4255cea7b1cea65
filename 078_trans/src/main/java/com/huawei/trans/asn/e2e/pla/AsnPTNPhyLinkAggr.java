/*
 * One aggregation record used by the create, get and delete messages: a plaID, one main port in
 * mainPortInfo, further ports in branchPortInfoList, plaType, minActiveLinks and a result for this
 * entry alone.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNPhyLinkAggr extends BaseFStruct {
    public BigInteger plaID;
    public AsnPTNPlaMemberInfo mainPortInfo = new AsnPTNPlaMemberInfo();
    public AsnPTNPlaMemberInfoList branchPortInfoList = new AsnPTNPlaMemberInfoList();
    public BigInteger plaType;
    public BigInteger minActiveLinks;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPTNPhyLinkAggr() {
    }

    public AsnPTNPhyLinkAggr(AsnPTNPhyLinkAggr arg) {
        super.copy(arg);
    }

}
