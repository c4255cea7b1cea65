/*
 * Shared helpers for the DCC rate query. A lazily created singleton keeps the last list of kept
 * boards and turns log rows into page-specific text. Static helpers post-process result rows, look
 * up board types and port names, and collect slot IDs. TEDCCRateBean calls genAllSlotIDList before
 * buffering configuration data, getPhyBoardType and getDCCPortName while building rows, and
 * restructOutputData once every row is filled.
 */
package com.huawei.nglct.nemgr.necommon.necommunication.dccmgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class TEDCCRateMgr {

    /**
     * Created on the first getInstance call; because getInstance is synchronized, two threads
     * cannot create separate instances.
     */
    private static TEDCCRateMgr rateBean = null;
    /**
     * Last list stored by TEDCCRateBean.getOnBorad; each query replaces it.
     */
    ArrayList<?> vOnBorad = null;
    private static final String PAGE_NAME = "PAGE";
    private static final String PAGE_DCCRATE = "DCCRATE";
    private static final String PAGE_OSI = "OSIPORTPARAMETER";
    private static final int PROTOCOLTYPE_OSI = 2;
    private static final int BOARD_TYPE_TQS = 914;
    private static final int BOARD_TYPE_PXC = 1025;

    private TEDCCRateMgr() {
    }

    public static synchronized TEDCCRateMgr getInstance() {
        if (null == rateBean) {
            rateBean = new TEDCCRateMgr();
        }
        return rateBean;
    }

    public ArrayList<?> getVOnBorad() {
        return vOnBorad;
    }

    public void setVOnBorad(ArrayList<?> onBorad) {
        vOnBorad = onBorad;
    }

    /**
     * Returns text only when the row's first param is named PAGE with value DCCRATE or
     * OSIPORTPARAMETER. A null argument, a null first param or any other first param gives null,
     * which the caller treats as a cue to use its generic text.
     */
    public String writeLogForDCCRate(TEResourceUtil res, RowParams rowparams) {
        if (res == null || rowparams == null) {
            return null;
        }

        Param param = rowparams.getParam(0);
        if (param == null) {
            return null;
        }
        String paramName = null;
        String paramValue = null;
        paramName = param.getName();
        // 判断是不是查询DCC速率的参数信息
        if (paramName != null && paramName.equals(TEDCCRateMgr.PAGE_NAME)) {
            paramValue = param.getValue();
            if (paramValue != null && paramValue.equals(TEDCCRateMgr.PAGE_DCCRATE)) {
                return res.getString("querydccrateport");
            } else if (paramValue != null && paramValue.equals(TEDCCRateMgr.PAGE_OSI)) {
                return res.getString("queryosiport");
            }
        }
        return null;
    }

    /**
     * Scans linearly for the first board in the given slot; a null list, an empty list or no match
     * all give -1.
     */
    public static int getPhyBoardType(int iSlotID, Vector<TEBoard> phyBoardList) {

        if (null == phyBoardList || phyBoardList.isEmpty()) {
            return -1;
        }
        int size = phyBoardList.size();
        for (int i = 0; i < size; i++) {
            TEBoard board = phyBoardList.get(i);
            if (board.getSlotID() == iSlotID) {
                return board.getBoardType();
            }
        }
        return -1;
    }

    // 协议类型不是OSI的行，role和mtu置为"-"
    public static void restructOutputData(Datainterface outputData) {
        // protocolType must be numeric, or parseInt throws to the caller. Rows without
        // protocolType are skipped. Only role and mtu params that already exist are overwritten;
        // none is added.
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        int size = rows.length;
        for (int i = 0; i < size; i++) {
            Param parm = rows[i].getParam("protocolType");

            if (null != parm) {
                int protocolType = Integer.parseInt(rows[i].getParam(
                        "protocolType").getValue());
                if (protocolType != PROTOCOLTYPE_OSI) {
                    // role和mtu可能不存在，需要进行空指针检查
                    Param paramtmp = rows[i].getParam("role");
                    if (paramtmp != null) {
                        rows[i].getParam("role").setValue("-");
                    }

                    paramtmp = rows[i].getParam("mtu");
                    if (paramtmp != null) {
                        rows[i].getParam("mtu").setValue("-");
                    }
                }
            }

        }
    }

    /**
     * 获取DCC端口全称
     */
    public static String getDCCPortName(int neid, int slotID, int boardType, int portID) {
        // Uses 255 as the port domain type.
        return getDCCPortName(neid, slotID, boardType, portID, 255);
    }

    public static String getDCCPortName(int neid, int slotID, int boardType, int portID,
            int portDomainType) {

        // Branches are tried in this order. TQS boards name the port at portID + 2, so port 1 is
        // looked up as 3. PXC boards always give "1". WDM board types use the plain configured
        // name. Ports whose model has type 2817 give portID followed by the name in brackets, such
        // as "3(name)". All other ports use the PTN extended name with the domain type.
        String portName = "";
        if (boardType == BOARD_TYPE_TQS) {
            portName = TEConfigurationDataMgr.getInstance().getPortNameForPTN(neid, slotID,
                    boardType, portID + 2);
        } else if (boardType == BOARD_TYPE_PXC) {
            portName = "1";// PXC置为1，不取预配置
        } else if (TEConfigurationDataMgr.getInstance().isWDMBoardType(neid, boardType)) {
            portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, boardType,
                    portID);
        } else if (TEPortModelConfigurationDataMgr.getInstance().isExistPortType(neid, boardType,
                portID, 2817)) {
            portName = portID
                    + "("
                    + TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, boardType,
                            portID, 2817) + ")";
        } else {
            portName = TEConfigurationDataMgr.getInstance().getPortNameExForPTN(neid, slotID,
                    boardType, portID, portDomainType);
        }

        return portName;

    }

    public static int getPortDomainType(int slotid, int portid, Map<String, Integer> portDomainMap) {
        // Passes straight through to the port model manager's lookup.
        return TEPortModelConfigurationDataMgr.getInstance().getPortDomainType(slotid, portid,
                portDomainMap);
    }

    /**
     * 获取批量数据的所有SLOT号，用来批量获取配置数据
     */
    public static List<Integer> genAllSlotIDList(ArrayList<Operation> operationList, String cmdName) {

        // Collects distinct slot IDs, in first-seen order, from the outputs of every operation
        // named cmdName; outputs with no slotid or a non-numeric one are skipped. For example,
        // slots 3, 3 and 5 give the list [3, 5].
        List<Integer> slotIDList = new ArrayList<Integer>();
        int lenList = (int) operationList.size();
        for (int i = 0; i < lenList; i++) {
            Operation oper = (Operation) operationList.get(i);
            if (cmdName.equals(oper.getName())) { //循环获取该命令的OUT
                int outCount = oper.getOutput().length;
                for (int j = 0; j < outCount; j++) {
                    Output resultOutput = oper.getOutput(j);
                    Part part = null;
                    Part[] partArr = resultOutput.getPart();
                    part = Definitions.getParam(partArr, "slotid");
                    if (null != part) {
                        String slotID = part.getValue();
                        if (TEStringUtils.isNumber(slotID)) {
                            if (!slotIDList.contains(Integer.parseInt(slotID))) {
                                slotIDList.add(Integer.parseInt(slotID));
                            }
                        }
                    }
                }
            }
        }
        TELogFactory.getNormalLogger().info("genAllSlotIDList slotidList = " + slotIDList);
        return slotIDList;
    }
}
