/*
 * Listens to DevSysInfo changes in a transaction and turns them into northbound notifications.
 * Creates are handled first, then deletes, then devName and userLabel changes. Each created device
 * is encoded into an NE-info report, and each deleted device becomes a delete report keyed by its
 * device ID; both reports are sent twice. Name and user-label changes go to a protected hook that
 * is empty in this class.
 */
package com.huawei.trans.devadp.notify;

import com.huawei.network.qasn.m_q_inventory_ne.QAsnCreateNERpt;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnDelNERpt;
import com.huawei.network.qasn.m_q_inventory_ne.QAsnNEInfo;
import com.huawei.trans.devicemgr.translator.asn.QAsnNEInfoTranslator;
import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.Arrays;
import java.util.Collection;
import java.util.Set;

/**
 * 设备创建、删除及名称修改的北向通知
 */
public class NbiDeviceInfoChangeListener extends AbstractMOChangeListener
{
    /**
     * This single-type list is what getTrackMoType returns, so only DevSysInfo changes reach
     * handleChanges.
     */
    @SuppressWarnings("unchecked")
    private static final Collection<Class<? extends MO>> MOTYPES = Arrays.asList(DevSysInfo.class);
    
    @SuppressWarnings("unchecked")
    public void handleChanges(Context context) throws VMFException
    {
        // One change record holds this transaction's creates, deletes and property changes for
        // DevSysInfo, and all three steps below read from it.
        IMOChangeRecord<DevSysInfo> moChgRecord = context
                .getChangeRecord(DevSysInfo.class);
        
        // 1  设备创建
        if (moChgRecord.hasCreate())
        {
            for (DevSysInfo dev : moChgRecord.getCreates())
            {
                // Each created device gets its own report, so creating N devices sends 2N
                // notifications.
                notifyDeviceCreated(dev);
            }
        }
        
        // 2  设备删除
        if (null != context.getProperties() && 
                context.getProperties().containsKey("deleteNEForUVUpgrade"))
        {
            // 内置网管本地升级不需要通知北向设备删除
        }
        else if (moChgRecord.hasDelete())
        {
            // Deletes are reported only when the context properties lack the deleteNEForUVUpgrade
            // key. A null properties map counts as the key being absent.
            Set<DevSysInfo> deleteMos = moChgRecord.getDeletes();
            for (DevSysInfo dev : deleteMos)
            {
                notifyDeviceDeleted(dev);
            }
        }
        
        // 3 设备属性修改
        // 设备名称属性，设备别名修改
        if (moChgRecord.hasChanges())
        {
            // The MOs reported as changed for devName and userLabel together. The two flags below
            // are worked out separately, so the hook can tell which of the two attributes changed.
            Collection<DevSysInfo> devAttrChanges = moChgRecord
                    .getPropertyChangedMO("devName", "userLabel");
            Boolean nameChanged = false;
            if (null != moChgRecord.getPropertyChangedMO("devName") && 
                    !moChgRecord.getPropertyChangedMO("devName").isEmpty())
            {
                nameChanged = true;
            }
            
            Boolean userLabelChanged = false;
            if (null != moChgRecord.getPropertyChangedMO("userLabel") && 
                    !moChgRecord.getPropertyChangedMO("userLabel").isEmpty())
            {
                userLabelChanged = true;
            }
            
            // The hook is called only when at least one MO is reported as changed. An empty or
            // null collection skips it.
            if ((null != devAttrChanges && !devAttrChanges.isEmpty()))
            {
                notifyNameAndUserLabelChangeToNbi(devAttrChanges, 
                        nameChanged, 
                        userLabelChanged);
            }
        }
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType()
    {
        return MOTYPES;
    }

    
    private void notifyDeviceCreated(DevSysInfo dev)
    {
        QAsnCreateNERpt rpt = new QAsnCreateNERpt();

        QAsnNEInfo asn = new QAsnNEInfo();
        QAsnNEInfoTranslator translator = new QAsnNEInfoTranslator();
        try
        {
            // If encoding throws, the exception is only logged, and the report is still built and
            // sent below.
            translator.encode(dev, asn, null);
            rpt.neInfo = asn;

        }
        catch (VMFException e)
        {
            logger.error("QAsnNEInfoTranslator encode exception: " + e);
        }
        
        logger.info("send notifyDeviceCreated:" + rpt);
        // The same report is sent twice with the same final code, 2191369. The two calls differ
        // only in their second argument.
        sendNotification(rpt, '\u03c0',
                (byte)0,
                2191369);

        sendNotification(rpt, '\u0400',
                (byte)0,
                2191369);
    }
    
    private void notifyDeviceDeleted(DevSysInfo dev)
    {
        QAsnDelNERpt rpt = new QAsnDelNERpt();
        
        // The user, EMS and ONE IDs are zero; only the NE ID comes from the device.
        rpt.userID = 0;
        rpt.emsId = 0;
        rpt.oneID = 0;
        rpt.neID = dev.getDevID();
        // A device without a name is only logged. No delete report goes out for it on either send.
        if (null != dev.getDevName())
        {
            rpt.objName = dev.getDevName().getBytes();   
            logger.info("send notifyDeviceDeleted:" + rpt);
            sendNotification(rpt, '\u03c0',
                    (byte)0,
                    2191370);
            sendNotification(rpt, '\u0400',
                    (byte)0,
                    2191370);
        }
        else
        {
            logger.info("Unkown dev name for ne:" + dev.toString());
        }
    }
    
    /**
     * Empty here, so nothing is sent for name or user-label changes unless a subclass overrides
     * it. It receives the changed MOs and whether each attribute changed.
     */
    protected void notifyNameAndUserLabelChangeToNbi(Collection<DevSysInfo> changedDeviceInfo, 
            Boolean nameChanged, 
            Boolean userLabelChanged)
    {
    }
    
}
