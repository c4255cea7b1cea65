/*
 * Request to delete dynamic board types. It carries a userID and circuitpackList, an
 * AsnCircuitPackTypeList of the types to remove; creation takes a single AsnDyncBrdType, but
 * deletion takes a list.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.trans.fasn.asn_common.ems_common.AsnCircuitPackTypeList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         删除动态型号.
 */
@NiClass
public class AsnDelDyncBrdTypeReq extends BaseFStruct {

    public BigInteger userID;

    public AsnCircuitPackTypeList circuitpackList = new AsnCircuitPackTypeList();

    public AsnDelDyncBrdTypeReq() {
        super();
    }
    
    public AsnDelDyncBrdTypeReq(AsnDelDyncBrdTypeReq asnDelDyncBrdTypeReq) {
        copy(asnDelDyncBrdTypeReq);
    }
}
