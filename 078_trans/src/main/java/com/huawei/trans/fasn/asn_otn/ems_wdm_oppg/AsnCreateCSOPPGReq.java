package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * CreateCSOPPGReq data structure<br/>
 * AsnCreateCSOPPGReq   ::= SEQUENCE <br/>
 * {<br/>
 *     userID          Integer32       		 OPTIONAL, <br/>
 *     neID            Integer32       , <br/>
 *     oppg            AsnOPPG          , <br/>  
 *     clientIp        Integer32				OPTIONAL <br/>
 * }  
 * 
 */
@NiClass
public class AsnCreateCSOPPGReq extends BaseFStruct {
    
    public AsnCreateCSOPPGReq(){
    	
    }
    
    /**
     * Copy constructor; fills this instance from src_ through the inherited copy.
     */
    public AsnCreateCSOPPGReq(AsnCreateCSOPPGReq src_){
    	copy(src_);
    }
	
    /**
     * Optional members are numbered 0 and 1 in declaration order; the numbers must stay unique
     * within this class and follow the ASN.1 order above.
     */
    @Optional(value=0, tagClass=2)
    public BigInteger userID;
    
    public BigInteger neID;
    
    /**
     * Nested struct is created eagerly, so callers can fill its fields without a null check.
     */
    public AsnOPPG oppg = new AsnOPPG();
    
    /**
     * A null clientIp marks the optional member as absent.
     */
    @Optional(value=1, tagClass=2)
    public BigInteger clientIp;
    
}
