/*
 * Request record with the same user ID, NE ID list and mission ID as AsnGetPtnMplsTPOamGlobalReq,
 * plus a standard value.
 */
package com.huawei.trans.asn.config.oam.tpoam;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnSwitchPtnMplsTPOamGlobalReq extends BaseFStruct {
    public BigInteger userID;
    public AsnNEIDList objList = new AsnNEIDList();
    public BigInteger missionID;
    /**
     * Null until set; the response type AsnSwitchPtnMplsTPOamGlobalRsp has a standard field of its
     * own.
     */
    public BigInteger standard;

    public AsnSwitchPtnMplsTPOamGlobalReq() {}

    public AsnSwitchPtnMplsTPOamGlobalReq(AsnSwitchPtnMplsTPOamGlobalReq oSrc)
    {
         copy(oSrc);
    }
}
