/*
 * Resolves optical-power port entries to stored Port records and turns them into readable names.
 * The static getPortName is the shared lookup, also called by the display-info task. It matches on
 * device, chassis, slot, sub-slot and port position, narrows multiple matches using the main-board
 * slot, sub-slot or split ID, and may fill the request's cliName. execute calls it for each
 * request entry and gets device and board names from the PortEntName index, or else from the
 * device service and a Board query. It then formats one name per port according to the request's
 * nameType, and entries whose port cannot be resolved are left out of the response.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerNameReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerNameRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnOptiPowerNameAndPortInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnOptiPowerPortInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.PortEntName;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.PhyEntity;
import com.huawei.vmf.adapter.inventory.Activator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * <p>
 * Task for query the optipower entitys.
 * </p>
 */
public class QQueryOptiPowerNameTask {
    /**
     * 名称分类：1-完整显示，2-无端口名称，3-显示U+槽位+端口名称
     */
    public static final String NAME_TYPE_ALL = "1";
    /**
     * nameType is decoded from UTF-8 bytes and compared as text with these three constants; any
     * other value yields an empty name.
     */
    public static final String NAME_TYPE_PORTNUM = "2";
    public static final String NAME_TYPE_PORTNAME = "3";
    
    /**
     * Used both as a count of query fields (device, chassis and port position only) and as the
     * number of '/'-separated parts an entPosition must exceed to take the multi-level matching
     * path.
     */
    public static final int ThreeDimension = 3;
    
    private static final Logger logger = LoggerFactory.getLogger(QQueryOptiPowerNameTask.class);
    
