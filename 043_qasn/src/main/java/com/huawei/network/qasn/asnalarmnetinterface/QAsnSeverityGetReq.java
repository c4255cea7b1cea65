package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Query of the alarm severities of one NE.
 */
@NiClass
public class QAsnSeverityGetReq extends BaseFStruct {
    /**
     * A plain int, so an unset NE ID reads as 0.
     */
    public int neID;
}
