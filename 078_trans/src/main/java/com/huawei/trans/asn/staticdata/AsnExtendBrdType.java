/*
 * Holds one entry made of a type number and a byte-array name, collected into
 * AsnExtendBrdTypeList.
 */
package com.huawei.trans.asn.staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnExtendBrdType extends BaseFStruct
{
    /**
     * 扩展单板类型
     */
    public BigInteger type;
    
    /**
     * 扩展单板名称
     */
    public byte[] name;
    
    /**
     * Both fields start null, so a new entry has neither type nor name.
     */
    public AsnExtendBrdType()
    {
        
    }
    
    public AsnExtendBrdType(AsnExtendBrdType other)
    {
        copy(other);
    }
}
