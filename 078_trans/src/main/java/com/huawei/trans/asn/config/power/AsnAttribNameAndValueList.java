/*
 * Typed list of AsnAttribNameAndValue pairs, held by AsnNEPowerSave as attribNameAndValueList.
 */
package com.huawei.trans.asn.config.power;

import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class AsnAttribNameAndValueList extends BaseFStructList<AsnAttribNameAndValue> {

    /**
     * Serialized lists stay readable only while this value stays unchanged.
     */
    private static final long serialVersionUID = 2248780520541286427L;

    public AsnAttribNameAndValueList() {}

    public AsnAttribNameAndValueList(AsnAttribNameAndValueList oSrc)
    {
         copy(oSrc);
    }

}
