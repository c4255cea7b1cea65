/*
 * A BaseFStructList of AsnGetOneNEAttribEx entries, carried as allNEAttribList in
 * AsnGetAllNEAttribRsp. Its serialVersionUID is fixed for serialization compatibility.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能说明：获取所有网元属性列表
 */
@NiClass
public class AsnGetAllNEAttriblist extends BaseFStructList<AsnGetOneNEAttribEx> {
    private static final long serialVersionUID = -1348963097632862219L;

    public AsnGetAllNEAttriblist() {
    }

    public AsnGetAllNEAttriblist(AsnGetAllNEAttriblist other) {
        copy(other);
    }
}
