/*
 * Name and value pair, both kept as raw byte strings that start null.
 */
package com.beldatra.imap.common.asn1.common.notify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPara extends BaseFStruct {

	public byte[] name;
	public byte[] value;

	public AsnPara() { }

	public AsnPara(AsnPara arg) { copy(arg); }
};
