/*
 * Request carrying a user id, a mission id and a list of network element ids; the list is created
 * empty rather than null.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;
import java.util.Vector;

@NiClass
public class AsnQueryNeBarCodeReq extends BaseFStruct
{
    public BigInteger userID;
    
    public BigInteger missionID;
    
    public AsnNEIDList neIDList = new AsnNEIDList();
    
    public AsnQueryNeBarCodeReq()
    {
    }
    
    public AsnQueryNeBarCodeReq(AsnQueryNeBarCodeReq orig)
    {
        copy(orig);
    }
    
    /**
     * Returns the live neIDList rather than a copy, so any change to the returned vector also
     * changes this request.
     */
    public Vector<Object> getObjList()
    {
        return neIDList;
    }
}
