/*
 * Query response with a user ID, a result code, a configuration value as bytes, a public key list
 * and a CRC value. Only the key list is allocated on construction; the other fields start null.
 */
package com.huawei.vmf.adapter.asn.channel;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnIpUsrCfgQueryItemRsp extends BaseFStruct
{
    public BigInteger        iUserID;

    public BigInteger        iResult;
    
    public byte[]              strUsrCfgValue;

	public AsnPublicKeyList               asnPublicKeyList;
	
    public BigInteger        iCRC;

    public AsnIpUsrCfgQueryItemRsp()
    {
    	asnPublicKeyList = new AsnPublicKeyList();
    }

    public AsnIpUsrCfgQueryItemRsp(final AsnIpUsrCfgQueryItemRsp oTemp)
    {
        this();
        copy(oTemp);
    }

}
