/*
 * Response to a board object query, holding an AsnSingleReturn result, a ttpList of AsnCPObjInfo
 * entries, and nExAttribList, an AsnNVSList. All three fields are created when the object is
 * built, so a default-constructed response has no null fields.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 *         获取板卡信息.
 */
@NiClass
public class AsnGetCPObjInfoRsp extends BaseFStruct {

    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnCPObjInfoList ttpList = new AsnCPObjInfoList();

    public AsnNVSList nExAttribList = new AsnNVSList();

    public AsnGetCPObjInfoRsp() {
        super();
    }
    
    public AsnGetCPObjInfoRsp(AsnGetCPObjInfoRsp asnGetCPObjInfoRsp) {
        copy(asnGetCPObjInfoRsp);
    }
}
