/*
 * List of bare BigInteger aggregation IDs, used as idList in the delete and get requests in place
 * of full AsnPTNPhyLinkAggr entries.
 */
package com.huawei.trans.asn.e2e.pla;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNPlaIdList extends BaseFStructList<BigInteger> {


    private static final long serialVersionUID = 1190057789758595925L;

    public AsnPTNPlaIdList() {
        super();
    }

    public AsnPTNPlaIdList(AsnPTNPlaIdList arg) {
        super.copy(arg);
    }

}
