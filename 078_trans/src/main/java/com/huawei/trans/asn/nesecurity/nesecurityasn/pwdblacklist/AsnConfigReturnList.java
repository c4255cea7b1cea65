/*
 * List of AsnConfigReturn entries. AsnSetNePWDBlacklistRsp uses it as returnList to hold per-NE
 * results.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn.pwdblacklist;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnConfigReturnList extends BaseFStructList<AsnConfigReturn>{
	private static final long serialVersionUID = 6890358447927309688L;
	
	public AsnConfigReturnList() {
		super(); 
	}
	
    /**
     * Starts empty, then hands the source to the inherited copy routine.
     */
    public AsnConfigReturnList(AsnConfigReturnList dto) {
        super();
        copy(dto);
    }
}
