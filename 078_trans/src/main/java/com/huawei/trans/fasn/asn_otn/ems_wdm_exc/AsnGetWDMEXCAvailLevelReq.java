/*
 * Query for the cross-connect levels available on a shelf; besides user and shelf IDs, all further
 * input travels as name–value entries in nvList.
 */
package com.huawei.trans.fasn.asn_otn.ems_wdm_exc;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetWDMEXCAvailLevelReq extends BaseFStruct {
    public BigInteger userID;
    public BigInteger shelfID;
    /**
     * WDM交叉池中出现LP与HP资源时：NVS的Name为"xclplevel"LP时，必填。值为LP通道层TPID;
     * NVS的Name为"xcpgtype" 值为待创建的交叉类型，分别为：USUALLY和HIGHLYSRLG
     */
    public AsnNVSList nvList = new AsnNVSList();

    public AsnGetWDMEXCAvailLevelReq() {
    }

    /**
     * Copy constructor delegating to the inherited copy method.
     */
    public AsnGetWDMEXCAvailLevelReq(AsnGetWDMEXCAvailLevelReq asnGetWDMEXCAvailLevelReq) {
        this.copy(asnGetWDMEXCAvailLevelReq);
    }
}
