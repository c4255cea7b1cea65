/*
 * Answers a query for the alarm monitor objects (function blocks) of one board and returns them as
 * rows of a Datainterface. performBussinessProcess stores the request context in fields, and
 * getCpType reads the board type and slot from the first input row. The board's object list is
 * then narrowed by dynamic-port and board-mode port filtering, and objects with FB type 255 are
 * retyped from per-port NE queries. A board-level object is prepended, the list is sorted, and
 * filFunblock decides per object whether it becomes a row. The helpers read the fields neid,
 * cpType and slotID rather than parameters, so getCpType must run first; pathworkmode caches
 * per-port NE replies for the bean's lifetime.
 */
package com.huawei.nglct.nemgr.marine.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPortFBModel;
import com.huawei.nglct.nelist.model.TESpecialBoardData;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.channel.ChannelPathNode;
import com.huawei.nglct.nelist.model.channel.TEChannelModeDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.nelist.model.circuitpack.TEPortProperty;
import com.huawei.nglct.nelist.model.circuitpack.TESDCircuitPackRecord;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.marine.common.TENEExplorerCommonForLogBean;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.common.TEGenCfgCommon;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 查询单板的告警监视对象（功能模块）<br>
 *
 */
public class TEQueryFBBean extends TENEExplorerCommonForLogBean {

    /**
     * 工作模式OTN
     */
    public static final String WDM_OTNMode = "WDM_OTN";

    /**
     * 工作模式SDH
     */
    public static final String WDM_SDHMode = "WDM_SDH";

    /**
     * 无工作模式
     */
    public static final String WDM_NONE = "WDM_NONE";

    /**
     * OCH交叉功能模块
     */
    public static final int FB_OCH = 12;
    /**
     * Board type parsed from the "boardType" input param. It stays -1 if that param is missing or
     * not an integer, and filFunblock reads it to choose the filtering rules.
     */
    private int cpType = -1;

    /**
     * Slot parsed from the "slotID" input param, -1 until set. It is also used by queryBoardMode
     * and by the TN52TOM FB lookup.
     */
    private int slotID = -1;

    /**
     * Cache filled by getPathWorkMode. A key of the bare port string marks a port as already
     * queried, and "port_path" keys map to payload types. Nothing in this class clears it.
     */
    private HashMap pathworkmode = new HashMap();

    /**
     * TN52NS2单板类型
     */
    private static final int BDTYPE_TN52NS2 = 1599;

    /**
     * TN52TOM单板类型
     */
    private static final int BDTYPE_TN52TOM = 1573;

    /**
     * Board type whose port 201 is kept by filtePortList even when its board-mode list lacks the
     * current mode.
     */
    private static final int BDTYPE_TNF1LDE = 1318;

    /**
     * 业务处理逻辑，实现具体的业务功能。
     * 
     * @param neid 网元id
     * @param subFunc 请求的信息对象
     * @param inputData 输入参数对象
     * @param memeryData 内存数据对象
     * @param user 当前用户名称
     * @param IP 客户端IP
     * @return 操作结果对象
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String IP) {
        // These values go into inherited fields because the helpers below read neid from the field
        // instead of a parameter.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.user = user;
        // Must precede getAlmMonObjIDs, which is passed the cpType and slotID fields this call
        // fills.
        getCpType(inputData);
        Datainterface outPutDataintf = getAlmMonObjIDs(cpType, slotID, neid);
        // isNeedOperationlog is overridden below to return false, so as this class stands no
        // operation log is written.
        if (isNeedOperationlog())
            writeLog(neid, subFunc, inputData, user, IP, outPutDataintf);
        return outPutDataintf;
    }

    /**
     * 根据单板类型和槽位信息查询模块信息
     * 
     * @param cpType
     * @param slotID
     * @param neID
     * @return
     */
    private Datainterface getAlmMonObjIDs(int cpType, int slotID, int neID) {
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowParam = new RowParams();
        // Row 0 is left empty, so the monitor objects start at row 1.
        outputData.getBussinessParams().addRowParams(rowParam);
        // Board-level object built from neID and slotID with every other field 0. It is added
        // after the port filters so they cannot drop it, and it still must pass filFunblock.
        TEAlarmMonObjID monObjID = new TEAlarmMonObjID(neID, slotID, 0, 0, 0, 0, 0);
        // The filters below modify this list in place and rely on it being an ArrayList.
        ArrayList<TEAlarmMonObjID> pfmMonObjIDs =
            (ArrayList<TEAlarmMonObjID>) TEAlarmDataMgr.getInstance().getAlmMonObjIDList(cpType, slotID, neID);
        // Port filtering runs before queryPortType so NE port queries are only sent for ports that
        // survive.
        filterDynPort(neID, cpType, slotID, pfmMonObjIDs);
        queryPortType(cpType, pfmMonObjIDs);
        // Inserting at index 0 does not fix the order, because the sort that follows uses
        // TEAlarmMonObjID's natural ordering.
        pfmMonObjIDs.add(0, monObjID);
        Collections.sort(pfmMonObjIDs);
        int i;
        int size = pfmMonObjIDs.size();
        for (i = 0; i < size; i++) {
            monObjID = pfmMonObjIDs.get(i);
            // Each object accepted by filFunblock becomes one row holding the params produced by
            // its toRowParams.
            if (filFunblock(monObjID)) {
                rowParam = new RowParams();
                Param[] params = monObjID.toRowParams();
                for (int j = 0; j < params.length; j++)
                    rowParam.addParam(params[j]);
                outputData.getBussinessParams().addRowParams(rowParam);
            }
        }
        outputData.setErrorMessage(new ErrorMessage());
        // Replaces the empty ErrorMessage set just above with the one TEErrorResourceUtil builds
        // for code 0.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return outputData;
    }