    /**
     * <p>
     * get the Portname of the entity by FiberPortInfo.
     * </p>
     *
     * @param optiPowerPortInfo the Optipower port information.
     * @return the portname of the entity.
     */
    public static Port getPortName(QAsnOptiPowerPortInfo optiPowerPortInfo) {
        // A null entry gives null; execute then skips the entry, and the display task falls back
        // to the request's cliName.
        if (null == optiPowerPortInfo) {
            return null;
        }
        // 初始化Port对象
        Port indexPort = new Port();
        // 设置NE id
        indexPort.setDevID(optiPowerPortInfo.neID);
        indexPort.setChassisID(optiPowerPortInfo.shelfID.intValue());
        // 设置机槽id
        indexPort.setSlotID(optiPowerPortInfo.slotID);
        // 设置子槽位id
        indexPort.setSubSlotID(optiPowerPortInfo.subSlotID);
        // 设置端口id
        indexPort.setParentRelPosition(optiPowerPortInfo.portID);
        // Fields start as all five. The checks below drop sub-slot when it is null or -1 and slot
        // when it is null or 0, so the query uses 5, 4 or 3 fields. With both dropped, only devID,
        // chassisID and parentRelPosition remain, which is the three-field case tested later.
        List<String> fields = new ArrayList<String>(Arrays.asList("devID", "chassisID", "slotID",
                "subSlotID", "parentRelPosition"));
        // 如果无子槽位，则去掉相关字段
        if (null == indexPort.getSubSlotID() || -1 == indexPort.getSubSlotID()) {
            fields.remove("subSlotID");
        }
        // 如果槽位id无效，则去掉相关字段
        if (null == indexPort.getSlotID() || 0 == optiPowerPortInfo.slotID) {
            fields.remove("slotID");
        }
        
        String[] queryColumns = fields.toArray(new String[fields.size()]);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        
        try {
            Collection<Port> ports = dao.queryByFields(Port.class, queryColumns,
                    Arrays.asList(indexPort), false);
            if (CollectionUtils.isEmpty(ports)) {
                logger.info("Can't find the port information:{" + indexPort.getDevID() + ","
                        + indexPort.getSlotID() + "," + indexPort.getSubSlotID() + ","
                        + indexPort.getParentRelPosition());
                return null;
            }
            
            // Only the first returned port is checked in the single-match and entPosition tests;
            // with several matches the order is whatever the DAO returns.
            int size = ports.size();
            Port queryPort = ports.iterator().next();
            if (null == queryPort || size == 0) { // can't find the entry
                logger.error("query failed:{" + size + ":" + indexPort.getDevID() + ","
                        + indexPort.getSlotID() + "," + indexPort.getSubSlotID() + ","
                        + indexPort.getParentRelPosition());
                return null;
            } else if (size == 1) {
                // 如果只查询到1条记录，直接返回
                // 对端口名称进行设置
                byte[] portName = optiPowerPortInfo.cliName;
                if (null == portName) {
                    // A single match fills cliName from the stored name when the request carried
                    // none, which changes the caller's request object.
                    optiPowerPortInfo.cliName = queryPort.getName().getBytes(StandardCharsets.UTF_8);
                }
                return queryPort;
            } else if (!StringUtils.isEmpty(queryPort.getEntPosition())
                    && queryPort.getEntPosition().split("/").length > ThreeDimension) {
                // Multi-level positions, e.g. an entPosition of "0/1/2/3" that splits into four
                // parts, are narrowed by how the query was filtered. With only three fields, pick
                // the port on the main-board slot with the same sub-slot. With no slot, pick the
                // port on the main-board slot. With sub-slot null or 0, pick the port whose
                // sub-slot equals it, both compared through AsnUtil.intValue.
                if (fields.size() == ThreeDimension) {
                    int slotId = getMainBoardId(dao, indexPort);
                    for (Port portTemp : ports) {
                        // Here indexPort's sub-slot is null or -1, because the three-field case
                        // only arises when it was dropped; equals against null never matches.
                        if (portTemp.getSlotID().intValue() == slotId && portTemp.getSubSlotID()
                                .equals(indexPort.getSubSlotID())) {
                            return portTemp;
                        }
                    }
                } else if (null == indexPort.getSlotID() || 0 == indexPort.getSlotID()) {
                    int slotId = getMainBoardId(dao, indexPort);
                    for (Port portTemp : ports) {
                        if (AsnUtil.intValue(portTemp.getSlotID()) == slotId) {
                            return portTemp;
                        }
                    }
                } else if (null == indexPort.getSubSlotID() || 0 == indexPort.getSubSlotID()) {
                    for (Port portTemp : ports) {
                        if (AsnUtil.intValue(indexPort.getSubSlotID()) == AsnUtil
                                .intValue(portTemp.getSubSlotID())) {
                            return portTemp;
                        }
                    }
                }
            } else { // more than one entry, filter according to the situation
                     // mainboard ,SplitId
                if (size > 1 && 0 == optiPowerPortInfo.slotID) {
                    int slotId = getMainBoardId(dao, indexPort);
                    for (Port portTemp : ports) {
                        if (slotId == portTemp.getSlotID().intValue()) {
                            return portTemp;
                        }
                    }
                } else if (null != indexPort.getSplitID() && indexPort.getSplitID() >= 0) {
                    for (Port portTemp : ports) {
                        if (portTemp.getSplitID().equals(indexPort.getSplitID())) {
                            // 对端口名称进行设置
                            byte[] portName = optiPowerPortInfo.cliName;
                            if (null == portName) {
                                optiPowerPortInfo.cliName = portTemp.getName()
                                        .getBytes(StandardCharsets.UTF_8);
                            }
                            return portTemp;
                        }
                    }
                }
            }
            // Reached when several ports matched but none passed the filters; the method then
            // returns null, just as in the no-match case.
            if (size > 1) {
                logger.error("Find more port information:{" + size + ":" + indexPort.getDevID()
                        + "," + indexPort.getSlotID() + "," + indexPort.getSubSlotID() + ","
                        + indexPort.getParentRelPosition());
            }
        } catch (VMFException e) {
            // A DAO failure is logged and also yields null, so callers cannot tell it from a
            // missing port.
            logger.error("getPortName exception", e);
        }
        return null;
    }
    
    /**
     * Finds the slot of the active main control board in the probe's chassis: the first board
     * whose entityClass is "mpuModule", ignoring case, and whose standby status is MASTER or
     * SYSTEM_MASTER. Returns -1 when no board qualifies, and then no port matches unless one has
     * slot -1, so getPortName falls through to null.
     */
    private static int getMainBoardId(IDao dao, Port indexPort) throws VMFException {
        Board board = new Board();
        board.setDevID(indexPort.getDevID());
        board.setChassisID(indexPort.getChassisID());
        // 根据设备和机框的id查询board信息
        Collection<Board> boards = dao.queryByFields(Board.class,
                new String[] { "chassisID", "devID" }, Arrays.asList(board), false);
        for (Board b : boards) {
            if ("mpuModule".equalsIgnoreCase(b.getEntityClass()) && (PhyEntity.ENT_STANDBY_STATE_ENUM.MASTER.equals(b
                    .getStandbyStatus()) || PhyEntity.ENT_STANDBY_STATE_ENUM.SYSTEM_MASTER.equals(b
                            .getStandbyStatus()))) {
                return b.getSlotID();
            }
        }
        return -1;
    }
    
