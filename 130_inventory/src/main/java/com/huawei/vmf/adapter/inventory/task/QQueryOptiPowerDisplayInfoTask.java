/*
 * Builds display labels for a batch of optical-power ports. For each port entry it resolves the
 * stored port through QQueryOptiPowerNameTask.getPortName, looks up the device name and the board
 * name, and adds one name record to the response. Every request entry yields a record, in request
 * order, even when the port, device or board cannot be found. Shelf, slot and port IDs are written
 * as their decimal text.
 */
package com.huawei.vmf.adapter.inventory.task;

import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerDisplayInfoReq;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnGetOptiPowerDisplayInfoRsp;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnOptiPowerPortInfo;
import com.huawei.network.qasn.m_q_inventory_fiber.QAsnOptiPowerResNameInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.Port;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.Board;
import com.huawei.vmf.adapter.inventory.Activator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 查询光功率显示信息Task
 */
public class QQueryOptiPowerDisplayInfoTask {
    
    private static final Logger logger = LoggerFactory
            .getLogger(QQueryOptiPowerDisplayInfoTask.class);
    
    /**
     * Slot ID 0 in a request marks a port on the main board; the real slot is then taken from the
     * resolved port.
     */
    private static final int MAIN_BOARD_ID = 0;
    
    /**
     * 批量获取光功率参数的显示名称
     * 
     * @param req
     * @param resp
     */
    public void execute(QAsnGetOptiPowerDisplayInfoReq req,
            QAsnGetOptiPowerDisplayInfoRsp resp) {
        // 初始化返回值
        resp.result.result = 0;
        
        // 参数检查
        int iCount = req.portInfoList.size();
        // An empty list returns with result 0 and no records, so only the log shows the problem.
        if (0 == iCount) {
            logger.error("QQueryOptiPowerNameTask: portInfoList is empty!");
            return;
        }
        
        QAsnOptiPowerPortInfo asnFiberPortInfo = null;
        for (int i = 0; i < iCount; i++) {
            asnFiberPortInfo = (QAsnOptiPowerPortInfo) req.portInfoList.get(i);
            QAsnOptiPowerResNameInfo asnResNameInfo = new QAsnOptiPowerResNameInfo();
            String devName = "";
            String strBoardName = "";
            
            
            // When the request had no cliName, getPortName can also fill asnFiberPortInfo.cliName
            // from the stored port, but only on a single match or a split-ID match.
            Port port = QQueryOptiPowerNameTask
                    .getPortName(asnFiberPortInfo);
            
            // The label uses the stored port name if a port was found, else the request's cliName
            // decoded as UTF-8, else an empty string.
            String strPortName = null == port ? asnFiberPortInfo.cliName == null
                    ? ""
                    : new String(asnFiberPortInfo.cliName, StandardCharsets.UTF_8)
                    : port.getName();
            
            // 根据光功率端口信息查询网元名称和光板名称
            try {
                // If the device lookup throws, both names stay empty; if only the board lookup
                // throws, the device name already found is kept.
                devName = Activator.getService(IDeviceService.class).getDevNameByID(
                        asnFiberPortInfo.neID);
                strBoardName = getBoardName(asnFiberPortInfo, port);
            } catch (VMFException e) {
                logger.error("QQueryOptiPowerNameTask: get devName error.", e);
            }
            // 组织显示名
            asnResNameInfo.neName = devName.getBytes(StandardCharsets.UTF_8);
            asnResNameInfo.shelfidName = String.valueOf(asnFiberPortInfo.shelfID)
                    .getBytes(StandardCharsets.UTF_8);
            asnResNameInfo.slotName = strBoardName.getBytes(StandardCharsets.UTF_8);
            asnResNameInfo.slotidName = String.valueOf(asnFiberPortInfo.slotID)
                    .getBytes(StandardCharsets.UTF_8);
            asnResNameInfo.portidName = String.valueOf(asnFiberPortInfo.portID)
                    .getBytes(StandardCharsets.UTF_8);
            asnResNameInfo.portName = strPortName.getBytes(StandardCharsets.UTF_8);
            resp.resName.add(asnResNameInfo);
            
        }
    }
    
    /**
     * @param asnPowPortInfo 光功率端口信息
     * @return 光功率所在光板的信息
     * @throws VMFException
     */
    private String getBoardName(QAsnOptiPowerPortInfo asnPowPortInfo,
            Port port) throws VMFException {
        List<Board> boardList = new ArrayList<>();
        Board board = new Board();
        // When the request points to the main board (slot 0) and a port was resolved, the board is
        // looked up in the port's own slot, so request slot 0 with a resolved port in slot 5
        // searches slot 5.
        if (null != port && MAIN_BOARD_ID == asnPowPortInfo.slotID) {
            board.setSlotID(port.getSlotID());
        } else {
            board.setSlotID(asnPowPortInfo.slotID);
        }
        board.setDevID(asnPowPortInfo.neID);
        boardList.add(board);
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<Board> mosByName = new ArrayList<>();
        if (!boardList.isEmpty()) {
            // 根据设备和板的id查询board信息
            mosByName = dao.queryByFields(Board.class,
                    new String[] { "slotID", "devID" }, boardList, false);
        }
        // No matching board gives the placeholder "--"; with several matches, the first one the
        // DAO returns is used.
        if (CollectionUtils.isEmpty(mosByName)) {
            return "--";
        }
        
        return ((Board) mosByName.iterator().next()).getName();
    }
}
