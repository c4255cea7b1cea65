/*
 * Encodes a FlowIfGrp into a QAsnExtCommunityFilterBasicInfo record. The filter name index is
 * filled from the group's device ID, group index and description. Each FlowIf is then turned into
 * a match condition by a QAsnFlowIfTranslator, so one QAsnMatchConditionInfo is built and appended
 * per FlowIf, in list order.
 */
package com.huawei.vmf.adapter.route.translation.asn.common;

import com.huawei.network.qasn.m_q_ip_route_model.QAsnExtCommunityFilterBasicInfo;
import com.huawei.network.qasn.m_q_ip_route_model.QAsnMatchConditionInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.route.model.FlowIf;
import com.huawei.vmf.adapter.fservice.route.model.FlowIfGrp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class QAsnFlowIfGrpTranslator extends AbstractAsnTranslator<QAsnExtCommunityFilterBasicInfo, FlowIfGrp>
{
    private static final Logger LOGGER = LoggerFactory.getLogger(QAsnFlowIfGrpTranslator.class);

    /**
     * One child translator is kept per group translator and reused for every FlowIf during encode.
     */
    private QAsnFlowIfTranslator qAsnFlowIfTranslator = new QAsnFlowIfTranslator();
    
    @Override
    public void decode(QAsnExtCommunityFilterBasicInfo asn, FlowIfGrp mo, IAsnTranslationContext context)
            throws VMFException
    {
    }

    @Override
    public void encode(FlowIfGrp mo, QAsnExtCommunityFilterBasicInfo asn, IAsnTranslationContext context)
            throws VMFException
    {
        if (null == asn || null == mo)
        {
            return;
        }
        
        asn.extCmtyFilterNameIdx.neID = mo.getDevID();
        // The group index goes into the extCmtyFilterType slot and the description bytes into
        // extCmtyFilterName, so the description serves as the filter name in the record.
        asn.extCmtyFilterNameIdx.extCmtyFilterType = mo.getFlowIfGrpIndex();
        asn.extCmtyFilterNameIdx.extCmtyFilterName = StringUtil.globalByte(mo.getDescription());

        // An empty description is only logged; encoding goes on with whatever
        // StringUtil.globalByte produced for it.
        if (StringUtil.isEmpty(mo.getDescription()))
        {
            LOGGER.error("Description is empty where index is :{}", mo.getFlowIfGrpIndex());
        }
        
        // For a null or empty FlowIf list, matchConditionList is passed to
        // AsnUtil.setDefaultAsnValue and encoding ends, so no match condition is appended.
        if (CollectionUtils.isEmpty(mo.getFlowIfs()))
        {
            AsnUtil.setDefaultAsnValue(asn.matchConditionList);
            return;
        }
        
        for (FlowIf flowIf : mo.getFlowIfs())
        {
            QAsnMatchConditionInfo extendCommunityFilterNodeAsn = new QAsnMatchConditionInfo();
            qAsnFlowIfTranslator.encode(flowIf, extendCommunityFilterNodeAsn, context);
            asn.matchConditionList.add(extendCommunityFilterNodeAsn);
        }
    }

    public Class<QAsnExtCommunityFilterBasicInfo> getAsnClass()
    {
        return QAsnExtCommunityFilterBasicInfo.class;
    }

    public Class<FlowIfGrp> getMoClass()
    {
        return FlowIfGrp.class;
    }
}
