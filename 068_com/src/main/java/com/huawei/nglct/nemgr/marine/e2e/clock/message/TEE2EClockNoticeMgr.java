/*
 * Builds and sends clock-device add, change and delete notifications. A public build method takes
 * a network-element ID and an operation mask, reads that element's clock devices, stamps the mask
 * on them and converts them to ASN device structures, returning null when none are found. Add and
 * change reports wrap each device in a QAsnClockNE, while the delete report holds one entry for
 * the element. A send method then passes the message's event ID and content to the reliable event
 * manager and logs the message. Apart from the logger and three event-ID constants, the class
 * keeps no state.
 */
package com.huawei.nglct.nemgr.marine.e2e.clock.message;

import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockDevice;
import com.huawei.network.qasn.m_q_nml_clock_model.QAsnClockNE;
import com.huawei.nglct.nemgr.q_interface.clock.QAsnClockDevAddRpt;
import com.huawei.nglct.nemgr.q_interface.clock.QAsnClockDevChangeRpt;
import com.huawei.nglct.nemgr.q_interface.clock.QAsnClockDevDelRpt;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.reliableevent.TEReliableEventMgr;
import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.e2e.task.clock.util.TEE2EClockDataConverter;
import com.huawei.nglct.nemgr.marine.e2e.clock.TEE2EGetClockDeviceFromNE;

import java.util.ArrayList;
import java.util.List;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;

/**
 * 时钟设备通知管理
 */
public final class TEE2EClockNoticeMgr {
    private static final Logger e2elogger = TELogFactory.getE2ELogger();

    /**
     * These IDs are what the message classes return from getEventID and what the send methods pass
     * on; 0X10035 is 65589 in decimal.
     */
    public static final int QEVENT_CLOCKDEVADD = 0X10035;       // 增加设备
    public static final int QEVENT_CLOCKDEVCHANGE = 0X10036;    // 修改时钟设备
    public static final int QEVENT_CLOCKDEVDEL = 0X10037;       // 删除时钟设备

    private TEE2EClockNoticeMgr() {

    }

    /**
     * 发送时钟设备增加通知
     * @param message
     */
    public static void sendClockDevAddNtf(TEE2EClockMessage message) {
        // A null message is only logged; nothing is sent and no exception is raised.
        if (null == message) {
            e2elogger.info("Send clock dev add notify fail! the message is null!");
            return;
        }

        // Every notification goes out with network-element ID -1 rather than the element it was
        // built from, and the event ID comes from the message, so a change message passed here
        // still sends a change event.
        int neID = -1;
        int eventID = message.getEventID();
        FStruct asnMsg = message.getContent();

        // 发送通知
        TEReliableEventMgr.getInstance().send(eventID, neID, asnMsg);
        // Logging comes after send, so if send throws, no log line is written here.
        e2elogger.info(message.toString());
    }

    /**
     * 发送时钟设备修改通知
     *@param message
     */
    public static void sendClockDevChangeNtf(TEE2EClockMessage message) {
    	// Same guard and send path as sendClockDevAddNtf; only the log text differs.
    	if (null == message) {
            e2elogger.info("Send clock dev change notify fail! the message is null!");
            return;
        }

        int neID = -1;
        int eventID = message.getEventID();
        FStruct asnMsg = message.getContent();

        // 发送通知
        TEReliableEventMgr.getInstance().send(eventID, neID, asnMsg);
        e2elogger.info(message.toString());
    }

    /**
     * 发送时钟设备删除通知
     *@param message
     */
    public static void sendClockDevDelNtf(TEE2EClockMessage message) {
    	// Same guard and send path as sendClockDevAddNtf; only the log text differs.
    	if (null == message) {
            e2elogger.info("Send clock dev del notify fail! the message is null!");
            return;
        }

        int neID = -1;
        int eventID = message.getEventID();
        FStruct asnMsg = message.getContent();

        // 发送通知
        TEReliableEventMgr.getInstance().send(eventID, neID, asnMsg);
        e2elogger.info(message.toString());
    }

    /**
     * 构建时钟设备增加消息
     *@param neID
     * @param poOperMask
     */
    public static TEE2EClockMessage buildDevAddMessage(int neID, int poOperMask) {
    	// Returns null, not an empty message, when the element has no clock devices; the send
    	// methods accept that null and only log it.
    	List<QAsnClockDevice> asnDeviceList = queryAsnClockDev(neID, poOperMask);

    	// 没有查询到时钟设备
        if (asnDeviceList.isEmpty()) {
            return null;
        }

        // Resolves to the private list overload, which wraps every queried device.
        TEE2EClockMessage msg = buildDevAddMessage(asnDeviceList);
        return msg;
    }

