/*
 * Carries an overall AsnSingleReturn and three lists of AsnMacContent: errRealInfoList in its own
 * list class, macConList and realmacConList as AsnMacContentList. All four members are created at
 * construction, so none starts null.
 */
package com.huawei.trans.fasn.asn_ip.ems_ip_service;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnQueryPlaMacConRsp extends BaseFStruct {
    public AsnSingleReturn result = new AsnSingleReturn();
    public AsnMacContentErrInfo errRealInfoList = new AsnMacContentErrInfo();
    public AsnMacContentList macConList = new AsnMacContentList();
    public AsnMacContentList realmacConList = new AsnMacContentList();
    public AsnQueryPlaMacConRsp() {
    }
    public AsnQueryPlaMacConRsp(AsnQueryPlaMacConRsp arg) {
        copy(arg);
    }
}
