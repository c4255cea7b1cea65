/*
 * List of BigInteger values, used as the aidLoc field of AsnCPObjInfo. It has the same shape as
 * AsnCPObjLocation but is a separate type.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         器件对象位置列表.
 */
@NiClass
public class AsnCPObjInfoSeqOf extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = -5825482527996936526L;

    public AsnCPObjInfoSeqOf() {
        super();
    }
    
    public AsnCPObjInfoSeqOf(AsnCPObjInfoSeqOf cpObjInfoSeqOf) {
        copy(cpObjInfoSeqOf);
    }
}
