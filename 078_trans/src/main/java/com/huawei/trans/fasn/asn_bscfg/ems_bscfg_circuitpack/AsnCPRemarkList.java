/*
 * List of AsnNECPRemark entries. The no-argument constructor builds an empty list, and the copy
 * constructor fills it from another list through the inherited copy().
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         备注列表.
 */
@NiClass
public class AsnCPRemarkList extends BaseFStructList<AsnNECPRemark> {

    private static final long serialVersionUID = 7102434027932261007L;

    public AsnCPRemarkList() {
        super();
    }
    
    public AsnCPRemarkList(AsnCPRemarkList asnCPRemarkList) {
        copy(asnCPRemarkList);
    }
}
