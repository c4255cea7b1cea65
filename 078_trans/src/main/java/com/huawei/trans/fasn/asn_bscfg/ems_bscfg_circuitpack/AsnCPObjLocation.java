/*
 * List of BigInteger values that serves as the id of an AsnCPObjInfo. Its constructors either
 * build an empty list or fill one from another instance through copy().
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         器件对象索引列表.
 */
@NiClass
public class AsnCPObjLocation extends BaseFStructList<BigInteger> {

    private static final long serialVersionUID = -3875424161285952902L;

    public AsnCPObjLocation() {
    	super();
    }
    
    public AsnCPObjLocation(AsnCPObjLocation asnCPObjLocation) {
        copy(asnCPObjLocation);
    }
}
