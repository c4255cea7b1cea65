/*
 * Runs a configuration query for one board slot and reshapes the replies. performBussinessProcess
 * stores the slot id from the first input row in slotid before delegating, and handleMessage later
 * relies on that field to look up the board. filterOperationList replaces some query operations
 * with several clones that differ only in an index part, chosen by board type and
 * special-attribute support. handleMessage converts the replies to rows, adds slot and board name,
 * rewrites temperatures as signed 16-bit values, derives a monitoring flag, and sends one extra
 * threshold-range command per error-free row.
 */
package com.huawei.nglct.nemgr.sdh.pemuinterface;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * pemu配置侦探表Bean类
 */
public class TEQueryPemuBean extends TEGenCfgQueryBean 
{
    /**
     * 不监控温度参数值
     */
    private static final String NOTMONITOR = "32767";

    /**
     * 不支持的操作打印的Error Code
     */
    private static final Integer NOSUPPORT_OPRATION = 44582;

    /**
     * 槽位号Slotid
     */
    protected String slotid = null;

    /**
     * 执行业务处理
     */
    @SuppressWarnings( { "rawtypes", "unchecked" })
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Only the first input row is read, and it must carry a slotid param. The value is kept in
        // the field because handleMessage and handleBoardTempthRange have no access to inputData
        // but need the slot.
        Param slotidParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(), "slotid");

        slotid = slotidParam.getValue();
        return super.performBussinessProcess(neid, subFunc, inputData,
                memeryData, user, ipAddress);
    }

    /**
     * <p>根据单板类型,过滤出部分不用发命令的操作
     * @param operationList static 上来的操作列表
     * @param slotId 查询的槽位
     * @param boardType 单板类型
     */
    @SuppressWarnings( { "rawtypes", "unchecked" })
    protected void filterOperationList(List operationList, int slotId,
            int boardType)
    {
        // True when the board type has the env-fill-param special attribute; together with three
        // fixed board types it switches on the alarm-operation expansion below.
        boolean isBDSp = TESpecialAttrMgr
                .getInstance()
                .isCPSupportByType(
                        boardType,
                        "TE_FUNC_CFG_PWR_INTERFACE",
                        "SDH_ATTR_SUPPORT_ENV_FILL_PARAM");
        // Declared outside the block so the final step can tell whether the alarm-path operation
        // was already expanded here.
        Operation alarm_outpath_level = null;
        // 特定单板需将告警相关的查询操作按序号展开
        if (boardType == 2085 || boardType == 2086 || boardType == 2472
                || isBDSp)
        {
            Operation operAlmlevel = null;
            Operation operRelayuse = null;
            // The size is captured once, but each match breaks right after removing, so the index
            // never runs past the shortened list; only the first of the three operations found in
            // list order is pulled out per call, and the others stay as they are.
            for (int i = 0, m = operationList.size(); i < m; i++)
            {
                if (((Operation) operationList.get(i)).getName().equals(
                        "NSCMD_CFG_GET_ALMLEVEL"))
                {
                    operAlmlevel = (Operation) operationList.get(i);
                    operationList.remove(i); // 删掉这一条操作
                    break;
                }
                if (((Operation) operationList.get(i)).getName().equals(
                        "NSCMD_CFG_GET_EXT_RELAY_USE_EX"))
                {
                    operRelayuse = (Operation) operationList.get(i);
                    operationList.remove(i); // 删掉这一条操作
                    break;
                }
                if (((Operation) operationList.get(i)).getName().equals(
                        "NSCMD_CFG_GET_ALMPATH_WBID"))
                {
                    alarm_outpath_level = (Operation) operationList.get(i);
                    operationList.remove(i); // 删掉这一条操作
                    break;
                }
            }
            if (operAlmlevel != null)
            {
                // These three types can only get here through isBDSp, since the outer test names
                // other types; they get six copies with switch 1 to 6, other boards get four.
                if (boardType == 3393 || boardType == 2271
                        || boardType == 2256)
                {
                    for (int i = 1; i <= 6; i++)
                    {
                        // The part is set on the shared template before each clone, so each clone
                        // carries its own switch value while the template ends with the last one
                        // and is not re-added; clones go to the end of the list.
                        operAlmlevel.getInput().setPartValue("switch", i + "");
                        operationList.add(operAlmlevel.clone());
                    }
                }
                else
                {
                    for (int i = 1; i <= 4; i++)
                    {
                        operAlmlevel.getInput().setPartValue("switch", i + "");
                        operationList.add(operAlmlevel.clone());
                    }
                }
            }

            if (operRelayuse != null)
            {
                for (int i = 1; i <= 2; i++)
                {
                    operRelayuse.getInput().setPartValue("switch", i + "");
                    operationList.add(operRelayuse.clone());
                }
            }
            if (alarm_outpath_level != null)
            {
                for (int i = 1; i <= 4; i++)
                {
                    // This operation is indexed by ENVCTRL_PMU_ALARMLEVEL 1 to 4 rather than by a
                    // switch part.
                    alarm_outpath_level.getInput().setPartValue(
                            "ENVCTRL_PMU_ALARMLEVEL", i + "");
                    operationList.add(alarm_outpath_level.clone());
                }
            }
        }
        // Same pattern for relay names: board type 1413 or the relay-name special attribute turns
        // one relay-name query into four clones with switch 1 to 4.
        boolean isRELAYNAMESp = TESpecialAttrMgr
                .getInstance()
                .isCPSupportByType(
                        boardType,
                        "TE_FUNC_CFG_PWR_INTERFACE",
                        "SDH_ATTR_SUPPORT_ENV_FILL_RELAYNAME");
        // 将继电器名称查询操作扩展为4条
        if (boardType == 1413 || isRELAYNAMESp)
        {
            Operation oper = null;
            for (int i = 0, m = operationList.size(); i < m; i++)
            {
                if (((Operation) operationList.get(i)).getName().equals(
                        "NSCMD_CFG_GET_RELAYNAME"))
                {
                    oper = (Operation) operationList.get(i);
                    operationList.remove(i); // 删掉这一条操作
                    break;
                }
            }
            if (oper != null)
            {
                for (int i = 1; i <= 4; i++)
                {
                    oper.getInput().setPartValue("switch", i + "");
                    operationList.add(oper.clone());
                }
            }
        }
        // 如果是查询告警输出门限，则将命令扩展为四条
        Operation  oper = (Operation)operationList.get(0);
        // Only index 0 is checked, so the list must not be empty here; the null test on
        // alarm_outpath_level skips this step when the block above already expanded the same
        // operation.
        if(alarm_outpath_level == null && "NSCMD_CFG_GET_ALMPATH_WBID".equals(oper.getName()))
        {
            Operation  tmp = null;
                // Here each clone is made before the part is set, so the template keeps its input;
                // four copies with levels 1 to 4 are appended and the template itself is then
                // removed.
                for(int i = 1; i < 5; i++)
                {
                    tmp = (Operation)oper.clone();
                	tmp.getInput().setPartValue("ENVCTRL_EMU_ALMRELAY_LEVEL", String.valueOf(i));
                	operationList.add(tmp);
                }
            operationList.remove(oper);
        }

    }

    /**
     * <p>
     * 对单板返回消息的特殊处理
     */
    @SuppressWarnings( { "rawtypes", "unchecked" })
    public void handleMessage(int neid, SubFunc subfunc, ArrayList operationList,
            ArrayList filterErrorCodeList)
    {
        // A null list is replaced so 39254 can always be added; a list passed in is changed in
        // place and keeps that code afterwards.
        if (filterErrorCodeList == null)
        {
            filterErrorCodeList = new ArrayList();
        }

        filterErrorCodeList.add(Integer.valueOf(39254));

        // Conversion is done directly here, not through the inherited handleMessage, so outputData
        // is rebuilt from the replies with the listed error codes passed along.
        outputData = TEGenCfgDataConvertor.convertToDatainterface(neid,
                subfunc, operationList, filterErrorCodeList);

        // slotid must already be set by performBussinessProcess; a null or non-numeric value makes
        // parseInt throw. The board is looked up once and its name shared by all rows.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,
                Integer.parseInt(slotid));

        String boardname = board.getBoardName();

        RowParams rowparams = null;

        Param param = null;

        for (int i = 0, len = outputData.getBussinessParams()
                .getRowParamsCount(); i < len; i++)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);

            // Rows carrying errors are left untouched: they get no slot, board name, conversion or
            // extra command.
            if (rowparams.getRowErrorsCount() <= 0)
            {
                param = new Param("slotid", slotid);
                rowparams.addParam(param);

                param = new Param("boardname", boardname);
                rowparams.addParam(param);

                // Converted before the 32767 test; 32767 fits in a short and passes through
                // unchanged, while for example 65535 becomes -1.
                handleEnviromentIntTemp(rowparams,
                        "ENVCTRL_COM_TEMPERUPLIMIT");
                handleEnviromentIntTemp(rowparams,
                        "ENVCTRL_COM_TEMPERDOWNLIMIT");

                // Example: an upper limit of "32767" adds ENVCTRL_COM_TEMPEMONITOR "0" and drops
                // the limit; "70" adds "1" and keeps it. The lower limit is checked only when the
                // upper one exists, and is then expected to be present too.
                if (null != rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT"))
                {
                    if (rowparams.getParam("ENVCTRL_COM_TEMPERUPLIMIT")
                            .getValue().equals(NOTMONITOR))
                    {
                        param = new Param("ENVCTRL_COM_TEMPEMONITOR", "0");
                        rowparams.addParam(param);
                        rowparams.removeParam(rowparams
                                .getParam("ENVCTRL_COM_TEMPERUPLIMIT"));
                    }
                    else
                    {
                        param = new Param("ENVCTRL_COM_TEMPEMONITOR", "1");
                        rowparams.addParam(param);
                    }

                    if (rowparams.getParam("ENVCTRL_COM_TEMPERDOWNLIMIT")
                            .getValue().equals(NOTMONITOR))
                    {
                        rowparams.removeParam(rowparams
                                .getParam("ENVCTRL_COM_TEMPERDOWNLIMIT"));
                    }
                }
                // Sends one more command to the NE for each error-free row, so a reply with three
                // good rows costs three extra round trips.
                handleBoardTempthRange(rowparams);
            }

        }
    }

    /**
     * <p>
     * handleEnviromentIntTemp()方法处理PEMU板环境温度值的格式
     * 
     * @param rowparams
     * @param name
     */
    @SuppressWarnings("static-access")
    public void handleEnviromentIntTemp(RowParams rowparams, String name)
    {

        // Null, empty and "/" values are left as they are; anything else must parse as a long,
        // otherwise NumberFormatException is thrown.
        if (rowparams.getParam(name) != null
                && rowparams.getParam(name).getValue() != null
                && !rowparams.getParam(name).getValue().equals(""))
        {

            if (!rowparams.getParam(name).getValue().equals("/"))
            {

                Param tempParam = rowparams.getParam(name);

                String oldValue = tempParam.getValue();

                // shortValue keeps the low 16 bits as a signed number: "65535" becomes "-1",
                // "65506" becomes "-30", and "25" stays "25".
                tempParam.setValue(String.valueOf(Long.valueOf(oldValue)
                        .shortValue()));
            }

        }
    }

    /**
     * 是否需要记录操作日志
     */
    @SuppressWarnings("unchecked")
    public boolean isNeedOperationlog()
    {
        return true;
    }

    /**
     * <p>getFilterErrorCodeList获取需要过滤的错误码集合</p>
     * @return 需要过滤的错误码集合
     */
    @SuppressWarnings("unchecked")
    public ArrayList getFilterErrorCodeList()
    {
        // A new list is built on each call, holding only 44582.
        ArrayList errorList = new ArrayList();
        errorList.add(NOSUPPORT_OPRATION);
        return errorList;
    }

    /**
     * for 板卡温度出厂告警门限值
     * 
     * @param rowparams
     */
    private void handleBoardTempthRange(RowParams rowparams)
    {
        // Relies on the slotid param that handleMessage adds just before calling this; without it
        // nothing is queried.
        if (rowparams.getParam("slotid") == null)
        {
            return;
        }

        ArrayList operList = new ArrayList();
        // neid here is the bean's inherited field, not a parameter; when no operation definition
        // is found the method simply returns.
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_BD_TEMPTHRANGE");
        if (oper == null)
        {
            return;
        }
        oper.getInput().setPartValue("slotid",
                rowparams.getParam("slotid").getValue());
        operList.add(oper);
        // The call is synchronous and bounded by getTimeOut(); a non-zero retCode leaves the row
        // without range params. The reply is read back from the same Operation object held in
        // operList.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operList, getTimeOut());

        if (0 != result.retCode)
        {
            return;
        }
        Operation operation = (Operation) operList.get(0);

        Output output = operation.getOutput(0);
        // Only the first output and its first fault are checked; code "0" plus a present
        // upper-left part is taken to mean all six parts exist, since the others are read without
        // null checks.
        if (output.getFault(0).getCode().equals(String.valueOf(0))
                && output.getPart("ENVCTRL_COM_TEMPER_UPLIMIT_LEFT") != null
                && output.getPartValue("ENVCTRL_COM_TEMPER_UPLIMIT_LEFT") != null)
        {

            rowparams.addParam("ENVCTRL_COM_TEMPER_DOWNLIMIT_LEFT", output
                    .getPart("ENVCTRL_COM_TEMPER_DOWNLIMIT_LEFT").getValue());
            rowparams.addParam("ENVCTRL_COM_TEMPER_DOWNLIMIT_RIGHT", output
                    .getPart("ENVCTRL_COM_TEMPER_DOWNLIMIT_RIGHT").getValue());

            rowparams
                    .addParam("ENVCTRL_COM_TEMPER_DOWNLIMIT_DEFAULT", output
                            .getPart("ENVCTRL_COM_TEMPER_DOWNLIMIT_DEFAULT")
                            .getValue());

            rowparams.addParam("ENVCTRL_COM_TEMPER_UPLIMIT_LEFT", output
                    .getPart("ENVCTRL_COM_TEMPER_UPLIMIT_LEFT").getValue());
            rowparams.addParam("ENVCTRL_COM_TEMPER_UPLIMIT_RIGHT", output
                    .getPart("ENVCTRL_COM_TEMPER_UPLIMIT_RIGHT").getValue());

            rowparams.addParam("ENVCTRL_COM_TEMPER_UPLIMIT_DEFAULT", output
                    .getPart("ENVCTRL_COM_TEMPER_UPLIMIT_DEFAULT").getValue());

            // The six copied values get the same signed 16-bit conversion as the row's own limits.
            handleEnviromentIntTemp(rowparams,
                    "ENVCTRL_COM_TEMPER_DOWNLIMIT_LEFT");
            handleEnviromentIntTemp(rowparams,
                    "ENVCTRL_COM_TEMPER_DOWNLIMIT_RIGHT");
            handleEnviromentIntTemp(rowparams,
                    "ENVCTRL_COM_TEMPER_DOWNLIMIT_DEFAULT");
            handleEnviromentIntTemp(rowparams, "ENVCTRL_COM_TEMPER_UPLIMIT_LEFT");
            handleEnviromentIntTemp(rowparams,
                    "ENVCTRL_COM_TEMPER_UPLIMIT_RIGHT");
            handleEnviromentIntTemp(rowparams,
                    "ENVCTRL_COM_TEMPER_UPLIMIT_DEFAULT");
        }
    }
}
