/*
 * Synchronizes a network element's self-adaptive ports into the managed-object store. upLoad
 * queries the NE's logic ports over NETCONF and skips any port with no parent relative position.
 * For each remaining port it shifts the chassis ID and resolves the board type through
 * getBoardType, which uses the boardTypeMap cache. It then sets the installed port type, wraps the
 * port as a TETransPort and fills in a missing name. All collected ports are added in one MO call.
 * On success, saveExtendsAttr stores each port's interface level and an after-create-port event is
 * published.
 */
package com.huawei.trans.cpportmgr.datamgr;

import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECIUpLoadHandler;
import com.huawei.nglct.cbb.datamanage.integration.handler.TECfgItem;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgNEInfo;
import com.huawei.nglct.cbb.datamanage.integration.model.TEDataCfgUploadPara;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.TEServiceCenter;
import com.huawei.trans.cpportmgr.impl.netconf.TELogicEntityNetconf;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.LogicPort;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自适应端口同步处理器<br/>
 */
public class TEDynPortDMHandler implements TECIUpLoadHandler {
    private final Logger logger = LoggerFactory
            .getLogger(TEDynPortDMHandler.class);

    /**
     * Board type per board, cleared at the start of each successful query in upLoad and filled by
     * getBoardType, so later ports on an already resolved board can reuse its type without another
     * MO query.
     */
    private Map<TETransBoard, Integer> boardTypeMap = new HashMap<TETransBoard, Integer>();

    @Override
    public int upLoad(final TEDataCfgUploadPara pPara) {
        // The old NE info supplies the NE ID used for the query and for every log line below.
        TEDataCfgNEInfo neinfo = pPara.getOldNEInfo();
        try {
            Result<Collection<LogicPort>> logicPortResult = 
                    TELogicEntityNetconf.getInstance()
                        .queryLogicPort(neinfo.getNeID());
            if (logicPortResult.isSucess()) {
                Map<TETransPort, LogicPort> transPort2LogicPort = 
                        new HashMap<TETransPort, LogicPort>();
                Collection<LogicPort> logicPort = logicPortResult.getResultObj();
                logger.debug("TEDynPortDMHandler.upLoad() logic port sucess:"
                                + logicPort.toString());
                List<TETransPort> portList = new ArrayList<TETransPort>();
                // Cleared here so board types cached by an earlier upload are not reused for this
                // NE.
                boardTypeMap.clear();

                Iterator<LogicPort> it = logicPort.iterator();
                StringBuffer loggerString = new StringBuffer();
                while (it.hasNext()) {
                    LogicPort port = it.next();
                    // A null or zero parent relative position means the port is skipped, since
                    // that position is needed later to look up the installed port type.
                    if ((null == port.getParentRelPosition())
                            || (port.getParentRelPosition() == 0)) {
                        continue;
                    }
                    // The chassis ID is shifted down by one before the board lookup and before the
                    // TETransPort is built, for example 2 becomes 1; the LogicPort itself is
                    // changed, so the copy kept in transPort2LogicPort also holds the shifted
                    // value.
                    port.setChassisID(port.getChassisID() - 1);
                    int cpType = getBoardType(port);
                    // -1 is getBoardType's not-found value; such ports are dropped and their
                    // messages are gathered into one buffer, which is logged once after the loop.
                    if (-1 == cpType) {
                        loggerString.
                        append("Failed to get parent for " + port.toString() 
                               + " so discard the port." + System.lineSeparator());
                        continue;
                    }
                    Result<Integer> portTypeResult = TECircuitPackDescription
                            .getInstance().
                            getInstallPortType(cpType,
                            port.getParentRelPosition());
                    //设置端口类型
                    if (portTypeResult.isSucess()
                            && (null != portTypeResult.getResultObj())) {
                        port.setPortType(portTypeResult.getResultObj());
                    }
                    TETransPort teport = new TETransPort(port);

                    //设置端口名称
                    if (null == teport.getName()) {
                        int bigslotid = TEBoardUtil.neToSlotIDNM(
                                teport.getSubrackid(), teport.getSlotid());
                        teport.setName(TEConfigurationDataMgr
                                .getInstance()
                                .getPortName(teport.getDevID(), bigslotid,
                                        teport.getPortid()));
                    }
                    // The original LogicPort is kept so that saveExtendsAttr can read its port
                    // level after addPort succeeds.
                    transPort2LogicPort.put(teport, port);
                    portList.add(teport);
                }
                if (0 != loggerString.length()) {
                    logger.error(loggerString.toString());
                }

                // Starts as success, so an empty port list returns the success code without
                // calling addPort.
                Result<?> result = Result.SUCESS();
                if (!portList.isEmpty()) {
                    logger.debug("TEDynPortDMHandler.upLoad():"
                            + portList.toString());
                    result = TEServiceCenter.getTEMOService().addPort(portList);
                    // Extended attributes are saved and the event is published only after a
                    // successful add; a failure is only logged, and its error code is still
                    // returned.
                    if (null != result && result.isSucess()) {
                        //保存端口上来的扩展属性
                        saveExtendsAttr(transPort2LogicPort);

                        //发布端口相关送消息
                        MapEvent afterCreateEvent = 
                                new MapEvent(
                                "com.huawei.trans.cpportmgr.impl.AFTER_CREATE_PORT_TOPIC");
                        // The event carries the port list under the List class name key, the
                        // addPort error code, and the user ID from the task context.
                        afterCreateEvent.setObject(
                                List.class.getName(), portList);
                        afterCreateEvent.setObject(
                                "result", result.getErrcode());
                        afterCreateEvent.setObject(
                                "userid", TaskContext.getUserID());
                        // The same event is delivered first to synchronous listeners and then to
                        // asynchronous ones.
                        TEServiceCenter.getNemgrEventService().sendSyncEvent(
                                afterCreateEvent);
                        TEServiceCenter.getNemgrEventService().sendAsyncEvent(
                                afterCreateEvent);
                    } else if (null != result) {

                        logger.info("TEMOService().addPort[" + neinfo.getNeID()
                                + "] failed:" + result.toString());
                    }
                }
                return result.getErrcode();
            } else {
                logger.error("TEDynPortDMHandler.upLoad() query LogicPort[" 
                        + neinfo.getNeID() + "] failed {}",
                        String.valueOf(logicPortResult));
                // A failed port query returns the query's own error code.
                return logicPortResult.getErrcode();
            }
        } catch (VMFException e) {
            logger.error("TEDynPortDMHandler.upLoad()[" + neinfo.getNeID()
                    + "]", e);
            // A VMFException supplies its own error code; any other exception maps to the fixed
            // code below.
            return e.getErrorCode();
        } catch (Exception e) {
            logger.error("TEDynPortDMHandler.upLoad()["
                    + neinfo.getNeID() + "]", e);
            return 1090646019;
        }
    }

