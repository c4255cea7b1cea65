/*
 * Requests ECC links for a user id and mission id, with separate NE id lists for the source and
 * sink ends. Both lists are created with the object, so a new request never holds null there.
 */
package com.huawei.trans.asn.dcn.ecclink;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetGobalEccLinkReq extends BaseFStruct{
	public AsnGetGobalEccLinkReq(){
    }

    public AsnGetGobalEccLinkReq(AsnGetGobalEccLinkReq another){
        this.copy(another);
    }
    
    public BigInteger userID;
    public BigInteger missionID;
    public AsnNEIDList srcNEIDList = new AsnNEIDList();
    public AsnNEIDList snkNEIDList = new AsnNEIDList();
}
