/*
 * List of AsnPTNPhyLinkAggr entries, used as plaList in the create, delete and get messages; the
 * copy constructor takes its contents from arg through the inherited copy.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNPhyLinkAggrList extends BaseFStructList<AsnPTNPhyLinkAggr> {


    private static final long serialVersionUID = -6270712598370577859L;

    public AsnPTNPhyLinkAggrList() {
        super();
    }


    public AsnPTNPhyLinkAggrList(AsnPTNPhyLinkAggrList arg) {
        super.copy(arg);
    }

}
