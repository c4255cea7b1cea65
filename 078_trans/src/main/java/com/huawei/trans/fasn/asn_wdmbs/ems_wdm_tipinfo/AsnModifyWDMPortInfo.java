/*
 * Change data for one port: an int port ID plus an AsnNVSList. Unlike the tip info classes, the
 * IDs here are int rather than BigInteger.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description:modify modify been.. <br>
 */
@NiClass
public class AsnModifyWDMPortInfo extends BaseFStruct
{
	/**
	 * 端口ID
	 */
	public int portID;

	/**
	 * 端口信息list
	 */
	public AsnNVSList nvList = new AsnNVSList();

	public AsnModifyWDMPortInfo()
	{

	}

	public AsnModifyWDMPortInfo(AsnModifyWDMPortInfo copyObj)
	{
		copy(copyObj);
	}
}
