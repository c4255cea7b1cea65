/*
 * Sets NE work modes for one board and then brings the local model in line with the result.
 * getOperation trims the parent's operation list to what the board type supports and sizes the
 * timeout from what is left. handleMessage runs on the replies: it records a successful sub-board
 * type change, converts the replies to output data and, unless the error code is "2", calls
 * doSave. doSave writes the changed board and port attributes, then passes only the ports whose
 * mode or rate really changed to the simple model rebuild, the WDM interface refresh and the path
 * update. The slot, board mode and support flags are instance state carried between these calls,
 * so getOperation must run before handleMessage.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.workmode;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortIndex_EX;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.nemgr.ngwdm.workmode.TENESetWorkmodeBean;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TESimplePortModelUpdator;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.nemgr.otn.service.wdminterface.TEV8QueryWDMInfOnIBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.cpportmgr.impl.TETransactionUtil;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.uflight.event.client.MapEvent;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 任务描述：NE Level - Set WorkModel management
 *
 */
public class TEWorkModeSetMgr extends TENESetWorkmodeBean {

    /**
     * Board slot in NM numbering; set from the request in getOperation and replaced by any
     * successful sub-board type reply; 0 means handleMessage sends no path view refresh.
     */
    private int slotID = 0;

    /**
     * Board mode from the last input part of a successful NSCMD_CFG_SET_SUBBDTYPE reply; while it
     * is null, doSave skips the board attribute write.
     */
    private String strCpMode = null;

    /**
     * When false, getOperation drops rate operations and doSave ignores portflexrate parts and
     * fails any rate operation it still meets.
     */
    private boolean isSupportRateMode = false;

    /**
     * Cleared when the board type has no default port mode list; port mode operations are then
     * removed and the timeout is left as it was.
     */
    private boolean isSupportPortMode = true;

    /**
     * Sent as the queryflag param so the WDM interface refresh reads the values from the NE.
     */
    private static final int QUERY_FROM_NE = 1;

    // 变更类型--拓扑结构变化
    private static final int CHANGE_TYPE_STRUCTURE = 2;

    /**
     * <BR>
     * 线路模式<BR>
     */
    private static final String PORTMODE_LINEMODE = "57345";

    /**
     * <BR>
     * 光中继<BR>
     */
    private static final String PORTMODE_OPTICALRELAYMODE = "57346";

    /**
     * <BR>
     * 电中继<BR>
     */
    private static final String PORTMODE_ELECTRICALMODE = "57347";

    /**
     * <BR>
     * 电中继--双向<BR>
     */
    private static final String PORTMODE_ELECTRICALMODE_BIDIRECTTIONAL = "57362";

    /**
     * <BR>
     * 光中继--双向<BR>
     */
    private static final String PORTMODE_OPTICALRELAYMODE_BIDIRECTTIONAL = "57363";

    /**
     * LOGGER<BR>
     */
    private static final Logger logger = LoggerFactory.getLogger(TEWorkModeSetMgr.class);

    /**
     * Default of 40 is the same value setTimeOut gives for one operation.
     */
    protected int TIME_OUT = 10 * 4;

    /**
     * <BR>
     * 获取命令执行最大超时<BR>
     *
     * @return int
     */
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * <BR>
     * 设置命令执行最大超时<BR>
     *
     * @param count int
     */
    public void setTimeOut(int count) {
        // Caps the count at four, so results range from 40 to 160: three operations give 3 * 10 *
        // 4 = 120, seven are capped and give 4 * 40 = 160.
        if (count > 4) {
            count = 4;
        } else if (count == 0) {
            // A count of zero keeps the timeout already set.
            return;
        }
        TIME_OUT = count * 10 * 4;
    }

    /**
     * Port mode value that doSave never writes to the port.
     */
    private static final String INVALID_PORTMODE = "65535";