    /**
     * 根据端口得到端口所在的单板型号 <br/>
     */
    private int getBoardType(final LogicPort port) {
        // The lookup key is built from device, the already shifted chassis ID, and slot.
        TETransBoard board = new TETransBoard(port.getDevID(),
                port.getChassisID(), port.getSlotID());
        if (boardTypeMap.containsKey(board)) {
            return boardTypeMap.get(board);
        }

        Result<TETransBoard> boardResult = TEServiceCenter.getTEMOService()
                .getBoardBySlot(port.getDevID(), port.getChassisID(),
                        port.getSlotID());
        if (boardResult.isSucess() && (null != boardResult.getResultObj())) {
            int type = boardResult.getResultObj().getType();
            // The type is cached under the board object returned by the MO service.
            boardTypeMap.put(boardResult.getResultObj(), type);
            return type;
        }
        // A failed or empty board lookup is not cached, so the next port on the same slot queries
        // again.
        return -1;
    }

    /**
     *保存端口的扩展属性
     * @param transPort2LogicPort
     */
    private void saveExtendsAttr(
            final Map<TETransPort, LogicPort> transPort2LogicPort) {
        Iterator<Map.Entry<TETransPort, LogicPort>> it = transPort2LogicPort
                .entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<TETransPort, LogicPort> entry = it.next();
            LogicPort logicPort = entry.getValue();
            // Only the port level is copied, as cInterfaceLevel; a port without a level gets no
            // setDynamicAttr call at all.
            Map<String, String> dynAttrMap = new HashMap<String, String>();

            //端口接口等级
            if (null != logicPort.getPortLevel()) {
                dynAttrMap.put("cInterfaceLevel",
                        logicPort.getPortLevel());
            }

            if (!dynAttrMap.isEmpty()) {
                Result<?> result = entry.getKey().setDynamicAttr(dynAttrMap);
                // A failed save is logged and the loop moves on to the next port; save failures do
                // not change upLoad's return value.
                if (result.isFailed()) {
                    logger.error("Save port extend attr failed:"
                            + entry.getKey().toString() + ";"
                            + dynAttrMap.toString());
                    continue;
                }
                logger.debug("Save port extend attr sucess:"
                        + entry.getKey().toString() + ";"
                        + dynAttrMap.toString());
            }
        }

    }

    @Override
    public int getItemID() {
        // Fixed item ID and name that identify this upload handler.
        return 65548;
    }

    @Override
    public String getItemName() {
        return "dynport";
    }

    @Override
    public TECfgItem getOperIF(final int OperType) {
        // Returns null for every operation type.
        return null;
    }

}
