/*
 * Network element entry with an int ID that defaults to 0 and a board list tagged @Optional(value
 * 16, tagClass 0). Unlike the lists that start empty elsewhere, the board list stays null unless
 * set.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * 
 * 网元结构体
 */
@NiClass
public class AsnNEStru extends BaseFStruct {
	public AsnNEStru() {
	}

	public AsnNEStru(AsnNEStru arg) {
		copy(arg);
	}

	/** 网元ID */

	public int neID;

	/** 板子结构列表 */
	@Optional(value = 16, tagClass = 0)
	public AsnBoardStruList boardList;
}
