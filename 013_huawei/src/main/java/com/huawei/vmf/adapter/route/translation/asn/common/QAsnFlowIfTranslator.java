/*
 * Encodes one FlowIf into a QAsnMatchConditionInfo, and QAsnFlowIfGrpTranslator calls it once for
 * each match condition of a group. The record is first given default values, then its rt field is
 * set to the interface name bytes.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnMatchConditionInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.FlowIf;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QAsnFlowIfTranslator extends AbstractAsnTranslator<QAsnMatchConditionInfo, FlowIf>
{
    private static Logger LOGGER = LoggerFactory.getLogger(QAsnFlowIfTranslator.class);

    @Override
    public void decode(QAsnMatchConditionInfo asn, FlowIf mo, IAsnTranslationContext context) throws VMFException
    {
    }

    @Override
    public void encode(FlowIf mo, QAsnMatchConditionInfo asn, IAsnTranslationContext context) throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        
        // Defaults are applied before rt is written, so the interface name is the last value
        // stored in rt and the reset cannot replace it.
        AsnUtil.setDefaultAsnValue(asn);
        
        asn.rt = StringUtil.globalByte(mo.getIfName());
    }

    public Class<QAsnMatchConditionInfo> getAsnClass()
    {
        return QAsnMatchConditionInfo.class;
    }

    public Class<FlowIf> getMoClass()
    {
        return FlowIf.class;
    }
}
