package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Severity of one alarm event (NMS levels 1 to 4, 4 critical) for a device type.
 */
@NiClass
public class QAsnEventSeverity extends BaseFStruct {
    public int eventID;
    /**
     * Starts at 0, which is outside levels 1 to 4, until set.
     */
    public int severity;
    public int devType;
}
