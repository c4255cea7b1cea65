/*
 * Request to delete policies in bulk: oPlcyBaseList names them through AsnPTNQosPlcyBaseInfo
 * entries, and iMissionID is sent with userID and neID; all three BigIntegers start null.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNDelPlcyReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger iMissionID;
    public AsnPTNQosPlcyBaseInfoList oPlcyBaseList = new AsnPTNQosPlcyBaseInfoList();

    public AsnPTNDelPlcyReq() {
    }

    public AsnPTNDelPlcyReq(AsnPTNDelPlcyReq arg) {
        super.copy(arg);
    }

}
