/*
 * Request struct with a userID and neIDList, an AsnNEIDList; both constructors allocate the list,
 * leaving userID null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnCheckIsWDMShelfReq extends BaseFStruct{
    public BigInteger userID;
    public AsnNEIDList neIDList;
    
    public AsnCheckIsWDMShelfReq(){
        this.neIDList = new AsnNEIDList();
    }
    
    public AsnCheckIsWDMShelfReq( AsnCheckIsWDMShelfReq rhs ){
        // The list is created before copy(rhs), as in the no-arg constructor.
        this.neIDList = new AsnNEIDList();
        this.copy(rhs);
    }

}
