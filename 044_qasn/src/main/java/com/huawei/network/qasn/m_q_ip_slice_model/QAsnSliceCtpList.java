package com.huawei.network.qasn.m_q_ip_slice_model;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * SEQUENCE OF QAsnSliceCtp.
 */
public class QAsnSliceCtpList extends BaseFStructList<QAsnSliceCtp> {
}
