/*
 * Returns an AsnSingleReturn result and a list of AsnNeIdlePort entries, each holding neID,
 * slotID, portID and portType; both fields start non-null.
 */
package com.huawei.trans.asn.ne;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnGetIdlePortIndexRsp extends BaseFStruct {
    public AsnGetIdlePortIndexRsp()
    {
    }

    public AsnGetIdlePortIndexRsp(AsnGetIdlePortIndexRsp arg)
    {
        copy(arg) ;
    }

    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnNeIdlePortList neIdlePortList = new AsnNeIdlePortList() ;
}
