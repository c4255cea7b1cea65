/*
 * Runs a fiber search on one slot of the local NE and reports which far-end NEs, slots and ports
 * are fiber-linked to it. performBussinessProcess reads the slot, sends a set-fiber-search
 * command, waits five seconds, then sends a get-fiber-search query whose successful outputs become
 * OppositeNeAttribute entries in oppositeList. For each entry it checks the far-end NE's login
 * state, tries a forced login when needed, and adds one result row through queryPeerBoard. The
 * methods share neid, slotId, operationList, outputData and oppositeList as instance state, so
 * slotId must be set before the search steps run.
 */
package com.huawei.nglct.nemgr.necommon.oppositene;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.jni.nelist.TEGetLogicNEIDService;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 描述: 查询对端网元相关业务处理类<br>
 * <p>
 * 包含启动光纤搜索、查询对端网元、查询对端网元对应槽位、
 * 端口等业务逻辑
 */
public class TEQueryOppositeNe extends TENEExplorerBean {
    /**
     * 对端网元id
     */
    protected int peerNEID = -1;

    /**
     * 对端单板槽位
     */
    protected int peerSlotId = -1;

    /**
     * 对端端口id
     */
    protected int peerPortId = -1;

    /**
     * 本端网元id
     */
    protected int srcNEID = -1;

    /**
     * 本端槽位
     */
    protected int srcSlotId = -1;

    /**
     * 本端端口
     */
    protected int srcPortId = -1;

    /**
     * 对端网元设备信息集合
     */
    protected ArrayList<OppositeNeAttribute> oppositeList = new ArrayList<OppositeNeAttribute>(0);

    /**
     * 表示睡眠时间5s
     */
    protected static final long WAIT_TIME = 1000 * 5;

    /**
     * 强制登录标记位
     */
    protected static final int FORCE_LOGIN_TAG = 1;

    /**
     * 槽位id
     */
    protected String slotId = "";

    /**
     * 对端登录状态成功
     */
    protected int NORMAL = 0;

    /**
     * 对端登录状态异常
     */
    protected int ABNORMAL = -1;

