/*
 * Pairs one NE ID, held as a BigInteger, with an integer list of slot IDs. The copy constructor
 * hands the source to the inherited copy.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 单板NEID+槽号列表
 */
@NiClass
public class AsnNESlotIDs  extends BaseFStruct {
   
    public BigInteger neID   ;//neId
    public AsnSlotIDList slotIDList = new AsnSlotIDList() ;//槽号列表
    
    public AsnNESlotIDs()
    {
    }
    
    public AsnNESlotIDs(AsnNESlotIDs other)
    {
        copy(other);
    }
}