    /**
     * 构建时钟设备修改消息
     *@param neID
     * @param poOperMask
     */
    public static TEE2EClockMessage buildDevChangeMessage(int neID, int poOperMask) {
    	List<QAsnClockDevice> asnDeviceList = queryAsnClockDev(neID, poOperMask);

    	// 没有查询到时钟设备
        if (asnDeviceList.isEmpty()) {
            return null;
        }

        TEE2EClockMessage msg = buildDevChangeMessage(asnDeviceList);
        return msg;
    }

    /**
     * 构建时钟设备删除消息
     *@param neID
     * @param poOperMask
     */
    public static TEE2EClockMessage buildDevDelMessage(int neID, int poOperMask) {
    	// The queried devices only decide whether a message is built at all.
    	List<QAsnClockDevice> asnDeviceList = queryAsnClockDev(neID, poOperMask);

    	// 没有查询到时钟设备
        if (asnDeviceList.isEmpty()) {
            return null;
        }

        // Calls the private int overload, so the delete report carries just neID and poOperMask
        // has no effect on its content.
        TEE2EClockMessage msg = buildDevDelMessage(neID);
        return msg;
    }

    /**
     * 从网元查询时钟设备并转换为ASN结构
     *@param neID
     * @param poOperMask
     */
    private static List<QAsnClockDevice> queryAsnClockDev(int neID, int poOperMask) {
        // The helper fills this list in place rather than returning one.
        List<TEE2EClockDevice> rspDeviceList = new ArrayList<TEE2EClockDevice>();
        TEE2EGetClockDeviceFromNE.getClockDevice(neID, rspDeviceList);

        // 没有查询到时钟设备
        if (rspDeviceList.isEmpty()) {
            // A fresh empty list lets the build methods test isEmpty without a null check.
            return new ArrayList<QAsnClockDevice>();
        }

        for (TEE2EClockDevice dataDevice : rspDeviceList) {
            // Devices whose neID is 0 keep their existing operation mask; all others take
            // poOperMask.
            if (0 != dataDevice.getNeID()) {
                dataDevice.setPoOperMask(poOperMask);
            }
        }

        // Masks are set before conversion, so any mask the converter copies is the new one.
        List<QAsnClockDevice> asnDeviceList = TEE2EClockDataConverter.data2AsnClockDevice(rspDeviceList);
        return asnDeviceList;
    }

    /**
     * 根据时钟设备列表构建增加消息
     *@param asnDeviceList
     */
    private static TEE2EClockMessage buildDevAddMessage(List<QAsnClockDevice> asnDeviceList) {
        // Repeats the public method's empty check, so calling this overload with an empty list
        // also yields null.
        if (asnDeviceList.isEmpty()) {
            return null;
        }

        QAsnClockDevAddRpt content = new QAsnClockDevAddRpt();
        for (QAsnClockDevice asnClockDevice : asnDeviceList) {
            // One QAsnClockNE per device, in query order: neID is copied from the device and type
            // is fixed at 1.
            QAsnClockNE clockNE = new QAsnClockNE();
            clockNE.neID = asnClockDevice.neID;
            clockNE.clockDevice = asnClockDevice;
            clockNE.type = 1;

            content.clockNEList.add(clockNE);
        }

        TEE2EClockMessage msg = new TEE2EClockDevAddMsg(content);
        return msg;
    }

    /**
     * 根据时钟设备列表构建修改消息
     *@param asnDeviceList
     */
    private static TEE2EClockMessage buildDevChangeMessage(List<QAsnClockDevice> asnDeviceList) {
        // Same shape as the add builder; only the report and message classes differ.
        if (asnDeviceList.isEmpty()) {
            return null;
        }

        QAsnClockDevChangeRpt content = new QAsnClockDevChangeRpt();
        for (QAsnClockDevice asnClockDevice : asnDeviceList) {
            QAsnClockNE clockNE = new QAsnClockNE();
            clockNE.neID = asnClockDevice.neID;
            clockNE.clockDevice = asnClockDevice;
            clockNE.type = 1;

            content.clockNEList.add(clockNE);
        }

        TEE2EClockMessage msg = new TEE2EClockDevChangeMsg(content);
        return msg;
    }

    /**
     * 根据网元ID构建删除消息
     *@param neID
     */
    private static TEE2EClockMessage buildDevDelMessage(int neID) {
        // A single entry with type 1 and no clockDevice set, holding just the element ID.
        QAsnClockNE clockNE = new QAsnClockNE();
        clockNE.neID = neID;
        clockNE.type = 1;

        QAsnClockDevDelRpt content = new QAsnClockDevDelRpt();
        content.clockNEList.add(clockNE);

        TEE2EClockMessage msg = new TEE2EClockDevDelMsg(content);
        return msg;
    }
}
