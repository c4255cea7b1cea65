/*
 * Carries a request to change equipment on a line. The line is identified by a user ID and a
 * nested AsnNeLineStr value, with span and equipment counts stored beside the equipment list.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyEqptReq extends BaseFStruct {
	public BigInteger userID;
	public AsnNeLineStr neLine = new AsnNeLineStr();
	public BigInteger spanNum;
	public BigInteger eqptNum;
	public AsnEqptStructList eqptStrLst = new AsnEqptStructList();
	
    public AsnModifyEqptReq() {
        
    }
    
    public AsnModifyEqptReq(AsnModifyEqptReq copyFrom) {
    	copy(copyFrom);
    }
}
