/*
 * Request for board object information on the slot given by neID and slotID, made on behalf of a
 * userID. queryFromNE is a BigInteger selector whose values are not interpreted in this class.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 
 *         获取板卡对象信息请求.
 */
@NiClass
public class AsnGetCPObjInfoReq extends BaseFStruct {

    public BigInteger userID;

    public BigInteger neID;

    public BigInteger slotID;

    public BigInteger queryFromNE;

    public AsnGetCPObjInfoReq() {
        super();
    }
    
    public AsnGetCPObjInfoReq(AsnGetCPObjInfoReq asnGetCPObjInfoReq) {
        copy(asnGetCPObjInfoReq);
    }
}
