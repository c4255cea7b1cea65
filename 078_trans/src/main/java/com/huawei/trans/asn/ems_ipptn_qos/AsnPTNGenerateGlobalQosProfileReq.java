/*
 * Request to generate a global profile from the policies in qosPlcyBaseInfoList. It has the same
 * fields as AsnPTNDelPlcyReq, but the mission field is spelled missionID instead of iMissionID.
 */
package com.huawei.trans.asn.ems_ipptn_qos;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass()
public class AsnPTNGenerateGlobalQosProfileReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger neID;
    public BigInteger missionID;
    public AsnPTNQosPlcyBaseInfoList qosPlcyBaseInfoList = new AsnPTNQosPlcyBaseInfoList();

    public AsnPTNGenerateGlobalQosProfileReq() {
    }

    public AsnPTNGenerateGlobalQosProfileReq(AsnPTNGenerateGlobalQosProfileReq arg) {
        super.copy(arg);
    }

}
