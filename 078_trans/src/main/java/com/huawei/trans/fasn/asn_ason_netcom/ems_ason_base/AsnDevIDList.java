/*
 * List of device IDs held as BigInteger elements, used as the devIDList of AsnDevIDListOfNEMgr;
 * the copy constructor delegates to the inherited copy().
 */
package com.huawei.trans.fasn.asn_ason_netcom.ems_ason_base;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         设备ID列表.
 */
@NiClass
public class AsnDevIDList extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = -5805412153919856269L;

    public AsnDevIDList() {
        super();
    }
    
    public AsnDevIDList(AsnDevIDList asnDevIDList) {
        copy(asnDevIDList);
    }

}
