/*
 * Turns LLDP alarm events into port LLDP change reports and sends each report both as a reliable
 * event and through LldpChangeRestApi. handleEvent sends parameter-change events to
 * handleChangeEvent, which builds the report from the event's parameters alone. It sends
 * remote-change events to handleDelOrCreate, which chooses creation or deletion from the insert
 * and delete counts and, for creation, reads interface, neighbor and system data through
 * queryDevice. Every report names the port with a QAsnTTPIndex: slot and port come from the
 * '/'-separated interface name, and getPortID packs the port ID.
 */
package com.huawei.trans.ptn.lldp.notify;

import com.huawei.core.alarm.overqx.buffer.almbuffer.EventData;
import com.huawei.core.alarm.overqx.eventhandler.IEventHandler;
import com.huawei.core.util.string.StringUtil;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNeighborInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnNeighborInfoList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPChgRpt;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortLLDPDetail;
import com.huawei.nglct.nemgr.otn.notice.TEEventSender;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpInterface;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpNeighbor;
import com.huawei.vmf.adapter.fservice.lldp.model.LldpSysInformation;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LLDPChangeEventHandler implements IEventHandler {

    /**
     * Admin-status codes as read from the device; switchLldpStatus maps each one to a code from
     * the *_NM set below.
     */
    public static final int TXONLY_DEV = 1;

    public static final int RXONLY_DEV = 2;

    public static final int TXANDRX_DEV = 3;

    public static final int DISABLE_DEV = 4;

    /**
     * Status codes written into reports. The numbering runs opposite to the device codes, with 1
     * for transmit-and-receive and 0 for disabled.
     */
    public static final int TXONLY_NM = 3;

    public static final int RXONLY_NM = 2;

    public static final int TXANDRX_NM = 1;

    public static final int DISABLE_NM = 0;

    /**
     * Values for QAsnPortLLDPChgRpt.eventType. handleDelOrCreate sets CREATION or DELETION, and
     * handleChangeEvent sets CHANGE.
     */
    public static final int CREATION = 0;

    public static final int DELETION = 1;

    public static final int CHANGE = 2;

    public static final String INVALID_STRING = "";

    public static final int INVALID_VALUE = -1;

    /**
     * Fixed port type, shelf and board type written into the QAsnTTPIndex; getPortID puts the port
     * type in the upper 16 bits of the port ID.
     */
    public static final int DEAFUAT_PORTTYE = 16;

    public static final int DEAFUAT_SHELFID = 0;

    public static final int DEAFUAT_FBTYPE = 750;

    /**
     * The two event IDs that handleEvent acts on.
     */
    public static final int LLDP_INTERFACE_REM_CHANGE = 162205720;

    public static final int LLDP_INTERFACE_PARA_CHANGE = 162205724;

    private static final int TE_Q_NTF_WDMPORT_LLDPINFO_CHANGE = 3889;

    private static final Logger LOGGER = LoggerFactory.getLogger(LLDPChangeEventHandler.class);

    @Override
    public void handleEvent(EventData event) {
        // Each branch catches every Exception, so a parse failure or query error in one event is
        // only logged and never reaches the caller. IDs that match neither constant are dropped
        // without a log entry.
        if (event.getAEID() == LLDP_INTERFACE_PARA_CHANGE) {
            LOGGER.info("LLDPChangeTrapHandler-> otn_service recieve trap eventID=" + event.getAEID() + " neID="
                    + event.getNeID() + " SN=" + event.getEqSerial());
            try {
                handleChangeEvent(event);
            } catch (Exception e) {
                LOGGER.error("LLDP_INTERFACE_PARA_CHANGE have exception", e);
            }
        } else if (event.getAEID() == LLDP_INTERFACE_REM_CHANGE) {
            LOGGER.info("LLDPChangeTrapHandler-> otn_service recieve trap eventID=" + event.getAEID() + " neID="
                    + event.getNeID() + " SN=" + event.getEqSerial());
            try {
                handleDelOrCreate(event);
            } catch (Exception e) {
                LOGGER.error("LLDP_INTERFACE_REM_CHANGE have exception", e);
            }
        }
    }

    /**
     * Converts queried neighbors into the report's neighbor list, stamping each entry with the
     * address passed in from the event. The loop returns right after the first neighbor that
     * converts without throwing, so the list holds at most one entry. A neighbor whose conversion
     * throws, for example on a null index or expiry time, is logged and the next one is tried.
     * Null or empty input gives an empty list.
     */
    private QAsnNeighborInfoList getNeighborInfo(Collection<LldpNeighbor> LldpNeighbors, String address) {
        QAsnNeighborInfoList neighborInfoList = new QAsnNeighborInfoList();
        if (LldpNeighbors != null) {
            for (LldpNeighbor lldpNeighbor : LldpNeighbors) {
                try {
                    QAsnNeighborInfo neighborInfo = new QAsnNeighborInfo();
                    neighborInfo.neighborIndex = lldpNeighbor.getNbIndex().intValue();
                    neighborInfo.poManageIPAddress = address.getBytes();
                    // Values are concatenated with "", so a null field is sent as the text "null".
                    // Only the port description is treated differently: a null one becomes a
                    // single space.
                    neighborInfo.poChassisID = StringUtil.globalByte(formattedMsg(lldpNeighbor.getChassisId()) + "");
                    neighborInfo.poChassisIDSubType = StringUtil.globalByte(lldpNeighbor.getChassisIdSubtype() + "");
                    neighborInfo.poPortIDSubType = StringUtil.globalByte(lldpNeighbor.getPortIdSubtype() + "");
                    neighborInfo.poPortID = StringUtil.globalByte(lldpNeighbor.getPortId() + "");
                    neighborInfo.poPortDesc = ((null == lldpNeighbor.getPortDescription())
                            ? StringUtil.globalByte(" ")
                            : StringUtil.globalByte(lldpNeighbor.getPortDescription() + ""));
                    neighborInfo.poSysName = StringUtil.globalByte(lldpNeighbor.getSystemName() + "");
                    neighborInfo.poSysDesc = StringUtil.globalByte(lldpNeighbor.getSystemDescription() + "");
                    neighborInfo.poSysCapabilitySupport = StringUtil
                            .globalByte(lldpNeighbor.getSystemCapabilitiesSupported() + "");
                    neighborInfo.poSysCapabilityEnable = StringUtil
                            .globalByte(lldpNeighbor.getSystemCapabilitiesEnabled() + "");
                    neighborInfo.poExpiredTime = StringUtil.globalByte(lldpNeighbor.getExpiredTime().toString() + "");
                    neighborInfoList.add(neighborInfo);
                    return neighborInfoList;
                } catch (Exception e) {
                    LOGGER.error("neifhborInfo can't be null");
                }
            }
            return neighborInfoList;
        } else {
            return neighborInfoList;
        }
    }

    /**
     * Runs a one-off LLDP query for neID, using schema as the query object; callers set the device
     * ID on it and, for interfaces, the name. A VMFException from poll is only logged and the
     * service is still returned, so callers read whatever its query context holds.
     */
    private <T extends VmfMO> IMOService queryDevice(int neID, T schema) {
        IMOService queryService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(neID);
        queryContext.addQueryAttributes(FeatureName.LLDP, schema, null);
        queryService.addQueryJob(queryContext);
        try {
            queryService.poll();
        } catch (VMFException e) {
            LOGGER.error("lldpchangeHandler Query error", e);
        }
        return queryService;
    }

    /**
     * Puts type in the upper 16 bits and the port number in the lower 16. Shifting binds tighter
     * than &, so the mask applies to the shifted type. Example: type 16 and port 5 give 0x00100000
     * + 0x0005 = 0x00100005 (1048581). A port above 65535 loses its high bits.
     */
    private static int getPortID(int type, int portID) {
        return (type << 16 & 0xffff0000) + (portID & 0x0000ffff);
    }

    /**
     * Event parameters 3 and 4 hold the insert and delete counts. Inserts alone mean creation and
     * deletes alone mean deletion; both zero or both positive sends nothing. Parameters 5, 6 and 7
     * hold the neighbor's interface name, the address and the local interface name.
     */
    private void handleDelOrCreate(EventData event) throws VMFException {
        Collection<LldpInterface> lldpInterfaces = new ArrayList<LldpInterface>();
        Collection<LldpSysInformation> LldpSysInfomations = new ArrayList<LldpSysInformation>();
        Collection<LldpNeighbor> lldpNeighbor = new ArrayList<LldpNeighbor>();
        QAsnPortLLDPChgRpt rpt = new QAsnPortLLDPChgRpt();
        QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
        QAsnPortLLDPDetail portLLDPDetail = new QAsnPortLLDPDetail();
        int insertCounts = event.getParamInt(3);
        int DeleteCounts = event.getParamInt(4);
        int neID = event.getNeID();
        String neighInterfaceName = event.getParamString(5);
        String address = event.getParamString(6);
        String interfaceName = event.getParamString(7);
        if ((insertCounts > 0) && (DeleteCounts < 1)) {
            LldpInterface lldpInterface = new LldpInterface();
            lldpInterface.setDevID(neID);
            lldpInterface.setIfName(interfaceName);
            lldpInterfaces.addAll(
                    queryDevice(neID, lldpInterface).getQueryContext(neID).getQueryResult(LldpInterface.class));
            ttpIndex.neID = neID;
            // The slot is field 1 and the port is field 3 of the '/'-separated interface name;
            // "a/2/b/5" gives slot 2 and port 5. A null name, or one with fewer than four fields,
            // throws here, and handleEvent only logs it.
            ttpIndex.slotID = Integer.parseInt(interfaceName.split("/")[1]);
            ttpIndex.fbTpye = DEAFUAT_FBTYPE;
            // When several interfaces come back, the last one sets lldpStatus. The port ID always
            // comes from the event's interface name. Neighbors from every interface are pooled for
            // getNeighborInfo.
            for (LldpInterface lldpInterface1 : lldpInterfaces) {
                portLLDPDetail.lldpStatus = switchLldpStatus(lldpInterface1.getLldpAdminStatus());
                ttpIndex.portID = getPortID(DEAFUAT_PORTTYE, Integer.parseInt(interfaceName.split("/")[3]));
                if (null != lldpInterface1.getLldpNeighbors()) {
                    lldpNeighbor.addAll(lldpInterface1.getLldpNeighbors());
                }
            }
            portLLDPDetail.ttpIndex = ttpIndex;
            LldpSysInformation lldpSysInfo = new LldpSysInformation();
            lldpSysInfo.setDevID(neID);
            LldpSysInfomations
                    .addAll(queryDevice(neID, lldpSysInfo).getQueryContext(neID).getQueryResult(LldpSysInformation.class));
            // Fills the local chassis ID (reformatted by formattedMsg), its subtype and the
            // management address; when several records come back, the last one wins.
            for (LldpSysInformation lldpSysInformation : LldpSysInfomations) {
                portLLDPDetail.poChassisID = StringUtil.globalByte(formattedMsg(lldpSysInformation.getChassisId()));
                portLLDPDetail.poChassisIDSubType = StringUtil
                        .globalByte(lldpSysInformation.getChassisIdSubtype().toString());
                portLLDPDetail.poManageIPAddress = StringUtil.globalByte(
                        lldpSysInformation.getManAddr());
            }
            portLLDPDetail.poNeighboringInfoList = getNeighborInfo(lldpNeighbor, address);
            rpt.eventType = CREATION;
            rpt.portLLDPAttr = portLLDPDetail;
            // The same report goes out twice, first as a reliable event and then through
            // LldpChangeRestApi; the deletion and change paths do the same.
            TEEventSender.sendReliableEvent(rpt, TE_Q_NTF_WDMPORT_LLDPINFO_CHANGE);
            LldpChangeRestApi.sendRestUrl(rpt);
        } else if ((insertCounts < 1) && (DeleteCounts > 0)) {
            // Deletion reads no neighbor data from the device. The report holds placeholders
            // everywhere except the address and neighbor interface name taken from the event.
            int slotId = INVALID_VALUE;
            if (null != interfaceName) {
                slotId = Integer.parseInt(interfaceName.split("/")[1]);
            }
            int shelfId = DEAFUAT_SHELFID;
            int fbTpye = DEAFUAT_FBTYPE;
            LldpInterface lldpInterface = new LldpInterface();
            lldpInterface.setDevID(neID);
            lldpInterface.setIfName(interfaceName);
            lldpInterfaces.addAll(
                    queryDevice(neID, lldpInterface).getQueryContext(neID).getQueryResult(LldpInterface.class));
            // The port ID is reset for each interface and then set from that interface's own name,
            // so the last interface returned decides it. A null entry leaves it at INVALID_VALUE.
            for (LldpInterface lldpInterface1 : lldpInterfaces) {
                ttpIndex.portID = INVALID_VALUE;
                if (null != lldpInterface1) {
                    ttpIndex.portID = getPortID(DEAFUAT_PORTTYE,
                            Integer.parseInt(lldpInterface1.getIfName().split("/")[3]));
                }
            }
            ttpIndex.neID = neID;
            ttpIndex.slotID = slotId;
            ttpIndex.fbTpye = fbTpye;
            ttpIndex.shelfID = shelfId;
            QAsnPortLLDPDetail lldpDetail = new QAsnPortLLDPDetail();
            lldpDetail.ttpIndex = ttpIndex;
            lldpDetail.lldpStatus = INVALID_VALUE;
            lldpDetail.poChassisID = StringUtil.globalByte(INVALID_STRING);
            lldpDetail.poManageIPAddress = StringUtil.globalByte(INVALID_STRING);
            // A single placeholder neighbor with index INVALID_VALUE names the removed neighbor
            // only by the event's address and neighbor interface name.
            QAsnNeighborInfo neighborInfo = new QAsnNeighborInfo();
            QAsnNeighborInfoList neighborInfoList = new QAsnNeighborInfoList();
            neighborInfo.neighborIndex = INVALID_VALUE;
            neighborInfo.poManageIPAddress = StringUtil.globalByte(address);
            neighborInfo.poChassisID = StringUtil.globalByte("");
            neighborInfo.poChassisIDSubType = StringUtil.globalByte(INVALID_STRING);
            neighborInfo.poPortIDSubType = StringUtil.globalByte(INVALID_STRING);
            neighborInfo.poPortID = StringUtil.globalByte(neighInterfaceName);
            neighborInfo.poPortDesc = StringUtil.globalByte(INVALID_STRING);
            neighborInfo.poSysName = StringUtil.globalByte(INVALID_STRING);
            neighborInfo.poSysDesc = StringUtil.globalByte(INVALID_STRING);
            neighborInfo.poSysCapabilitySupport = StringUtil.globalByte(INVALID_STRING);
            neighborInfo.poSysCapabilitySupport = StringUtil.globalByte(INVALID_STRING);
            neighborInfo.poSysCapabilitySupport = StringUtil.globalByte(INVALID_STRING);
            neighborInfo.poSysCapabilityEnable = StringUtil.globalByte(INVALID_STRING);
            neighborInfo.poExpiredTime = StringUtil.globalByte(INVALID_STRING);
            neighborInfoList.add(neighborInfo);
            lldpDetail.poNeighboringInfoList = neighborInfoList;
            rpt.eventType = DELETION;
            rpt.portLLDPAttr = lldpDetail;
            TEEventSender.sendReliableEvent(rpt, TE_Q_NTF_WDMPORT_LLDPINFO_CHANGE);
            LldpChangeRestApi.sendRestUrl(rpt);
        }
    }

    /**
     * Drops the colons of a chassis ID and puts '-' after every second group except the last.
     * Example: "aa:bb:cc:dd:ee:ff" becomes "aabb-ccdd-eeff". A value with no colon comes back
     * unchanged, and null stays null.
     */
    private String formattedMsg(String chassisId) {
        if (chassisId == null) {
            return null;
        }
        String[] array = chassisId.split(":");
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < array.length; i++) {
            buf.append(array[i]);
            if (i % 2 == 0 || i == array.length - 1) {
                continue;
            }
            buf.append("-");
        }
        String cId = buf.toString();
        return cId;
    }

    /**
     * Device codes 1 and 3 both become 1, 2 stays 2, and 4 becomes 0; any other value passes
     * through unchanged.
     */
    private int switchLldpStatus(int status) {
        int NEstatus = status;
        switch (status) {
            case TXONLY_DEV:
                NEstatus = TXANDRX_NM;
                break;
            case RXONLY_DEV:
                NEstatus = RXONLY_NM;
                break;
            case TXANDRX_DEV:
                NEstatus = TXANDRX_NM;
                break;
            case DISABLE_DEV:
                NEstatus = DISABLE_NM;
                break;
            default:
                break;
        }
        return NEstatus;
    }

    /**
     * Builds a CHANGE report without querying the device. Parameter 1 is the interface name (for
     * slot and port), 3 the admin status, 4 the local chassis ID, 5 the neighbor expiry time and 6
     * the management address. Parameters 2, 7, 8, 9, 10 and 12 are copied as raw bytes into the
     * neighbor's port ID, chassis ID, port description, system name, system description and
     * management address.
     */
    private void handleChangeEvent(EventData event) throws VMFException {
        QAsnPortLLDPChgRpt rpt = new QAsnPortLLDPChgRpt();
        int neID = event.getNeID();
        String interfaceName = event.getParamString(1);
        String portId = event.getParamString(1);
        int slotId = INVALID_VALUE;

        if (null != portId) {
            slotId = Integer.parseInt(portId.split("/")[1]);
        }
        int shelfId = DEAFUAT_SHELFID;
        int fbTpye = DEAFUAT_FBTYPE;
        int lldpStatus = event.getParamInt(3);
        String chassisId = event.getParamString(4);
        String manageIPAddress = event.getParamString(6);
        QAsnTTPIndex ttpIndex = new QAsnTTPIndex();
        // A null interface name gets past the slot check above but throws here, and handleEvent
        // only logs it.
        ttpIndex.portID = getPortID(DEAFUAT_PORTTYE, Integer.parseInt(interfaceName.split("/")[3]));
        ttpIndex.neID = neID;
        ttpIndex.slotID = slotId;
        ttpIndex.fbTpye = fbTpye;
        ttpIndex.shelfID = shelfId;
        QAsnPortLLDPDetail lldpDetail = new QAsnPortLLDPDetail();
        lldpDetail.ttpIndex = ttpIndex;
        lldpDetail.lldpStatus = switchLldpStatus(lldpStatus);
        lldpDetail.poChassisID = StringUtil.globalByte(chassisId);
        lldpDetail.poManageIPAddress = StringUtil.globalByte(manageIPAddress);
        QAsnNeighborInfo neighborInfo = new QAsnNeighborInfo();
        QAsnNeighborInfoList neighborInfoList = new QAsnNeighborInfoList();
        neighborInfo.neighborIndex = INVALID_VALUE;
        neighborInfo.poManageIPAddress = event.getParam(12);
        neighborInfo.poChassisID = event.getParam(7);
        neighborInfo.poChassisIDSubType = StringUtil.globalByte(INVALID_STRING);
        neighborInfo.poPortIDSubType = StringUtil.globalByte(INVALID_STRING);
        neighborInfo.poPortID = event.getParam(2);
        String portDes = StringUtil.globalString(event.getParam(8));
        // A missing or empty description is sent as a single space, the same way getNeighborInfo
        // handles it.
        if (portDes != null && !(portDes.length() == 0)) {
            neighborInfo.poPortDesc = event.getParam(8);
        } else {
            neighborInfo.poPortDesc = StringUtil.globalByte(" ");
        }
        neighborInfo.poSysName = event.getParam(9);
        neighborInfo.poSysDesc = event.getParam(10);
        // The capability text "1310740" is replaced by "bridge router", and a missing one by the
        // empty placeholder; any other text is sent as given. The enabled-capabilities field then
        // reuses the same byte array.
        if ("1310740".equals(event.getParamString(11))) {
            neighborInfo.poSysCapabilitySupport = ("bridge router").getBytes();
        } else if (null == event.getParamString(11)) {
            neighborInfo.poSysCapabilitySupport = StringUtil.globalByte(INVALID_STRING);
        } else {
            neighborInfo.poSysCapabilitySupport = StringUtil.globalByte(event.getParamString(11));
        }
        neighborInfo.poSysCapabilityEnable = neighborInfo.poSysCapabilitySupport;
        neighborInfo.poExpiredTime = StringUtil.globalByte(event.getParamString(5));
        neighborInfoList.add(neighborInfo);
        lldpDetail.poNeighboringInfoList = neighborInfoList;
        rpt.eventType = CHANGE;
        rpt.portLLDPAttr = lldpDetail;
        TEEventSender.sendReliableEvent(rpt, TE_Q_NTF_WDMPORT_LLDPINFO_CHANGE);
        LldpChangeRestApi.sendRestUrl(rpt);
    }
}
