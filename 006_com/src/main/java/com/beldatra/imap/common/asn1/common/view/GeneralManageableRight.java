/*
 * Structure with a required nGUID and three optional members indexed 0 to 2: two AsnMngDataInfo
 * lists of distinct list types, and a globalNetMngRight flag that takes 0 or 1.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class GeneralManageableRight extends BaseFStruct {
	public BigInteger nGUID;
	@Optional(0)
	public GeneralManageableRightSeqOf mngRight;
	@Optional(1)
	public GeneralManageableRightSeqOf1 uMngRight;
	@Optional(2)
	public BigInteger globalNetMngRight;/* 全局网元管理权限
	0-无全局网元管理权限
	1-有全局网元管理权限 */
	
	public GeneralManageableRight(){
		super();
	}
	
	public GeneralManageableRight(final GeneralManageableRight other){
		copy(other);
	}
}
