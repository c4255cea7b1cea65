/*
 * Message structure for a query that sends a device ID, a VR scope ID and an interface name as raw
 * bytes; all three fields start null until the caller sets them.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryFdnReq extends BaseFStruct
{

    /** 网元标识  */
    public BigInteger iDevID;
    
    /** VR限域标识  */
    public BigInteger iVrID;
    
    /** 接口名称  */
    public byte[] strIfName;

    public AsnQueryFdnReq()
    {
        super();
    }
    
    public AsnQueryFdnReq(AsnQueryFdnReq arg)
    {
        copy(arg);
    }
}
