/*
 * Model with a byte-array address that starts empty rather than null and an explicit path marked
 * @Optional(0) that stays null until set.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_model;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpath;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * The leaf expth.
 */
@NiClass
public class QAsnLeafExpth extends BaseFStruct {
    public byte[] leafIpAddr = new byte[0];
    @Optional(0) public QAsnExpath poExpath;
}
