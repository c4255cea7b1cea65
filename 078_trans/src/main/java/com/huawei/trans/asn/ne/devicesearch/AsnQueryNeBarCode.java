/*
 * Holds one entry of a bar code query: a BigInteger device id, a byte array bar code and a
 * BigInteger error code, none of them marked optional.
 */
package com.huawei.trans.asn.ne.devicesearch;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnQueryNeBarCode extends BaseFStruct
{
    public BigInteger lDevID;
    
    public byte[] strNeBarCode;
    
    public BigInteger errCode;
    
    public AsnQueryNeBarCode()
    {
    }
    
    public AsnQueryNeBarCode(AsnQueryNeBarCode orig)
    {
        copy(orig);
    }
}
