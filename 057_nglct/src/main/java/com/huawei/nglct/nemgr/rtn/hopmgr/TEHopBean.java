/*
 * Finds the element at the far end of a link from a local board slot and reports the details of
 * both ends. performBussinessProcess starts a fibre search on the local element, waits three
 * seconds, and reads the result to get the peer's physical ID, slot and port. Outside
 * single-system status, it maps the peer to a logical ID and returns a summary row. In single
 * status, it auto-adds and logs into the peer through TEAutoAddNEBean. The search steps pass their
 * results through instance fields, so startFiberSearch, searchPeerNE and queryPeerBoard must run
 * in that order. Every return path calls writeLog first.
 */
package com.huawei.nglct.nemgr.rtn.hopmgr;

import com.huawei.nglct.bscfg.equipment.TEConfigUtil;
import com.huawei.nglct.bscfg.equipment.TEEquipmentDescription;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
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
import com.huawei.nglct.sysmanager.TEHandleSbiInfo;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.ne.TEGetNEDomainVersion;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * 单板业务类<br>
 *
 */
public class TEHopBean extends TENEExplorerBean {
    /**
     * Local element's gateway address, passed as the peer's gateway when the peer is auto-added.
     */
    private String gwAddress = "";

    /**
     * Peer's physical ID from the search result. It stays -1 until searchPeerNE reads a result
     * row.
     */
    private int peerNEID = -1;

    /**
     * Peer slot from the search result; -1 until set.
     */
    private int peerSlotId = -1;

    /**
     * Peer port from the search result; -1 until set.
     */
    private int peerPortId = -1;

    /**
     * Copied from the local element and passed to auto-add, where it selects the port and baud
     * rate.
     */
    private int neGWType = 1;

    /**
     * Pause of 3000 ms between starting the search and reading its result.
     */
    private static final long WAIT_TIME = 3 * 1000;

