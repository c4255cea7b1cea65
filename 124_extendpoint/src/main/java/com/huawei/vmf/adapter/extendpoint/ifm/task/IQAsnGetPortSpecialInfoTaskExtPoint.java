/*
 * Declares one encode hook that copies values from a Port into a QAsnPortSpecialInfo through the
 * translation context. It may throw VMFException, which callers must catch or declare.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.task;

import com.huawei.network.qasn.m_q_inventory_basic.QAsnPortSpecialInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;

public interface IQAsnGetPortSpecialInfoTaskExtPoint {
    public void encode(Port mo, QAsnPortSpecialInfo asnObj, IAsnTranslationContext translatorContext)
        throws VMFException;
}
