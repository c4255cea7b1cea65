package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnCPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * An alarm template set: the operation (suppress 1, auto-report 2, severity 3), boards and events.
 */
@NiClass
public class QAsnTransAlmTempSetStru extends BaseFStruct {
    /**
     * Starts at 0, which is none of the operations 1 to 3; set it before sending.
     */
    public int operType;
    public QAsnCPIndexList brdList = new QAsnCPIndexList();
    public QAsnTransTempEventSeqOf eventList = new QAsnTransTempEventSeqOf();
}
