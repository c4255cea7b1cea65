/*
 * Builds and sends clock device add, change and delete notifications for NEs that pass either the
 * 1800 check or the ngwdm device check. Add and change messages come from querying the NE's clock
 * devices through TEPTPGetClockDeviceFromNE. The queried devices are stamped with the caller's PO
 * operation mask and the NE's OID, converted to ASN, and each is wrapped in a QAsnClockNE inside a
 * report. Delete messages carry only the NE ID. Build methods return null for an unsupported NE or
 * when no device is found, and each send method logs and drops a null message. Callers can
 * therefore pass a build result straight to a send.
 */
package com.huawei.nglct.nemgr.ngwdm.e2e.message;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockDevice;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.nglct.nemgr.q_interface.clock.QAsnClockDevAddRpt;
import com.huawei.nglct.nemgr.q_interface.clock.QAsnClockDevChangeRpt;
import com.huawei.nglct.nemgr.q_interface.clock.QAsnClockDevDelRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockDataConverter;
import com.huawei.nglct.nemgr.ngwdm.e2e.ptpclock.TEPTPGetClockDeviceFromNE;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPClockUtil;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialFor1800;
import com.huawei.nglct.nemgr.ngwdm.e2e.util.TEPTPSpecialForNgwdm;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * <B>
 * 功能: 时钟消息管理类<br>
 * </B>
 * <P>
 */
public final class TEPTPClockNoticeMgr
{
    /** 日志记录对象 */
    private static final Logger e2elogger = TELogFactory.getE2ELogger();
    
    /** 时钟板添加通知 */
    public static final int QEVENT_CLOCKDEVADD = 65589;
    /** 时钟板属性修改通知 */
    public static final int QEVENT_CLOCKDEVCHANGE = 65590;
    /** 时钟板删除通知 */
    public static final int QEVENT_CLOCKDEVDEL = 65591;
    
    /** 防止该类被外部实例化 */
    private TEPTPClockNoticeMgr()
    {
        
    }
    
    /**
     * 发送添加通知。
     * 
     * @param message 时钟消息封装
     */
    public static void sendClockDevAddNtf(TEPTPClockMessage message)
    {
        // A null message is logged and dropped, so a null build result can be passed in directly.
        if(null == message)
        {
            e2elogger.info("Send clock dev add notify fail! the message is null!");
            return;
        }
        
        // The send always uses neID -1; the NE IDs the message concerns travel inside each
        // QAsnClockNE of the content.
        int neID = -1;
        int eventID = message.getEventID();
        FStruct asnMsg = message.getContent();
        TEReliableEventMgr.getInstance().send(eventID, neID, asnMsg);
        // The message text is logged only after send returns without throwing.
        e2elogger.info(message.toString());
    }
    
    /**
     * 发送修改通知。
     * 
     * @param message 时钟消息封装
     */
    public static void sendClockDevChangeNtf(TEPTPClockMessage message)
    {
        // Same flow as sendClockDevAddNtf: null is logged and dropped, the event ID comes from the
        // message, and neID -1 is passed.
        if(null == message)
        {
            e2elogger.info("Send clock dev change notify fail! the message is null!");
            return;
        }
        
        int neID = -1;
        int eventID = message.getEventID();
        FStruct asnMsg = message.getContent();
        TEReliableEventMgr.getInstance().send(eventID, neID, asnMsg);
        e2elogger.info(message.toString());
    }
    
    /**
     * 发送删除通知。
     * 
     * @param message 时钟消息封装
     */
    public static void sendClockDevDelNtf(TEPTPClockMessage message)
    {
        // Same flow as the add and change senders, using the delete message's event ID.
        if(null == message)
        {
            e2elogger.info("Send clock dev del notify fail! the message is null!");
            return;
        }
        
        int neID = -1;
        int eventID = message.getEventID();
        FStruct asnMsg = message.getContent();
        TEReliableEventMgr.getInstance().send(eventID, neID, asnMsg);
        e2elogger.info(message.toString());
    }
    
    /**
     * 构建时钟设备添加消息
     */
    public static TEPTPClockMessage buildDevAddMessage(int neID,
        int poOperMask, int isUploadFlag)
    {
        // Null is returned only when the NE fails both checks; passing either one is enough to
        // continue.
        if(!TEPTPSpecialFor1800.isOSN1800(neID)
            && !TEPTPSpecialForNgwdm.isNgwdmDevice(neID))
        {
            e2elogger.info("not 1800 or ngwdm device. neID->"+neID);
            return null;
        }
        
        List<QAsnClockDevice> asnDeviceList =
            queryAsnClockDev(neID, poOperMask, isUploadFlag);
        // An NE with no clock devices yields null rather than an empty report.
        if(asnDeviceList.isEmpty())
        {
            return null;
        }
        
        TEPTPClockMessage msg =
            buildDevAddMessage(asnDeviceList);
        return msg;
    }
    
