package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * GetOPPGSourceReq data structure<br/>
 * AsnGetOPPGSourceReq  	::= SEQUENCE<br/>
 * {<br/>
 *     userID          Integer32, <br/>
 *     neID            Integer32, <br/>
 *     pgIDList        AsnIntList       OPTIONAL, <br/>
 *     missionID       Integer32      OPTIONAL <br/>
 * }
 * 
 */
@NiClass
public class AsnGetOPPGSourceReq extends BaseFStruct {
    
    public AsnGetOPPGSourceReq(){
    	
    }
    
    /**
     * Copy constructor; fills this request from src_.
     */
    public AsnGetOPPGSourceReq(AsnGetOPPGSourceReq src_){
    	copy(src_);
    }
    
    public BigInteger userID;

    public BigInteger neID;

    /**
     * Left null to omit the member; tag 0 must stay before missionID's tag 1.
     */
    @Optional(value=0, tagClass=2)
    public AsnIntList pgIDList;
    
    /**
     * Context tag 1; a null value leaves it out of the encoding.
     */
    @Optional(value=1, tagClass=2)
    public BigInteger missionID;
}