    /**
     * 过滤动态端口
     * 
     * @param neID
     * @param cpType
     * @param slotID
     * @param pfmMonObjIDs
     */
    private void filterDynPort(int neID, int cpType, int slotID, ArrayList<TEAlarmMonObjID> pfmMonObjIDs) {
        TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
        // Only dynamic-port board types go through the removal below. Every board type still
        // reaches filtePortList afterwards.
        if (mgr.isDynPortBoardType(neID, cpType)) {
            // 支持的动态端口中去掉已创建的逻辑端口
            List dynPortList = mgr.getSupportedDynPortList(neID, cpType);
            // Leaves the supported dynamic ports that are not yet created as logic ports. For
            // example, supported [3,4,5] minus logic [4] gives [3,5], so objects on ports 3 or 5
            // are dropped.
            dynPortList.removeAll(mgr.getLogicPortList(neID, slotID));
            TEAlarmMonObjID monObjID = null;
            // Walks backwards so that removing index i does not shift entries still to be visited.
            // The condition i > 0 means index 0 is never checked here.
            for (int i = pfmMonObjIDs.size() - 1; i > 0; i--) {
                monObjID = pfmMonObjIDs.get(i);
                int m = dynPortList.size();
                for (int j = 0; j < m; j++) {
                    // The list entries are cast to Integer, so the dynamic port list must hold
                    // Integer values.
                    if (monObjID.m_usPortID == ((Integer) dynPortList.get(j)).intValue()) { // 如果当前端口号在列表中
                        pfmMonObjIDs.remove(i);
                        break;
                    }
                }
            }
        }
        // 过滤端口列表，去掉当前不支持的端口
        filtePortList(neID, cpType, slotID, pfmMonObjIDs);
    }

