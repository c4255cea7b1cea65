/*
 * List of AsnPTNPlaMemberInfo ports, used as branchPortInfoList in AsnPTNPhyLinkAggr; the main
 * port sits outside it, in mainPortInfo.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNPlaMemberInfoList extends BaseFStructList<AsnPTNPlaMemberInfo> {

    private static final long serialVersionUID = -7341267449939545352L;

    public AsnPTNPlaMemberInfoList() {
        super();
    }


    public AsnPTNPlaMemberInfoList(AsnPTNPlaMemberInfoList arg) {
        super.copy(arg);
    }

}
