/*
 * Board object information: a location list id, a byte-array name, a second BigInteger list
 * aidLoc, and an attribute value list info.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.trans.fasn.asn_util.asn_util.AsnAttribValueList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         器件对象信息.
 */
@NiClass
public class AsnCPObjInfo extends BaseFStruct {

    public AsnCPObjLocation id = new AsnCPObjLocation();

    /**
     * The only reference field that is not created when the object is built, so it stays null
     * until assigned.
     */
    public byte[] name;

    public AsnCPObjInfoSeqOf aidLoc = new AsnCPObjInfoSeqOf();

    public AsnAttribValueList info = new AsnAttribValueList();

    public AsnCPObjInfo() {
        super();
    }
    
    public AsnCPObjInfo(AsnCPObjInfo asnCPObjInfo) {
        copy(asnCPObjInfo);
    }
}
