/*
 * Request record with user and mission IDs and an NE ID list. Its AsnNEIDList is imported from a
 * different package than the one used by the OAM requests and AsnQueryNePowSaveReq, so it is a
 * different class.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetOpticalPowerFECReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger missionID;
    public AsnNEIDList objList = new AsnNEIDList();

    public AsnGetOpticalPowerFECReq() {}

    public AsnGetOpticalPowerFECReq(AsnGetOpticalPowerFECReq oSrc)
    {
         copy(oSrc);
    }
}
