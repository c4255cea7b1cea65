package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * A response holding one result object, which is created with the instance so it does not start
 * null. The copy constructor passes the source to the inherited copy.
 */
@NiClass
public class AsnSetSubShelfInfoRsp  extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnSetSubShelfInfoRsp()
    {
    }
    
    public AsnSetSubShelfInfoRsp(AsnSetSubShelfInfoRsp other)
    {
        copy(other);
    }
}
