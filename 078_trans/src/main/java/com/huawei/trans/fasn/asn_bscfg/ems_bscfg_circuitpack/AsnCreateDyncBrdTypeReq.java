/*
 * Request to create a dynamic board type. It pairs a userID with brdDscrp, an AsnDyncBrdType
 * description that is created when the object is built, so it is non-null after default
 * construction.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         创建动态型号.
 */
@NiClass
public class AsnCreateDyncBrdTypeReq extends BaseFStruct {

    public BigInteger userID;

    public AsnDyncBrdType brdDscrp = new AsnDyncBrdType();

    public AsnCreateDyncBrdTypeReq() {
        super();
    }
    
    public AsnCreateDyncBrdTypeReq(AsnCreateDyncBrdTypeReq asnCreateDyncBrdTypeReq) {
        copy(asnCreateDyncBrdTypeReq);
    }
}
