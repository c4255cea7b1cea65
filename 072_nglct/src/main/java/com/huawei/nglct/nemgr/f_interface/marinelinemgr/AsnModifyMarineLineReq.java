/*
 * Carries a line modification request holding both endpoints and their source and sink LMU slot
 * values. It also holds current and new values for span count, equipment count, equipment list and
 * remark.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnModifyMarineLineReq extends BaseFStruct {
	public BigInteger userID;
	public AsnMarineLineStruct srcLineStr = new AsnMarineLineStruct();
	public AsnMarineLineStruct snkLineStr = new AsnMarineLineStruct();
	public BigInteger srcLmuSlot;
	public BigInteger snkLmuSlot;
	
	public BigInteger spanNum;
	public BigInteger newSpanNum;
	/**
	 * Unlike the equipment list and the remark, spans have a single list with no new counterpart,
	 * though the span count does have one in newSpanNum.
	 */
	public AsnSpanStructList spanStrLst = new AsnSpanStructList();
	
	public BigInteger eqptNum;
	public BigInteger newEqptNum;
	public AsnEqptStructList eqptStrLst = new AsnEqptStructList();
	public AsnEqptStructList newEqptStrLst = new AsnEqptStructList();
	
	public byte[] remark;
	public byte[] newRemark;
	
    public AsnModifyMarineLineReq() {
        
    }
    
    public AsnModifyMarineLineReq(AsnModifyMarineLineReq copyFrom) {
    	copy(copyFrom);
    }
}
