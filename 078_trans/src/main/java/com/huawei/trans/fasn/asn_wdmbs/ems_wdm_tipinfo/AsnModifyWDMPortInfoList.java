/*
 * List of per-port change entries held by AsnModifyWDMBoardInfo. The copy constructor fills the
 * new list through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description:  修改端口信息列表. <br>
 * 
 */
@NiClass
public class AsnModifyWDMPortInfoList extends BaseFStructList<AsnModifyWDMPortInfo>
{

	private static final long serialVersionUID = 7335202623651345562L;

	public AsnModifyWDMPortInfoList()
	{

	}

	public AsnModifyWDMPortInfoList(AsnModifyWDMPortInfoList copyObj)
	{
		copy(copyObj);
	}
}
