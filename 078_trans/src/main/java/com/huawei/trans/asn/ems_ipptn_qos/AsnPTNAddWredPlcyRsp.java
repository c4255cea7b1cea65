/*
 * Reply to the Wred add request: result and one AsnPTNQosWredPolicyInfo record, both starting as
 * fresh empty objects.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNAddWredPlcyRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosWredPolicyInfo oPlcyInfo = new AsnPTNQosWredPolicyInfo();

    public AsnPTNAddWredPlcyRsp() {
    }

    public AsnPTNAddWredPlcyRsp(AsnPTNAddWredPlcyRsp arg) {
        super.copy(arg);
    }

}
