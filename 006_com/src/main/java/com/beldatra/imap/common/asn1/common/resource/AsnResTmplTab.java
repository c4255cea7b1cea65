/*
 * Resource template row made of six byte-array fields. Even the fields whose names suggest counts
 * are bytes, so callers must convert them to numbers themselves.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
@SuppressWarnings("serial")
public class AsnResTmplTab extends BaseFStruct
{
	public byte[] strMainType;
	public byte[] strSubType;
	public byte[] strMeasureNum;
	public byte[] strTmplNum;
	public byte[] strResourceNum;
	public byte[] strTmplCount;
	
	public AsnResTmplTab()
	{
	}
	
	public AsnResTmplTab(final AsnResTmplTab arg)
	{
		this.copy(arg);
	}
}
