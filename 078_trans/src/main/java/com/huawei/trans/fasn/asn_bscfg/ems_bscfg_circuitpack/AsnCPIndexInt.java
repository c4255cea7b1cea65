/*
 * Board index with the same five parts as AsnCPIndex, held as ints.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         器件本地访问的int型标识.
 */
@NiClass
public class AsnCPIndexInt extends BaseFStruct {

    public int oneID;

    public int neID;

    public int shelfID = 0;

    public int slotID;

    /**
     * Defaults to 0xff, which is 255, while shelfID defaults to 0; the other parts start at Java's
     * int default of 0.
     */
    public int subSlotID = 0xff;

    public AsnCPIndexInt() {
        super();
    }
    
    public AsnCPIndexInt(AsnCPIndexInt cpIndexInt) {
        copy(cpIndexInt);
    }
}
