package com.beldatra.imap.common.asn1.common.check;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.beldatra.imap.common.asn1.common.create.AsnDevMMLPara;

import java.math.BigInteger;

/**
 * The Class AsnTestDevMmlParaReq.
 */
@NiClass
public class AsnTestDevMmlParaReq extends BaseFStruct {

	/**
	 * iUserID :
	 */
	public BigInteger iUserID;

	/**
	 * oMmlPara :
	 */
	public AsnDevMMLPara oMmlPara = new AsnDevMMLPara();

	/**
	 * Instantiates a new asn test dev mml para req.
	 */
	public AsnTestDevMmlParaReq()
	{
		// oMmlPara starts as an empty object rather than null; iUserID starts as null.
		super();
	}

	/**
	 * Instantiates a new asn test dev mml para req.
	 * 
	 * @param oOther
	 *            the o other
	 */
	public AsnTestDevMmlParaReq(AsnTestDevMmlParaReq oOther)
	{
		super();
		// Copies iUserID and oMmlPara from oOther, replacing the default parameter object.
		copy(oOther);
	}
}
