/*
 * Queries a board's work mode, port mode and port flex rate from an NE, then writes the results
 * into the managed-object model and updates the port's OTN paths. getOperation runs first on the
 * same instance: it reads the upload flag and slot from the first input row, finds the board type,
 * and drops query commands the board cannot answer. handleMessage then collects per-port flex
 * rates from the speed-mode replies in the upload case and settles the board mode. It passes the
 * replies to the superclass, adds flex-rate options when the speed-mode query succeeded, and
 * finally calls doSave. The instance fields carry state from getOperation into handleMessage, so
 * the two must be called in that order on one object.
 */
package com.huawei.nglct.nemgr.otn.ifcfg.workmode;

import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.frame.attrvaluernge.MatchData;
import com.huawei.nglct.nelist.model.TECircuitPackDescription;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.simple.TESDPortIndex_EX;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.nemgr.ngwdm.workmode.TENEQueryWorkmodeBean;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.nemgr.otn.core.impl.TEV8PathMgr;
import com.huawei.nglct.nemgr.otn.core.impl.cache.TEOTNPathCacheMgr;
import com.huawei.nglct.nemgr.otn.core.simplemodel.TESimplePortModelUpdator;
import com.huawei.nglct.nemgr.otn.service.TEOtnServiceCenter;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.attrdes.valuerange.TEGnlAttrRangeMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TEWorkModeQueryMgr extends TENEQueryWorkmodeBean
{
    /**
     * Set in getOperation from the board type's special attributes; decides whether the speed-mode
     * query is kept and whether doSave reads and writes portflexrate values.
     */
    private boolean isSupportRateMode = false;

    /**
     * Starts true and becomes false only when the board type has no default port mode list;
     * nothing here sets it back to true.
     */
    private boolean isSupportPortMode = true;

    /**
     * Set only when the first input row carries isWorkModeUpload "1"; nothing here resets it, so a
     * reused instance keeps the upload behaviour.
     */
    private boolean isWorkModeUpload = false;

    /**
     * Written into empty portworkmodel and portflexrate params of the output rows in doSave.
     */
    private static final String INVALID_PORTVALUE = "65535";

    /**
     * The three port-mode constants are matched, as strings, against the cPortMode attribute in
     * updatePathByPortMode's switch.
     */
    private static final String PORTMODE_LINEMODE = "57345";

    private static final String PORTMODE_OPTICALRELAYMODE = "57346";

    private static final String PORTMODE_ELECTRICALMODE = "57347";

    /**
     * Created lazily in handleMessage in the upload case and read in doSave; because it is only
     * filled with containsKey checks, the first flex rate seen for a port is kept.
     */
    private HashMap<TETransPort, Integer> uploadPortFlexrateMap;

    /**
     * This function for get operation list.
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @return operation list. ctype={@link ArrayList}<{@link Operation}>.
     */
    @Override
    public ArrayList<Operation> getOperation(
        int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData)
    {
        // The superclass builds the full command list; this method only removes entries from it.
        ArrayList<Operation> operationList = super.getOperation(
            neid, subFunc, inputData, memeryData);

        // The null check comes before reading the value so a row without the param does not throw;
        // any value other than "1" leaves the flag as it was.
        if (inputData.getBussinessParams().getRowParams(0).getParam(
            "isWorkModeUpload") != null
            && "1".equals(inputData.getBussinessParams().getRowParams(
                0).getParam("isWorkModeUpload").getValue()))
        {
            isWorkModeUpload = true;
        }

        // The first row must carry a numeric slotid, or parseInt throws and no operations are
        // returned.
        int slotid = Integer.parseInt(inputData.getBussinessParams().getRowParams(
            0).getParam("slotid").getValue());

        // boardtype is an inherited field; filterModeFlexrateCmd and handlePortFlexrate both read
        // it later, so it must be set here first.
        boardtype = TEConfigurationDataMgr.getInstance().getBoardType(
            neid,
            slotid);

        this.isSupportRateMode = TESpecialAttrMgr.getInstance().isCPSupportByType(
            boardtype, "TE_FUNC_CFG_WDM_UNIT",
            "PORT_ATTR_SURPPORT_FLEXRATE");

        // A null list means the board type has no default port modes.
        List<TESDPortIndex_EX> portModeList = TECircuitPackDescription.getInstance().getDefaultPortModeList(
            boardtype);

        // 过滤出不支持端口类型单板
        if (portModeList == null)
        {
            this.isSupportPortMode = false;
        }

        // The list is filtered in place, so the same object returned below is already trimmed.
        filterModeFlexrateCmd(
            isSupportRateMode, isSupportPortMode, operationList);

        return operationList;
    }

    /**
     * Walks the list with an explicit iterator because removing through the iterator is the only
     * way to drop elements mid-loop without a ConcurrentModificationException. Each operation is
     * checked against three rules in turn, and the first rule that matches removes it.
     */
    private void filterModeFlexrateCmd(
        boolean isSupportRateMode, boolean isSupportPortMode,
        ArrayList<Operation> operationList)
    {
        if (null == operationList)
        {
            return;
        }

        Iterator<Operation> it = operationList.iterator();
        while (it.hasNext())
        {
            Operation oper = it.next();
            // The speed-mode query is dropped when the board does not support flex rate.
            if (isSupportRateMode == false
                && oper.getName().equals("NSCMD_CFG_GET_OXUCNSPEEDMODE"))
            {
                // Each matching operation is removed and the loop goes on, so every unsupported
                // command is filtered per call.
                it.remove();
                continue;
            }

            // The port-mode query is dropped when the board type has no port mode list.
            if (isSupportPortMode == false
                && oper.getName().equals("NSCMD_CFG_GET_PORTMODE"))
            {
                it.remove();
                continue;
            }

            // The sub-board type query is dropped only when port mode is supported and the board
            // type appears in the inherited board_type_List.
            if (isSupportPortMode && board_type_List.contains(boardtype)
                && oper.getName().equals(
                    "NSCMD_CFG_GET_SUBBDTYPE"))
            {
                it.remove();
                continue;
            }
        }
    }

    /**
     * Handles the responses of the operations built by
     * <code>getOperation</code>, collects the port flex rates in the upload
     * case and saves board mode, port mode and port flex rate.
     * 
     * @param neid
     * @param operationList.
     *            ctype={@link ArrayList}<{@link Operation}>.
     * @param subfunc
     */
    @Override
    public void handleMessage(
        int neid, ArrayList operationList, SubFunc subfunc)
    {
        // 查询端口工作模式和端口速率模式写法分割开了
        Operation oper = null;
        // Becomes true if any speed-mode reply's first output has "0" as the code of its first
        // fault; it gates handlePortFlexrate below.
        boolean flag = false;

        // 初始化
        if (isWorkModeUpload && uploadPortFlexrateMap == null)
        {
            // Created once per instance, so a later call on the same object keeps the entries
            // gathered earlier.
            uploadPortFlexrateMap = new HashMap<TETransPort, Integer>();
        }

        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            oper = (Operation) operationList.get(i);
            if ("NSCMD_CFG_GET_OXUCNSPEEDMODE".equals(
                oper.getName()))
            {
                // Only output 0 and fault 0 are checked; for example a code "0" sets flag, and any
                // other code leaves it unchanged.
                if (String.valueOf(0).equals(
                    oper.getOutput()[0].getFault(0).getCode()))
                {
                    flag = true;
                }

                // 端口速率上载需要保存单板工作模式和端口工作模式和速率模式
                if (isWorkModeUpload)
                {
                    // In the upload case each output of the speed-mode reply is read as one port
                    // record carrying slotid, port and portflexrate.
                    int ouputlen = oper.getOutputCount();
                    for (int outputIndex = 0; outputIndex < ouputlen; outputIndex++)
                    {
                        Output curOutput = oper.getOutput(outputIndex);
                        int subrackid = 0;
                        int slotid = 0;
                        int portid = 0;

                        Part slotPart = curOutput.getPart("slotid");
                        Part portPart = curOutput.getPart("port");
                        Part flexratePart = curOutput.getPart("portflexrate");

                        if (portPart.getValue() == null
                            || flexratePart.getValue() == null
                            || slotPart.getValue() == null)
                        {
                            // 实在有错误了，没SLOT端口参数了，那这条记录就没用了，继续
                            continue;
                        }
                        // The reply's slot is a combined number that TEBoardUtil splits into a
                        // relative shelf ID and a small slot number.
                        int islot = Integer.parseInt(slotPart.getValue());
                        subrackid = TEBoardUtil.getRelativeShelfID(islot);
                        slotid = TEBoardUtil.bigSlotToSmall(islot);
                        portid = Integer.valueOf(portPart.getValue());

                        // The flex rate is parsed before the zero check, so a non-numeric value
                        // throws even for a record that would be skipped.
                        Integer portFlexrate = Integer.valueOf(flexratePart.getValue());
                        // Records whose slot or port resolves to zero are ignored.
                        if (slotid == 0 || portid == 0)
                        {
                            continue;
                        }
                        // Built with the same arguments (fourth value 255) that doSave uses for
                        // its ports.
                        TETransPort port = new TETransPort(
                            neid, subrackid, slotid, 255,
                            portid);

                        // A duplicate port keeps its first rate; later records for it are dropped.
                        if (!uploadPortFlexrateMap.containsKey(port))
                        {
                            uploadPortFlexrateMap.put(
                                port, portFlexrate);
                        }
                    }
                }
            }
        }

        // 先设置ME里单板工作模式
        handleBoardMode();

        // handleBoardMode runs first, so boardMode is settled before the superclass handles the
        // replies and before doSave reads it.
        super.handleMessage(neid, operationList, subfunc);

        if (flag)
        {
            // Runs after the superclass call and works on the rows held in outputData.
            handlePortFlexrate();
        }

        // Runs whether or not the speed-mode query succeeded.
        doSave();

    }

    /**
     * 处理单板工作模式
     */
    public void handleBoardMode()
    {
        // slotID is an inherited combined slot number, split the same way as the reply slots.
        int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
        int slotid = TEBoardUtil.bigSlotToSmall(slotID);
        TETransBoard board = new TETransBoard(
            neid, subrackid, slotid);

        // 先填入默认的boardType
        Result<TETransBoard> cpret = TEOtnServiceCenter.getTEMOService().getBoardBySlot(
            neid, board.getSubrackid(), board.getSlotid());
        // If the lookup fails or returns null, the locally built board with only NE, subrack and
        // slot is used.
        if (cpret.isSucess() && cpret.getResultObj() != null)
        {
            board = cpret.getResultObj();
        }
        // 避免单板不用设置工作模式时读ME值为错误值
        if (TEWorkModeMgr.getInstance().isSupportBoardMode(board.getType()))
        {
            // The default line mode is applied only to board types that support a board mode;
            // otherwise boardMode keeps whatever value it already had.
            boardMode = boardMode_line;
        }

        // 然后ME里有值的，就用ME的值
        Result<String> res_boardMode = board.getDynamicAttr("W32BD_ATTR_SUBBDTYPE");
        // A value stored in the ME overrides the default; parseInt throws if the stored value is
        // not numeric.
        if (res_boardMode.isSucess() && null != res_boardMode.getResultObj())
        {
            boardMode = Integer.parseInt(res_boardMode.getResultObj());
        }
    }

    /**
     * 处理端口速率
     */
    protected void handlePortFlexrate()
    {
        BussinessParams bussinessParams = outputData.getBussinessParams();
        // A board-wide list of flex rates, used when a port has no range of its own.
        List<String> flexrateList = TESpecialAttrMgr.getInstance().getCPAttrListValueByType(
            boardtype, "TE_FUNC_CFG_WDM_UNIT",
            "PORT_ATTR_SURPPORT_FLEXRATE");

        // Every row is visited; rows whose port param is missing or empty are skipped by the check
        // below.
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            Param portParam = bussinessParams.getRowParams(i).getParam(
                "port");
            // 所有端口都会返回，为空的跳过
            if (portParam == null || portParam.getValue() == null
                || portParam.getValue().equals(""))
            {
                continue;
            }

            int portID = Integer.parseInt(portParam.getValue());
            Param param = bussinessParams.getRowParams(i).getParam(
                "portflexrate");

            MatchData data = new MatchData();
            data.setPortid(portID);
            data.setBoardType(boardtype);

            // The per-port range is looked up by board type and port ID. When it is null the
            // board-wide list is used, for example a per-port range of [1, 2] adds options "1" and
            // "2". Options are appended to the param, not replaced.
            List<Integer> portFlexrateList = TEGnlAttrRangeMgr.getInstance().getAttrValueRageByList(
                "PORT_ATTR_SURPPORT_FLEXRATE",
                data);
            if (portFlexrateList == null)
            {
                for (String portFlexrate : flexrateList)
                {
                    param.addOption(new Option(
                        portFlexrate));
                }
            }
            else
            {
                for (Integer portFlexrate : portFlexrateList)
                {
                    param.addOption(new Option(
                        portFlexrate.toString()));
                }
            }
        }
    }

    private void doSave()
    {
        // The board mode write is skipped when boardMode is -1 or the system is in V8 status, but
        // port processing still runs. A failed write sets the error and returns before any port is
        // saved.
        if (boardMode == -1 || TESysManagerBean.getInstance().isV8Status())
        {
            // 避免单板不用设置工作模式时设空值给ME
        }
        else
        {
            int subrackid = TEBoardUtil.getRelativeShelfID(slotID);
            int slotid = TEBoardUtil.bigSlotToSmall(slotID);
            TETransBoard board = new TETransBoard(
                neid, subrackid, slotid);

            Result<?> ret = board.setDynamicAttr(
                "W32BD_ATTR_SUBBDTYPE",
                String.valueOf(boardMode));
            if (ret.isFailed())
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                    neid, ret.getErrcode()));
                return;
            }
        }

        // These two lists collect ports whose stored mode or rate was read and found different;
        // they drive the model rebuilds and path updates at the end.
        List<TETransPort> portModeList = new ArrayList<TETransPort>();
        List<TETransPort> portFlexrateList = new ArrayList<TETransPort>();
        BussinessParams bussinessParams = outputData.getBussinessParams();

        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams row = bussinessParams.getRowParams(i);
            // 设置有错误的行不参与设置
            if (row.getRowErrorsCount() > 0)
            {
                continue;
            }
            int subrackid = 0;
            int slotid = 0;
            int portid = 0;
            String strmode = "";
            String strFlexrate = "";

            for (int j = 0; j < row.getParamCount(); j++)
            {
                // 将3个key整合合并为端口
                String name = row.getParam(j).getName();
                String value = row.getParam(j).getValue();

                // An empty mode or rate is replaced in the row by INVALID_PORTVALUE, but the local
                // value stays empty, so the check below skips it and nothing is written for it.
                if ((name.equalsIgnoreCase("portworkmodel") || name.equalsIgnoreCase("portflexrate"))
                    && value.isEmpty())
                {
                    row.getParam(j).setValue(
                        INVALID_PORTVALUE);
                }

                if (value.isEmpty())
                {
                    continue;
                }

                if (name.equalsIgnoreCase("slotid"))
                {
                    int islot = Integer.parseInt(value);
                    subrackid = TEBoardUtil.getRelativeShelfID(islot);
                    slotid = TEBoardUtil.bigSlotToSmall(islot);
                }
                else if (name.equalsIgnoreCase("port"))
                {
                    portid = Integer.valueOf(value);
                }
                else if (name.equalsIgnoreCase("portworkmodel"))
                {
                    strmode = row.getParam(j).getValue();
                    row.getParam(j).setValue(
                        strmode);
                }
                else if (isSupportRateMode
                    && name.equalsIgnoreCase("portflexrate"))
                {
                    strFlexrate = row.getParam(j).getValue();
                    row.getParam(j).setValue(
                        strFlexrate);
                }
            }

            // The row's params may already have been rewritten, but a row without a nonzero slot
            // and port writes nothing.
            if (slotid == 0 || portid == 0)
            {
                continue;
            }
            TETransPort port = new TETransPort(
                neid, subrackid, slotid, 255, portid);

            // The new mode is written when it differs from the stored cPortMode or when that read
            // fails. The port joins portModeList only when the read worked and the value differed;
            // for example stored "57345" and new "57347" adds and writes it, while equal values do
            // neither. A failed write aborts doSave, so later rows and the rebuilds below are
            // skipped.
            if (!strmode.equals(""))
            {
                // 设置端口工作模式
                Result<String> oldret = port.getDynamicAttr("cPortMode");
                boolean needUpdatePortMode = false;
                if (oldret != null && oldret.isSucess())
                {
                    if (!strmode.equals(oldret.getResultObj()))
                    {
                        portModeList.add(port);
                        // 端口模式改变
                        needUpdatePortMode = true;
                    }
                }
                else
                {
                    // 读取端口模式失败
                    needUpdatePortMode = true;
                }
                if (needUpdatePortMode)
                {
                    Result<?> ret = port.setDynamicAttr(
                        "cPortMode",
                        strmode);
                    if (ret.isFailed())
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                            neid, ret.getErrcode()));
                        return;
                    }
                }
            }

            // Same rule as the port mode, applied to cPortFlexrate and portFlexrateList.
            if (!strFlexrate.equals(""))
            {
                // 设置端口速率
                Result<String> oldFlexRet = port.getDynamicAttr("cPortFlexrate");
                boolean needUpdateFlexRate = false;
                if (oldFlexRet != null && oldFlexRet.isSucess())
                {
                    if (!strFlexrate.equals(oldFlexRet.getResultObj()))
                    {
                        portFlexrateList.add(port);
                        // 端口速率改变
                        needUpdateFlexRate = true;
                    }
                }
                else
                {
                    // 读取端口速率失败
                    needUpdateFlexRate = true;
                }
                if (needUpdateFlexRate)
                {
                    Result<?> flexRet = port.setDynamicAttr(
                        "cPortFlexrate",
                        strFlexrate);
                    if (flexRet.isFailed())
                    {
                        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                            neid, flexRet.getErrcode()));
                        return;
                    }
                }
            }
        }

        // 上载场景才写入
        if (isWorkModeUpload && this.isSupportRateMode)
        {
            Iterator<Map.Entry<TETransPort, Integer>> iter = this.uploadPortFlexrateMap.entrySet().iterator();
            Map.Entry<TETransPort, Integer> entry = null;
            while (iter.hasNext())
            {
                entry = iter.next();
                TETransPort port = entry.getKey();
                int portflexrate = entry.getValue();

                Result<?> flexRet = port.setDynamicAttr(
                    "cPortFlexrate",
                    String.valueOf(portflexrate));

                if (flexRet.isSucess())
                {
                    portFlexrateList.add(port);
                }
            }
        }

        // 参与刷新端口的端口模式和速率
        Result<?> ret = TESimplePortModelUpdator.getInstance().reBuildSimplePortLevelModel(
            portModeList);
        if (ret.isFailed())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neid, ret.getErrcode()));
        }

        Result<?> retFlexrate = TESimplePortModelUpdator.getInstance().reBuildSimplePortModelbyFlexrate(
            portFlexrateList);
        if (retFlexrate.isFailed())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neid, retFlexrate.getErrcode()));
        }

        // The merged list feeds both the interface refresh and the path update, so a port changed
        // in both mode and rate appears twice.
        portModeList.addAll(portFlexrateList);

        // 参与刷新仿真接口的端口模式
        TEWorkModeSetMgr.refreshWDMInterface(
            neid, portModeList);

        updatePathByPortMode(portModeList);
    }

    /**
     * 端口工作模式综合考虑 端口速率模式下如何处理
     * 
     * @param portModeList
     */
    public void updatePathByPortMode(List<TETransPort> portModeList)
    {
        // The mode is reset for each port, and ports without a readable cPortMode are skipped.
        String portMode = "";
        for (TETransPort port : portModeList)
        {
            portMode = "";
            TEOTNPathObj portObj = new TEOTNPathObj(
                port);
            Result<String> res_portMode = port.getDynamicAttr("cPortMode");
            if (res_portMode.isSucess() && null != res_portMode.getResultObj())
            {
                portMode = res_portMode.getResultObj();
            }
            if (portMode.isEmpty())
            {
                continue;
            }
            // The port's cached path data is removed first, then all paths on the port are fetched
            // directly with the false flag.
            TEOTNPathCacheMgr.getInstance().removeBufferData(portObj);
            Result<List<TEOTNPathObj>> pathRet = TEV8PathMgr.getInstance().getAllPathByPortDirectly(
                portObj, false);
            if (pathRet.isSucess() && pathRet.getResultObj() != null)
            {
                for (TEOTNPathObj path : pathRet.getResultObj())
                {
                    // Matches the port mode against the three constants; any other value changes
                    // nothing. OCH paths get an fbType of 12 or 203, and other paths are enabled
                    // or disabled. In electrical mode a non-OCH path is enabled only when its
                    // parent is OCH. In optical relay mode every non-OCH path is disabled, and in
                    // line mode every non-OCH path is enabled. Results of setFbType and
                    // setPathEnableState are ignored.
                    switch (portMode)
                    {
                    
                        case PORTMODE_ELECTRICALMODE:
                            if (path.getPathObjType().equals(
                                "OCH"))
                            {
                                setFbType(
                                    path,
                                    12);
                            }
                            else
                            {
                                if (path.getParentObjType().equals(
                                    "OCH"))
                                {
                                    // 电中继模式 只能走电层
                                    TEV8PathMgr.getInstance().setPathEnableState(
                                        path, true);
                                }
                                else
                                {
                                    TEV8PathMgr.getInstance().setPathEnableState(
                                        path, false);
                                }
                            }
                            break;
                        case PORTMODE_OPTICALRELAYMODE:
                            if (path.getPathObjType().equals(
                                "OCH"))
                            {
                                setFbType(
                                    path,
                                    203);
                            }
                            else
                            {
                                // 光中继模式 无电层走
                                TEV8PathMgr.getInstance().setPathEnableState(
                                    path, false);
                            }
                            break;
                        case PORTMODE_LINEMODE:
                            if (path.getPathObjType().equals(
                                "OCH"))
                            {
                                setFbType(
                                    path,
                                    12);
                            }
                            else
                            {
                                // 线路模式 无光层或者单段光层可走
                                TEV8PathMgr.getInstance().setPathEnableState(
                                    path, true);
                            }

                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * startModify comes before the change and save returns its result; the callers in
     * updatePathByPortMode ignore that result.
     */
    private Result<?> setFbType(TEOTNPathObj path, int fbType)
    {
        path.startModify();
        path.setFbType(fbType);

        return path.save();
    }
}
