/*
 * A list of queue records on the framework's generic list type, whose copy constructor hands its
 * argument to the inherited copy.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosCosQueueList extends BaseFStructList<AsnPTNQosCosQueue> {

    /**
     * Java serialization version id for this list type.
     */
    private static final long serialVersionUID = -8273150446144356419L;

    public AsnPTNQosCosQueueList() {

    }

    public AsnPTNQosCosQueueList(AsnPTNQosCosQueueList data) {
        copy(data);
    }
}
