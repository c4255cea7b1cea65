/*
 * Result entry for a single resource: it names the resource by a byte-array DN and carries a
 * BigInteger return code.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResourceReturnCode extends BaseFStruct
{
	public byte[] strResDN;
    public BigInteger iReturnCode; /*错误码，0表示正常*/
	
    public AsnResourceReturnCode(){}
    
    public AsnResourceReturnCode(AsnResourceReturnCode arg)
    {
	    this.copy(arg);
	}
}
