/*
 * Response pairing a list of AsnQueryNeBarCode entries with an AsnSingleReturn result; both fields
 * start as new objects, so neither is null after construction.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryNeBarCodeRsp extends BaseFStruct
{
    public AsnQueryNeBarCodeList neBarCodeList = new AsnQueryNeBarCodeList();
    
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnQueryNeBarCodeRsp()
    {
    }
    
    public AsnQueryNeBarCodeRsp(AsnQueryNeBarCodeRsp orig)
    {
        copy(orig);
    }
}
