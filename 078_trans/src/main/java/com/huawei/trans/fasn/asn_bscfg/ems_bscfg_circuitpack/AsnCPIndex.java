/*
 * Local index of a board, built from oneID, neID and slotID, with shelfID and subSlotID as
 * optional parts. Every part is a BigInteger and starts null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 *         器件本地访问标识.
 */
@NiClass
public class AsnCPIndex extends BaseFStruct {
    /**
     * 一级ID
     */
    public BigInteger oneID;

    /**
     * 网元ID
     */
    public BigInteger neID;

    /**
     * 框ID
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger shelfID;

    /**
     * 槽位ID
     */
    public BigInteger slotID;

    /**
     * 子槽位ID
     */
    @Optional(value = 1, tagClass = 2)
    public BigInteger subSlotID;

    public AsnCPIndex() {
        super();
    }
    
    /**
     * Relies on the inherited copy(); AsnCPIndexInt is the int-valued counterpart, and it gives
     * defaults to the optional parts.
     */
    public AsnCPIndex(AsnCPIndex cpIndex) {
        copy(cpIndex);
    }
}
