/*
 * Struct for one public key entry: server name, key name and key code as bytes, plus numeric key
 * and encoding types; every field starts null.
 */
package com.huawei.vmf.adapter.asn.channel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnPublicKey extends BaseFStruct
{
    public byte[]      strServerName;

    public BigInteger iKeyType;

    public byte[]      strKeyName;
    
    public byte[]      strKeyCode;

    public BigInteger iEncodeType;

    public AsnPublicKey()
    {
    }

    public AsnPublicKey(final AsnPublicKey oTemp)
    {
        this();
        copy(oTemp);
    }
}
