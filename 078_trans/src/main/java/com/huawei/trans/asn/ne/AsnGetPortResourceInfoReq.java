/*
 * Names a user, a mission and a list of NE ids whose port resources are asked for.
 */
package com.huawei.trans.asn.ne;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnGetPortResourceInfoReq extends BaseFStruct {
    public AsnGetPortResourceInfoReq() {
    }

    public AsnGetPortResourceInfoReq(AsnGetPortResourceInfoReq arg) {
        copy(arg);
    }

    public BigInteger userID;
    public BigInteger missionID;
    public AsnNEIDList neList = new AsnNEIDList();

    /**
     * Returns the neList field itself, not a copy, so changes made through the Vector alter this
     * request.
     */
    public Vector<Object> getObjList() {
        return neList;
    }
}
