/*
 * Reply to a tunnel interface query, holding only the MPLS tunnel info list, created empty.
 */
package com.huawei.network.qasn.m_q_ip_resquery;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnEmlGetTunnelIfInfoReq.
 */
@NiClass
public class QAsnEmlGetTunnelIfInfoRsp extends BaseFStruct {
    public QAsnEmlNeMplsTunnelInfoLst lstMplsTunnelInfo = new QAsnEmlNeMplsTunnelInfoLst();
}
