/*
 * List of AsnMngDataInfo entries used as the mngRight member of GeneralManageableRight; its
 * constructors add nothing beyond the inherited list base.
 */
package com.beldatra.imap.common.asn1.common.view;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.beldatra.imap.common.asn1.common.query.AsnMngDataInfo;

public class GeneralManageableRightSeqOf extends BaseFStructList<AsnMngDataInfo> {


	private static final long serialVersionUID = 2149895926569418746L;

	public GeneralManageableRightSeqOf(){
		super();
	}
	
	public GeneralManageableRightSeqOf(GeneralManageableRightSeqOf other){
		copy(other);
	}
}
