/*
 * Carries the input for creating a line between a source and a sink endpoint, with counts, an
 * equipment list and a remark in raw bytes. The nested structures are created with the object,
 * while the BigInteger and byte[] fields start as null.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCreateMarineLineReq extends BaseFStruct {
	public BigInteger userID;
	public AsnMarineLineStruct srcLineStr = new AsnMarineLineStruct();
	public AsnMarineLineStruct snkLineStr = new AsnMarineLineStruct();
	public BigInteger rptNum;
	public BigInteger spanNum;
	public BigInteger eqptNum;
	public AsnEqptStructList eqptStrLst = new AsnEqptStructList();
	public byte[] remark;
	
    /**
     * Declared explicitly because the copy constructor below would otherwise leave the class
     * without a no-argument constructor.
     */
    public AsnCreateMarineLineReq() {
        
    }
    
    public AsnCreateMarineLineReq(AsnCreateMarineLineReq copyFrom) {
    	copy(copyFrom);
    }
}
