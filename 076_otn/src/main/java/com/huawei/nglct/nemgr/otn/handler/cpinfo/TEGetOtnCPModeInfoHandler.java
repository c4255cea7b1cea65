/*
 * Answers a request for the working mode of a set of boards and of their ports. For each requested
 * board, queryCPMode reads the board mode from the device when the board type supports modes and
 * stores it on the board MO. queryPortModeinfoList then reads the current port modes and stores
 * them on the port MOs, and getPortDefaultModeInfoList builds the port modes the board type
 * supports. FillValue2AsnRsp merges current and supported modes per port into one response entry.
 * A board whose mode query fails gets an error entry instead, and the overall result code depends
 * on how many boards failed.
 */
package com.huawei.nglct.nemgr.otn.handler.cpinfo;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.core.util.errorcode.Result;
import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCPModeInfoReq;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnGetOTNCPModeInfoRsp;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnOTNCPModeInfo;
import com.huawei.network.qasn.m_q_trans_inventory_port.QAsnPortWorkMode;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.db.jni.dbservice.bean.TEGeneralValue;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortIndex_EX;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.otn.TEOtnQLayerServiceCenter;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TESimplePortModelUpdator;
import com.huawei.nglct.nemgr.otn.util.TEOtnCPPortMode;
import com.huawei.nglct.nemgr.otn.util.TEOtnPathSupValue;
import com.huawei.nglct.nemgr.otn.util.TEOtnPathValue;
import com.huawei.nglct.servicemgr.TEServiceFactory;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransNE;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.basemoadapter.service.TETransMOServiceImpl;
import com.huawei.trans.common.util.TEAbstractTaskHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class TEGetOtnCPModeInfoHandler extends
        TEAbstractTaskHandler<QAsnGetOTNCPModeInfoReq, QAsnGetOTNCPModeInfoRsp> {
    
    private static final Logger otnCPInfo = TELogFactory.getNormalLogger();
    
    /**
     * Board mode used when the mode query succeeds without a value; it is passed to
     * queryPortModeinfoList as the board-level mode.
     */
    private static final int TE_OTN_CPMODE_NOSUPPORT = 255;
    
    /**
     * Attribute ID that marks the board-level entry in the path-value list; FillValue2AsnRsp takes
     * cpMode from the entry that carries it.
     */
    private static final int W32BD_ATTR_CP_MODE = 0x4102D;
    
    private static final int PORTMODE_INVALID = 0x7FFFFFFF;
    
    //信号类型
    private static final int TE_Signal_Optical_VOA = 0x0b;
    
    private static final int TE_Signal_Optical_EVOA = 0x0c;
    
    /**
     * Makes getPortModeListByType return the full port-mode list of the board type; any other
     * value leaves that list empty.
     */
    private static final int ALL_TYPE = 0x01;
    
    /**
     * Overall result when every requested board failed its mode query;
     * TE_ERR_OPERERROR_PART_SUCCESS is used when at least one board failed but not all.
     */
    private static final int TE_ERR_OPERERROR_FAILED        = 0x42008120;
    
    private static final int TE_ERR_OPERERROR_PART_SUCCESS  = 0x42008121;
    
    /**
     * 构造方法.
     *
     * @param cmdcode 命令码
     */
    public TEGetOtnCPModeInfoHandler(int cmdcode) {
        super(cmdcode);
    }
    
    @Override
    protected Result<?> executeTask(QAsnGetOTNCPModeInfoReq aReq, QAsnGetOTNCPModeInfoRsp aRsp,
            Task task) {
        // Stays 0 unless a board fails; iErrCount counts failed boards to tell a partial failure
        // from a total one.
        int totalResult = 0;
        int iErrCount = 0;
        for (Object obj : aReq.cpIndexList) {
            QAsnCPIndex cpIndex = (QAsnCPIndex) obj;
            int neID = cpIndex.neID;
            // A missing shelf ID is taken as shelf 0 before the combined slot ID is built.
            if (null == cpIndex.shelfID) {
                cpIndex.shelfID = 0;
            }
            // Combined NE-level slot ID; the helpers below split it back into relative shelf and
            // small slot.
            int slotID = TEBoardUtil.neToSlotIDNM(cpIndex.shelfID, cpIndex.slotID);
            //获取单盘的工作模式
            Result<?> boardMode = queryCPMode(neID, slotID);
            // A non-zero error code from queryCPMode records an error entry for this board and
            // skips its port queries.
            if (0 != boardMode.getErrcode()) {
                //盘的模式查询失败
                totalResult = TE_ERR_OPERERROR_PART_SUCCESS;
                iErrCount++;
                // Example: with 3 requested boards, one failure gives PART_SUCCESS, and a third
                // failure makes iErrCount equal 3, so the result becomes FAILED. A later success
                // does not reset a partial result.
                if (iErrCount == aReq.cpIndexList.size()) {
                    totalResult = TE_ERR_OPERERROR_FAILED;
                }
                //申请空间
                if (null == aRsp.errInfo.errList) {
                    aRsp.errInfo.errList = new QAsnErrInfoList();
                }
                // This board MO is built from NE, relative shelf and small slot only to get the
                // type name for the error description.
                TETransBoard board = new TETransBoard(neID,
                        TEBoardUtil.getRelativeShelfID(slotID), TEBoardUtil.bigSlotToSmall(slotID));
                QAsnErrInfo pCur = new QAsnErrInfo();
                pCur.errCode = boardMode.getErrcode();
                pCur.strOperDesc = TECircuitPackDescription.getInstance()
                        .getTypeName(board.getType())
                        .getBytes();
                // Object ID of the failed board: NE ID, relative shelf, then small slot.
                pCur.objID.add(neID);
                pCur.objID.add(TEBoardUtil.getRelativeShelfID(slotID));
                pCur.objID.add(TEBoardUtil.bigSlotToSmall(slotID));
                aRsp.errInfo.errList.add(pCur);
                continue;
            } else {
                //单盘模式查询成功
                List<TEOtnPathValue> curList = queryPortModeinfoList(neID, slotID,
                        null == boardMode.getResultObj() ? TE_OTN_CPMODE_NOSUPPORT
                                : (Integer) boardMode.getResultObj());
                // Current values carry the board mode (255 if the query gave none) plus each
                // port's mode, while supported values come from the board type alone; both are
                // keyed by port ID and merged in FillValue2AsnRsp.
                List<TEOtnPathSupValue> supList = getPortDefaultModeInfoList(neID, slotID);
                
                //填充单盘查询到的端口信息
                FillValue2AsnRsp(neID, slotID, curList, supList, aRsp);
            }
        }
        // The result is written into errInfo even when no board failed, so the response always
        // carries it.
        if (null == aRsp.errInfo) {
            aRsp.errInfo = new QAsnErrInfoReturn();
        }
        aRsp.errInfo.result = totalResult;
        // The task itself always reports success; per-board failures reach the caller only through
        // errInfo.
        return Result.SUCESS();
    }
    
    /**
     * Builds one response entry for a board from its current path values and supported values. The
     * entry keeps the combined slot ID, while lookups use relative shelf and small slot. Nothing
     * is added when the board MO can't be found.
     */
    private void FillValue2AsnRsp(int neID, int slotID, List<TEOtnPathValue> curList,
            List<TEOtnPathSupValue> supList, QAsnGetOTNCPModeInfoRsp aRsp) {
        QAsnOTNCPModeInfo pCur = new QAsnOTNCPModeInfo();
        pCur.cpIndex.neID = neID;
        pCur.cpIndex.slotID = slotID;
        pCur.cpIndex.oneID = 0;
        
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
        
        Result<TETransBoard> board = TEOtnQLayerServiceCenter.getTEMOService()
                .getBoardBySlot(neID, subrackid, smallSlotid);
        // Without a board MO no abstract port IDs can be derived, so the whole board is left out
        // of the response.
        if (board.isSucess() && null != board.getResultObj()) {
            for (TEOtnPathValue pathValue : curList) {
                // Only the board-level entry made by parseModeList2OTNPathList carries this
                // attribute, and its value is the board mode.
                if (W32BD_ATTR_CP_MODE == pathValue.getAttrID()) {
                    pCur.cpMode = pathValue.getGenValue().getiValue();
                }
                // Port ID 0 is the board-level entry, so it produces no port work mode.
                if (0 != pathValue.getPortID()) {
                    //根据端口查板上的端口
                    TETransPort port = new TETransPort(neID, subrackid, smallSlotid, 255,
                                                       pathValue.getPortID());
                    // Ports without a MO are dropped from the response.
                    Result<TETransPort> result = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(port);
                    if (result.isSucess() && null != result.getResultObj()) {
                        QAsnPortWorkMode workMode = new QAsnPortWorkMode();
                        // The port number is converted to the board's abstract port ID using the
                        // board type.
                        workMode.portID = TEQueryPortForDataMgr.getBoardAbstractPortID(port.getDevID(),
                                                                                       board.getResultObj().getType(),
                                                                                       pathValue.getPortID());
                        workMode.workMode = pathValue.getGenValue().getiValue();
                        workMode.portName = ((TETransPort) result.getResultObj()).getName().getBytes();
                        
                        workMode.supportWorkModeList = new QAsnTinyIntList();
                        // Collects every supported mode listed for the same port; supList can hold
                        // several entries for one port, one per port-mode pair and per board mode,
                        // so they are merged here.
                        for (TEOtnPathSupValue pathSup : supList) {
                            if (pathValue.getPortID() == pathSup.getPortID()) {
                                List<TEGeneralValue> iValueList = pathSup.getValueList();
                                for (TEGeneralValue gnlValue : iValueList) {
                                    // Skips repeats, e.g. the same mode listed once for each board
                                    // mode in supList.
                                    if (!workMode.supportWorkModeList.contains(gnlValue.getiValue())) {
                                        workMode.supportWorkModeList.add(gnlValue.getiValue());
                                    }
                                }
                            }
                        }
                        
                        pCur.portWorkModeList.add(workMode);
                    }
                }
            }
            
            aRsp.cpModeInfoList.add(pCur);
        }
    }
    
    /**
     * 根据boardID去查询板能支持的工作模式
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @return List<TEOtnPathSupValue> 返回的工作模式列表
     */
    private List<TEOtnPathSupValue> getPortDefaultModeInfoList(int neID, int slotID) {
        
        List<TEOtnCPPortMode> allModeInfoList;
        
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
        
        TETransNE neMO = TEServiceFactory.getTENEListIF().getNE(neID);
        Result<TETransBoard> boardResult = TEOtnQLayerServiceCenter.getTEMOService()
                .getBoardBySlot(neID, subrackid, smallSlotid);
        // With no board MO there are no supported modes, so every port gets an empty support list.
        if (!boardResult.isSucess() || null == boardResult.getResultObj()) {
            return new ArrayList<TEOtnPathSupValue>();
        }
        
        ArrayList<Integer> cpModeList = TEWorkModeMgr.getInstance().getBoardModeList(
                boardResult.getResultObj().getType(), neMO.getNeType(), neMO.getVersion());
        // A board type with no known board modes is treated as having the single mode 0xFF.
        if (cpModeList.isEmpty()) {
            cpModeList.add(0xFF);
        }
        allModeInfoList = new ArrayList<>(cpModeList.size());
        for (Integer integer : cpModeList) {
            int tmpcpMode = integer;
            // 0xFF is passed on as mode 0 and other modes pass unchanged. The mode is only stored
            // on the result and does not change which port modes are returned, so each board mode
            // adds the same pairs again.
            int cpMode = 0xFF == tmpcpMode ? 0x00 : tmpcpMode;
            List<TEOtnCPPortMode> tmpallModeInfoList = getPortModeListByType(cpMode, slotID,
                    boardResult.getResultObj(), ALL_TYPE);
            for (TEOtnCPPortMode tmpmode : tmpallModeInfoList) {
                allModeInfoList.add(tmpmode);
            }
        }
        
        // Flattens the collected per-mode port lists into one support value per port-mode pair.
        return parseModeList2OTNPathSupList(boardResult.getResultObj(), allModeInfoList);
    }
    
    /**
     * 解析支持的工作模式
     * @return List<TEOtnPathSupValue> 支持的工作模式列表
     */
    private List<TEOtnPathSupValue> parseModeList2OTNPathSupList(TETransBoard boardMO,
            List<TEOtnCPPortMode> allModeInfoList) {
        // Each port-mode pair becomes its own support value keyed by port ID, e.g. pairs (port 1,
        // mode 3) and (port 2, mode 5) give two values: port 1 with 3 and port 2 with 5.
        List<TEOtnPathSupValue> supList = new ArrayList<TEOtnPathSupValue>();
        for (TEOtnCPPortMode tmp : allModeInfoList) {
            // A board mode with no port-mode list adds nothing.
            if (null == tmp.getPortModeList() || tmp.getPortModeList().isEmpty()) {
                continue;
            }
            int portID = tmp.getPortModeList().get(0).portID;
            for (TESDPortIndex_EX porindex : tmp.getPortModeList()) {
                TEOtnPathSupValue supValue = new TEOtnPathSupValue();
                supValue.setPortID(portID);
                TEGeneralValue genValue = new TEGeneralValue();
                // Each value starts with the first pair's port ID; for any other port the ID is
                // replaced and the path ID list set empty, so every value ends up with its own
                // pair's port.
                if (porindex.portID != supValue.getPortID()) {
                    supValue.setPortID(porindex.portID);
                    supValue.setPathIDList(new ArrayList<>());
                }
                genValue.setiValue(porindex.portMode);
                supValue.setValueList(genValue);
                supList.add(supValue);
            }
        }
        return supList;
    }
    
    /**
     * 根据板卡的模式获取端口模式列表.
     * @param cpMode 板卡的CPMod值
     * @param slotID 槽位ID
     * @param boardMO 板卡MO
     * @return List<TEOtnCPPortMode> 端口模式列表
     */
    private List<TEOtnCPPortMode> getPortModeListByType(int cpMode, int slotID, TETransBoard boardMO,
            int getType) {
        // Always returns a one-element list; the element holds the board mode, the slot ID and,
        // for ALL_TYPE, every port mode the description of this board type defines.
        List<TEOtnCPPortMode> otnCPPortList = new ArrayList<TEOtnCPPortMode>();
        List<TESDPortIndex_EX> portModeList = new ArrayList<TESDPortIndex_EX>();
        
        TEOtnCPPortMode otnCpPort = new TEOtnCPPortMode();
        otnCpPort.setCPMode(cpMode);
        otnCpPort.setSlotID(slotID);
        // Other getType values keep the empty list created above.
        if (ALL_TYPE == getType) {
            portModeList = TECircuitPackDescription.getInstance()
                    .getAllPortModeList(boardMO.getType());
        }
        
        otnCpPort.setPortModeList(portModeList);
        otnCPPortList.add(otnCpPort);
        
        return otnCPPortList;
    }
    
    private List<TESDPortIndex_EX> FilterPortModeList(TETransBoard boardMO,
            List<TESDPortIndex_EX> defaultPortModeList) {
        List<TESDPortIndex_EX> tmpList = new ArrayList<TESDPortIndex_EX>();
        Result<List<TETransPort>> portListResult = TETransMOServiceImpl.getInstance()
                .getPortBySlot(boardMO);
        if (portListResult.isFailed() || portListResult.getResultObj().isEmpty()) {
            return tmpList;
        }
        int i;
        for (Iterator<TESDPortIndex_EX> iterator = defaultPortModeList.iterator(); iterator
                .hasNext();) {
            TESDPortIndex_EX portIndex = iterator.next();
            boolean findPort = false;
            for (i = 0; i < portListResult.getResultObj().size(); i++) {
                TETransPort transPort = portListResult.getResultObj().get(i);
                if (transPort.getPortid() == portIndex.portID) {
                    findPort = true;
                    break;
                }
            }
            if (!findPort) {
                iterator.remove();
                continue;
            }
            TETransPort transPort = portListResult.getResultObj().get(i);
            if (PORTMODE_INVALID == Integer
                    .valueOf((String) transPort.getDynamicAttr("cPortMode").getResultObj())
                    .intValue() || TE_Signal_Optical_VOA == Integer
                            .valueOf(
                                    (String) transPort.getDynamicAttr("cSignalType").getResultObj())
                            .intValue() || TE_Signal_Optical_EVOA == Integer
                                    .valueOf((String) transPort.getDynamicAttr("cSignalType")
                                            .getResultObj())
                                    .intValue()) {
                iterator.remove();
                continue;
            }
        }
        return defaultPortModeList;
    }
    
    /**
     * 将板卡、端口的工作模式解析为路径值列表.
     * @param boardMode 板卡工作模式
     * @param portModeList 端口工作模式列表
     * @return List<TEOtnPathValue> 板卡、端口的工作模式
     */
    private List<TEOtnPathValue> parseModeList2OTNPathList(int boardMode,
            List<TETransPort> portModeList) {
        // Board-level value first (port ID 0, marked with W32BD_ATTR_CP_MODE), then one value per
        // port with the mode read back from its cPortMode attribute.
        List<TEOtnPathValue> tmpList = new ArrayList<TEOtnPathValue>(portModeList.size());
        //板卡的模式信息
        TEOtnPathValue cpVal = new TEOtnPathValue(0, boardMode);
        cpVal.setAttrID(W32BD_ATTR_CP_MODE);
        tmpList.add(cpVal);
        //端口的模式信息
        for (TETransPort port : portModeList) {
            // cPortMode was stored as a decimal string in queryPortModeinfoList just before this
            // call; a non-numeric value would throw NumberFormatException.
            TEOtnPathValue cpValue = new TEOtnPathValue(port.getPortid(),
                    Integer.parseInt((String) (port.getDynamicAttr("cPortMode").getResultObj())));
            tmpList.add(cpValue);
        }
        return tmpList;
    }
    
    /**
     * 查询板卡是否支持主子模式，若支持则查询模式，不支持则不作校验
     * @param neID 网元ID
     * @param slotID 槽位ID
     * @return 单盘模式查询结果
     */
    @SuppressWarnings("rawtypes")
    private Result<?> queryCPMode(int neID, int slotID) {
        // Starts as success; its error code or result object is filled below.
        Result<Object> queryRet = Result.SUCESS();
        
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
        
        Result<TETransBoard> boardResult = TEOtnQLayerServiceCenter.getTEMOService()
                .getBoardBySlot(neID, subrackid, smallSlotid);
        // A failed board lookup ends the query with the lookup's error code, which executeTask
        // treats as a failed board.
        if (0 != boardResult.getErrcode()) {
            queryRet.setErrcode(boardResult.getErrcode());
            return queryRet;
        }
        
        //不支持主子模式时的默认模式值
        int boardMode = 0xff;
        
        // Board types without board modes skip the device query and return success with 0xff.
        if (TEWorkModeMgr.getInstance()
                .isSupportBoardMode(boardResult.getResultObj().getType())) {
            //支持主子模式，则查询，否则不需要校验模式对应端口列表，直接返回255请求模式列表
            Result<Integer> cpMode = QueryWDMMode.queryBoardModeCmd(neID, slotID);
            
            // A failed device query is returned as is, so its error code marks the board as
            // failed.
            if (0 != cpMode.getErrcode()) {
                // 直接返回失败码即可
                return cpMode;
            }
            
            //查询成功时设置模式值
            TETransBoard boardMO = new TETransBoard(neID, subrackid, smallSlotid);
            Result<?> ret = null;
            //QueryBoardModeCmd 查询到结果，设置值；否则设置为0xff表示单模式(不能传null)
            if (null != cpMode.getResultObj()) {
                ret = boardMO.setDynamicAttr("W32BD_ATTR_SUBBDTYPE",
                        String.valueOf(((Integer) cpMode.getResultObj()).intValue()));
            } else {
                ret = boardMO.setDynamicAttr("W32BD_ATTR_SUBBDTYPE", String.valueOf(boardMode));
            }
            
            // If saving fails, that failed result is returned instead of the mode.
            if (ret.isFailed()) {
                otnCPInfo.info("save W32BD_ATTR_SUBBDTYPE to MO fail");
                return ret;
            }
            // The result object may still be null here; executeTask maps null to 255.
            return cpMode;
        }
        
        // 0xff becomes the result object, so executeTask passes 255 on as the board mode.
        queryRet.setResultObj(boardMode);
        return queryRet;
    }
    
    /**
     * 根据板卡类型和单盘的工作模式值组互相关系表
     * @param neID 网元id
     * @param slotID 槽位id
     * @param boardMode 板卡工作模式
     * @return List<TEOtnPathValue>  板卡模式关系表
     */
    private List<TEOtnPathValue> queryPortModeinfoList(int neID, int slotID, int boardMode) {
        // Reads the current mode of every port on the board and stores each as cPortMode on its
        // port MO. It then refreshes the simple port model for those ports and converts them into
        // path values, with the board mode first.
        List<TETransPort> portModeList = new ArrayList<TETransPort>();
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int smallSlotid = TEBoardUtil.bigSlotToSmall(slotID);
        
        // Map from port ID to mode; ports come out in the map's key order, and the response keeps
        // that order.
        HashMap<Integer, Integer> portModeMap = QueryWDMMode.queryPortMode(neID, slotID);
        Set<Integer> entries = portModeMap.keySet();
        Iterator<Integer> iter = entries.iterator();
        StringBuilder sb = new StringBuilder("save TETransPort cPortMode to MO fail:");
        while (iter.hasNext()) {
            int portID = iter.next();
            TETransPort port = new TETransPort(neID, subrackid, smallSlotid, 255, portID);
            Result<TETransPort> result = TEOtnQLayerServiceCenter.getTEMOService().getPortByNO(port);
            if (result.isSucess() && null != result.getResultObj()) {
                
                // The mode is stored as a decimal string, and parseModeList2OTNPathList parses it
                // back.
                Result<?> retSet = result.getResultObj()
                        .setDynamicAttr("cPortMode", portModeMap.get(portID).toString());
                // A port whose mode can't be stored is left out, and its ID is added to the log
                // line.
                if (retSet.isFailed()) {
                    //如果设置失败，则不加入到列表中去
                    sb.append(portID).append(",");
                    continue;
                }
                portModeList.add(result.getResultObj());
            }
        }
        // Logged on every call, with only the prefix when every store succeeded.
        otnCPInfo.info(sb.toString());
        //刷新simple模型
        Result<?> ret = TESimplePortModelUpdator.getInstance()
                .reBuildSimplePortLevelModel(portModeList);
        // A failed model refresh is only logged; the path values are still returned.
        if (ret.isFailed()) {
            otnCPInfo.info("QAsnGetOTNCPModeInfoReq reBuildSimplePortLevelModel fail");
        }
        return parseModeList2OTNPathList(boardMode, portModeList);
    }
}
