/*
 * List of board change entries. Each entry carries its own list of port changes through
 * AsnModifyWDMBoardInfo.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description:modify modify been.. <br>
 */
@NiClass
public class AsnModifyWDMBoardInfoList extends BaseFStructList<AsnModifyWDMBoardInfo>
{

	private static final long serialVersionUID = -5122184007316281995L;

	public AsnModifyWDMBoardInfoList()
	{

	}

	public AsnModifyWDMBoardInfoList(AsnModifyWDMBoardInfoList copyObj)
	{
		copy(copyObj);
	}
}
