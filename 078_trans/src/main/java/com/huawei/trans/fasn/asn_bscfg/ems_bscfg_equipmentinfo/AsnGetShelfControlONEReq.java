/*
 * Request struct holding only a neID; it has no nested objects, so the no-arg constructor
 * allocates nothing and neID starts null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetShelfControlONEReq extends BaseFStruct{
    public BigInteger neID;
    
    public AsnGetShelfControlONEReq(){
        
    }
    
    public AsnGetShelfControlONEReq( AsnGetShelfControlONEReq rhs ){
        this.copy(rhs);
    }

}
