/*
 * Per-NE slot power record: NE ID, raw-byte NE name, the list of AsnCPPower slot records, one
 * optional int, and a result for the NE.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

@NiClass
public class AsnNECPPower extends BaseFStruct {
    public int neID;
    public byte[] neName;
    public AsnCPPowerList cpPowerList = new AsnCPPowerList();
    @Optional(value = 0, tagClass = 2)
    public int poQuotiety = -1;
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnNECPPower() {}

    public AsnNECPPower(AsnNECPPower oSrc)
    {
         copy(oSrc);
    }
}
