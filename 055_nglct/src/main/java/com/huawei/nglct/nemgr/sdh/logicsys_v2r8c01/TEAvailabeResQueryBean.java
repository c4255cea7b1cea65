/*
 * Collects, for one network element, the board ports still free for a linear multiplex-section
 * protection, and returns one row per port. performBussinessProcess stores the element id and a
 * new response in fields, then getAvaliableBoardForLogicsys walks the element's boards and picks
 * ports from either the dynamic logic-port model or the configuration manager's logic port list.
 * Ports whose "slot-port" key is already in TELineMspQuery.usedPortMap are skipped. Each kept port
 * gets a VC4-based level, from the port model or from getPortLevel (which may query the element
 * through getLogicalPortSpeed), and getReturnRowParams turns it into a row. The neid and output
 * fields are shared by these methods, so performBussinessProcess has to set them before any of the
 * helpers runs.
 */
package com.huawei.nglct.nemgr.sdh.logicsys_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.nemgr.sdh.TESDHResourceCaseUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

/**
 *
 * 查询网元下可用于创建线性复用段保护的端口资源
 *
 */
public class TEAvailabeResQueryBean implements TENEMgrInterface {

    /** 日志记录 */
    private Logger log = TELogFactory.getNormalLogger();

    /** 响应的数据 */
    private Datainterface output;

    /** 网元id */
    private int neid;

