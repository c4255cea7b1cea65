/*
 * Wraps one template set (operation type, boards and events) as its single field, created empty.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The network manager's alarm template set.
 */
@NiClass
public class QAsnTransAlmNMTempSetReq extends BaseFStruct {
    public QAsnTransAlmTempSetStru tempSet = new QAsnTransAlmTempSetStru();
}
