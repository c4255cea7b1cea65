/*
 * Holds the reply to a line creation: an overall result and error details, plus a line ID, span
 * information and separate outcomes for the source and sink sides.
 */
package com.huawei.nglct.nemgr.f_interface.marinelinemgr;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCreateMarineLineRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	public AsnDetailErrList detailRet = new AsnDetailErrList();
	
	/**
	 * These scalar fields start as null, unlike the nested result and list objects above, which
	 * exist from construction.
	 */
	public BigInteger isConsistent;
	public BigInteger lineID;
	public AsnSpanStructList spanInforList = new AsnSpanStructList();
	public BigInteger srcResult;
	public BigInteger snkResult;
	
    public AsnCreateMarineLineRsp() {
        
    }
    
    public AsnCreateMarineLineRsp(AsnCreateMarineLineRsp copyFrom) {
    	copy(copyFrom);
    }
}
