package com.huawei.network.qasn.m_q_ip_resourcemgr_op;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnNeIDAllocRes.
 */
public class QAsnNeIDAllocResList extends BaseFStructList<QAsnNeIDAllocRes> {
}
