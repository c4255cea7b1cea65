/*
 * Reply to a remark change, giving an overall result and a list of detailed errors, both created
 * with the object.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnModifyRemarkRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnDetailErrList detailRet = new AsnDetailErrList();
	
	public AsnModifyRemarkRsp() {
        
    }
    
    public AsnModifyRemarkRsp(AsnModifyRemarkRsp copyFrom) {
    	copy(copyFrom);
    }
}
