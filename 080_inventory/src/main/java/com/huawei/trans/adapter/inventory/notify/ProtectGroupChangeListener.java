/*
 * Reports switching-state changes of protection groups. doChange takes the ProtectGroup change
 * record from the transaction context and selects the groups whose switchStatus property changed.
 * It encodes each one into its own QAsnEPGSwitchRpt and sends it as a reliable event. Creation and
 * deletion produce no messages. The base-class init hooks register QAsnEPGSwitchRpt with its
 * translator and the switchStatus attribute.
 */
package com.huawei.trans.adapter.inventory.notify;

import com.huawei.network.qasn.m_q_sdh_devprotect.QAsnEPGSwitchRpt;
import com.huawei.trans.adapter.inventory.translation.asn.QAsnEPGSwitchTranslator;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.ProtectGroup;

import java.util.Collection;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;

/**
 * 保护组倒换监听器
 */
public class ProtectGroupChangeListener extends AbstractNEChangeListener<ProtectGroup>
{
    private static Logger logger = RunLogger.getLogger(ProtectGroupChangeListener.class);
    
    @Override
    public void doChange(Context context)
        throws VMFException
    {
        IMOChangeRecord<ProtectGroup> moChangeRecord = context.getChangeRecord(ProtectGroup.class);
        
        // 取倒换状态发生变化的记录
        Collection<ProtectGroup> operStatusChanges = moChangeRecord.getPropertyChangedMO(new String[] {"switchStatus"});
        // No changed groups means no events are sent.
        if (CollectionUtils.isEmpty(operStatusChanges))
        {
            return;
        }
        
        QAsnEPGSwitchTranslator translator = new QAsnEPGSwitchTranslator();
        QAsnEPGSwitchRpt rpt = null;
        for (ProtectGroup mo : operStatusChanges)
        {
             // A new report is built for every group, so each event carries its own object.
             rpt = new QAsnEPGSwitchRpt();
            translator.encode(mo, rpt, null);
            // One event per changed group, sent in collection order; if encode or send throws a
            // VMFException, the remaining groups are skipped and the base handleChanges logs the
            // error.
            sendReliableEvent(0x306, rpt);
        }
    }
    
    /**
     * 创建无需通知
     */
    @Override
    public void doCreate(Context context)
        throws VMFException
    {
    }
    
    /**
     * 删除无需通知
     */
    @Override
    public void doDelete(Context context)
        throws VMFException
    {
    }
    
    @Override
    protected void initChangeNotifiedAttributeNames()
    {
        // Runs from the base constructor and maps QAsnEPGSwitchRpt to the single attribute
        // switchStatus.
        addChangeNotifiedAttributeNames(QAsnEPGSwitchRpt.class, "switchStatus");
    }
    
    @Override
    protected void initTranslators()
    {
        // Also runs from the base constructor, after which the base encode helpers can build
        // QAsnEPGSwitchRpt objects.
        setTranslator(QAsnEPGSwitchRpt.class, new QAsnEPGSwitchTranslator());
    }
}
