/*
 * Single return plus the template's attributes, which hold its list of customized alarms. Both
 * fields start as empty objects.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Answer to QAsnTransAlmTmpGetAttrReq.
 */
@NiClass
public class QAsnTransAlmTmpGetAttrRsp extends BaseFStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public QAsnTransAlmTmpAttr tmpAttr = new QAsnTransAlmTmpAttr();
}
