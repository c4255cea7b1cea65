/*
 * Request struct pairing a userID with shelfONEList, a list of AsnShelfConONE entries; both
 * constructors allocate the list, while userID stays null until assigned.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnChangeShelfConONEReq extends BaseFStruct{
    public BigInteger userID;
    public AsnShelfConONEList shelfONEList;
    
    public AsnChangeShelfConONEReq(){
        this.shelfONEList = new AsnShelfConONEList();
    }
    
    public AsnChangeShelfConONEReq( AsnChangeShelfConONEReq rhs ){
        this.shelfONEList = new AsnShelfConONEList();
        // The list is created before copy(rhs) runs, so copy starts from the same state as a fresh
        // instance.
        this.copy(rhs);
    }

}
