/*
 * Holds a request whose only field is neID, the one Integer32 of its SEQUENCE.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * GetOPPGIDListReq data structure<br/>
 * AsnGetOPPGIDListReq ::= SEQUENCE<br/>
 * {<br/>
 *     neID            Integer32 <br/>
 * }
 * 
 */
@NiClass
public class AsnGetOPPGIDListReq extends BaseFStruct {
    
    public AsnGetOPPGIDListReq(){
    	
    }
    
    public AsnGetOPPGIDListReq(AsnGetOPPGIDListReq src_){
    	copy(src_);
    }
	
    /**
     * Stays null until set, since no default is assigned to it.
     */
    public BigInteger neID;
}
