/*
 * Event report that pairs a userID with an AsnNEIDList named idList. The list is created empty,
 * while userID starts null. The copy constructor delegates to inherited copy.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_topoobject;

import com.huawei.trans.fasn.asn_util.asn_util.AsnNEIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 功能说明：删除GNE上事件汇报
 */
@NiClass
public class AsnDelGNEEventRpt extends BaseFStruct {
    public BigInteger userID;
    public AsnNEIDList idList = new AsnNEIDList();

    public AsnDelGNEEventRpt() {
    }

    public AsnDelGNEEventRpt(AsnDelGNEEventRpt other) {
        copy(other);
    }
}
