/*
 * Suppression entries. QAsnGetAlmSuppressRsp and QAsnSetAlmSuppressReq both hold one as
 * almSuppList.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Alarm event suppressions.
 */
public class QAsnEventSuppressSeqOf extends BaseFStructList<QAsnEventSuppressStru> {

    private static final long serialVersionUID = 1L;
}
