/*
 * Returns an AsnSingleReturn, named errorCode here rather than result as in the other responses,
 * and an NE id list; both start as empty objects.
 */
package com.huawei.trans.asn.ne;

import com.huawei.network.qasn.asnutil.AsnNEIDList;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetTSDNNeRsp extends BaseFStruct
{
    // 空构造函数
    public AsnGetTSDNNeRsp()
    {

    }

    public AsnGetTSDNNeRsp( AsnGetTSDNNeRsp arg )
    {
        copy( arg );
    }

    public AsnSingleReturn errorCode = new AsnSingleReturn() ;
    public AsnNEIDList neList = new AsnNEIDList();
}
