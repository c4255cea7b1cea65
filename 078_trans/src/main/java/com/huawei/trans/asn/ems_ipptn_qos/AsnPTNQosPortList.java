/*
 * A list of port records, copied through the inherited copy.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosPortList extends BaseFStructList<AsnPTNQosPort> {

    private static final long serialVersionUID = -2959783323251872500L;

    public AsnPTNQosPortList() {

    }

    public AsnPTNQosPortList(AsnPTNQosPortList data) {
        copy(data);
    }
}
