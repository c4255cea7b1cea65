/*
 * Combines a leaf list, a TE template and a template key, all created as empty instances, with
 * three @Optional members (VR ID, operation result and an Integer mask) that are null until
 * assigned.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_model;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * The p2mp template.
 */
@NiClass
public class QAsnP2mpTemplate extends BaseFStruct {
    public QAsnP2mpLeafList p2mpLeafList = new QAsnP2mpLeafList();
    public QAsnP2mpTeTemplate p2mpTeTemplate = new QAsnP2mpTeTemplate();
    public QAsnUniResID p2mpTemplateKey = new QAsnUniResID();
    @Optional(0) public Integer poVrID;
    @Optional(1) public QAsnSingleReturn poOperResult;
    @Optional(2) public Integer poOperMask;
}
