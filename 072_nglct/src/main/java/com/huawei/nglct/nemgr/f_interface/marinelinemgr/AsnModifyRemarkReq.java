/*
 * Requests a remark change, holding a user ID, a list of AsnNeLineStr entries and a single remark
 * in raw bytes.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyRemarkReq extends BaseFStruct {
	public BigInteger userID;
	public AsnNeLineStrList neLineList = new AsnNeLineStrList();
	public byte[] remark;
	
	public AsnModifyRemarkReq() {
        
    }
    
    public AsnModifyRemarkReq(AsnModifyRemarkReq copyFrom) {
    	copy(copyFrom);
    }
}
