/*
 * List of AsnMngDataInfo entries used as uMngRight in GeneralManageableRight; it has the same
 * content as the mngRight list but is kept as its own type with its own serialVersionUID.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.query.AsnMngDataInfo;

public class GeneralManageableRightSeqOf1 extends BaseFStructList<AsnMngDataInfo> {

	private static final long serialVersionUID = 9194596540433427302L;

	public GeneralManageableRightSeqOf1(){
		super();
	}
	
	public GeneralManageableRightSeqOf1(GeneralManageableRightSeqOf1 other){
		copy(other);
	}
}
