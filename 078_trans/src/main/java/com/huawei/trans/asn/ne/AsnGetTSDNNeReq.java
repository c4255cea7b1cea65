/*
 * Holds a userID, missionID, a client IP as a BigInteger and an isAllNE flag alongside an explicit
 * NE id list, which starts empty.
 */
package com.huawei.trans.asn.ne;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetTSDNNeReq extends BaseFStruct
{
    // 空构造函数
    public AsnGetTSDNNeReq()
    {

    }

    public AsnGetTSDNNeReq( AsnGetTSDNNeReq arg )
    {
        copy( arg );
    }

    public BigInteger userID;
    public BigInteger missionID;
    public BigInteger clientIP;
    public boolean isAllNE;
    public AsnNEIDList neList = new AsnNEIDList();
}
