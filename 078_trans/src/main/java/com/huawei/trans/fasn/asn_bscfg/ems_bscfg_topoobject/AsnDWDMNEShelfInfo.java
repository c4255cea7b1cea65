/*
 * Links one neID to an AsnSlotIDList of slots. The list starts empty and neID starts null.
 * AsnDWDMNEShelfInfoList collects these entries for the DWDM structs.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_common.ems_common.AsnSlotIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能说明：DWDM网元机柜信息结构
 */
@NiClass
public class AsnDWDMNEShelfInfo extends BaseFStruct {
    public BigInteger neID;
    public AsnSlotIDList circuitPackList = new AsnSlotIDList();

    public AsnDWDMNEShelfInfo() {
    }

    public AsnDWDMNEShelfInfo(AsnDWDMNEShelfInfo other) {
        copy(other);
    }
}
