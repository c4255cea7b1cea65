/*
 * Response to AsnGetAllNEAttribReq. It holds an AsnSingleReturn result and an
 * AsnGetAllNEAttriblist of AsnGetOneNEAttribEx entries. Both start as new empty objects, so
 * neither is null on a fresh instance.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能说明：获取所有网元属性响应结构
 */
@NiClass
public class AsnGetAllNEAttribRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnGetAllNEAttriblist allNEAttribList = new AsnGetAllNEAttriblist();

    public AsnGetAllNEAttribRsp() {
    }

    public AsnGetAllNEAttribRsp(AsnGetAllNEAttribRsp other) {
        copy(other);
    }
}
