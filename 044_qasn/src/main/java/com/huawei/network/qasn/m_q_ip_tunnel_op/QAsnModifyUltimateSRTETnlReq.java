/*
 * Carries an ultimate SRTE tunnel modification request: a required QAsnUltimateSRTETnlInfoList
 * allocated up front, plus strTaskFlag and bestEffort marked @Optional 0 and 1, which are null by
 * default.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnUltimateSRTETnlInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: modify ultimate srtetnl.
 */
@NiClass
public class QAsnModifyUltimateSRTETnlReq extends BaseFStruct {
    public QAsnUltimateSRTETnlInfoList lstUltimateSRTETnlInfo = new QAsnUltimateSRTETnlInfoList();
    @Optional(0) public byte[] strTaskFlag;
    @Optional(1) public Integer bestEffort;
}
