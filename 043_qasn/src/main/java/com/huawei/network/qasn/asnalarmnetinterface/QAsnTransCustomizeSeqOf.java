/*
 * Customized alarm entries that QAsnTransAlmTmpAttr holds as almList.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Customized alarms of a template.
 */
public class QAsnTransCustomizeSeqOf extends BaseFStructList<QAsnTransCustomizeStru> {

    private static final long serialVersionUID = 1L;
}
