/*
 * A BaseFStructList of AsnDWDMNEShelfInfo entries, used as shelfCPList by both DWDM CP info
 * structs. Copying goes through the inherited copy method.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 功能说明：DWDM网元机柜信息列表
 */
@NiClass
public class AsnDWDMNEShelfInfoList extends BaseFStructList<AsnDWDMNEShelfInfo> {
    private static final long serialVersionUID = 8010633184303365099L;

    public AsnDWDMNEShelfInfoList() {
    }

    public AsnDWDMNEShelfInfoList(AsnDWDMNEShelfInfoList other) {
        copy(other);
    }
}