    /**
     * 过滤端口列表，去掉当前不支持的端口。
     * 
     * @param neid
     * @param bdType
     * @param slotID
     * @param pfmMonObjIDs
     */
    private void filtePortList(int neid, int bdType, int slotID, List pfmMonObjIDs) {
        // Collects the port numbers allowed in the current board mode, taken from the board's port
        // property list.
        List nowList = new ArrayList(); // 当前板模式下支持的端口列表

        // TN52TOM keeps all its ports, so no mode lookup or filtering is done.
        if (bdType == TEQueryFBBean.BDTYPE_TN52TOM) { // 支持所有的端口
            return;
        }

        // The board mode comes from the configuration manager for TN52NS2 and board type 1572, and
        // from an NE command for every other type.
        String boardMode = "";
        if (bdType == TEQueryFBBean.BDTYPE_TN52NS2) {
            boardMode = String.valueOf(TEConfigurationDataMgr.getInstance().get52NS2BoardModel(neid, slotID));
        }
        else if (bdType == 1572) {
            boardMode = String.valueOf(TEConfigurationDataMgr.getInstance().get52TOGBoardModel(neid, slotID));
        }
        else {
            boardMode = queryBoardMode();
        }

        // "-1" marks a mode that could not be obtained, for example when queryBoardMode fails. In
        // that case the list is left unchanged.
        if (boardMode.equals("-1")) { // 暂时取不到时不处理
            return;
        }

        // Without a board property record no port is filtered.
        TESDCircuitPackRecord boardProperty = TEConfigurationDataMgr.getInstance().getBoardTypeProperty(neid, bdType);
        if (boardProperty != null) { // 板卡属性存在
            List portPropertyList = boardProperty.getPortPropertyList(); // 端口属性列表
            if (portPropertyList != null && portPropertyList.size() > 0) { // 端口属性列表存在
                int size = portPropertyList.size();
                for (int i = 0; i < size; i++) { // 逐个端口属性赋值到portNoList
                    TEPortProperty portproperty = (TEPortProperty) portPropertyList.get(i);
                    List portNoList = portproperty.getPortNoList(); // 取出端口列表
                    int cpModel = portproperty.getBelongCPModel();
                    // A belongCPModel of -1 applies to every mode; otherwise it must equal the
                    // board mode as a string. Example: with mode "2" and properties {-1:[1,2]},
                    // {2:[3]}, {1:[4]}, nowList becomes [1,2,3].
                    if (-1 == cpModel || boardMode.equals("" + cpModel)) { // 当前端口对当前板支持
                        nowList.addAll(portNoList);
                    }
                }
            }
            // 经过上面的处理， “支持的端口号列表” 就从属性文件中取出来了

            // 过滤
            if (pfmMonObjIDs != null) {
                TEAlarmMonObjID monObjID = null;
                // Walks backwards so removals are safe. Objects with port 0, such as board-level
                // entries, are never removed by this loop.
                for (int i = pfmMonObjIDs.size() - 1; i >= 0; i--) {
                    monObjID = (TEAlarmMonObjID) pfmMonObjIDs.get(i);
                    if (portPropertyList.size() > 0 && monObjID.m_usPortID != 0
                        && !nowList.contains(monObjID.m_usPortID)) { // 当前端口号列表中没有
                        pfmMonObjIDs.remove(i);
                    }
                    else if (portPropertyList.size() <= 0 && monObjID.m_usPortID != 0) { // 属性文件没有配置
                        TEPortParaRecord portPara =
                            TEConfigurationDataMgr.getInstance().getPortParaRecord(neid, bdType, monObjID.m_usPortID);
                        if (portPara != null) {
                            if (portPara.boardModeList != null
                                && !portPara.boardModeList.contains(Integer.valueOf(boardMode))) {
                                // 当前端口支持的板模式列表中没有当前板模式
                                if (bdType != BDTYPE_TNF1LDE || monObjID.m_usPortID != 201) {
                                    // TNF1LDE的201端口不过滤
                                    pfmMonObjIDs.remove(i);
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 下发命令，获取板卡模式。 (即从后台查询板卡运行的工作模式)
     * 
     * @return
     */
    private String queryBoardMode() {
        // Builds NSCMD_CFG_GET_SUBBDTYPE for the slotID field, sends it with TIME_OUT and returns
        // W32BD_ATTR_SUBBDTYPE. A send failure, a nonzero fault code or any exception yields "-1".
        String result = "";
        Operation oper = null;
        try {

            // 生成命令
            Definitions definitions = TECreateObjectFactory.parseQxDesFile(neid);
            oper = definitions.getOperation("NSCMD_CFG_GET_SUBBDTYPE");
            Input input = oper.getInput();
            Part part = input.getPart("slotid");
            part.setValue(String.valueOf(slotID));

            // 下发上述命令
            ArrayList operationList = new ArrayList();
            operationList.add(oper);
            // sendCommand fills the reply into the same Operation object, which is why the result
            // is read back from operationList below.
            int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
            if (resualt != 0) // 通信处理失败
            {
                return "-1";
            }

            // 分析返回的命令
            Operation operation = (Operation) operationList.get(0);
            // Only the first output, and only its first fault, is inspected.
            Output operationOutput = operation.getOutput()[0]; // 这里只要了第一个结果，只有一个
            if (!operationOutput.getFault()[0].getCode().equals(String.valueOf(0))) { // 这里只要了第一个错误
            // 返回码不是0， 取不到板卡模式
                return "-1";
            }
            result = operationOutput.getPartValue("W32BD_ATTR_SUBBDTYPE"); // 板卡的工作模式
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
            result = "-1";
        }
        return result;
    }


    /**
     * 查询端口类型信息，主要为了区分染色光和普通光
     * 
     * @param cpType
     * @param pfmMonObjIDs
     */
    private void queryPortType(int cpType, ArrayList pfmMonObjIDs) {
        // 区分染色光和普通光的对应fb块
        int CLIENT_SIDE_COLOR_OPTICAL_PORT = 7;
        // Port types 7 and 8 mark colored optical ports and are retyped to FB_OCH; any other port
        // type becomes FB type 200.
        int LINE_SIDE_COLOR_OPTICAL_PORT = 8;
        try {
            // This is the inherited operationList field, not a local. It gets one operation per
            // queried port, is handed to sendMessage(neid), and the replies are read back from it.
            operationList = new ArrayList();
            Operation operation = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PORT");
            Input input = operation.getInput();
            ArrayList tempList = new ArrayList(); // 需要查端口信息的监视对象（TEAlarmMonObjID）
            TEAlarmMonObjID monObjID = null;
            int m = pfmMonObjIDs.size(); // 监视对象个数
            for (int i = 0; i < m; i++) {
                monObjID = (TEAlarmMonObjID) pfmMonObjIDs.get(i);
                // Only objects with FB type 255 are queried. Their original type is recorded
                // before cloning, so the clone carries the same m_usOldFBType.
                if (255 == monObjID.m_usFBType) { // 需要查询端口信息
                    monObjID.m_usOldFBType = 255; // OldFBType用于记录原来的FBType
                    // Parts are set on one template and then cloned, so each clone keeps its own
                    // slot and port. tempList and operationList grow in step: with ports 1 (type
                    // 255), 2 (other) and 3 (type 255), both lists hold entries for ports 1 and 3
                    // at indices 0 and 1.
                    input.setPartValue("slotID", String.valueOf(monObjID.m_usSlotID));
                    input.setPartValue("portID", String.valueOf(monObjID.m_usPortID));
                    tempList.add(monObjID.clone());
                    operationList.add(operation.clone());
                }
            }
            if (operationList.size() == 0) { // 不需要查询端口信息的情况。
                return;
            }

            int result = sendMessage(neid);
            // Any result other than 0 or 1 leaves every object with type 255 unchanged.
            if (0 == result || 1 == result) { // 此处只有 result == 0 和 result == 1 时才需要处理数据
                int n = operationList.size();
                for (int j = 0; j < n; j++) {
                    operation = (Operation) operationList.get(j);
                    Output output = operation.getOutput(0);

                    // Each reply needs fault code "0". A parseInt failure jumps to the catch, so
                    // replies already handled stay applied and later ones are skipped.
                    if (output.getFault(0).getCode().equals("0")) {
                        int portId = Integer.parseInt(output.getPartValue("portID"));
                        int portType = Integer.parseInt(output.getPartValue("portType"));

                        // Output j belongs to clone j (both lists are filled in step), so each
                        // clone is retyped from its own reply.
                        int t = tempList.size();
                        for (int k = 0; k < t; k++) {
                            monObjID = (TEAlarmMonObjID) tempList.get(k);
                            if (k == j && monObjID.m_usPortID == portId) {
                                // Removing by equals before and after the retype drops both the
                                // original entry and any existing entry equal to the retyped
                                // clone, so the clone appended next is not duplicated. Example: a
                                // port-5 reply with portType 8 sets FB_OCH (12); portType 3 sets
                                // 200.
                                if (pfmMonObjIDs.contains(monObjID)) {
                                    pfmMonObjIDs.remove(monObjID);
                                }
                                if (LINE_SIDE_COLOR_OPTICAL_PORT != portType
                                    && CLIENT_SIDE_COLOR_OPTICAL_PORT != portType) {
                                    // 非染色光端口
                                    monObjID.m_usFBType = 200;
                                }
                                else {
                                    monObjID.m_usFBType = TEQueryFBBean.FB_OCH;
                                }
                                if (pfmMonObjIDs.contains(monObjID)) {
                                    pfmMonObjIDs.remove(monObjID);
                                }
                                pfmMonObjIDs.add(monObjID);
                                break;
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            // Failures are only logged, and the list keeps whatever retyping was done so far.
            TELogFactory.getNormalLogger().error("[TEQueryFBBean] queryPortType fail!", e);
        }

    }

    /**
     * 删除同一路径上的OCH和盘级监视对象
     * 
     * @param pfmMonObjIDs
     * @param monObjID
     */
    private void RemoveOCHAndClientFB(ArrayList pfmMonObjIDs, TEAlarmMonObjID monObjID) {
        TEAlarmMonObjID monObjIDTmp = null;
        // Removes every entry on the same NE, slot, port and path whose FB type is FB_OCH or 200.
        // The iterator's remove keeps the loop valid while the list shrinks.
        for (Iterator it = pfmMonObjIDs.iterator(); it.hasNext();) {
            monObjIDTmp = (TEAlarmMonObjID) it.next();
            if (monObjIDTmp.m_ulNEID == monObjID.m_ulNEID && monObjIDTmp.m_usSlotID == monObjID.m_usSlotID
                && monObjIDTmp.m_usPortID == monObjID.m_usPortID && monObjIDTmp.m_usPathID == monObjID.m_usPathID
                && (monObjIDTmp.m_usFBType == FB_OCH || monObjIDTmp.m_usFBType == 200)) {
                it.remove();
            }
        }
    }

    /**
     * 过滤不应该显示出来的功能模块
     * 
     * @param monobjid TEAlarmMonObjID
     * @return 过滤不应该显示出来的功能模块
     */
    private boolean filFunblock(TEAlarmMonObjID monobjid) {
        // For TN52TOM only port objects are decided by the board's FB list. A port-0 object falls
        // through to the generic checks below.
        if (cpType == BDTYPE_TN52TOM && monobjid.m_usPortID > 0) {
            TESpecialBoardData boardData = TESpecialBoardData.getInstance();
            List<TEPortFBModel> fbList = boardData.getFBList(neid, slotID);
            return filterFunBlock(fbList, monobjid);
        }

        // 不是TOM
        int funid = monobjid.m_usFBType;
        TEAlarmAdapterCache instace = TEAlarmAdapterCache.getInstatce();
        String workmode = "";

        // 单板是HUB模式时，需要屏蔽掉端口1的监视对象
        String boardMode = instace.getBoardMode(neid, monobjid.m_usSlotID);
        // Port 1 of board type 1095 is hidden when the board is in HUB_MODE.
        if (monobjid.m_usPortID == 1 && boardMode.equals("HUB_MODE") && cpType == 1095) {
            return false;
        }

        ArrayList channelModeData = (ArrayList) TEChannelModeDataMgr.getInstance().getChannelData(cpType,
            monobjid.m_usPortID);
        // srcFBType is the name of this object's FB type, and channel nodes are matched against it
        // by prefix (indexOf(...) == 0).
        String srcFBType = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(monobjid.m_usFBType);

        // Only ports that isChangePort reports are filtered by mode; every other object is
        // accepted at the end.
        if (instace.isChangePort(neid, monobjid.m_usSlotID, monobjid.m_usPortID)) {
            // 取端口工作模式
            String mode = instace.getPortMode(neid, monobjid.m_usSlotID, monobjid.m_usPortID);
            ArrayList fixfbList = instace.getPortFixMode(cpType, monobjid.m_usPortID, monobjid.m_usPathID);
            // An FB listed in the port's fixed-mode list is accepted whatever the current mode.
            if (fixfbList != null && fixfbList.contains(funid)) {
                return true;
            }
            boolean filterNode = false;
            // When channel data exists, the object is accepted only if some node matches;
            // otherwise it is rejected after the loop.
            if (channelModeData != null) {
                ChannelPathNode modeNode;
                int m = channelModeData.size();
                for (int i = 0; i < m; i++) {
                    modeNode = (ChannelPathNode) channelModeData.get(i);
                    // 板模式任一方为空，或者两者相同时才继续匹配
                    if (!(boardMode.equals("") || modeNode.getBoardMode().equals(""))) {
                        if (!(modeNode.getBoardMode().equals(boardMode))) {
                            continue;
                        }
                    }
                    // modeNode没有工作模式，或者两者工作模式相同
                    if ("".equals(modeNode.getWorkMode()) || null == modeNode.getWorkMode()
                        || modeNode.getWorkMode().equalsIgnoreCase(mode)) {
                        // 这里只判断两层功能块
                        if ((modeNode.getFbName().indexOf(srcFBType) != 0) && modeNode.getChildren() != null) {
                            int n = modeNode.getChildren().size();
                            for (int j = 0; j < n; j++) {
                                // 子节点
                                ChannelPathNode cNode = (ChannelPathNode) modeNode.getChildren().get(j);
                                if (cNode.getFbName().indexOf(srcFBType) == 0) {
                                    // 如果功能块名字相同同时模块pathid一致就接受该监视对象
                                    if (cNode.getPathId() == monobjid.m_usPathID) {
                                        // 需要判断是否支持工作模式
                                        filterNode = true;
                                        break;
                                    }
                                }
                            }
                            // 找到了合适的节点
                            if (filterNode) {
                                // If the slot supports the service-type attribute, the per-path
                                // work mode decides. For example, funid 805 is accepted under
                                // WDM_OTN and rejected under WDM_SDH.
                                if (TEGenCfgCommon.isSupportAttr(neid, monobjid.m_usSlotID,
                                    "W32PORT_ATTR_ST_SERVICETYPE")) {
                                    workmode = getPathWorkMode(monobjid.m_usSlotID, monobjid.m_usPortID,
                                        monobjid.m_usPathID);
                                    // 根据pathid对应的工作模式判断
                                    return FBMatchWorkMode(workmode, funid);
                                } 
                                return true;
                            }
                        }
                        else if (modeNode.getFbName().indexOf(srcFBType) == 0) {
                            // 名字匹配的模块不需要比较pathId
                            return true;
                        }
                    }
                }
                // 取得的工作模式对该块没有定义，那么去掉该块
                return false;
            } 
            // 工作模式是OTN模式,去掉只存在于SDH模式中模块
            if (WDM_OTNMode.equals(mode)) {
                // Without channel data, WDM_OTN accepts only these ranges. For example, funid 825
                // is accepted under WDM_OTN but rejected under any other mode by the switch below.
                return (funid >= 801 && funid <= 812)
                    || (funid >= 820 && funid <= 834)
                    || (funid >= 851 && funid <= 862)
                    || (funid >= 871 && funid <= 882)
                    || (funid == 233);
            }

            // Any mode other than WDM_OTN, including an empty one, keeps only this fixed set of FB
            // types.
            switch (funid) {
                case FB_OCH:                                // OCH交叉功能模块
                case 200:
                case 201:
                case 202:
                case 233:
                case 999:
                    return true;
                default:
                    return false;
            }
            
        }
        return true;
    }

    /**
     * TN52TOM过滤FB块
     * 
     * @param fbList
     * @param monobjid
     * @return
     */
    private boolean filterFunBlock(List<TEPortFBModel> fbList, TEAlarmMonObjID monobjid) {
        // A null FB list accepts every object, while an empty list rejects every object.
        if (null == fbList) {
            return true;
        }

        int size = fbList.size();
        for (int i = 0; i < size; i++) {
            TEPortFBModel fb = fbList.get(i);
            if (isEqualsMonObj(fb, monobjid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 判断是否相等
     *
     * @param fb
     * @param monobjid
     * @return
     */
    public boolean isEqualsMonObj(TEPortFBModel fb, TEAlarmMonObjID monobjid) {
        int pathType = fb.getPathType();
        // A path type without an FBQxTable entry never matches.
        if (null == TESpecialBoardData.FBQxTable.get(pathType)) {
            return false;
        }

        boolean flag = ((fb.getNeId() == monobjid.m_ulNEID) &&
                (fb.getSlotId() == monobjid.m_usSlotID) &&
                (fb.getPortId() == monobjid.m_usPortID) &&
                (fb.getPath() == monobjid.m_usPathID));
        // 比较是否路径是一条，同时比较FB类型是否被该路径类型的FB集合包含
        List fblist = Arrays.asList((Object[]) TESpecialBoardData.FBQxTable.get(pathType));
        // The object must sit on the same NE, slot, port and path as fb, and its FB type must
        // appear in the array FBQxTable holds for that path type.
        return (flag && fblist.contains(monobjid.m_usFBType));
    }

    /**
     * 工作模式不同，显示的FB块也不同
     * 
     * @param mode 工作模式
     * @param funid fb块id
     * @return
     */
    private boolean FBMatchWorkMode(String mode, int funid) {
        // WDM_OTN accepts these ranges and WDM_NONE rejects everything. Any other mode, including
        // "" from a failed query, falls to the switch.
        if (WDM_OTNMode.equals(mode)) {
            return (funid >= 801 && funid <= 812)
                || (funid >= 820 && funid <= 831)
                || (funid >= 851 && funid <= 862)
                || (funid >= 871 && funid <= 882)
                || (funid == 233);
        }else if (WDM_NONE.equals(mode)) {
            return false;
        }
        
        switch (funid) {
            case 200:
            case 201:
            case 202:
            case 233:
            case 999:

                return true;
            default:
                return false;
            
        }  
    }

    /**
     * 获取工作模式的值
     * 
     * @param slotID 槽位号
     * @param port 端口号
     * @param path PathID号
     * @return String 工作模式
     */
    private String getPathWorkMode(int slotID, int port, int path) {
        String workMode = "";
        // The first request for a port marks it before querying, so a failed query still counts.
        // Later calls for that port then return only what was cached, or "" if nothing was.
        if (pathworkmode.containsKey(String.valueOf(port)) == false) {
            pathworkmode.put(String.valueOf(port), "");
            // 查询该端口所有path的业务类型并缓存
            try {
                Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_PAYLOADTYPE");
                Input input = oper.getInput();
                Part part = input.getPart("slotid");
                part.setValue(String.valueOf(slotID));
                part = input.getPart("port");
                part.setValue(String.valueOf(port));
                part = input.getPart("path");
                // Path "0" is sent so that the replies cover the port's paths. Each output is then
                // read for its own path id and service type.
                part.setValue("0");
                // 下发上述命令
                ArrayList operationList = new ArrayList();
                operationList.add(oper);
                int resualt = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
                if (resualt != 0) // 通信处理失败
                {
                    return workMode;
                }
                Output[] outputArr = ((Operation) operationList.get(0)).getOutput();
                int len = 0;
                Part[] parts;
                for (int j = 0; j < outputArr.length; j++) {
                    parts = outputArr[j].getPart();
                    String name = "";
                    String pathid = "";
                    String payloadType = "";
                    len = parts.length;
                    for (int i = 0; i < len; i++) {
                        part = parts[i];
                        name = part.getName();
                        if (name.equalsIgnoreCase("W32PORT_ATTR_ST_SERVICETYPE")) {
                            // QueryWDMMode maps the numeric service type to a mode string. A
                            // non-numeric value throws into the catch, keeping the entries already
                            // cached.
                            payloadType = QueryWDMMode.getPayloadType(Integer.parseInt(part.getValue())); // 获取工作模式
                        }
                        else if (name.equalsIgnoreCase("path")) {
                            pathid = part.getValue();
                        }
                    }
                    // Example: replies for paths 1→X and 2→Y on port 3 cache "3_1" and "3_2", and
                    // a request for path 2 returns Y.
                    if (pathid.equals(String.valueOf(path))) {
                        workMode = payloadType;
                    }
                    // Every output is cached, even for paths other than the one requested. An
                    // output with no path part is cached under an empty path id.
                    pathworkmode.put(port + "_" + pathid, payloadType);
                }
            }
            catch (Exception e) {
                TELogFactory.getNormalLogger().error("Parse Qx description file fail!", e);
            }

        }
        else {
            if (null != pathworkmode.get(port + "_" + path)) {
                workMode = String.valueOf(pathworkmode.get(port + "_" + path));
            }
        }
        return workMode;
    }

    /**
     * 从输入参数中获取单板类型和槽位号
     * 
     * @param inputData 输入参数
     */
    private void getCpType(Datainterface inputData) {
        // Only the first input row is read, and the param names are matched case-insensitively.
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();

        // 查询各项param的名字是否符合
        int size = paramArr.length;
        for (int i = 0; i < size; i++) {
            if (paramArr[i].getName().equalsIgnoreCase("boardType")) {
                try {
                    // A missing or unparseable value leaves the field at its current value, which
                    // is -1 initially.
                    cpType = Integer.parseInt(paramArr[i].getValue());
                }
                catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            }
            if (paramArr[i].getName().equalsIgnoreCase("slotID")) {
                try {
                    slotID = Integer.parseInt(paramArr[i].getValue());
                }
                catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            }
        }
    }

    /**
     * Returning false makes performBussinessProcess skip writeLog.
     */
    @Override
    public boolean isNeedOperationlog() {
        return false;
    }

    /**
     * Returns the "query_mon_obj" text from the inherited res bundle as the log description.
     */
    @Override
    protected String descToString(Datainterface inputData) // 执行命令前的log描述
    {
        return res.getString("query_mon_obj");
    }
}
