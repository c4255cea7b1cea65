package com.huawei.network.qasn.m_q_ip_security_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * The ARP security settings of a port: strict learning, the detect mode (1: unicast) and the mask
 * of the settings to change.
 */
@NiClass
public class QAsnSecurityArpInfo extends BaseFStruct {
    /**
     * Plain int, so it reads 0 until set.
     */
    public int iArpStrictLearning;
    /**
     * Optional indexes 0 and 1 belong to the two boxed fields; each stays null until set.
     */
    @Optional(0)
    public Integer poArpDetectMode;
    @Optional(1)
    public Integer poOperBit;
}
