package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Asks for the attributes of one alarm template.
 */
@NiClass
public class QAsnTransAlmTmpGetAttrReq extends BaseFStruct {
    /**
     * Starts at 0 until the template ID is set.
     */
    public int tmpID;
}
