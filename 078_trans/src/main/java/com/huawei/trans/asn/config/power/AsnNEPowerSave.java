/*
 * Per-NE record holding a list of attribute name and value pairs plus a result for the NE as a
 * whole; each pair also carries its own result.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnNEPowerSave extends BaseFStruct {
    public int neID;
    public AsnAttribNameAndValueList attribNameAndValueList = new AsnAttribNameAndValueList();
    public AsnSingleReturn result = new AsnSingleReturn();

    public AsnNEPowerSave() {}

    public AsnNEPowerSave(AsnNEPowerSave oSrc)
    {
         copy(oSrc);
    }
}