    /**
     * 构建时钟设备修改消息
     * 
     * @param neID 网元ID
     * @param poOperMask 要刷新的PO
     */
    public static TEPTPClockMessage buildDevChangeMessage(int neID,
        int poOperMask)
    {
        if(!TEPTPSpecialFor1800.isOSN1800(neID)
            && !TEPTPSpecialForNgwdm.isNgwdmDevice(neID))
        {
            e2elogger.info("not 1800 or ngwdm device. neID->"+neID);
            return null;
        }
        
        // The upload flag is always 1 here, whereas buildDevAddMessage lets the caller choose it.
        List<QAsnClockDevice> asnDeviceList =
            queryAsnClockDev(neID, poOperMask, 1);
        if(asnDeviceList.isEmpty())
        {
            return null;
        }
        
        TEPTPClockMessage msg = buildDevChangeMessage(asnDeviceList);
        return msg;
    }
    
    /**
     * 构建时钟设备删除消息
     * 
     * @param neID 网元ID
     */
    public static TEPTPClockMessage buildDevDelMessage(int neID)
    {
        if(!TEPTPSpecialFor1800.isOSN1800(neID)
            && !TEPTPSpecialForNgwdm.isNgwdmDevice(neID))
        {
            e2elogger.info("not 1800 or ngwdm device. neID->"+neID);
            return null;
        }
        
        // No device query is made: the report holds a single QAsnClockNE with this neID, type 1
        // and no clockDevice set.
        QAsnClockNE clockNE = new QAsnClockNE();
        clockNE.neID = neID;
        clockNE.type = 1;
        QAsnClockDevDelRpt content = new QAsnClockDevDelRpt();
        content.clockNEList.add(clockNE);
        
        TEPTPClockMessage msg =
            new TEPTPClockDevDelMsg(content);
        return msg;
    }
    
    /**
     * 查询时钟设备,并转换成对外的数据
     * @param neID 网元ID
     */
    private static List<QAsnClockDevice> queryAsnClockDev(int neID,
        int poOperMask,
        int isUploadFlag)
    {
        // getClockDevice fills this list in place; isUploadFlag is passed through unchanged.
        List<TEE2EClockDevice> rspDeviceList = new ArrayList<>();
        TEPTPGetClockDeviceFromNE.getClockDevice(neID,
            rspDeviceList,
            isUploadFlag);
        if(rspDeviceList.isEmpty())
        {
            // 查询时钟设备信息为空
            return new ArrayList<>();
        }
        
        for(TEE2EClockDevice dataDevice : rspDeviceList)
        {
            // Devices whose neID is 0 keep their existing mask; e.g. for devices with neID 12 and
            // 0 and mask 2047, only the first is set to 2047.
            if(0 != dataDevice.getNeID())
            {
                dataDevice.setPoOperMask(poOperMask);
            }
        }
        List<QAsnClockDevice> asnDeviceList =
            TEE2EClockDataConverter.data2AsnClockDevice(rspDeviceList);
        for(QAsnClockDevice asnDevice : asnDeviceList)
        {
            // poOneID is derived from the neID argument, not from each device's own neID, so every
            // entry gets the same OID.
            asnDevice.poOneID = TEPTPClockUtil.getOIDByNEID(neID);
        }
        
        return asnDeviceList;
    }
    
    /**
     * 生成时钟添加消息类
     * 
     * @param asnDeviceList 对外的数据
     */
    private static TEPTPClockMessage buildDevAddMessage(
        List<QAsnClockDevice> asnDeviceList)
    {
        if(asnDeviceList.isEmpty())
        {
            return null;
        }
        QAsnClockDevAddRpt content = new QAsnClockDevAddRpt();
        for(QAsnClockDevice asnClockDevice : asnDeviceList)
        {
            // One QAsnClockNE is built per device, with neID taken from the converted device and
            // type fixed at 1.
            QAsnClockNE clockNE = new QAsnClockNE();
            clockNE.neID = asnClockDevice.neID;
            clockNE.clockDevice = asnClockDevice;
            clockNE.type = 1;
            content.clockNEList.add(clockNE);
        }
        TEPTPClockMessage msg =
            new TEPTPClockDevAddMsg(content);
        return msg;
    }
    
    /**
     * 生成时钟修改消息类
     * @param asnDeviceList 对外的数据
     */
    private static TEPTPClockMessage buildDevChangeMessage(
        List<QAsnClockDevice> asnDeviceList)
    {
        if(asnDeviceList.isEmpty())
        {
            return null;
        }
        QAsnClockDevChangeRpt content = new QAsnClockDevChangeRpt();
        for(QAsnClockDevice asnClockDevice : asnDeviceList)
        {
            // Same wrapping as the add report: one QAsnClockNE per device, with the device's neID
            // and type 1.
            QAsnClockNE clockNE = new QAsnClockNE();
            clockNE.neID = asnClockDevice.neID;
            clockNE.clockDevice = asnClockDevice;
            clockNE.type = 1;
            content.clockNEList.add(clockNE);
        }
        TEPTPClockMessage msg =
            new TEPTPClockDevChangeMsg(content);
        return msg;
    }
}
