/*
 * Change request for one board: an int board ID and a list of port changes. Each port change holds
 * a port ID and an AsnNVSList.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_tipinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Description:modify modify been.. <br>
 */
@NiClass
public class AsnModifyWDMBoardInfo extends BaseFStruct
{


	/**
	 * 板卡ID
	 */
	public int boardID;

	/**
	 * 端口信息list
	 */
	public AsnModifyWDMPortInfoList modifyWDMPortInfoList = new AsnModifyWDMPortInfoList();

	public AsnModifyWDMBoardInfo()
	{

	}

	public AsnModifyWDMBoardInfo(AsnModifyWDMBoardInfo copyObj)
	{
		copy(copyObj);
	}
}
