/*
 * Holds the reply to a plain OPPG create: a result status followed by the AsnOPPG, in the order
 * the class comment's SEQUENCE lists them.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * CreateOPPGRsp data structure<br/>
 * AsnCreateOPPGRsp ::= SEQUENCE<br/>
 * {<br/>
 *     result          AsnSingleReturn      , <br/>
 *     oppg            AsnOPPG <br/>
 * }
 * 
 */
@NiClass
public class AsnCreateOPPGRsp extends BaseFStruct {
    
    public AsnCreateOPPGRsp(){
    	
    }
    
    public AsnCreateOPPGRsp(AsnCreateOPPGRsp src_){
    	// Field initializers run before this call, so copy fills parts that already exist.
    	copy(src_);
    }
	
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnOPPG oppg = new AsnOPPG();
}
