/*
 * Reply to the Wfq add request, returning result and one AsnPTNQosWfqPolicyInfo in oPlcyInfo,
 * shaped like the other add replies in this package.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNAddWfqPlcyRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosWfqPolicyInfo oPlcyInfo = new AsnPTNQosWfqPolicyInfo();

    public AsnPTNAddWfqPlcyRsp() {
    }

    public AsnPTNAddWfqPlcyRsp(AsnPTNAddWfqPlcyRsp arg) {
        super.copy(arg);
    }

}
