/*
 * Resource row made of a byte-array DN and three BigIntegers for main type, sub type and number.
 * An attribute list and a whole label follow as optional fields tagged 0 and 1.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
@SuppressWarnings("serial")
public class AsnResourceTab extends BaseFStruct
{
	public byte[] aResDN; /*资源定位串*/
	public BigInteger iResMainType; /*主类型*/
	public BigInteger iResSubType; /*子类型*/
	public BigInteger iResNumber; /*编号*/
	@Optional(0)public AsnResourceTabSeqOf aResAttrTab; /*资源的属性定义*/
	@Optional(1)public byte[] wholeLabel;
	
	public AsnResourceTab()
	{
	}
	
	public AsnResourceTab(AsnResourceTab arg)
	{
		this.copy(arg);
	}
}
