/*
 * One entry of AsnNESlotIDsList: a neID paired with an AsnSlotIDList; both constructors allocate
 * the slot list, while neID starts null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_equipmentinfo;

import com.huawei.trans.fasn.asn_common.ems_common.AsnSlotIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnNESlotIDs extends BaseFStruct{
    public BigInteger neID;
    public AsnSlotIDList slotIDList;

    public AsnNESlotIDs(){
        this.slotIDList = new AsnSlotIDList();
    }
    
    public AsnNESlotIDs( AsnNESlotIDs rhs ){
        this.slotIDList = new AsnSlotIDList();
        this.copy(rhs);
    }
   
}
