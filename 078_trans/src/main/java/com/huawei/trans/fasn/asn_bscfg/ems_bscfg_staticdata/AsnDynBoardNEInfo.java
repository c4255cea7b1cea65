/*
 * Groups the dynamic board data of one NE: its ID and cpList, which holds one AsnDynBoardInfo per
 * board.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnDynBoardNEInfo extends BaseFStruct{
	public AsnDynBoardNEInfo(){}
	public AsnDynBoardNEInfo(AsnDynBoardNEInfo inputData){
		copy(inputData);
	}
	/**
	 * Stays null until set, while cpList starts empty.
	 */
	public BigInteger neID;
	public AsnDynBoardNEInfoSeqOf cpList = new AsnDynBoardNEInfoSeqOf();
}
