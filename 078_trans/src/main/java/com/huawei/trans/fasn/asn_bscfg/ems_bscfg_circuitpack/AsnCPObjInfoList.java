/*
 * List of AsnCPObjInfo entries, returned as the ttpList of AsnGetCPObjInfoRsp; the copy
 * constructor delegates to the inherited copy().
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         器件对象信息列表.
 */
@NiClass
public class AsnCPObjInfoList extends BaseFStructList<AsnCPObjInfo> {

    private static final long serialVersionUID = -988759245829164848L;

    public AsnCPObjInfoList() {
        super();
    }

    public AsnCPObjInfoList(AsnCPObjInfoList asnCPObjInfoList) {
        copy(asnCPObjInfoList);
    }
}
