package com.huawei.network.qasn.m_q_pms_twamp;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * One interface for TWAMP tests: name, FDN, description, its IPv4 addresses (comma-separated) and
 * further attributes as name/value pairs.
 */
@NiClass
public class QAsnTWAMPIf extends BaseFStruct {
    /**
     * The four byte array fields have no initializer and are null until set or decoded.
     */
    public byte[] strName;
    public byte[] strFDN;
    public byte[] strDesc;
    public byte[] strIP;

    /**
     * Optional member with tag 0. Without an initializer it stays null when not set.
     */
    @Optional(0)
    public QAsnNVSList poExAttrList;
}
