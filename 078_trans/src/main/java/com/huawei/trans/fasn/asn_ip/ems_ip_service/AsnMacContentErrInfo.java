/*
 * A BaseFStructList of AsnMacContent, the same element type as AsnMacContentList but kept as a
 * separate class; AsnQueryPlaMacConRsp holds one as errRealInfoList.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnMacContentErrInfo extends BaseFStructList<AsnMacContent> {
    private static final long serialVersionUID = 341919529831160545L;
    public AsnMacContentErrInfo() {
    }
    public AsnMacContentErrInfo(AsnMacContentErrInfo arg) {
        copy(arg);
    }
}
