/*
 * Request record with a user ID, a list of NE IDs and a mission ID; the second constructor fills a
 * new record from another through the inherited copy.
 */
package com.huawei.trans.asn.config.oam.tpoam;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetPtnMplsTPOamGlobalReq extends BaseFStruct {
    public BigInteger userID;
    public AsnNEIDList objList = new AsnNEIDList();
    public BigInteger missionID;

    public AsnGetPtnMplsTPOamGlobalReq() {}

    public AsnGetPtnMplsTPOamGlobalReq(AsnGetPtnMplsTPOamGlobalReq oSrc)
    {
         copy(oSrc);
    }
}
