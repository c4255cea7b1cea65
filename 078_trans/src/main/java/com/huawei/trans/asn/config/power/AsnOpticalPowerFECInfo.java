/*
 * Per-NE summary of port counts: for each of three kinds it holds a total and an invalid count,
 * plus an optional list of extra entries.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnOpticalPowerFECInfo extends BaseFStruct {
    public int neID;
    public int totalOAPowerPortNum;
    public int invalidOAPowerPortNum;
    public int totalOTUPowerPortNum;
    public int invalidOTUPowerPortNum;
    public int totalOTUBitErrorPortNum;
    public int invalidOTUBitErrorPortNum;
    /**
     * Unlike the list fields in the other records, nvList is not initialised and stays null unless
     * set, so check it before use.
     */
    @Optional(value = 16, tagClass = 0)
    public AsnNVSList nvList;

    public AsnOpticalPowerFECInfo() {}

    public AsnOpticalPowerFECInfo(AsnOpticalPowerFECInfo oSrc)
    {
         copy(oSrc);
    }
}
