/*
 * Bundles one AsnDWDMNEInfo with a shelf ID list and an AsnDWDMNEShelfInfoList of per-shelf slot
 * lists. All three members are created empty at construction, so a default instance has no null
 * fields. The copy constructor delegates to inherited copy.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能说明：DWDM网元属性与机柜盘信息结构
 */
@NiClass
public class AsnDWDMNEAttrCPInfo extends BaseFStruct {
    public AsnDWDMNEInfo dwdmneinfo = new AsnDWDMNEInfo();
    public AsnNEIDList shelfList = new AsnNEIDList();
    public AsnDWDMNEShelfInfoList shelfCPList = new AsnDWDMNEShelfInfoList();

    public AsnDWDMNEAttrCPInfo() {
    }

    public AsnDWDMNEAttrCPInfo(AsnDWDMNEAttrCPInfo other) {
        copy(other);
    }
}
