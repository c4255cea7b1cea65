/*
 * List of AsniMapLogInfo records. Three answers in this package carry one as their loginfo field.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Operation-log records of one answer.
 */
public class AsniMapLogInfoSeq extends BaseFStructList<AsniMapLogInfo> {

    private static final long serialVersionUID = 1L;
}
