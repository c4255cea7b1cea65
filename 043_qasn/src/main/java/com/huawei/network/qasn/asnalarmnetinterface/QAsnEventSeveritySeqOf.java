/*
 * Severity entries. QAsnSeverityGetRsp and QAsnSeveritySetReq both use this list as their
 * severityList field.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Alarm event severities.
 */
public class QAsnEventSeveritySeqOf extends BaseFStructList<QAsnEventSeverity> {

    private static final long serialVersionUID = 1L;
}