    /**
     * forceLogin value passed to both TEAutoAddNEBean.addNE and TEAutoAddNEBean.login.
     */
    private static final int FORCE_LOGIN_TAG = 1;
    /**
     * Slot from the first input row. getDetailStr parses it as an int, so it must be numeric
     * there.
     */
    private String slotId = "";
    /**
     * Defaults to "1" when the input has no portid. It is used in the result query and reported as
     * localIFPortID, while the start command always sends port "0".
     */
    private String portID = "";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
                                                 Datainterface memeryData, String user, String ipAddress) {
        // These are stored in inherited fields because sendMessage, setErrorMessage and writeLog
        // read neid, subfunc and outputData from the instance.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // 获取入参
        slotId = inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue();

        if (inputData.getBussinessParams().getRowParams(0).getParam("portid") != null) {
            this.portID = inputData.getBussinessParams().getRowParams(0).getParam("portid").getValue();
        } else {
            this.portID = "1";
        }
        // 获取本端网元信息
        TENE localNe = TEConfigurationDataMgr.getInstance().getNE(neid);
        TELogFactory.getNormalLogger()
            .info("localNe neid = " + neid + ", phyNeid = " + localNe.getRealNEID());
        gwAddress = localNe.getNEGWAddress();
        neGWType = localNe.getNEGWType();

        // 启动光缆查找
        if (!startFiberSearch()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }
        try {
            // An interrupt only shortens the wait. It is logged, and the search result is still
            // read.
            Thread.sleep(WAIT_TIME);
        } catch (InterruptedException e) {
            // 接收到终止指令
            TELogFactory.getNormalLogger().error("TEHopBean.performBussinessProcess() fail!", e);
        }
        // 获取光缆查找情况
        if (!searchPeerNE()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            return outputData;
        }

        // Looked up by physical ID; null means the peer is not yet in the list.
        TENE ne = TENEListMgr.getInstance().getPhyNE(peerNEID);
        if (null == ne) {
            // Outside single status, no element is added or logged in. A row is built from the
            // logical ID mapping and returned immediately, without the board query.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                int logicNEID = TEGetLogicNEIDService.getLogicNEID(peerNEID);

                // Both -1 and 0 count as no mapping, and a fixed error code is then reported.
                if (logicNEID != -1 && logicNEID != 0) {
                    ne = TENEListMgr.getInstance().getNE(logicNEID);
                    RowParams rowParams = createLocalNEParam(neid);
                    rowParams.addParam("peerNEID", String.valueOf(logicNEID));
                    if (ne != null) {
                        rowParams.addParam("peerNEName", ne.getNEName());
                    }
                    rowParams.addParam("peerRealNEID", String.valueOf(peerNEID));
                    rowParams.addParam("peerIFSlotId", String.valueOf(peerSlotId));
                    rowParams.addParam("peerIFPortID", String.valueOf(peerPortId));
                    rowParams.addParam("peerIFPortName", TEConfigUtil.getIFPortName(peerNEID, peerSlotId, peerPortId));

                    // Process fields are added only when the array has at least two entries: entry
                    // 0 is the ID and entry 1 is the handle.
                    String[] procArr = TEGetLogicNEIDService.getProcInfo(logicNEID);
                    if (procArr != null && procArr.length > 1) {
                        rowParams.addParam("procID", procArr[0]);
                        rowParams.addParam("procHandle", procArr[1]);
                    }

                    outputData.getBussinessParams().addRowParams(rowParams);
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                } else {
                    TELogFactory.getNormalLogger().error("the opposite ne is null");
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090615159));
                }
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                return outputData;
            }
            // 邻站网元不存在，自动增加邻站,仅在单机状态下有效
            int result = TEAutoAddNEBean.addNE(peerNEID, gwAddress, localNe.getGatePort(), neGWType, localNe.getCurUser(),
                    localNe.getCurUserPassword(), FORCE_LOGIN_TAG);
            if (0 != result) {
                TELogFactory.getNormalLogger().warn("TEAutoAddNEBean.addNE fail! errorCode = "
                        + result);
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                return outputData;
            }
            // Re-read by physical ID so that the following steps use the element that was just
            // added.
            ne = TENEListMgr.getInstance().getPhyNE(peerNEID);
        }
        // Outside single status, this is reached only when the peer was already listed by physical
        // ID.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
            // 物理网元连SBI通道
            TELogFactory.getNormalLogger()
                .info("peerNe neid = " + ne.getNEID() + ", phyNeid = " + ne.getRealNEID());
            // A log status of 1 means logged in; any other value triggers an SBI connect using the
            // peer's logical ID.
            if (1 != ne.getLogStatus()) {
                boolean result = TEHandleSbiInfo.getInstance().handleSBIConnectOnInter(ne.getNEID());

                // 连接失败
                if (!result) {
                    TELogFactory.getNormalLogger().error("connect sbi of peerNe failed!");
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    return outputData;
                }
            }
        } else {
            // 自动登录添加相邻网元
            if (!isPeerNeLogin(ne)) {
                if (!login(ne, localNe.getCurUser(), localNe.getCurUserPassword())) {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
                    return outputData;
                }
            }
        }
        // Reached only once the peer is available; it adds the success row.
        queryPeerBoard();
        writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        return outputData;
    }

    /**
     * 取得单板类型，给一个字符串
     */
    public String getDetailStr(RowParams rowparams) {
        // Example: slotId "3" yields "3-" followed by the type name of the board in slot 3.
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        String boardName = mgr.getBoardTypeName(neid, mgr.getBoardType(neid, Integer.parseInt(slotId)));

        StringBuffer sb = new StringBuffer();
        sb.append(slotId).append('-').append(boardName);
        return sb.toString();
    }

    /**
     * 启动光缆查找
     *
     * @return boolean
     */
    private boolean startFiberSearch() {
        // The list is reset so that sendMessage carries only this operation.
        operationList = new ArrayList<Operation>();

        Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SET_FIBERSEARCH");

        operation.getInput().getPart("slotid").setValue(slotId);
        // The start command always targets port "0", whatever portid the input gave.
        operation.getInput().getPart("portid").setValue("0");

        operationList.add(operation);

        // A non-zero result is a send failure and sets only the top-level message. A fault code in
        // the response instead goes through setErrorMessage, which also adds a per-row error.
        int result = sendMessage(neid);
        if (0 != result) {
            // 连接失败
            TELogFactory.getNormalLogger().warn("Fibersearch Start sendMessage fail! errorCode = " + result);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return false;
        }

        operation = (Operation) operationList.get(0);
        // The response's first fault code is read from the operation kept in operationList.
        int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());
        if (0 != errorCode) {
            TELogFactory.getNormalLogger().warn("Fibersearch Start fail! errorCode = " + errorCode);
            setErrorMessage(errorCode);
            return false;
        }
        return true;
    }

    /**
     * 获取光缆查找情况
     *
     * @return boolean
     */
    private boolean searchPeerNE() {
        Operation operation = null;
        // 获取光缆查找结果，得到相邻网元信息
        operationList = new ArrayList<Operation>();

        // 需要获取物理网元
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_FIBERSEARCH");
        operation.getInput().getPart("neid").setValue(String.valueOf(ne.getRealNEID()));
        operation.getInput().getPart("slotid").setValue(slotId);
        operation.getInput().getPart("portid").setValue(portID);
        operationList.add(operation);

        int result = sendMessage(neid);

        if (0 != result) {
            TELogFactory.getNormalLogger().warn("Fibersearch get result sendMessage fail! errorCode = " + result);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return false;
        }
        // If the list is empty, the method returns true and the peer fields keep their previous
        // values.
        if (0 < operationList.size()) {
            operation = (Operation) operationList.get(0);
            int errorCode = Integer.parseInt(operation.getOutput(0).getFault(0).getCode());

            if (0 != errorCode) {
                TELogFactory.getNormalLogger().warn("Fibersearch get result fail! errorCode = " + errorCode);
                setErrorMessage(errorCode);
                return false;
            }
            // If the reported source is the local element itself, the peer is rejected with a
            // fixed error code.
            int peerNEID_RS = Integer.parseInt(operation.getOutput(0).getPartValue("srcneid"));
            if (ne.getRealNEID() == peerNEID_RS) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
                return false;
            }
            peerNEID = peerNEID_RS;
            peerSlotId = Integer.parseInt(operation.getOutput(0).getPartValue("srcslotid"));
            peerPortId = Integer.parseInt(operation.getOutput(0).getPartValue("srcportid"));
        }
        return true;
    }

    /**
     * 设置有错误结果
     *
     * @param errorCode errorCode
     */
    private void setErrorMessage(int errorCode) {
        // Appends one row whose errors carry neid, nename and the message for errorCode. The
        // top-level message uses a separate fixed code.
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
     * 设置本端网元参数
     *
     * @param neID int
     * @return RowParams
     */
    private RowParams createLocalNEParam(int neID) {
        TENE localNe = TEConfigurationDataMgr.getInstance().getNE(neID);
        // 生成入参
        RowParams rowParams = new RowParams();
        // When the IP is null or empty, the gateway address is used instead. localNEID is the
        // physical ID.
        String localNEIP = localNe.getNeIp();
        if (localNEIP == null || localNEIP.equals("")) {
            // 使用网关地址
            localNEIP = localNe.getNEGWAddress();
        }
        rowParams.addParam(new Param("localNEIP", localNEIP));
        rowParams.addParam(new Param("localNEName", localNe.getNEName()));
        rowParams.addParam(new Param("localNEID", String.valueOf(localNe.getRealNEID())));
        return rowParams;
    }

    /**
     * 获取邻站单板Id信息
     */
    private void queryPeerBoard() {
        // Looked up by physical ID; the caller has ensured that the peer exists by this point.
        TENE ne = TENEListMgr.getInstance().getPhyNE(peerNEID);
        RowParams rowParams = createLocalNEParam(neid);
        rowParams.addParam(new Param("peerNEID", String.valueOf(ne.getNEID())));
        rowParams.addParam(new Param("peerNEName", ne.getNEName()));
        rowParams.addParam(new Param("peerRealNEID", String.valueOf(ne.getRealNEID())));
        String peerNEIP = ne.getNeIp();
        if (peerNEIP == null || peerNEIP.equals("")) {
            // 使用网关地址
            peerNEIP = ne.getNEGWAddress();
        }
        rowParams.addParam(new Param("peerNEIP", peerNEIP));
        // 显示在界面上
        int neType = ne.getNEType();
        int shelfType = ne.getShelfType();
        int devType = TEGetNEDomainVersion.getInstance().getDevType(neType);
        // The peer's device type is derived from its element type and, together with peer slot and
        // port, gives the related ODU slot.
        int peerODUSlotId = TEEquipmentDescription.getInstance().getIFRelateODUSlot(devType, peerSlotId, peerPortId);

        rowParams.addParam(new Param("peerNEType", String.valueOf(neType)));
        rowParams.addParam(new Param("peerShelfType", String.valueOf(shelfType)));
        rowParams.addParam(new Param("peerNEVersion", ne.getHostVersion()));
        // createLocalNEParam never adds peerIFPortID, so in this flow the port is always added
        // here.
        if (rowParams.getParam("peerIFPortID") == null) {
            rowParams.addParam(new Param("peerIFPortID", String.valueOf(peerPortId)));
        }
        String curUser = ne.getCurUser();
        String neState = ne.getNEState();
        // A null user or state is reported as an empty string.
        curUser = curUser == null ? "" : curUser;
        neState = neState == null ? "" : neState;
        rowParams.addParam(new Param("peerNEUser", curUser));
        // 添加网元状态
        rowParams.addParam(new Param("peerNEState", neState));
        rowParams.addParam(new Param("peerIFSlotId", String.valueOf(peerSlotId)));
        // 单板类型
        rowParams.addParam(new Param("peerIFBoardName", getBoardName(ne.getNEID(), peerSlotId)));
        // 显示关联射频的信息
        rowParams.addParam(new Param("peerODUSlotId", String.valueOf(peerODUSlotId)));
        rowParams.addParam("peerIFPortName", TEConfigUtil.getIFPortName(ne.getNEID(), peerSlotId, peerPortId));
        // 设置本端单板信息
        rowParams.addParam("lcoalNeid", String.valueOf(neid));
        rowParams.addParam("localIFSlotId", String.valueOf(slotId));
        rowParams.addParam("localIFPortID", String.valueOf(portID));
        outputData.getBussinessParams().addRowParams(rowParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * 取得单板的显示名称
     *
     * @param neid   int
     * @param soltid int
     *
     * @return String
     */
    private String getBoardName(int neid, int soltid) {
        // Falls back to the slot number; for example, slot 5 with no board gives "5".
        String boradName = String.valueOf(soltid);
        TEBoard teboard = TEConfigurationDataMgr.getInstance().getBoard(neid, soltid);

        if (teboard != null) {
            boradName = teboard.getBoardName();
        }

        return boradName;
    }

    /**
     * 判断邻站网元是否登录
     *
     * @param ne TENE
     *
     * @return boolean
     */
    private boolean isPeerNeLogin(TENE ne) {
        int logStatus = ne.getLogStatus();
        // Log status 1 is the only value treated as logged in.
        return (1 == logStatus);
    }

    /**
     * 登录网元
     *
     * @param ne       TENE
     * @param userName String
     * @param password byte[]
     *
     * @return boolean
     */
    private boolean login(TENE ne, String userName, byte[] password) {
        // Delegates with the peer's logical ID. A non-zero code becomes the output error message.
        int result = TEAutoAddNEBean.login(ne.getNEID(), ne.getNEGWAddress(), userName, password, FORCE_LOGIN_TAG);
        if (0 != result) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            return false;
        }
        return true;
    }
}
