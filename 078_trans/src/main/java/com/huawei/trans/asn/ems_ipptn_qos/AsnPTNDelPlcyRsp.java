/*
 * Reply to AsnPTNDelPlcyReq, returning result and the same kind of AsnPTNQosPlcyBaseInfoList that
 * the request sent.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass()
public class AsnPTNDelPlcyRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnPTNQosPlcyBaseInfoList oPlcyBaseList = new AsnPTNQosPlcyBaseInfoList();

    public AsnPTNDelPlcyRsp() {
    }

    public AsnPTNDelPlcyRsp(AsnPTNDelPlcyRsp arg) {
        super.copy(arg);
    }

}
