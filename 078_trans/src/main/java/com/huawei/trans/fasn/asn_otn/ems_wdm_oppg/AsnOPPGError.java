package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * OPPGError data structure<br/>
 * AsnOPPGError ::= SEQUENCE <br/>
 * { <br/>
 *     attrStr         HexBuff, <br/>
 *     errCode         AsnSingleReturn      <br/>
 * }
 * 
 */
@NiClass
public class AsnOPPGError extends BaseFStruct {
    
    public AsnOPPGError(){
    	
    }
    
    /**
     * Copy constructor; fills this error from src_.
     */
    public AsnOPPGError(AsnOPPGError src_){
    	copy(src_);
    }
	
    public byte[] attrStr; // HexBuff
    
    /**
     * Pairs a raw-byte attribute name with its own return code.
     */
    public AsnSingleReturn errCode = new AsnSingleReturn();
}
