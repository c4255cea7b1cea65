/*
 * Pairs one attribute value with its own single result, both created at construction; both types
 * come from the asnutil package, not the same-named result structure in the common package.
 */
package com.huawei.vmf.adapter.asn.devicemgr;

import com.huawei.network.qasn.asnutil.AsnAttribValue;
import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnPowerAttrResult extends BaseFStruct
{

	public AsnAttribValue attrib = new AsnAttribValue();

	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnPowerAttrResult()
	{
		super();
	}

	public AsnPowerAttrResult(AsnPowerAttrResult arg)
	{
		copy(arg);
	}
}
