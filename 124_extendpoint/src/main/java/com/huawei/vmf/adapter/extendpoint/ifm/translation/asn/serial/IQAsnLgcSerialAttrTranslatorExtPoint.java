/*
 * Declares one encode hook that fills a QAsnLgcSerialAttr from an Interface through the
 * translation context. It may throw VMFException, which callers must catch or declare.
 */
package com.huawei.vmf.adapter.extendpoint.ifm.translation.asn.serial;

import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnLgcSerialAttr;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

public interface IQAsnLgcSerialAttrTranslatorExtPoint {
    public void encode(Interface moPort, QAsnLgcSerialAttr asnObj, IAsnTranslationContext context)
        throws VMFException;
}
