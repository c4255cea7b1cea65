package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * CreateOPPGReq data structure<br/>
 * AsnCreateOPPGReq ::= SEQUENCE<br/>
 * {<br/>
 *     userID          Integer32     ， <br/>
 *     neID            Integer32, <br/>
 *     oppg            AsnOPPG         <br/>
 * }
 * 
 */
@NiClass
public class AsnCreateOPPGReq extends BaseFStruct {
    
    public AsnCreateOPPGReq(){
    	
    }
    
    /**
     * Copy constructor; fills this request from src_.
     */
    public AsnCreateOPPGReq(AsnCreateOPPGReq src_){
    	copy(src_);
    }
	
    /**
     * Unlike the CS create request, userID is mandatory here and has no Optional tag.
     */
    public BigInteger userID;

    public BigInteger neID;

    /**
     * Created eagerly; the caller fills indexNEID, indexPGID and the other mandatory members.
     */
    public AsnOPPG oppg = new AsnOPPG();
}
