/*
 * Typed list whose elements are AsnPTNQosPortPolicyApplyObj, marked @NiClass. BaseFStructList
 * supplies the storage and list behaviour, and the copy constructor builds a new list from src
 * through the inherited copy method.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQosPortPolicyApplyObjList extends BaseFStructList<AsnPTNQosPortPolicyApplyObj> {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -7071185083332032495L;

    public AsnPTNQosPortPolicyApplyObjList() {
    }

    /**
     * @param src - old value
     */
    public AsnPTNQosPortPolicyApplyObjList(AsnPTNQosPortPolicyApplyObjList src) {
        super();
        // copy(src) runs only after super() has set up the inherited list state, so the elements
        // of src are taken into a fully built instance.
        copy(src);
    }
}
