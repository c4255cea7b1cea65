package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * ID and name of one alarm template.
 */
@NiClass
public class QAsnAlmTmpName extends BaseFStruct {
    /**
     * In a new instance tmpID is 0 and tmpName is an empty array, never null.
     */
    public int tmpID;
    public byte[] tmpName = new byte[0];
}
