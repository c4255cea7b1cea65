/*
 * A list of pseudowire apply targets, copied through the inherited copy.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosPWPolicyApplyObjList extends BaseFStructList<AsnPTNQosPWPolicyApplyObj> {

    /**
     * Java serialization version id for this list type.
     */
    private static final long serialVersionUID = 5950299936583769286L;

    public AsnPTNQosPWPolicyApplyObjList() {

    }

    public AsnPTNQosPWPolicyApplyObjList(AsnPTNQosPWPolicyApplyObjList data) {
        copy(data);
    }
}
