/*
 * One entry of AsnShelfConONEList: a neID, an AsnSlotIDList, a oneID and the isControlShelf flag;
 * constructors allocate only the slot list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.trans.fasn.asn_common.ems_common.AsnSlotIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnShelfConONE extends BaseFStruct{
    public BigInteger neID;
    public AsnSlotIDList slotIDList;
    public BigInteger oneID;
    /**
     * Primitive boolean, so it defaults to false and cannot be null, unlike the BigInteger fields.
     */
    public boolean isControlShelf; 
    
    public AsnShelfConONE(){
        this.slotIDList = new AsnSlotIDList();
    }
    
    public AsnShelfConONE( AsnShelfConONE rhs ){
        this.slotIDList = new AsnSlotIDList();
        this.copy(rhs);
    }

}
