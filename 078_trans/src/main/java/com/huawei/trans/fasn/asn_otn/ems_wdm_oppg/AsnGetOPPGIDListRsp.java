/*
 * Holds a reply that pairs a status, AsnSingleReturn, with groupIDList, an AsnIntList, in the
 * order of the SEQUENCE in the class comment.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_oppg;

import com.huawei.trans.fasn.asn_util.asn_util.AsnIntList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * GetOPPGIDListRsp data structure<br/>
 * AsnGetOPPGIDListRsp  	::= SEQUENCE<br/>
 * {<br/>
 *     result          AsnSingleReturn      , <br/>
 *     groupIDList     AsnIntList <br/>
 * }
 * 
 */
@NiClass
public class AsnGetOPPGIDListRsp extends BaseFStruct {
    
    public AsnGetOPPGIDListRsp(){
    	
    }
    
    public AsnGetOPPGIDListRsp(AsnGetOPPGIDListRsp src_){
    	copy(src_);
    }
	
    /**
     * Both parts are created at construction, so result and groupIDList can be read on a new
     * instance without a null check.
     */
    public AsnSingleReturn result = new AsnSingleReturn();
    
    public AsnIntList groupIDList = new AsnIntList();
}
