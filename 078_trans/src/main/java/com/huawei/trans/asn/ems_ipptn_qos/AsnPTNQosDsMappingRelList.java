/*
 * A list of mapping relations whose copy constructor goes straight to the inherited copy, since
 * the empty no-arg constructor has nothing to set up.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosDsMappingRelList extends BaseFStructList<AsnPTNQosDsMappingRel> {

    private static final long serialVersionUID = -1046062913597769295L;

    public AsnPTNQosDsMappingRelList() {

    }

    public AsnPTNQosDsMappingRelList(AsnPTNQosDsMappingRelList data) {

        copy(data);
    }
}
