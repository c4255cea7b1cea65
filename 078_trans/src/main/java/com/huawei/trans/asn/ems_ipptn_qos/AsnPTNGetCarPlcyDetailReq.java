/*
 * Request to read one policy's detail: a single AsnPTNQosPlcyBaseInfo in oPlcyBase selects it,
 * rather than a list as in AsnPTNDelPlcyReq.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNGetCarPlcyDetailReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public AsnPTNQosPlcyBaseInfo oPlcyBase = new AsnPTNQosPlcyBaseInfo();

    public AsnPTNGetCarPlcyDetailReq() {
    }

    public AsnPTNGetCarPlcyDetailReq(AsnPTNGetCarPlcyDetailReq arg) {
        super.copy(arg);
    }

}