    /**
     * 批量查询FiberSlot对应物理实体的名称
     * 
     * @param req
     * @param resp
     */
    public void execute(QAsnGetOptiPowerNameReq req, QAsnGetOptiPowerNameRsp resp) {
        logger.info("start req:{}", AsnUtil.toString(req, AsnUtil.getRequestAsnPrintTruncateSize()));
        
        // 初始化返回值
        resp.result.result = 0;
        
        // 参数检查
        int iCount = req.portInfoList.size();
        // An empty list returns with result 0 and no names.
        if (0 == iCount) {
            logger.error("QQueryOptiPowerNameTask: portInfoList is empty!");
            return;
        }
        
        QAsnOptiPowerPortInfo asnFiberPortInfo = null;
        for (int i = 0; i < iCount; i++) {
            asnFiberPortInfo = (QAsnOptiPowerPortInfo) req.portInfoList.get(i);
            QAsnOptiPowerNameAndPortInfo asnNameInfo = new QAsnOptiPowerNameAndPortInfo();
            String devName = "";
            String strBoardName = "";
            
            // 获取端口名称
            Port port = getPortName(asnFiberPortInfo);
            
            // Unresolved ports are skipped, so the response may hold fewer entries than the
            // request; each entry carries its own portInfo so it can be matched.
            if (null == port) {
                // 如果port信息为空，则不查询返回
                continue;
            }
            String strPortName = port.getName();
            
            // 根据端口名称查询相关信息
            Collection<PortEntName> portIndexLst = new ArrayList<PortEntName>();
            PortEntName portIndex = new PortEntName();
            portIndex.setDevID(asnFiberPortInfo.neID);
            portIndex.setPortName(port.getName());
            portIndexLst.add(portIndex);
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            String[] fieldNames = { "devID", "portName" };
            
            PortEntName oPortEntName = null;
            Collection<PortEntName> portEntNames = null;
            try {
                // The PortEntName index is searched by device ID and the resolved port's name; a
                // query that throws is treated like no hit.
                portEntNames = dao.queryByFields(PortEntName.class, fieldNames, portIndexLst, false);
            } catch (VMFException e) {
                logger.error("portEntNames is Exception ", e);
            }
            if (null != portEntNames && !portEntNames.isEmpty()) {
                // With several index rows, the first one supplies the device and board names.
                oPortEntName = portEntNames.iterator().next();
                devName = oPortEntName.getDevName();
                // 设置boardName
                strBoardName = oPortEntName.getBoardName();
            } else {
                // Fallback: the device name comes from the device service and the board name from
                // the resolved port's slot, which for a main-board request differs from the
                // requested slot 0.
                try {
                    // 根据neId获取网元名称
                    devName = Activator.getService(IDeviceService.class).getDevNameByID(asnFiberPortInfo.neID);
                    // 根据neId、slotId获取板名
                    strBoardName = getBoardName(asnFiberPortInfo.neID, port.getSlotID());
                } catch (VMFException e) {
                    logger.error("QQueryOptiPowerNameTask: get devName error.", e);
                }
            }
            
            String strName = "";
            // Type "1" uses the richer PortEntName format when an index row was found, otherwise
            // the same dash format as type "3"; type "2" passes a null port name, so the port part
            // is left out.
            if (NAME_TYPE_ALL.equals(new String(req.nameType, StandardCharsets.UTF_8))) {
                if (null != oPortEntName) {
                    strName = getFullPortInfo(oPortEntName);
                } else {
                    // 获取完整端口名信息:deviceName-slot-boardName-portName
                    strName = getFullPortInfo(devName, port.getSlotID(), strBoardName,
                            strPortName);
                }
            } else if (NAME_TYPE_PORTNUM.equals(new String(req.nameType, StandardCharsets.UTF_8))) {
                // 获取无端口名称的端口名称信息
                strName = getPortInfoWithoutPortName(devName, port.getSlotID(), strBoardName,
                        null);
            } else if (NAME_TYPE_PORTNAME.equals(new String(req.nameType, StandardCharsets.UTF_8))) {
                // 获取U+槽位+端口名称
                strName = getFullPortInfo(devName, port.getSlotID(), strBoardName,
                        strPortName);
            }
            
            
            // For an unknown nameType, strName stays empty but the entry is still added.
            asnNameInfo.name = strName.getBytes(StandardCharsets.UTF_8);
            asnNameInfo.portInfo = asnFiberPortInfo;
            resp.portsAndNames.add(asnNameInfo);
            
        }
        logger.info("stop rsp:{}", AsnUtil.toString(resp, AsnUtil.getRequestAsnPrintTruncateSize()));
    }
    
