package com.huawei.network.qasn.m_q_nml_erps;

import com.huawei.u2020.frame.niclass.BaseFStructList;

import java.math.BigInteger;

/**
 * SEQUENCE OF INTEGER.
 */
public class QAsnErpsVlanList extends BaseFStructList<BigInteger> {
}
