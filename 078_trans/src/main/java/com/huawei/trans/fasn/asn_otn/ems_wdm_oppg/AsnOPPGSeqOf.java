/*
 * Holds a plain BigInteger list for a SEQUENCE OF Integer32, which AsnOPPG keeps as modifyAttrs.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * OPPGSeqOf data structure<br/>
 * AsnOPPGSeqOf ::= SEQUENCE OF Integer32
 * 
 */
@NiClass
public class AsnOPPGSeqOf extends BaseFStructList<BigInteger> {
    
	/**
	 * Altering this ID stops earlier serialized lists from loading.
	 */
	private static final long serialVersionUID = 108721532551409697L;

	public AsnOPPGSeqOf(){
    	
    }
    
    public AsnOPPGSeqOf(AsnOPPGSeqOf src_){
    	copy(src_);
    }
}
