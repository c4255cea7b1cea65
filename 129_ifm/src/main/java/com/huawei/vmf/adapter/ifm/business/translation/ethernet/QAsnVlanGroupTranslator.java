/*
 * Pairs a QAsnVlanGroup structure with a FlowGroup model. The decode and encode bodies are empty,
 * so neither object is read or changed, and both mask tables hold no entries. Only the two class
 * accessors return values.
 */
package com.huawei.vmf.adapter.ifm.business.translation.ethernet;

import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnVlanGroup;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.model.ethernet.FlowGroup;

/**
 * interface {@code QAsnVlanGroup} translator
 * 
 */
public class QAsnVlanGroupTranslator extends AbstractAsnTranslator<QAsnVlanGroup, FlowGroup>
{
    /**
     * flow identify fields
     */
    private static final Object[][] flowIdentifyMasks = new Object[][]{};
    
    /**
     * relationship fields.
     */
    private static final Object[][] qasnVlanGroupMasks = new Object[][]{};
    
    @Override
    public void decode(QAsnVlanGroup asn, FlowGroup mo, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    @Override
    public void encode(FlowGroup mo, QAsnVlanGroup asn, IAsnTranslationContext context)
            throws VMFException
    {
        
    }
    
    /**
     * getAsnClass and getMoClass name the two types paired here.
     */
    public Class<QAsnVlanGroup> getAsnClass()
    {
        return QAsnVlanGroup.class;
    }
    
    public Class<FlowGroup> getMoClass()
    {
        return FlowGroup.class;
    }
    
    
}