    /**
     * 构造operation<BR>
     *
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @return ArrayList<Operation>
     */
    @Override
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData) {
        // The parent builds the full list; the steps below only remove entries from it.
        ArrayList<Operation> operationList = super.getOperation(neid, subFunc, inputData, memeryData);

        // The slot comes from the first row only; a non-numeric value makes parseInt throw
        // NumberFormatException.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        this.slotID = slotid;

        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        this.isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(boardtype, "TE_FUNC_CFG_WDM_UNIT",
            "PORT_ATTR_SURPPORT_FLEXRATE");

        // A board type without default port modes is treated as having no port mode attribute.
        List<TESDPortIndex_EX> portModeList = TECircuitPackDescription.getInstance().getDefaultPortModeList(boardtype);
        // 该单板没有portmode属性
        if (portModeList == null) {
            this.isSupportPortMode = false;
        }

        // Runs before the timeout is set so the count covers only the operations that will be
        // sent.
        transferOpers(this.isSupportRateMode, isSupportPortMode, operationList);

        if (isSupportPortMode) {
            setTimeOut(operationList.size());
        }

        return operationList;
    }

    /**
     * Edits the list in place through its iterator, which is what allows removal during the walk.
     * Example: with rate mode unsupported and port mode supported, PORTMODE, OXUCNSPEEDMODE,
     * PORTMODE becomes PORTMODE, PORTMODE.
     */
    private void transferOpers(boolean isSupportRateMode, boolean isSupportPortMode, ArrayList<Operation> operationList) {
        Iterator<Operation> it = operationList.iterator();
        while (it.hasNext()) {
            Operation oper = it.next();
            // Every matching operation is removed; the loop goes on after each removal.
            if (!isSupportRateMode && oper.getName().equals("NSCMD_CFG_SET_OXUCNSPEEDMODE")) {
                it.remove();
                // Skips the port mode test for an entry already removed, since a second remove on
                // the same element would throw IllegalStateException.
                continue;
            }

            if (!isSupportPortMode && oper.getName().equals("NSCMD_CFG_SET_PORTMODE")) {
                it.remove();
            }
        }
    }

    /**
     * 处理消息<BR>
     *
     * @param neid int
     * @param operationList ArrayList<Operation>
     * @param subfunc SubFunc
     * @param filterErrorCodeList ArrayList<Integer>
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList) {
        Operation oper = null;
        int len = operationList.size();
        String mode = null;
        // Only a SUBBDTYPE operation whose first fault code is "0" counts; its first input part is
        // the slot and its last part the new board mode, and if several succeed the last one wins.
        for (int i = 0; i < len; i++) {
            oper = (Operation) operationList.get(i);
            if ("NSCMD_CFG_SET_SUBBDTYPE".equals(oper.getName())
                && String.valueOf(0).equals(oper.getOutput()[0].getFault(0).getCode())) {

                this.slotID = Integer.parseInt(oper.getInput().getPart(0).getValue());
                this.strCpMode = oper.getInput().getPart(oper.getInput().getPartCount() - 1).getValue();

                // The mode name derived from the numeric board mode is stored in the alarm adapter
                // cache for this NE and slot; a non-numeric mode makes Integer.valueOf throw.
                mode = QueryWDMMode.queryBoardMode(Integer.valueOf(this.strCpMode));
                TEAlarmAdapterCache.getInstatce().setBoardMode(neid, this.slotID, mode);
            }
        }
        // outputData must exist before doSave, which writes its error messages into it.
        this.outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        // Error code "2" skips all local saving and the refresh; any other code, success included,
        // goes on to save.
        if (!outputData.getErrorMessage().getErrorcode().equals("2")) {
            doSave();

            // Notifies clients only when a slot is known, with the structure change type.
            if (this.slotID != 0) {
                TETransactionUtil.getInstance().ntfClientToRefreshPathView(0, neid, this.slotID,
                    CHANGE_TYPE_STRUCTURE);
            }
        }
    }

    /**
     * NE level - 更新端口模式<BR>
     */
    private void doSave() {

        // Board mode is written first; if that fails the error is reported and no port is touched.
        if (strCpMode != null) {
            // NM侧槽位转换为C框槽位
            int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
            int slotid = TEBoardUtil.bigSlotToSmall(slotID);
            // 设置单板模式
            TETransBoard board = new TETransBoard(neid, subrackid, slotid);
            Result<?> ret = board.setDynamicAttr("W32BD_ATTR_SUBBDTYPE", strCpMode);
            if (ret.isFailed()) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ret.getErrcode()));
                return;
            }
        }

        // 添加变更的端口模式对象到list
        // 组件波特率变更端口单独处理
        List<TETransPort> portModeList = new ArrayList<>();
        // Rate changes are kept apart from port mode changes because each list goes to its own
        // rebuild call.
        List<TETransPort> portFlexrateList = new ArrayList<>();
        boolean isSupMultiWave = false;
        // Walks the inherited operationList and neid fields, not the arguments given to
        // handleMessage.
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation oper = (Operation) operationList.get(i);
            if (!(oper.getName().equals("NSCMD_CFG_SET_PORTMODE") || oper.getName()
                .equals("NSCMD_CFG_SET_OXUCNSPEEDMODE"))) {
                continue;
            }

            // A failed NE write leaves the local port as it was.
            if (!String.valueOf(0).equals(oper.getOutput()[0].getFault(0).getCode())) {
                continue;
            }

            // NM侧槽位转换为C框槽位
            int subrackid = 0;
            int slotid = 0;
            int portid = 0;
            String strmode = "";
            String strrate = "";
            // Every part value is parsed as an int, the mode and rate parts too, so a non-numeric
            // part throws NumberFormatException before any port is written.
            for (int j = 0; j < oper.getInput().getPartCount(); j++) {
                String name = oper.getInput().getPart(j).getName();
                int value = Integer.parseInt(oper.getInput().getPart(j).getValue());
                if (name.equalsIgnoreCase("slotid")) {
                    subrackid = TEBoardUtil.getRelativeShelfID(value);
                    slotid = TEBoardUtil.bigSlotToSmall(value);
                } else if (name.equalsIgnoreCase("port")) {
                    portid = value;
                } else if (name.equalsIgnoreCase("portworkmodel")) {
                    strmode = oper.getInput().getPart(j).getValue();
                    oper.getInput().getPart(j).setValue(strmode);
                } else if (this.isSupportRateMode && name.equalsIgnoreCase("portflexrate")) {
                    strrate = oper.getInput().getPart(j).getValue();
                    oper.getInput().getPart(j).setValue(strrate);
                }
            }

            // Decides whether a bidirectional relay mode also affects the next port on this board.
            boolean isSupportPortBidrelaymode = TESpecialAttrMgr.getInstance().isCPSupport(neid, slotid,
                "TE_FUNC_CFG_WDM_UNIT", "ATTR_SURPPORT_PORT_BIDRELAYMODE");

            TETransPort port = new TETransPort(neid, subrackid, slotid, 255, portid);
            if (oper.getName().equals("NSCMD_CFG_SET_PORTMODE") && !INVALID_PORTMODE.equals(strmode)) {
                // The old mode is read before the write so an unchanged mode triggers no model or
                // path update.
                Result<?> oldret = port.getDynamicAttr("cPortMode");

                // 设置端口模式
                Result<?> ret = port.setDynamicAttr("cPortMode", strmode);
                if (!ret.isSucess()) {
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ret.getErrcode()));
                    // A failed write ends doSave at once: later operations, both rebuilds, the WDM
                    // refresh and the path update are all skipped.
                    return;
                }

                // 端口模式变更时，更新甩纤对象列表
                if (oldret != null && oldret.isSucess() && !strmode.equals(oldret.getResultObj())) {
                    portModeList.add(port);
                    // For the two bidirectional relay modes on a board that supports them, the
                    // following port is added too. Example: port 3 set to 57363 adds ports 3 and
                    // 4.
                    if (isSupportPortBidrelaymode
                        && (strmode.equals(PORTMODE_ELECTRICALMODE_BIDIRECTTIONAL)
                            || strmode.equals(PORTMODE_OPTICALRELAYMODE_BIDIRECTTIONAL))) {
                        TETransPort nextPort = new TETransPort(neid, subrackid, slotid, 255, portid + 1);
                        portModeList.add(nextPort);
                    }
                }
            } else if (oper.getName().equals("NSCMD_CFG_SET_OXUCNSPEEDMODE")) {

                // Old rate is read first for the same change test used for port mode.
                Result<?> oldFlexRet = port.getDynamicAttr("cPortFlexrate");

                // 设置组件波特率
                Result<?> flexRet = port.setDynamicAttr("cPortFlexrate", strrate);
                // 设置组件波特率执行失败
                // 或非支持组件波特率的板卡执行组件波特率设置
                if (!this.isSupportRateMode || !flexRet.isSucess()) {
                    // As with port mode, returning here skips the remaining operations and all
                    // later updates.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, flexRet.getErrcode()));
                    return;
                }

                // 端口组件波特率变更时，更新甩纤对象列表
                if (oldFlexRet != null && oldFlexRet.isSucess() && !strrate.equals(oldFlexRet.getResultObj())) {
                    portFlexrateList.add(port);
                    // Set only together with an added port, so it is true whenever
                    // portFlexrateList is not empty.
                    isSupMultiWave = true;
                }
            }

        }

        // 更新simple模型
        Result<?> ret = TESimplePortModelUpdator.getInstance().reBuildSimplePortLevelModel(portModeList);
        // A rebuild failure is reported but does not stop the steps that follow.
        if (ret.isFailed()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ret.getErrcode()));
        }
        // 更新simple模型 组件波特率变更
        Result<?> retFlexrate = TESimplePortModelUpdator.getInstance()
            .reBuildSimplePortModelbyFlexrate(portFlexrateList);
        if (retFlexrate.isFailed()) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retFlexrate.getErrcode()));
        }
        // Merged after both rebuilds so each rebuild sees only its own ports, while the WDM
        // refresh and path update cover both kinds of change; a port changed in both ways appears
        // twice.
        portModeList.addAll(portFlexrateList);

        // 刷新WDM接口
        refreshWDMInterface(neid, portModeList);

        // 更新承载路径
        updatePathByPortMode(portModeList);

        // 网元承载的端口可用情况变更
        if (!portFlexrateList.isEmpty()) {
            // Sent asynchronously with the same list object, only when at least one rate changed.
            MapEvent portChgEvent = new MapEvent("TE_WDM_PORT_MODLE_CHG");
            portChgEvent.setObject("portList", portFlexrateList);
            portChgEvent.setObject("isSupMultiWave", isSupMultiWave);
            TEOtnServiceCenter.getNemgrEventService().sendAsyncEvent(portChgEvent);
        }

    }

    /**
     * <BR>
     * 根据端口模式更新端口上的承载路径<BR>
     *
     * @param portModeList List<TETransPort>
     */
    public void updatePathByPortMode(List<TETransPort> portModeList) {
        String portMode = "";
        // Each port's mode is read back from the port after doSave wrote it, so the stored mode
        // decides how its paths change.
        for (TETransPort port : portModeList) {
            TEOTNPathObj portObj = new TEOTNPathObj(port);
            Result<String> res_portMode = port.getDynamicAttr("cPortMode");
            if (res_portMode.isSucess() && null != res_portMode.getResultObj()) {
                portMode = res_portMode.getResultObj();
            }

            // 先清除数据在查询
            TEOTNPathCacheMgr.getInstance().removeBufferData(portObj);

            // Re-queried after the cache entry for this port is cleared, so the path list comes
            // from the source.
            Result<List<TEOTNPathObj>> pathRet = TEV8PathMgr.getInstance().getAllPathByPortDirectly(portObj, false);
            if (pathRet.isSucess() && pathRet.getResultObj() != null) {
                for (TEOTNPathObj path : pathRet.getResultObj()) {
                    // OCH paths get a new fb type and others are enabled or disabled: electrical
                    // relay enables a path only under an OCH parent, line mode enables all,
                    // optical relay disables all. The two bidirectional modes and any other value
                    // fall to default and change no path.
                    switch (portMode) {
                        case PORTMODE_ELECTRICALMODE: {
                            // 电中继模式
                            if (path.getPathObjType().equals("OCH")) {
                                setFbType(path, 12);
                            } else {
                                // 父路径为OCH时启用，否则禁用
                                if (path.getParentObjType().equals("OCH")) {
                                    TEV8PathMgr.getInstance().setPathEnableState(path, true);
                                } else {
                                    TEV8PathMgr.getInstance().setPathEnableState(path, false);
                                }
                            }
                            break;
                        }
                        case PORTMODE_LINEMODE: {
                            // 线路模式
                            if (path.getPathObjType().equals("OCH")) {
                                setFbType(path, 12);
                            } else {
                                TEV8PathMgr.getInstance().setPathEnableState(path, true);
                            }
                            break;
                        }
                        case PORTMODE_OPTICALRELAYMODE: {
                            // 光中继模式
                            if (path.getPathObjType().equals("OCH")) {
                                setFbType(path, 203);
                            } else {
                                TEV8PathMgr.getInstance().setPathEnableState(path, false);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    // 公共方法
    private Result<?> setFbType(TEOTNPathObj path, int fbType) {
        // Wraps the change in startModify and save; the save result is returned, but the callers
        // here do not check it.
        path.startModify();
        path.setFbType(fbType);
        return path.save();
    }

    /**
     * 刷新WDM接口
     *
     * @param neID int
     * @param ports List<TETransPort>
     */
    public static void refreshWDMInterface(int neID, List<TETransPort> ports) {
        // An empty list returns before any lookup.
        if (ports.isEmpty()) {
            return;
        }
        // The first port decides the NM slot and board type used for every port in the list.
        int slotid = TEBoardUtil.neToSlotIDNM(ports.get(0).getSubrackid(), ports.get(0).getSlotid());
        int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotid);
        TEV8QueryWDMInfOnIBean processBean = null;
        // Anonymous subclass turns off the operation log for these refresh queries.
        processBean = new TEV8QueryWDMInfOnIBean() {
            public boolean isNeedOperationlog() {
                return false;
            }
        };
        // 需要保存在db中的属性集合（已支持）
        Set<String> saveDbAttrs = TEWDMInfStaticData.getAttrNameObjTypeNameMap().keySet();
        SubFunc subFunc = null;
        try {
            // A creation failure is only logged; the null check below then ends the refresh
            // without error.
            subFunc = TECreateObjectFactory.getSubFunc(neID, 2107410);
        } catch (Exception e) {
            logger.error(e.toString());
        }
        if (subFunc == null) {
            return;
        }
        Datainterface inputData = null;
        for (TETransPort tp : ports) {
            inputData = createDataInterface(neID, slotid, tp.getPortid(), boardtype, saveDbAttrs);
            // Queries a port only when its first row holds a non-empty attrId; createDataInterface
            // adds one only for attributes both stored and supported, so a port with none is
            // skipped.
            if (inputData.getBussinessParams().getRowParams() != null
                && inputData.getBussinessParams().getRowParams()[0].getParam("attrId") != null
                && !"".equals(inputData.getBussinessParams().getRowParams()[0].getParam("attrId").getValue())) {
                processBean.performBussinessProcess(neID, subFunc, inputData, null, null, null);
            }
        }
    }

    // 创建刷新WDM接口的输入参数
    private static Datainterface createDataInterface(int neID, int slotID, int portid, int boardType,
            Set<String> saveDbAttrs) {
        // Builds one row of fixed query params, then one attrId param per stored attribute the
        // board supports, in the iteration order of saveDbAttrs. Example: stored A, B, C and
        // supported B, C, D give attrId params B and C.
        Set<String> supportAtrrs = getSupportAtrrs(neID, boardType);
        Datainterface inputData = new Datainterface();
        // 组织Datainterface对象数据
        BussinessParams bussiness = new BussinessParams();
        Param param;
        inputData.setBussinessParams(bussiness);
        RowParams rowparams = new RowParams();
        // 查询标志：从网元查询
        param = new Param("queryflag", String.valueOf(QUERY_FROM_NE));
        rowparams.addParam(param);
        // 设置网元ID
        param = new Param("neid", String.valueOf(neID));
        rowparams.addParam(param);
        // 设置槽位号
        param = new Param("slotid", String.valueOf(slotID));
        rowparams.addParam(param);
        // callfrom and pathid are fixed values; the slot is the NM slot passed in.
        param = new Param("callfrom", "1");
        rowparams.addParam(param);
        param = new Param("portid", String.valueOf(portid));
        rowparams.addParam(param);
        param = new Param("pathid", "0");
        rowparams.addParam(param);
        param = new Param("srcObjType", "ID_OBJECT_TYPE_NE_BOARD");
        rowparams.addParam(param);
        Iterator<String> iter = saveDbAttrs.iterator();
        while (iter.hasNext()) {
            String attrID = iter.next();
            // Attributes the board does not support are left out, so the query never asks for
            // them.
            if (supportAtrrs.contains(attrID)) {
                param = new Param("attrId", attrID);
                rowparams.addParam(param);
            }
        }
        bussiness.addRowParams(rowparams);
        return inputData;
    }

    // 获取支持的属性集合
    private static Set<String> getSupportAtrrs(int neID, int boardType) {
        // Collects the attribute ids the general config model of this board type supports for the
        // NE's type and shown version.
        TENE neObj = TENEListMgr.getInstance().getNE(neID);
        int neType = neObj.getNEType();
        String neVersion = neObj.getShowNEVersion();
        Set<String> supportAttrs = new HashSet<>();
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        // No model or an empty support list yields an empty set, which leaves the row without
        // attrId and skips the port.
        if (null != genCfgModel) {
            ArrayList<TEGenCfgAttribute> supportAttrList = genCfgModel.getSupportAttrList(neType, neVersion);
            if (null != supportAttrList && !supportAttrList.isEmpty()) {
                TEGenCfgAttribute genCfgAttribute = null;
                int size = supportAttrList.size();
                for (int i = 0; i < size; i++) {
                    genCfgAttribute = supportAttrList.get(i);
                    supportAttrs.add(genCfgAttribute.getAttrId());
                }
            }
        }
        return supportAttrs;
    }
}