    /**
     * Every path returns outputData and writes an operation log first, including the early returns
     * after a failed start or a failed query.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        // The slot comes from the "slotid" parameter of the first input row; startFiberSearch,
        // searchPeerNE and getDetailStr all read this field.
        slotId = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();

        if (!startFiberSearch()) {// 启动光纤搜索
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }
        try {
            // The sleep gives the device time to finish the search; an interrupt is only logged
            // and the query still runs.
            Thread.sleep(WAIT_TIME);// 等待设备回复该消息需要5s
        } catch (InterruptedException e) {
            TELogFactory.getNormalLogger().error("TTEQueryOppositeNe.performBussinessProcess() fail!", e);
        }

        if (!searchPeerNE()) {// 查询对端网元
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }
        // Each entry's src NE ID is treated as the far end, while queryPeerBoard takes the local
        // port from the snk slot and port.
        int len = oppositeList.size();
        for (int oppositenum = 0; oppositenum < len; oppositenum++) {
            int oppostiteNeId = oppositeList.get(oppositenum).getSrcneid();
            TENE ne = TENEListMgr.getInstance().getPhyNE(oppostiteNeId);
            if (!isPeerNeLogin(ne)) {
                // A failed login still adds a row, marked ABNORMAL so far-end details become "/",
                // and writes an extra log entry for that NE.
                if (!login(ne)) {
                    queryPeerBoard(neid, oppostiteNeId, oppositeList.get(oppositenum), ABNORMAL);
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                } else {
                    queryPeerBoard(neid, oppostiteNeId, oppositeList.get(oppositenum), NORMAL);
                }
            } else {
                queryPeerBoard(neid, oppostiteNeId, oppositeList.get(oppositenum), NORMAL);
            }
        }

        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    @Override
    public String getDetailStr(RowParams rowparams) {
        // Builds "slot-boardName", e.g. slot "3" with board name "X" gives "3-X"; if the name is
        // "unknown" in any case, the subfunction description is returned instead.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // 得到单板类型名称
        String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, Integer.parseInt(slotId)));

        StringBuffer sb = new StringBuffer();
        sb.append(slotId).append("-").append(boardName);

        if ("unknown".equalsIgnoreCase(boardName)) {
            return this.subfunc.getSubFuncDes(this.neid);
        }

        return sb.toString();
    }

    /**
     * 启动指定槽位单板的光纤搜索
     *
     * @return 是否成功
     */
    protected boolean startFiberSearch() {
        // The list is rebuilt so sendMessage carries only this command and the reply can be read
        // back at index 0.
        operationList = new ArrayList<>();
        Operation operation = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_SET_FIBERSEARCH");
        operation.getInput().getPart("slotid").setValue(slotId);
        operationList.add(operation);
        // A non-zero result from sendMessage becomes the error message directly; on 0 the device's
        // own fault code decides success.
        int result = sendMessage(neid);
        if (0 == result) {
            operation = (Operation) operationList.get(0);
            int errorCode = 0;
            // Only the first fault of the first output is checked; code 0 means the search
            // started.
            errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
            if (0 == errorCode) {
                return true;
            } else {
                setErrorMessage(errorCode);
                return false;
            }
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return false;
    }

    /**
     * 查询对端网元
     *
     * @return 是否查询成功
     */
    protected boolean searchPeerNE() {
        // Stays false unless at least one output reports fault code 0, so partial success still
        // counts as success.
        boolean finalReault = false;
        Operation operation = null;
        operationList = new ArrayList<>();
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_FIBERSEARCH");
        // The query carries the NE's real NE ID rather than the neid passed in, and always asks
        // for port "0".
        operation.getInput().getPart("neid").setValue(String.valueOf(ne.getRealNEID()));
        operation.getInput().getPart("slotid").setValue(slotId);
        operation.getInput().getPart("portid").setValue("0");
        operationList.add(operation);
        int result = sendMessage(neid);
        if (0 == result) {
            operation = (Operation) operationList.get(0);
            OppositeNeAttribute temp = null;
            Output tempoutput = null;
            int errorCode = 0;
            int outPutCount = operation.getOutputCount();
            // Each output describes one fiber link; a failed output adds an error row through
            // setErrorMessage but does not stop the loop.
            for (int i = 0; i < outPutCount; i++) {
                tempoutput = operation.getOutput(i);
                errorCode = Integer.parseInt(tempoutput.getFault(0).getCode());
                if (0 == errorCode) {
                    srcNEID = Integer.parseInt(tempoutput.getPartValue("srcneid"));
                    srcSlotId = Integer.parseInt(tempoutput.getPartValue("srcslotid"));
                    srcPortId = Integer.parseInt(tempoutput.getPartValue("srcportid"));
                    peerNEID = Integer.parseInt(tempoutput.getPartValue("snkneid"));
                    peerSlotId = Integer.parseInt(tempoutput.getPartValue("snkslotid"));
                    peerPortId = Integer.parseInt(tempoutput.getPartValue("snkportid"));
                    temp = new OppositeNeAttribute(srcNEID, srcSlotId, srcPortId, peerNEID,
                            peerSlotId, peerPortId);
                    oppositeList.add(temp);
                    finalReault = true;
                } else {
                    setErrorMessage(errorCode);
                }
            }
            // Once the exchange succeeds, the overall message is set for code 0, replacing any
            // code 2 message from setErrorMessage; failure is carried only by the return value.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return finalReault;
        }
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        return false;
    }


    /**
     * 设置错误信息
     *
     * @param errorCode 错误码
     */
    protected void setErrorMessage(int errorCode) {
        // Adds one error row holding the NE ID, NE name and the message for errorCode, then sets
        // the overall message from code 2.
        RowParams rowParams = new RowParams();
        RowErrors rowErrors = new RowErrors();
        Param param = new Param();
        param.setName("neid");
        param.setValue(String.valueOf(neid));
        rowErrors.addParam(param);
        param = new Param();
        param.setName("nename");
        param.setValue(TEConfigurationDataMgr.getInstance().getNE(neid).getNEName());
        rowErrors.addParam(param);
        rowErrors.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
        rowParams.addRowErrors(rowErrors);
        outputData.getBussinessParams().addRowParams(rowParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
    }

    /**
     * 查询对端单板信息
     *
     * @param localNeId    本端网元
     * @param oppostiteNeId 对端网元
     * @param attribute    网元属性集合
     * @param result       登录状态
     */
    protected void queryPeerBoard(int localNeId, int oppostiteNeId, OppositeNeAttribute attribute, int result) {
        // The far end is looked up as a physical NE by its ID, the local end through getNE; each
        // call adds exactly one row to outputData.
        TENE oppositeNe = TENEListMgr.getInstance().getPhyNE(oppostiteNeId);
        TENE localNe = TENEListMgr.getInstance().getNE(localNeId);
        RowParams rowParams = new RowParams();
        rowParams.addParam(new Param("SRC_NE_ID", convertNeid(localNe.getRealNEID()))); // 本端网元
        // ID
        rowParams.addParam(new Param("SRC_NE_NAME", localNe.getNEName())); // 本端网元
        // 名称
        rowParams.addParam(new Param("SRC_NE_PORT", getPortShowName(localNe, attribute.getSnkslotid(), attribute.getSnkportid())));
        rowParams.addParam(new Param("SRC_NE_GATEADDR", getNEGWAddressIp(localNe)));
        rowParams.addParam(new Param("SRC_NE_GATEPORT", localNe.getGatePort()));
        rowParams.addParam(new Param("DES_NE_ID", convertNeid(attribute.getSrcneid())));// 对端网元ID

        // Logic NE ID, far-end slot and port are added only when the system is not in single
        // status; procID and procHandle are added only when getProcInfo returns at least two
        // entries.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            int logicNEID = TEGetLogicNEIDService.getLogicNEID(attribute.getSrcneid());// 对端网元注册LogicID
            rowParams.addParam(new Param("DES_NE_LOGICID", String.valueOf(logicNEID)));// 对端网元注册LogicID
            rowParams.addParam(new Param("DES_NE_SOLT", String.valueOf(attribute.getSrcslotid())));// 对端槽位ID
            rowParams.addParam(new Param("DES_NE_PORTID", String.valueOf(attribute.getSrcportid())));// 对端网元接口ID
            String[] procArr = TEGetLogicNEIDService.getProcInfo(logicNEID);// 对端网元注册处理器ID和处理器句柄ID
            if ((null != procArr) && (procArr.length > 1)) {
                rowParams.addParam("procID", procArr[0]);// 对端网元注册处理器ID
                rowParams.addParam("procHandle", procArr[1]);// 对端网元注册处理器句柄ID
            }
        }

        // For NORMAL the far-end name, readable port name and gateway come from the far-end NE;
        // otherwise "/" placeholders are used and the port is shown as raw "slot-port".
        if (NORMAL == result) {
            rowParams.addParam(new Param("DES_NE_NAME", oppositeNe.getNEName()));
            rowParams.addParam(new Param("DES_NE_PORT", getPortShowName(oppositeNe, attribute.getSrcslotid(), attribute.getSrcportid())));

            rowParams.addParam(new Param("DES_NE_GATEADDR", getNEGWAddressIp(oppositeNe)));
            rowParams.addParam(new Param("DES_NE_GATEPORT", oppositeNe.getGatePort()));
        } else {
            rowParams.addParam(new Param("DES_NE_NAME", "/"));
            rowParams.addParam(new Param("DES_NE_PORT", attribute.getSrcslotid() + "-" + attribute.getSrcportid()));
            rowParams.addParam(new Param("DES_NE_GATEADDR", "/"));
            rowParams.addParam(new Param("DES_NE_GATEPORT", "/"));
        }

        outputData.getBussinessParams().addRowParams(rowParams);
        // Every added row resets the overall message to code 0, so a later successful row replaces
        // an earlier login error message.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * 得到网元网关地址IP
     *
     * @param currentNE 网元
     * @return 网元网关地址Ip
     */
    protected String getNEGWAddressIp(TENE currentNE) {
        // A null NE yields "/", while an NE with no address yields an empty string.
        if (null == currentNE) {
            return "/";
        }

        // The gateway NE IP is preferred; the NE gateway address is used only when that IP is null
        // or empty.
        String farNEIP = currentNE.getGateNeIp();
        if ((null == farNEIP) || farNEIP.equals("")) {
            farNEIP = currentNE.getNEGWAddress();
        }
        if (null == farNEIP) {
            farNEIP = "";
        }
        return farNEIP;
    }

    /**
     * 16进制网元ID转为10进制字符串显示
     *
     * @param neid 本端网元
     * @return 字符串形式网元id
     */
    protected String convertNeid(int neid) {
        // Splits the hex form into its last four hex digits (basic ID) and the rest (extended ID),
        // each printed in decimal: 0x90001 gives "90001", basic "0001" = 1, extended "9" = 9,
        // result "9-1". Values with four or fewer hex digits throw, since the extended part is
        // empty or the substring index is negative.
        String hexNeid = Integer.toHexString(neid);
        String basicid = hexNeid.substring(hexNeid.length() - 4);
        String exntendid = hexNeid.substring(0, hexNeid.length() - 4);

        return "" + Integer.valueOf(exntendid, 16) + "-" + Integer.valueOf(basicid, 16);
    }

    /**
     * 判断对端设备是否处于登录状态
     *
     * @param ne 网元
     * @return 是否登录成功
     */
    protected boolean isPeerNeLogin(TENE ne) {
        if (null == ne) {
            return false;
        }
        // Only a log status of 1 counts as logged in; a null NE counts as not logged in.
        return 1 == ne.getLogStatus();
    }

    /**
     * 登录对端网元
     *
     * @param ne 网元
     * @return 是否登录请求成功
     */
    protected boolean login(TENE ne) {
        if (null == ne) {
            return false;
        }
        // Logs in with the NE's current user and password and the force flag; any non-zero result
        // is turned into the overall error message.
        int result = TEAutoAddNEBean.login(ne.getNEID(), null, ne.getCurUser(),
                ne.getCurUserPassword(), FORCE_LOGIN_TAG);
        if (0 != result) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return false;
        }

        return true;
    }

    /**
     *
     * @param ne 网元实体
     * @param slotid 槽位id
     * @param portid 端口id
     * @return 字符串形式表示端口名称
     */
    private String getPortShowName(TENE ne, int slotid, int portid) {
        // Without a board in that slot the name stays "slot-port"; with a board it becomes
        // "slot-boardName-portName", the port name coming from TEDataConverter.
        TEBoard board = ne.getBoard(slotid);
        String portName = slotid + "-" + portid;
        if (null != board) {

            portName = slotid + "-" + board.getBoardName() + "-"
                    + TEDataConverter.getPortName(ne.getNEID(), slotid, board.getBoardType(), portid, String.valueOf(11));

        }
        return portName;
    }
}