    /**
     * @param iDevID 设备id
     * @param iSlotID 槽位id
     * @return 名称
     * @throws VMFException
     */
    private String getBoardName(int iDevID, int iSlotID) throws VMFException {
        // Returns the name of the first board matching the device and slot, or "--" when none
        // exists.
        List<Board> boardList = new ArrayList<>();
        Board board = new Board();
        
        board.setDevID(iDevID);
        board.setSlotID(iSlotID);
        boardList.add(board);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Board> mosByName = new ArrayList<>();
        if (!boardList.isEmpty()) {
            // 根据设备和板的id查询board信息
            mosByName = dao.queryByFields(Board.class,
                    new String[] { "slotID", "devID" }, boardList, false);
        }
        if (CollectionUtils.isEmpty(mosByName)) {
            return "--";
        }
        
        return ((Board) mosByName.iterator().next()).getName();
    }
    
    /**
     * 获取无端口名称的端口名称信息
     * 
     * @param strNeName 网元名
     * @param slotID slotID
     * @param strSlotName 板名称
     * @param strPortName 端口名
     * @return 端口完整名称
     */
    public String getPortInfoWithoutPortName(String strNeName, int slotID,
            String strSlotName, String strPortName) {
        // Joins the parts as name-slot[-board][-port] and skips any null part; e.g. ("NE1", 3,
        // "B1", null) gives "NE1-3-B1".
        StringBuilder strPortDesc = new StringBuilder();
        strPortDesc.append(strNeName);
        strPortDesc.append("-");
        strPortDesc.append(slotID);
        if (null != strSlotName) {
            strPortDesc.append("-");
            strPortDesc.append(strSlotName);
        }
        if (null != strPortName) {
            strPortDesc.append("-");
            strPortDesc.append(strPortName);
        }
        return strPortDesc.toString();
    }
    
    /**
     * 获取完整端口名称
     * 
     * @param strNeName 网元名
     * @param slotID 槽位
     * @param strSlotName 板名
     * @param strPortName 端口名
     * @return 端口名
     */
    public String getFullPortInfo(String strNeName, int slotID, 
            String strSlotName, String strPortName){
        // Uses the same format as getPortInfoWithoutPortName, so ("NE1", 3, "B1", "P1") gives
        // "NE1-3-B1-P1". A null device name is printed as "null" by StringBuilder.
        StringBuilder strPortDesc = new StringBuilder();
        strPortDesc.append(strNeName);
        strPortDesc.append("-");
        strPortDesc.append(slotID);
        if (null != strSlotName) {
            strPortDesc.append("-");
            strPortDesc.append(strSlotName);
        }
        if (null != strPortName) {
            strPortDesc.append("-");
            strPortDesc.append(strPortName);
        }
        return strPortDesc.toString();
    }
    
    /**
     * 获取完整端口名称
     * 
     * @param oPortEntName 实体名索引
     * @return 端口名
     */
    public String getFullPortInfo(PortEntName oPortEntName) {
        // Builds dev-shelfN, then slot-board only if a board name exists, sub-slot-subcard only if
        // a sub-card name exists, and portID(portName) only if a port name exists. For example,
        // chassis 1, slot 3 with board B1, port 2 named P1 and no sub-card gives
        // "NE1-shelf1-3-B1-2(P1)".
        StringBuilder strPortDesc = new StringBuilder();
        strPortDesc.append(oPortEntName.getDevName());
        strPortDesc.append("-shelf").append(oPortEntName.getChassisID());
        if (null != oPortEntName.getBoardName()) {
            strPortDesc.append("-");
            strPortDesc.append(oPortEntName.getSlotID());
            strPortDesc.append("-");
            strPortDesc.append(oPortEntName.getBoardName());
        }
        if (null != oPortEntName.getSubCardName()) {
            strPortDesc.append("-");
            strPortDesc.append(oPortEntName.getSubSlotID());
            strPortDesc.append("-");
            strPortDesc.append(oPortEntName.getSubCardName());
        }
        if (null != oPortEntName.getPortName()) {
            strPortDesc.append("-");
            strPortDesc.append(oPortEntName.getPortID());
            strPortDesc.append("(");
            strPortDesc.append(oPortEntName.getPortName());
            strPortDesc.append(")");
        }
        return strPortDesc.toString();
    }
}
