/*
 * Request asking which XCBD entries a given list of cross-connects occupies; it carries user,
 * shelf and mission IDs plus an extension name–value list.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetXCOccupiedXCBDReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shelfID;
    /**
     * 查询的需要被被打包保护的交叉ID列表
     */
    public AsnWDMEXCList xcList = new AsnWDMEXCList();
    /**
     * nv列表
     */
    public AsnNVSList nvList = new AsnNVSList();
    /**
     * 操作ID
     */
    public BigInteger missionID;

    public AsnGetXCOccupiedXCBDReq() {
    }

    /**
     * Copies another request through the inherited copy method.
     */
    public AsnGetXCOccupiedXCBDReq(AsnGetXCOccupiedXCBDReq asnGetXCOccupiedXCBDReq) {
        this.copy(asnGetXCOccupiedXCBDReq);
    }
}
