/*
 * Holds a plain list of BigInteger values, declared as SEQUENCE OF Integer32 and used as
 * pathIDList inside each AsnOPPGPortID.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * OPPGPortIDSeqOf data structure<br/>
 * AsnOPPGPortIDSeqOf   ::= SEQUENCE OF Integer32
 * 
 */
@NiClass
public class AsnOPPGPortIDSeqOf extends BaseFStructList<BigInteger> {
    
	/**
	 * Altering this ID stops earlier serialized lists from loading.
	 */
	private static final long serialVersionUID = 4563761870784320959L;

	public AsnOPPGPortIDSeqOf(){
    	
    }
    
    public AsnOPPGPortIDSeqOf(AsnOPPGPortIDSeqOf src_){
    	copy(src_);
    }
}
