/*
 * Response with a port IP info list and an error result as public fields, each starting as an
 * empty instance.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ipalloc;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetPortIpInfoReq.
 */
@NiClass
public class QAsnGetPortIpInfoRsp extends BaseFStruct {
    public QAsnPortIpInfoList olstPortIpInfo = new QAsnPortIpInfoList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
