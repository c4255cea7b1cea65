package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * SwitchOPPGReq data structure<br/>
 * AsnSwitchOPPGReq ::= SEQUENCE <br/>
 * { <br/>
 *     userID          Integer32, <br/>
 *     neID            Integer32, <br/>
 *     oppg            AsnOPPG, <br/>
 *     switchCmd       Integer32 <br/>
 * }
 * 
 */
@NiClass
public class AsnSwitchOPPGReq extends BaseFStruct {
    
    public AsnSwitchOPPGReq(){
    	
    }
    
    /**
     * Copy constructor; fills this request from src_.
     */
    public AsnSwitchOPPGReq(AsnSwitchOPPGReq src_){
    	copy(src_);
    }
    
    public BigInteger userID;
    
    public BigInteger neID;
    
    /**
     * Identifies the group to act on.
     */
    public AsnOPPG oppg = new AsnOPPG();
    
    /**
     * Mandatory command value applied to the group in oppg.
     */
    public BigInteger switchCmd;
}
