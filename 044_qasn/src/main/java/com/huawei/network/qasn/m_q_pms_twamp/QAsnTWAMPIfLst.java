/*
 * All list handling comes from BaseFStructList; this class only fixes the element type to
 * QAsnTWAMPIf.
 */
package com.huawei.network.qasn.m_q_pms_twamp;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Interfaces for TWAMP tests.
 */
public class QAsnTWAMPIfLst extends BaseFStructList<QAsnTWAMPIf> {

    private static final long serialVersionUID = 1L;
}
