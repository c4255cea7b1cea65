/*
 * Sends a set-sub-board-type command for one slot to a network element and, only when the element
 * answers with fault code 0, records the new mode on the board, resets port modes when the mode is
 * 168, and notifies clients with a path-view refresh followed by an attribute-change event. A
 * nonzero device code is logged and returned as is, and 2 is returned when no operation could be
 * built.
 */
package com.huawei.nglct.nemgr.otn.handler.cpinfo;

import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNCPModeInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.TETransactionUtil;
import com.huawei.trans.gnlcfg.frame.event.TEGnlCfgEventManager;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 设置CP工作模式
 *
 */
public class TESetCPModeInfoHandler {
    /**
     * 通知客户端刷新路径视图的变化类型
     */
    private static final int CHANGE_TYPE_STRUCTURE = 2;

    /**
     * 超时时间 s
     */
    private static int TIME_OUT = 20;

    private static final Logger logger = LoggerFactory.getLogger(TESetCPModeInfoHandler.class);

    /**
     * 下发CP子卡模式，成功后更新单板属性并通知客户端
     *
     * @param cpModeInfo CP模式信息
     * @return 错误码，0为成功
     */
    public static int setCPMode(QAsnOTNCPModeInfo cpModeInfo) {
        int retCode = 0;
        int neid = cpModeInfo.cpIndex.neID;
        int slotid = cpModeInfo.cpIndex.slotID;
        // The same list is both sent and later read for the device reply, so the operation added
        // here is where the result code is found.
        ArrayList<Operation> list = new ArrayList<Operation>();
        Operation operCPMode = null;

        operCPMode = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_SUBBDTYPE");
        if (null != operCPMode) {
            operCPMode.getInput().getPart(0).setValue(String.valueOf(slotid));
            operCPMode.getInput().getPart(1).setValue(String.valueOf(cpModeInfo.cpMode));
            list.add(operCPMode);
        } else {
            logger.error("operCPMode is null.neid=  {}. operation =  {}", neid, operCPMode);
        }

        // The list is empty only when the factory returned null, in which case nothing is sent.
        if (list.isEmpty()) {
            logger.error("get operationList failed. operation = {}", operCPMode);
            return 2;
        }

        // The reply is not taken from this call; it is read afterwards from the first output fault
        // of the operation in the list.
        TECommuNEMgr.getInstance().sendCommand(neid, list, TIME_OUT, null);
        // Code 0 means success; any other code skips every board, port and client update below.
        retCode = Integer.parseInt(list.get(0).getOutput(0).getFault(0).getCode());
        if (0 == retCode) {
            int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            // The board object is built for shelf 0 with the type currently stored for the slot,
            // and it is the target of the attribute write, the port lookup and the event key.
            TETransBoard transBoard = new TETransBoard(neid, 0, slotid, cpType);
            // 更新CP类型
            transBoard.setDynamicAttr("W32BD_ATTR_SUBBDTYPE", String.valueOf(cpModeInfo.cpMode));
            // 获取单板下的端口
            Result<List<TETransPort>> ret = TEOtnQLayerServiceCenter.getTEMOService().getPortBySlot(transBoard);
            // A failed or empty port lookup is only logged; the 168 branch checks for null, so the
            // refresh and event are still sent.
            if (ret.isFailed() || ret.getResultObj() == null) {
                logger.error("Get port from db fail, board = {}", transBoard);
            }
            // 子卡模式为168时，重置各端口的cPortMode属性
            if (168 == cpModeInfo.cpMode && ret.getResultObj() != null) {
                // Every port on the board gets cPortMode 57345, whatever its previous value.
                for (TETransPort port : ret.getResultObj()) {
                    port.setDynamicAttr("cPortMode", String.valueOf(57345));
                }
            }

            // The refresh uses shelf 0 and the structural change type, and is sent before the
            // attribute event.
            TETransactionUtil.getInstance().ntfClientToRefreshPathView(0, neid, slotid, CHANGE_TYPE_STRUCTURE);

            // CP卡子卡模式变化时，通知客户端属性变化
            Map<TEGenKey, TEGenValue> attrValues = new HashMap<TEGenKey, TEGenValue>();
            // The event carries a single pair: the board with the attribute name, and the new mode
            // as a string value.
            TEGenKey key = new TEGenKey(transBoard, "W32BD_ATTR_SUBBDTYPE");
            TEGenValue value = new TEGenValue();
            value.setAttrName("W32BD_ATTR_SUBBDTYPE");
            value.setsValue(String.valueOf(cpModeInfo.cpMode));
            attrValues.put(key, value);
            TEGnlCfgEventManager.getInstance().sendAttrChangeEvent(attrValues);
        } else {
            logger.error("set CPMode failed. operCPMode = {}.ErrorCode = {}", operCPMode, retCode);
        }
        return retCode;
    }
}
