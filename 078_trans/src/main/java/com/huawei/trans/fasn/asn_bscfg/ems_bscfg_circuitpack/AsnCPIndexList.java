/*
 * List of AsnCPIndex entries. The copy constructor passes the source list to the inherited copy(),
 * and the no-argument constructor builds an empty list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         器件索引列表.
 */
@NiClass
public class AsnCPIndexList extends BaseFStructList<AsnCPIndex> {

    private static final long serialVersionUID = 5198748839731384357L;

    public AsnCPIndexList() {
        super();
    }
    
    public AsnCPIndexList(AsnCPIndexList cpIndexList) {
        copy(cpIndexList);
    }
}