    /**
     * @param neid      网元id
     * @param subFunc   子功能
     * @param inputData 网管界面传递过来的参数集合
     * @param memeryData 内存中的数据结构
     * @param user 用户
     * @param ipAddress iP地址
     * @return 数据结构响应对象
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        // Set first because getAvaliableBoardForLogicsys and getLogicalPortSpeed read the field
        // rather than take the id as an argument.
        this.neid = neid;
        // A new response per call, so rows and messages from an earlier request on this instance
        // are not returned again.
        output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try {
            if (null != neObj) {
                // 筛选可用板卡数据
                getAvaliableBoardForLogicsys();
            } else {
                // An element missing from the list gives a response with no rows and only this
                // error message.
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }

        } catch (Exception e) {
            // Any exception while filtering is logged and turned into an error message; rows added
            // before the exception stay in the response because the params object is not reset
            // here.
            log.error("Get Avaliable IPA Board Fail!\n", e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }

        return output;
    }

    /**
     * 筛选可用板卡数据
     */
    private void getAvaliableBoardForLogicsys() {
        // A fresh container, so the response holds only rows from this scan.
        output.setBussinessParams(new BussinessParams());
        RowParams rowparams = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int port = 0;
        // getNE is not null-checked here because performBussinessProcess only calls this method
        // after finding the element; sorting uses TEBoard's natural order, so rows come out
        // grouped by board in that order.
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        Collections.sort(boardList);
        TEConfigurationDataMgr configMgr = TEConfigurationDataMgr.getInstance();
        int size = boardList.size();
        for (int j = 0; j < size; j++) {
            board = (TEBoard) boardList.get(j);
            bdType = board.getBoardType();
            slotID = board.getSlotID();
            // A board qualifies if its type appears in Supported_BoardList, which is compared as a
            // decimal string (type 1577 is matched by "1577"), or if the support-board attribute
            // is set for its type.
            boolean isSupportBD = TESpecialAttrMgr.getInstance().isCPSupportByType(bdType,
                    "TE_FUNC_CFG_LINEMSP", "SDH_ATTR_SUPPORT_LINEMSP_SUPPORTBD");
            if (TESDHResourceCaseUtil.Supported_BoardList.contains(bdType + "") || isSupportBD) {
                // This per-slot attribute chooses where ports come from: the dynamic logic-port
                // model, or the static logic port list.
                boolean isPortDomainDynamic = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotID,
                        "TECMDCODE_GET_CPOBJINFO", "CPATTR_PORT_DOAMIN_DYNAMIC");
                if (isPortDomainDynamic) {
                    List<TEPort> vLogicPortInfoList = TEPortModelConfigurationDataMgr.getInstance()
                            .geLogicPortInfoList(neid, slotID, bdType);
                    for (TEPort vPort : vLogicPortInfoList) {
                        // Only ports of domain type 1 whose key is not yet in use are offered; the
                        // key joins slot and port with a dash, so slot 5 port 2 is "5-2".
                        if (vPort.getPortDomainType() == 1
                                && !TELineMspQuery.usedPortMap.containsKey(slotID + "-" + vPort.getPortNo())) {
                            // The port model's speed level is turned into a VC4 count, which is
                            // the unit the static path's getPortLevel also yields for the inflevel
                            // column.
                            int inflevel = TEVirtualPortUtil.convertLogicPortSpeedLevelToVC4Num(vPort.getLevel());
                            rowparams = getReturnRowParams(neid, board, vPort.getPortNo(), inflevel);
                            output.getBussinessParams().addRowParams(rowparams);
                        }
                    }
                } else {
                    // On the static path only SDH line boards give rows; any other board is passed
                    // over silently.
                    if (configMgr.isSDHLineBoard(neid, slotID)) {
                        ArrayList logicPortList = configMgr.getLogicPortList(neid, slotID);
                        if (null != logicPortList) {
                            // Sorted so that each board's rows list ports in ascending order.
                            Collections.sort(logicPortList);
                            boolean isMSOTNBoard = TEVirtualPortUtil.isMSOTNBoard(board.getBoardType());
                            List<Integer> vExistVPorts = new ArrayList<Integer>();
                            if (isMSOTNBoard) {
                                // MS-OTN boards only offer ports that exist as virtual ports of
                                // this port type; for other boards the list stays empty and is
                                // never consulted.
                                vExistVPorts = TEVirtualPortUtil.getExistVPortsByPortType(neid, slotID, 63210);
                            }
                            int portLen = logicPortList.size();
                            for (int portIndex = 0; portIndex < portLen; portIndex++) {
                                // The list is untyped, so each entry is cast to Integer before
                                // unboxing.
                                port = ((Integer) logicPortList.get(portIndex)).intValue();
                                // MS_OTN板卡只取已存在的虚拟端口
                                if (isMSOTNBoard) {
                                    // A port that is not an existing virtual port is skipped
                                    // before the used-port check.
                                    if (vExistVPorts.contains(port)) {
                                    } else {
                                        continue;
                                    }
                                }
                                if (!TELineMspQuery.usedPortMap.containsKey(slotID + "-" + port)) {
                                    int inflevel = getPortLevel(neid, slotID, bdType, port);
                                    rowparams = getReturnRowParams(neid, board, port, inflevel);
                                    output.getBussinessParams().addRowParams(rowparams);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Error code 0 is set after the scan even when no rows were found, so an empty list counts
        // as success.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    /**
     * 	获取接口等级
     */
    private int getPortLevel(int neid, int slotID, int bdType, int port) {
    	// Starts from the configured interface level; its decimal string is used only by the final
    	// branch.
    	int inflevel = TEConfigurationDataMgr.getInstance().getPortIterfaceLevel(neid, bdType, port);
    	String level = inflevel + "";
    	// For this board type the level comes from the element: speed 2 becomes 4, and any other
    	// value, including -1 from a failed query, is passed through unchanged.
    	if (bdType == 1577) {
            int vlevel = getLogicalPortSpeed(slotID, port);
            if (2 == vlevel) {
            	inflevel = 4;
            } else {
                inflevel = vlevel;
            }
        } else if (bdType == 3046 || bdType == 4249) {
            // For these board types speeds 1, 2 and 3 map to 1, 4 and 16; any other value, such as
            // -1, is passed through.
            int vlevel = getLogicalPortSpeed(slotID, port);
            if (1 == vlevel) {
            	inflevel = 1;
            } else if (2 == vlevel) {
            	inflevel = 4;
            } else if (3 == vlevel) {
            	inflevel = 16;
            } else {
                inflevel = vlevel;
            }
        } else if (TEVirtualPortUtil.isMSOTNBoard(bdType)) {
        	// MS_OTN板卡从虚拟端口表中获取速率等级
        	inflevel = TEVirtualPortUtil.getVC4NumByVSDHPortLevel(neid, slotID, port);
		} else if (!("-1").equals(level)){
			// Takes the third and fourth digits of the configured level, e.g. 10160 gives "16" and
			// so 16; a level shorter than four characters throws, and performBussinessProcess
			// catches that and reports an error.
			inflevel = Integer.valueOf(level.substring(2, 4));
		}
    	return inflevel;
    }
    /**
     * 获取返回参数信息
     */
    private RowParams getReturnRowParams(int neid, TEBoard board, int port, int level) {
        // Builds one row with every value as a string, keeping both the internal slot id and the
        // slot id used for display.
        int slotID = board.getSlotID();
        int bdType = board.getBoardType();
        String bdName = board.getBoardName();
        RowParams rowparams = new RowParams();
        rowparams.addParam("neid", String.valueOf(neid));
        // The subrack id and name are derived from the slot, not read from the board.
        rowparams.addParam("subrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotID)));
        rowparams.addParam("subrackname", TEBoardUtil.getSubrackNameFromSlot(neid, slotID));
        rowparams.addParam("slotid", String.valueOf(slotID));
        rowparams.addParam("showslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotID)));
        rowparams.addParam("boardname", bdName);
        rowparams.addParam("port", String.valueOf(port));
        rowparams.addParam("portname", TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, bdType, port));

        rowparams.addParam("inflevel", String.valueOf(level));
        return rowparams;
    }
    
    /**
     * This query reports that it needs no operation log.
     */
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * 从网元查询逻辑接口速率等级
     */
    private int getLogicalPortSpeed(int slotid, int portNo) {
        try {
            // Builds a port query for the given slot and port, sends it to the element with a
            // timeout of 10, and reads the speedLevel output part.
            Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");

            Input input = oper.getInput();
            Part part = input.getPart("slotID");
            part.setValue(String.valueOf(slotid));
            part = input.getPart("portID");
            part.setValue(String.valueOf(portNo));

            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, 10).retCode;
            // Success needs both a transport return code of 0 and a fault code of "0" on the first
            // output's first fault.
            if (resualt == 0 && oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0))) {
                int speedLevel = Integer.parseInt(oper.getOutput()[0].getPartValue("speedLevel"));
                return speedLevel;
            }
        } catch (Exception e) {
            // Any exception, including a speedLevel that is not numeric, is logged and gives -1,
            // the same value as an unsuccessful query.
            log.error("Parse Qx description file fail!", e);
            return -1;
        }

        return -1;
    }

}
