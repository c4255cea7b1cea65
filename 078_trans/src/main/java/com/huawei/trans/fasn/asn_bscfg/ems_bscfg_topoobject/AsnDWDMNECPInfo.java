/*
 * Holds the same shelf ID list and shelf slot lists as AsnDWDMNEAttrCPInfo, but identifies the
 * element by a bare dwdmNEID instead of a full AsnDWDMNEInfo. Both lists start empty, while
 * dwdmNEID starts null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能说明：DWDM网元机柜盘信息结构
 */
@NiClass
public class AsnDWDMNECPInfo extends BaseFStruct {
    public BigInteger dwdmNEID;
    public AsnNEIDList shelfList = new AsnNEIDList();
    public AsnDWDMNEShelfInfoList shelfCPList = new AsnDWDMNEShelfInfoList();

    public AsnDWDMNECPInfo() {
    }

    public AsnDWDMNECPInfo(AsnDWDMNECPInfo other) {
        copy(other);
    }
}
