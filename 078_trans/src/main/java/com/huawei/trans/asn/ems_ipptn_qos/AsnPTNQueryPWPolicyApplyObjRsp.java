/*
 * Response record holding a result and a list of AsnPTNQosPWPolicyApplyObj entries. Both are
 * created empty at construction, so a caller can fill either without first creating it.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPTNQueryPWPolicyApplyObjRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnPTNQosPWPolicyApplyObjList oApplyObjList = new AsnPTNQosPWPolicyApplyObjList();

    public AsnPTNQueryPWPolicyApplyObjRsp() {

    }

    /**
     * @param src - old value
     */
    public AsnPTNQueryPWPolicyApplyObjRsp(AsnPTNQueryPWPolicyApplyObjRsp src) {
        super();
        copy(src);
    }

}
