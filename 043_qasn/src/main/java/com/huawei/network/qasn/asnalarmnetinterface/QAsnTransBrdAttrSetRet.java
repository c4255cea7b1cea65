/*
 * Board slot and single return for one board, the same layout as QAsnBrdAttrSetRet. Both fields
 * start as empty objects.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.nglct.nemgr.q_interface.common.QAsnNESlot;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Result of an alarm template set on one board.
 */
@NiClass
public class QAsnTransBrdAttrSetRet extends BaseFStruct {
    public QAsnNESlot brdOID = new QAsnNESlot();
    public QAsnSingleReturn retStru = new QAsnSingleReturn();
}
