/*
 * Carries neID, userID and missionID with an AsnV8PathViewObjectKey naming one port, where
 * AsnBoardPathViewReq uses a slotID instead.
 */
package com.huawei.trans.asn.serviceview;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnV8SpecialPortPathViewReq extends BaseFStruct
{
    /**
     * ne ID
     */
    public BigInteger neID;
    
    /**
     * user ID
     */
    public BigInteger userID;
    
    /**
     * ID for request
     */
    public BigInteger missionID;
    
    /**
     * port key
     */
    public AsnV8PathViewObjectKey port = new AsnV8PathViewObjectKey();
    
    /**
     * The three BigInteger fields start null, and port is created empty for the caller to fill.
     */
    public AsnV8SpecialPortPathViewReq()
    {
        
    }
    
    public AsnV8SpecialPortPathViewReq(AsnV8SpecialPortPathViewReq other)
    {
        copy(other);
    }
}
