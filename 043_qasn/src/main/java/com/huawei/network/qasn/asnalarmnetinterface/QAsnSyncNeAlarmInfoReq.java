package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.asnutil.AsnIntList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The network manager's request to synchronise the alarms of NEs.
 */
@NiClass
public class QAsnSyncNeAlarmInfoReq extends BaseFStruct {
    /**
     * Starts as an empty list, not null; the caller adds the NE IDs.
     */
    public AsnIntList neIDList = new AsnIntList();
}
