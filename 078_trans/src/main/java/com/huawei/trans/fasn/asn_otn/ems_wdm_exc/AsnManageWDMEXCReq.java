/*
 * Request to place a list of existing cross-connects under management, identified by user and
 * shelf, with an optional mission ID.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

/**
 * 
 * M2000管理OTN交叉请求<br>
 * 
 */

@NiClass
public class AsnManageWDMEXCReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shlefID;
    /**
     * 待托管的交叉列表
     */
    public AsnWDMEXCList xcList = new AsnWDMEXCList();
    /**
     * 操作ID
     */
    @Optional(tagClass = 2, value = 0)
    public BigInteger missionID;

    /**
     * The optional missionID has no initializer, so it is null until set; xcList starts empty.
     */
    public AsnManageWDMEXCReq() {
    }

    public AsnManageWDMEXCReq(AsnManageWDMEXCReq asnManageWDMEXCReq) {
        this.copy(asnManageWDMEXCReq);
    }
}
