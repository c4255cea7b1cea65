/*
 * Pairs an NE ID with an int OAM type; both stay 0 until set.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The neoam type.
 */
@NiClass
public class QAsnNEOamType extends BaseFStruct {
    public int neID;
    public int iOamType;
}
