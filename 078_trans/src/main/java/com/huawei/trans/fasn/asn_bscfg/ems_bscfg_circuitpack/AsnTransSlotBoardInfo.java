/*
 * One entry of AsnTransSlotBoardInfoList: a nested AsnCPIndexInt and AsnTransCPNameInfo, both
 * created with the instance, plus two id and name pairs whose int ids default to -1 and whose
 * byte-array names start null.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_circuitpack;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnTransSlotBoardInfo extends BaseFStruct {

    public AsnCPIndexInt neSlotInfo = new AsnCPIndexInt();
    public AsnTransCPNameInfo neSlotNameInfo = new AsnTransCPNameInfo();
    public int neTypeID = -1;
    public byte[] neTypeName;

    public int oneTypeID = -1;
    public byte[] oneTypeName;

    public AsnTransSlotBoardInfo() {
    }

    public AsnTransSlotBoardInfo(AsnTransSlotBoardInfo rhs) {
        copy(rhs);
    }
}
