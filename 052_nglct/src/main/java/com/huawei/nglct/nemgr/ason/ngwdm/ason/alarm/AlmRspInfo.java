package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.network.qasn.asnalarmnetinterface.QAsnGetAlmSuppressRsp;

/**
 * Reply of the ASON plane alarm suppress query: result and one AlmRspStruct per alarm in
 * almSuppList.
 */
public class AlmRspInfo extends QAsnGetAlmSuppressRsp {
}
