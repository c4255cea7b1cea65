/*
 * Reply to the Car add request: result is the outcome and oPlcyInfo returns one policy record;
 * AsnSingleReturn here comes from com.huawei.network.qasn.asnutil, not the package the aggregation
 * messages import.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNAddCarPlcyRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosCarPolicyInfo oPlcyInfo = new AsnPTNQosCarPolicyInfo();

    public AsnPTNAddCarPlcyRsp() {
    }

    public AsnPTNAddCarPlcyRsp(AsnPTNAddCarPlcyRsp arg) {
        super.copy(arg);
    }

}
