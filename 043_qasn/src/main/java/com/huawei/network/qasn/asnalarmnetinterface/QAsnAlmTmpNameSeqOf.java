/*
 * List of template ID and name pairs, returned as nameList by QAsnTransAlmTmpGetAllNameRsp.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStructList;

/**
 * Alarm template names.
 */
public class QAsnAlmTmpNameSeqOf extends BaseFStructList<QAsnAlmTmpName> {

    private static final long serialVersionUID = 1L;
}
