/*
 * Reads all active cross-connections from one network element and returns them as table rows, with
 * failed operations reported per row. performBussinessProcess drives the flow: doQueryEXC sends
 * two batches, the single-point XC queries and then the SNCP protection-pair queries. dealWithExc
 * and dealWithSNCP parse each reply into RowParams on the inherited outputData and put failures in
 * rowErrorList. On success, the sink end of every row is written into the shared EXC cache.
 * coupleOutput then folds mirror-image rows into one bidirectional row, and encapsulataQueryData
 * fills in board names, port names and the flag column. Request state is held in instance fields
 * set during the call, so the methods must run in this order.
 */
package com.huawei.nglct.nemgr.ngwdm.exc_v2r7c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.ExcResourceKey;
import com.huawei.nglct.nemgr.ngwdm.exc.TEExcCacheDataMgr;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.fservice.workmode.TEGetBoardMode;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.HashMap;

import org.slf4j.Logger;

public class TEDeleteQueryBean extends TENEExplorerBean
{

    /**
     * 交叉连接标识
     */
    private static final String FLAG = "flag";

    /**
     * 源windex
     */
    private static final String SRC_SLOT = "sourceSlot";

    /**
     * 源单板名称
     */
    private static final String SRC_BOARD_NAME = "srcBoardName";
    
    /**
     * ODU-Flex的INDEX
     */
    private static final String ODU_FLEX_SLOT = "oduflexslot";

    /**
     * 源端口号
     */
    private static final String SRC_PORT_NO = "sourcePort";

    /**
     * 源端口名称
     */
    private static final String SRC_PORT_NAME = "srcPortName";

    /**
     * 源子通道号
     */
    private static final String SRC_PATH_NO = "sourcePath";

    /**
     * 宿windex
     */
    private static final String SNK_SLOT = "sinkSlot";

    /**
     * 宿单板名称
     */
    private static final String SNK_BOARD_NAME = "snkBoardName";

    /**
     * 宿端口号
     */
    private static final String SNK_PORT_NO = "sinkPort";

    /**
     * 宿端口名称
     */
    private static final String SNK_PORT_NAME = "snkPortName";

    /**
     * 宿子通道号
     */
    private static final String SNK_PATH_NO = "sinkPath";

    /**
     * 类型
     */
    private static final String LEVEL_TYPE = "serviceType";

    /**
     * 业务来源
     */
    private static final String SERVICE_SOURCE = "serviceSource";

    /**
     * 保护ID
     */
    private static final String PROTECT_ID = "pgno";

    /**
     * 方向
     */
    private static final String DIRECTION = "direction";

    /**
     * 主备标志
     */
    private static final String ISPROTECT = "isProtect";

    /**
     * 主用 状态
     */
    private static final String ACTIVE_STATUS = "3";

    /**
     * 固定交叉类型
     */
    private static final String FIXED_STATUS = "1";

    /**
     * 业务来源：普通交叉
     */
    private static final int SERVICE_SOURCE_HAND = 0;

    /**
     * 业务来源：ITG交叉
     */
    private static final int SERVICE_SOURCE_ITG = 1;



    /**
     * Set from the NE list at the start of each request and copied into every single-point row
     * under the "neName" parameter.
     */
    protected String neName = null;

    /**
     * 错误行集合
     */
    protected ArrayList rowErrorList = new ArrayList();

    /**
     * Shared static logger, used for parse failures in getParamIntValue and for exceptions caught
     * in doQueryEXC.
     */
    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Holds the batch of operations passed to sendMessage. The replies are then read back from the
     * same objects by index, so the add order decides which parser gets which reply. doQueryEXC
     * replaces the list for each batch.
     */
    ArrayList operList = null;
    /**
     * EXC缓存数据管理
     */
    TEExcCacheDataMgr cacheMgr = TEExcCacheDataMgr.getInstance();

    /**
     * Level value that doQueryEXC's parsers write when the reply's level is not one of the nine
     * shown directly (0xffff is 65535). saveExcDataToCache uses it to fetch the real level from
     * oduflexsevtype.
     */
    private static final int ODUFLEXSEVTYPE = 0xffff;

    /**
     * Parameters are read from the first input row only, so the input must contain at least one
     * row. A non-zero code from doQueryEXC returns the collected row errors and skips caching,
     * coupling and name filling. A zero code runs all three in order.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // 网元
        this.neid = neid;

        /*
         * 子功能
         */
        subfunc = subFunc;

        //参数是否需要查询跨阻板配置XC
        Param[] params = inputData.getBussinessParams().getRowParams()[0].getParam();

        // A fresh container is set before parsing, because dealWithExc and dealWithSNCP append
        // their rows straight to outputData's business params.
        outputData.setBussinessParams(new BussinessParams());

        TENE ne = TENEListMgr.getInstance().getNE(neid);

        neName = ne.getNEName();
        // Receives 0 (all parsed), 1 (some parsed), 2 (none parsed or an exception), or a non-zero
        // code from sendMessage passed through unchanged.
        int rtnCode = -1;
        rtnCode = doQueryEXC();
        //未配置也属于可接受错误，不用报错
        if (38662 == rtnCode || 39326 == rtnCode)
        {
            // These are the same two codes that dealWithExc accepts per reply, so an element with
            // nothing configured counts as success instead of an error.
            rtnCode = 0;
        }

        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(rtnCode);

        outputData.setErrorMessage(bigErr);

        // 按行返回错误信息
        if (rtnCode != 0)
        {
            // Each stored RowErrors becomes its own row. With return code 1, rows parsed from the
            // operations that succeeded are still in outputData next to these error rows.
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();

                RowErrors rError = (RowErrors) rowErrorList.get(i);

                rParam.addRowErrors(rError);

                outputData.getBussinessParams().addRowParams(rParam);
            }
            // isNeedOperationlog always returns true here, so the operation log is written on both
            // the error path and the success path.
            if (isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
            return outputData;
        }

        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(rtnCode));

        // 缓存同步信息调用在gendata之前，保证不要缺失
        saveExcDataToCache(outputData);

        // 对端协转判断
        coupleOutput(params);

        //封装后续操作所需数据
        outputData = encapsulataQueryData(outputData);

        // The log is written after encapsulataQueryData, so it records the final rows, including
        // board and port names.
        if (isNeedOperationlog())
        {
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**
     * <p>
     * coupleOutput
     * @param params 是否展示对端协转的XC
     */
    @SuppressWarnings("unchecked")
    protected void coupleOutput(Param[] params)
    {
        // Merging is on by default. Only a "showCouple" parameter whose value is "0" (any case)
        // turns it off, so a missing parameter still merges.
        boolean showCouple = true;
        // Only the first parameter named "showCouple" is considered.
        int size = params.length;
        for (int i = 0; i < size; i++)
        {
            if ("showCouple".equalsIgnoreCase(params[i].getName()))
            {
                showCouple = !("0".equalsIgnoreCase(params[i].getValue()));
                break;
            }
        }
        if (!showCouple)
        {
            // 不区分对端协转
            return;
        }
        // No rows are removed during this pairing pass, so the count taken here stays valid.
        // Removal happens only in the reverse loop at the end.
        int size1 = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < size1; i++)
        {
            // 分离对端协转，提取协转行
            RowParams srcRowParams1 = (RowParams) outputData.getBussinessParams().getRowParams(i);
            // Rows carrying errors are left untouched and never take part in a match.
            if (srcRowParams1.getRowErrorsCount() > 0)
            {
                // 错误信息不去重
                continue;
            }
            // For single-point rows isProtect is always "2". For SNCP rows it holds the reply's
            // protectUnit, so only rows of the same unit can pair.
            String srcWorkOrPro = srcRowParams1.getParam(ISPROTECT).getValue();
            // pgno is "-1" on single-point rows and the protection-group id on SNCP rows. "-2"
            // marks a row already chosen for removal, so it is skipped. A row already set to
            // direction "0" is skipped as well.
            String strPgno = srcRowParams1.getParam(PROTECT_ID).getValue();
            //不是保护交叉，0是双向，其他为单向
            if ("-2".equals(strPgno) || "0".equals(srcRowParams1.getParam(DIRECTION).getValue()))
            {
                continue;
            }
            // Only later rows are searched, so each pair is found once, from its earlier member.
            for (int j = i + 1; j < size1; j++)
            {
                RowParams snkRowParams = (RowParams) outputData.getBussinessParams().getRowParams(
                        j);
                if (snkRowParams.getRowErrorsCount() > 0)
                {
                    // 错误信息不去重
                    continue;
                }
                // The candidate must have the same isProtect value, must not be marked "-2", and
                // must still be unidirectional.
                String snkWorkOrPro = snkRowParams.getParam(ISPROTECT).getValue();
                //是同一条交叉，且都能看不是协转交叉的判断就是互为协转的交叉
                if (!snkWorkOrPro.equals(srcWorkOrPro)
                    || "-2".equals(snkRowParams.getParam(PROTECT_ID).getValue())
                    || "0".equals(snkRowParams.getParam(DIRECTION).getValue()))
                {
                    continue;
                }
                // 源宿互换且来源、级别一致则匹配为对端协转
                if (!(srcRowParams1.getParam(SRC_SLOT).getValue().equalsIgnoreCase(
                        snkRowParams.getParam(SNK_SLOT).getValue())
                    && srcRowParams1.getParam(SRC_PORT_NO).getValue().equalsIgnoreCase(
                            snkRowParams.getParam(SNK_PORT_NO).getValue())
                    && srcRowParams1.getParam(SRC_PATH_NO).getValue().equalsIgnoreCase(
                            snkRowParams.getParam(SNK_PATH_NO).getValue())
                    && srcRowParams1.getParam(SNK_SLOT).getValue().equalsIgnoreCase(
                            snkRowParams.getParam(SRC_SLOT).getValue())
                    && srcRowParams1.getParam(SNK_PORT_NO).getValue().equalsIgnoreCase(
                            snkRowParams.getParam(SRC_PORT_NO).getValue())
                    && srcRowParams1.getParam(SNK_PATH_NO).getValue().equalsIgnoreCase(
                            snkRowParams.getParam(SRC_PATH_NO).getValue())
                    && srcRowParams1.getParam(SERVICE_SOURCE).getValue().equalsIgnoreCase(
                            snkRowParams.getParam(SERVICE_SOURCE).getValue()) && srcRowParams1
                    .getParam(LEVEL_TYPE).getValue().equalsIgnoreCase(
                            snkRowParams.getParam(LEVEL_TYPE).getValue())))
                {
                    // A match needs the source slot, port and path of one row to equal the sink of
                    // the other, in both directions, plus equal serviceSource and serviceType. For
                    // example, row A 3/1/1 → 5/2/1 and row B 5/2/1 → 3/1/1, both with source 0 and
                    // level 534, match.
                    continue;
                }
                // If the later row is single-point (pgno "-1"), the earlier row survives as
                // bidirectional. Otherwise the later row survives and the earlier row is marked.
                // For example, two SNCP rows with pgno 7 leave the later row with direction "0"
                // and drop the earlier one.
                if ("-1".equals(snkRowParams.getParam(PROTECT_ID).getValue()))
                {
                    // 源行置为双向，宿行标记为待删除
                    srcRowParams1.getParam(DIRECTION).setValue("0");
                    snkRowParams.getParam(PROTECT_ID).setValue("-2");
                }
                else
                {
                    // 宿行置为双向，源行标记为待删除
                    snkRowParams.getParam(DIRECTION).setValue("0");
                    srcRowParams1.getParam(PROTECT_ID).setValue("-2");
                }
                // 找到匹配行后跳出内层循环，外层进入下一次循环
                break;
            }
        }
        // 反向遍历，去除标记为-2的对端协转行
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            // The loop walks backwards so that removing index i does not shift rows not yet
            // visited.
            RowParams srcRowParams = (RowParams) outputData.getBussinessParams().getRowParams(i);
            if (srcRowParams.getRowErrorsCount() > 0)
            {
                // 错误信息不去重
                continue;
            }
            // Only rows marked "-2" by the pairing pass above are removed. Untouched rows always
            // keep pgno "-1" or a group id.
            if ("-2".equals(srcRowParams.getParam(PROTECT_ID).getValue()))
            {
                outputData.getBussinessParams().removeRowParams(i);
            }
        }
    }

    /**
     * <p>
     * 缓存EXC数据
     * @param outputData
     */
    @SuppressWarnings("unchecked")
    private void saveExcDataToCache(Datainterface outputData)
    {
        // The cache is emptied and its path list rebuilt for this element on every successful
        // query. It runs before coupleOutput and encapsulataQueryData, so rows those later drop or
        // merge are still cached.
        cacheMgr.clear();
        cacheMgr.initPathList(neid);
        // Every row contributes one key built from its sink slot, port, converted path and level.
        int len = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(i);
            // 提取出sink侧进行缓存
            int slotid = getParamIntValue(rowParams, SNK_SLOT);
            int portid = getParamIntValue(rowParams, SNK_PORT_NO);
            int pathid = getParamIntValue(rowParams, SNK_PATH_NO);
            int sevType = getParamIntValue(rowParams, LEVEL_TYPE);
            // For rows stored with level 65535, the real level that the parsers saved in
            // oduflexsevtype goes into the key. For example, a reply level of 1234 is keyed with
            // 1234, not 65535.
            if (sevType == ODUFLEXSEVTYPE){
            	sevType = getParamIntValue(rowParams, "oduflexsevtype");
            }
            ExcResourceKey excKey = new ExcResourceKey(neid, slotid, portid, pathid, sevType);
            cacheMgr.addExcData(excKey);
        }
    }

    /**
     * Any exception, such as a missing parameter or a non-numeric value, is logged and turned into
     * -1 instead of stopping the caching loop.
     */
    private int getParamIntValue(RowParams rowParams, String paramName)
    {
        try
        {
            return Integer.parseInt(rowParams.getParam(paramName).getValue());
        }
        catch (Exception e)
        {
            log.error("saveExcDataToCache Exception.", e);
            return -1;
        }
    }

    /**
     * Runs two batches of two operations each: the plain and ITG single-point XC queries, then the
     * plain and ITG protection-pair queries. The method maps the four parse results to one code,
     * and any exception leads to 2.
     */
    @SuppressWarnings("unchecked")
    protected int doQueryEXC()
    {
        try
        {
            // Each flag becomes true when its parser finished without a fault outside the accepted
            // codes.
            boolean errorCode1 = false, errorCode2 = false, errorCode3 = false, errorCode4 = false;
            operList = new ArrayList();
            Operation oper;
            Input input;
            // Both slot parts are set to "0" in each XC request. The same pattern is used for the
            // ITG request below.
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_NGWDM_GET_XC");
            input = oper.getInput();
            input.setPartValue(SRC_SLOT, "0");
            input.setPartValue(SNK_SLOT, "0");
            operList.add(oper);

            // The ITG command name depends on isV8Status. Only this lookup is null-checked, and
            // the thrown exception is caught below, so the method returns 2.
            if (TESysManagerBean.getInstance().isV8Status()){
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_LIBM_GET_ITG_XC_EX");
            }else{
                oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_NGWDM_GET_ITG_XC");
            }
            if (null == oper){
                throw new RuntimeException("can't find QX. isV8Status=" + TESysManagerBean.getInstance().isV8Status());
            }
            input = oper.getInput();
            input.setPartValue(SRC_SLOT, "0");
            input.setPartValue(SNK_SLOT, "0");
            operList.add(oper);
            // Both requests go in one batch. A non-zero send result is returned as is, and nothing
            // is parsed.
            int result = sendMessage(neid, operList);
            if (result != 0)
            {
                return result;
            }
            // Index 0 is the plain query and index 1 is the ITG query, matching the add order.
            // dealWithExc tells them apart by operation name to set serviceSource.
            Operation tmpOper = (Operation) operList.get(0);
            errorCode1 = dealWithExc(tmpOper);

            tmpOper = (Operation) operList.get(1);
            errorCode2 = dealWithExc(tmpOper);

            // snc protect
            operList = new ArrayList();
            // A new list starts the second batch. The plain protection-pair operation is added as
            // a clone, and the ITG one as the object itself.
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_WXCPS_PROTPAIR");
            Input input2 = oper.getInput();
            input2.setPartValue(PROTECT_ID, "0");
            operList.add(oper.clone());

            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_ITGWXCPS_PROTPAIR");
            input2 = oper.getInput();
            input2.setPartValue(PROTECT_ID, "0");
            operList.add(oper);

            // A non-zero result here returns early, but rows from the first batch stay in
            // outputData.
            result = sendMessage(neid, operList);
            if (result != 0)
            {
                return result;
            }
            Operation tmpOper2 = (Operation) operList.get(0);
            // dealWithSNCP sends further per-group messages of its own, so this step can cause
            // more element traffic.
            errorCode3 = dealWithSNCP(tmpOper2);

            tmpOper2 = (Operation) operList.get(1);
            errorCode4 = dealWithSNCP(tmpOper2);

            // All four true gives 0. Any true gives 1. None true falls through to 2. For example,
            // if only the ITG XC reply has a rejected fault, the result is 1, and
            // performBussinessProcess returns the row errors together with the rows already
            // parsed.
            if (errorCode1 && errorCode2 && errorCode3 && errorCode4)
            {
                return 0;
            }
            else
                if (errorCode1 || errorCode2 || errorCode3 || errorCode4)
                {
                    return 1;
                }
        }
        catch (Exception ex)
        {
            log.error("expand operation object fail!", ex);
        }
        return 2;
    }

    /**
     * 处理单点交叉返回信息
     * @param oper
     * @return
     */
    @SuppressWarnings("unchecked")
    protected boolean dealWithExc(Operation oper)
    {
        RowParams rowparam = null;
        Param param = null;
        Part part = null;
        Output[] outArray = null;
        Fault[] faultList = null;
        // Rows default to source 0. Replies of either ITG XC command are tagged 1, and
        // coupleOutput requires equal sources to pair rows.
        int serviceSource = SERVICE_SOURCE_HAND;
        outArray = oper.getOutput();
        if (oper.getName().equalsIgnoreCase("NSCMD_CFG_NGWDM_GET_ITG_XC")
            || oper.getName().equalsIgnoreCase("NSCMD_LIBM_GET_ITG_XC_EX"))
        {
            serviceSource = SERVICE_SOURCE_ITG;
        }
        // Each Output is one cross-connection. Its faults are checked first, then its parts become
        // one row.
        int len = outArray.length;
        for (int i = 0; i < len; i++)
        {
            boolean isFail = false;
            Output output = outArray[i];
            faultList = output.getFault();
            int len2 = faultList.length;
            for (int j = 0; j < len2; j++)
            {
                Fault fault = faultList[j];
                // A fault other than 0 or the two accepted codes stops parsing of this whole
                // operation, records a row error and reports false.
                int code = Integer.parseInt(fault.getCode());
                if (code != 0 && code != 38662 && code != 39326)
                {
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", this.neid + "Query EXC");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    isFail = true;
                    break;
                }
            }
            if (isFail)
            {
                // Returning here leaves rows from earlier outputs of this same operation in
                // outputData.
                return false;
            }
            rowparam = new RowParams();
            Part[] partArr = output.getPart();
            // Only connections with connectStatus "3" are kept, and xctype "1" is skipped. These
            // parts and the slot, port and path parts must be present, otherwise the exception
            // reaches doQueryEXC's catch and the result becomes 2.
            part = Definitions.getParam(partArr, "connectStatus");
            String connStatus = part.getValue();
            if (!ACTIVE_STATUS.equals(connStatus))
                continue;
            part = Definitions.getParam(partArr, "xctype");
            String xctype = part.getValue();
            if (FIXED_STATUS.equals(xctype))
                continue;
            
            // oduflexslot is optional in the reply and defaults to "0".
            part = Definitions.getParam(partArr, "oduflexslot");
            param = new Param(ODU_FLEX_SLOT,"0");
            if (part != null){
            	param.setValue(part.getValue());
            }
            rowparam.addParam(param);
            
            part = Definitions.getParam(partArr, "oduflexsevtype");
            // Defaults to "-1". The reply's value is kept unless it is missing or "0".
            param = new Param("oduflexsevtype", "-1");            
            if (part != null && part.getValue() != null && !part.getValue().equals("0"))
            {
            	param.setValue(part.getValue());            	
            }
            rowparam.addParam(param);

            // The nine listed levels are stored as is. Any other level is stored as 65535, and its
            // real value overwrites oduflexsevtype, which was always added just above.
            part = Definitions.getParam(partArr, LEVEL_TYPE);
            String serviceType = part.getValue();
            // 以下级别直接显示，其他级别统一置为65535，实际级别存入oduflexsevtype
            if (serviceType.equals("534")
                || serviceType.equals("257")
                || serviceType.equals("513")
                || serviceType.equals("528")
                || serviceType.equals("529")
                || serviceType.equals("530")
                || serviceType.equals("531")
                || serviceType.equals("532")
                || serviceType.equals("533"))
            {
                param = new Param(LEVEL_TYPE, serviceType);
                rowparam.addParam(param);
            }
            else
            {
                param = new Param(LEVEL_TYPE, "65535");
                rowparam.addParam(param);
                if (rowparam.getParam("oduflexsevtype") != null){
                	rowparam.getParam("oduflexsevtype").setValue(serviceType);
                }
            }

            // The reply's rate text is read as hexadecimal by prefixing "0x". For example, "1F"
            // becomes 31. A zero value leaves "-", and text that is not hexadecimal throws, which
            // makes doQueryEXC return 2.
            part = Definitions.getParam(partArr, "oduflexsevrate");
            param = new Param("oduflexsevrate",
                    "-");
            if (part != null && part.getValue() != null)
            {
            	long value = Long.decode("0x" + part.getValue());
            	if (value != 0L) {
            		param.setValue(String.valueOf(value));
            	}
            }
            rowparam.addParam(param);
            
            // From the raw slot index, the row also gets the subrack id, the subrack name under
            // two keys, and the displayed slot id.
            part = Definitions.getParam(partArr, SRC_SLOT);
            param = new Param(SRC_SLOT, part.getValue());
            rowparam.addParam(param);
            int slotid = Integer.parseInt(part.getValue());
            rowparam.addParam(new Param("srcsubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid))));
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            rowparam.addParam(new Param("srcsubrackname", subrackName));
            rowparam.addParam(new Param("sourceSubrackName", subrackName));
            rowparam.addParam(new Param("srcshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid))));
            part = Definitions.getParam(partArr, SRC_PORT_NO);
            param = new Param(SRC_PORT_NO, part.getValue());
            rowparam.addParam(param);
            int portid = Integer.parseInt(part.getValue());
            part = Definitions.getParam(partArr, SRC_PATH_NO);
            int pathid = Integer.parseInt(part.getValue());

            // Paths are converted before storing, so caching and the mirror matching in
            // coupleOutput both compare converted values.
            pathid = convertPath(neid, slotid, portid, pathid);

            /* 统一在后台进行通道转换 */
            param = new Param(SRC_PATH_NO, String.valueOf(pathid));
            rowparam.addParam(param);
            part = Definitions.getParam(partArr, SNK_SLOT);
            param = new Param(SNK_SLOT, part.getValue());
            rowparam.addParam(param);
            slotid = Integer.parseInt(part.getValue());
            rowparam.addParam(new Param("snksubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid))));
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            rowparam.addParam(new Param("snksubrackname", subrackName));
            rowparam.addParam(new Param("sinkSubrackName", subrackName));
            rowparam.addParam(new Param("snkshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotid))));
            part = Definitions.getParam(partArr, SNK_PORT_NO);
            param = new Param(SNK_PORT_NO, part.getValue());
            rowparam.addParam(param);
            portid = Integer.parseInt(part.getValue());
            part = Definitions.getParam(partArr, SNK_PATH_NO);
            pathid = Integer.parseInt(part.getValue());

            pathid = convertPath(neid, slotid, portid, pathid);

            /* 统一在后台进行通道转换 */
            param = new Param(SNK_PATH_NO, String.valueOf(pathid));
            rowparam.addParam(param);
            // Defaults that mark a single-point row: pgno "-1", direction "1" (unidirectional),
            // isProtect "2", flag "-1". The empty board and port names are filled later by
            // encapsulataQueryData.
            param = new Param(PROTECT_ID, "-1");
            rowparam.addParam(param);
            param = new Param(DIRECTION, "1");
            rowparam.addParam(param);
            param = new Param(SRC_BOARD_NAME, "");
            rowparam.addParam(param);
            param = new Param(SRC_PORT_NAME, "");
            rowparam.addParam(param);
            param = new Param(SNK_BOARD_NAME, "");
            rowparam.addParam(param);
            param = new Param(SNK_PORT_NAME, "");
            rowparam.addParam(param);
            param = new Param(ISPROTECT, "2");
            rowparam.addParam(param);
            param = new Param("neName", this.neName);
            rowparam.addParam(param);
            param = new Param(FLAG, "-1");
            rowparam.addParam(param);
            param = new Param(SERVICE_SOURCE, String.valueOf(serviceSource));
            rowparam.addParam(param);
            
            // Rows are appended in reply order. This order decides which row survives a merge in
            // coupleOutput.
            outputData.getBussinessParams().addRowParams(rowparam);
        }
        return true;
    }

    /**
     * 处理SNCP保护交叉的返回信息
     * @param oper 消息体
     * @return 是否成功执行
     */
    @SuppressWarnings("unchecked")
    protected boolean dealWithSNCP(Operation oper)
    {
        // Works in two phases. First it collects the active groups and their protectType from the
        // pair listing. Then it sends one XC-parameter query per group and turns each reply output
        // into a row.
        RowParams rowparam = null;
        Param param = null;
        Part part = null;
        Output[] outArray = null;
        Fault[] faultList = null;
        // Maps a pgno to its protectType. It is read later to set the flag column, and for a
        // duplicated pgno the last entry wins.
        HashMap map = new HashMap();
        outArray = oper.getOutput();
        // One slot per output. Entries stay null for outputs that are not active, and null entries
        // are skipped when building queries.
        String[] strPgno = new String[outArray.length];
        int len = outArray.length;
        for (int i = 0; i < len; i++)
        {
            Output output = outArray[i];
            faultList = output.getFault();
            int code = -1;
            int len2 = faultList.length;
            // Besides 0, 38662 and 39326, code 37898 is also accepted here. The first other code
            // is logged, stored as a row error, and ends the method with false.
            for (int j = 0; j < len2; j++)
            {
                Fault fault = faultList[j];
                code = Integer.parseInt(fault.getCode());
                // 返回错误码非成功，停止处理
                if (code != 0 && code != 38662 && code != 39326 
                    && code != 37898)
                {
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    RowErrors rowError = new RowErrors();
                    Param errorParam = new Param("errorBbj", this.neid + "Query EXC");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);

                    return false;
                }
            }

            Part[] partArr = output.getPart();
            // Only groups with protectStatus "3" are queried further.
            part = Definitions.getParam(partArr, "protectStatus");
            String sncpStatus = part.getValue();
            // 只需要查询主用的
            if (!ACTIVE_STATUS.equals(sncpStatus))
            {
                continue;
            }

            part = Definitions.getParam(partArr, PROTECT_ID);
            strPgno[i] = part.getValue();

            map.put(part.getValue(),
                    Definitions.getParam(partArr, "protectType").getValue());
        }

        // The ITG pair listing selects the ITG follow-up command and tags its rows with source 1.
        // Every other listing uses the plain follow-up command.
        int serviceSource = SERVICE_SOURCE_HAND;
        if (oper.getName().equalsIgnoreCase("NSCMD_OPS_GET_ITGWXCPS_PROTPAIR"))
        {
            serviceSource = SERVICE_SOURCE_ITG;
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_ITGSNCPS_PROTPAIR_XCPARA");
        }
        else
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_OPS_GET_SNCPS_PROTPAIR_XCPARA");
        }
        ArrayList operList = new ArrayList();
        int len1 = strPgno.length;
        for (int i = 0; i < len1; i++)
        {
            if (null == strPgno[i])
            {
                continue;
            }
            // The same template's input is set to each pgno, then a clone is queued, giving one
            // follow-up operation per active group.
            Input input = oper.getInput();
            input.setPartValue(PROTECT_ID, strPgno[i]);
            operList.add(oper.clone());
        }

        // With no active groups, nothing is sent and the method returns true with no rows.
        String flag = "-1";
        if (!operList.isEmpty())
        {
            // A non-zero send result also returns true and adds no rows, so doQueryEXC still
            // counts this step as parsed.
            int result = sendMessage(neid, operList);
            if (result != 0)
            {
                return true;
            }
            Operation tmpOper3;
            int m = operList.size();
            for (int j = 0; j < m; j++)
            {
                tmpOper3 = (Operation) operList.get(j);
                Output[] outputArray = tmpOper3.getOutput();
                int len3 = outputArray.length;
                for (int k = 0; k < len3; k++)
                {

                    Output output = outputArray[k];
                    // Only the first fault of each output is checked. A non-zero code stops the
                    // remaining outputs of that operation, and processing moves on to the next
                    // group's operation.
                    int code = Integer.parseInt(output.getFault(0).getCode());
                    if (code != 0)
                    {
                        break;
                    }
                    Part[] partArr = output.getPart();
                    rowparam = new RowParams();
                    part = Definitions.getParam(partArr, "sourceSlot");
                    param = new Param("sourceSlot", part.getValue());
                    rowparam.addParam(param);
                    int slotid = Integer.parseInt(part.getValue());
                    rowparam.addParam(new Param("srcsubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid))));
                    String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                    rowparam.addParam(new Param("srcsubrackname", subrackName));
                    rowparam.addParam(new Param("sourceSubrackName", subrackName));
                    rowparam.addParam(new Param("srcshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,
                            slotid))));

                    part = Definitions.getParam(partArr, ODU_FLEX_SLOT);
                    param = new Param(ODU_FLEX_SLOT,"0");
                    if (part != null){
                    	param.setValue(part.getValue());
                    }
                    rowparam.addParam(param);
                    
                    part = Definitions.getParam(partArr, "oduflexsevtype");
                    param = new Param("oduflexsevtype", "-1");
                    if (part != null && part.getValue() != null && !part.getValue().equals("0"))
                    {
                    	param.setValue(part.getValue());
                    }
                    rowparam.addParam(param);
                    
                    part = Definitions.getParam(partArr, "oduflexsevrate");
                    param = new Param("oduflexsevrate",
                            "-");
                    if (part != null && part.getValue() != null)
                    {
                    	long value = Long.decode("0x" + part.getValue());
                    	if (value != 0L) {
                    		param.setValue(String.valueOf(value));
                    	}
                    }
                    rowparam.addParam(param);

                    part = Definitions.getParam(partArr, SRC_PORT_NO);
                    int portid = Integer.parseInt(part.getValue());
                    param = new Param(SRC_PORT_NO, part.getValue());
                    rowparam.addParam(param);
                    part = Definitions.getParam(partArr, SRC_PATH_NO);
                    int pathid = Integer.parseInt(part.getValue());
                    pathid = convertPath(neid, slotid, portid, pathid);
                    /* 统一在后台进行通道转换 */
                    param = new Param(SRC_PATH_NO, String.valueOf(pathid));
                    rowparam.addParam(param);
                    part = Definitions.getParam(partArr, SNK_SLOT);
                    param = new Param(SNK_SLOT, part.getValue());
                    rowparam.addParam(param);
                    slotid = Integer.parseInt(part.getValue());
                    rowparam.addParam(new Param("snksubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotid))));
                    subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                    rowparam.addParam(new Param("snksubrackname", subrackName));
                    rowparam.addParam(new Param("sinkSubrackName", subrackName));
                    rowparam.addParam(new Param("snkshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,
                            slotid))));
                    part = Definitions.getParam(partArr, SNK_PORT_NO);
                    portid = Integer.parseInt(part.getValue());
                    param = new Param(SNK_PORT_NO, part.getValue());
                    rowparam.addParam(param);
                    part = Definitions.getParam(partArr, SNK_PATH_NO);
                    pathid = Integer.parseInt(part.getValue());
                    pathid = convertPath(neid, slotid, portid, pathid);
                    /* 统一在后台进行通道转换 */
                    param = new Param(SNK_PATH_NO, String.valueOf(pathid));
                    rowparam.addParam(param);
                    // 级别
                    part = Definitions.getParam(partArr, LEVEL_TYPE);
                    String serviceType = part.getValue();
                    // Same level rule as in dealWithExc. Levels outside the nine listed are stored
                    // as 65535, with the real value placed in oduflexsevtype.
                    if (!(serviceType.equals("534")
                        || serviceType.equals("257")
                        || serviceType.equals("513")
                        || serviceType.equals("528")
                        || serviceType.equals("529")
                        || serviceType.equals("530")
                        || serviceType.equals("531")
                        || serviceType.equals("532")
                        || serviceType.equals("533")))
                    {
                        param = new Param(LEVEL_TYPE, "65535");
                        rowparam.addParam(param);
                        if (rowparam.getParam("oduflexsevtype") != null){
                        	rowparam.getParam("oduflexsevtype").setValue(serviceType);
                        }
                    }
                    else{
                    	param = new Param(LEVEL_TYPE, serviceType);
                    	rowparam.addParam(param);
                    }
                    // 保护ID
                    part = Definitions.getParam(partArr, PROTECT_ID);
                    param = new Param(PROTECT_ID, part.getValue());
                    rowparam.addParam(param);
                    // The flag is reset for each row and becomes "5" only when the group's
                    // protectType is "5". encapsulataQueryData leaves "5" as it is and overwrites
                    // any other value.
                    flag = "-1";
                    if (map.containsKey(part.getValue()))
                    {
                        String sncpType = (String) map.get(part.getValue());
                        if ("5".equals(sncpType))
                        {
                            flag = sncpType;
                        }
                    }
                    // SNCP rows also start as unidirectional. coupleOutput may set direction "0"
                    // on the surviving row of a matched pair.
                    param = new Param(DIRECTION, "1");
                    rowparam.addParam(param);
                    param = new Param(SRC_BOARD_NAME, "");
                    rowparam.addParam(param);
                    param = new Param(SRC_PORT_NAME, "");
                    rowparam.addParam(param);
                    param = new Param(SNK_BOARD_NAME, "");
                    rowparam.addParam(param);
                    param = new Param(SNK_PORT_NAME, "");
                    rowparam.addParam(param);
                    // 主备操作单元
                    part = Definitions.getParam(partArr, "protectUnit");
                    // isProtect comes from the reply's protectUnit, so coupleOutput pairs only
                    // rows of the same unit.
                    param = new Param(ISPROTECT, part.getValue());
                    rowparam.addParam(param);
                    param = new Param(FLAG, flag);
                    rowparam.addParam(param);
                    param = new Param(SERVICE_SOURCE, String.valueOf(serviceSource));
                    rowparam.addParam(param);

                    outputData.getBussinessParams().addRowParams(rowparam);
                }
            }
        }
        return true;
    }

    /**
     * 转换通道ID
     * @param neid 网元id
     * @param slotID 槽位
     * @param portID 端口
     * @param pathID 通道id
     * @return 通道id映射值
     */
    private int convertPath(int neid, int slotID, int portID, int pathID)
    {
        // Board type 4281 in mode 185 keeps the element's path id. Every other case is mapped by
        // TEWDMEXCUtil, and the board mode is looked up only for that board type.
        TEConfigurationDataMgr cfgBean = TEConfigurationDataMgr.getInstance();
        int boardType = cfgBean.getBoardType(neid, slotID);
        int tempPathID = pathID;

        // 单板类型4281工作在模式185时通道ID不转换
        if (boardType == 4281)
        {
            int boardMode = TEGetBoardMode.getBoardMode(neid, slotID);
            if (boardMode == 185)
            {
                return tempPathID;
            }
        }
        tempPathID = TEWDMEXCUtil.convertPathIDNe2NM(neid, slotID, portID, pathID);
        return tempPathID;
    }

    /**
     * <p>
     * 封装Gendata方法所需的参数信息
     * @param data 单盘EXC查询数据
     * @return 单板EXC查询数据
     */
    @SuppressWarnings("unchecked")
    public Datainterface encapsulataQueryData(Datainterface data)
    {
        // Null data, null params or zero rows are returned unchanged. Otherwise each row gets
        // board names, port names and a computed flag, and rows whose source or sink slot has no
        // board are removed.
        if (null == data || null == data.getBussinessParams())
        {
            return data;
        }
        int rowLength = data.getBussinessParams().getRowParamsCount();
        if (rowLength <= 0)
        {
            return data;
        }
        RowParams row = null;
        Param[] rowparams = null;
        Param param = null;
        String boardName = "";
        String portName = "";
        int boardType = -1;
        int portID = -1;
        int slotID = -1;
        int flag = -1;
        int fixExcFlag = -1;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // The count is re-read on every pass, and i is stepped back after a removal, so the row
        // that moves into index i is not skipped.
        for (int i = 0; i < data.getBussinessParams().getRowParamsCount(); i++)
        {
            flag = 0;
            fixExcFlag = 0;
            row = (RowParams) data.getBussinessParams().getRowParams(i);
            rowparams = row.getParam();
            // A row with no parameters ends the method at once, leaving the rows after it without
            // names or flag.
            if (rowparams.length <= 0)
            {
                return data;
            }
            /* 源方向，单板名和端口名 */
            param = Datainterface.getParam(rowparams, SRC_SLOT);
            slotID = Integer.parseInt(param.getValue());
            if (null == configurDataMgr.getBoard(neid, slotID))
            {
                // A row whose source slot has no configured board is dropped before any of its
                // fields change.
                data.getBussinessParams().removeRowParams(i);
                i--;
                rowLength --;
                continue;
            }
            row.addParam(new Param("srcsubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotID))));
            String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            row.addParam(new Param("srcsubrackname", subrackName));
            row.addParam(new Param("sourceSubrackName", subrackName));
            row.addParam(new Param("srcshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotID))));
            boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
            boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            param = Datainterface.getParam(rowparams, SRC_BOARD_NAME);
            param.setValue(boardName);

            param = Datainterface.getParam(rowparams, SRC_PORT_NO);
            portID = Integer.parseInt(param.getValue());
            portName = configurDataMgr.getPortName(neid, slotID, boardType, portID);
            param = Datainterface.getParam(rowparams, SRC_PORT_NAME);
            param.setValue(portName);
            // Source port 1 or 2 sets fixExcFlag, which later stops the sink port from overriding
            // the flag.
            if (portID == 1 || portID == 2)
            {
                fixExcFlag = 1;
            }
            // Source port 201 on board types 924 to 926 sets the flag to 1.
            if (portID == 201
                && (boardType == 926 
                    || boardType == 925
                    || boardType == 924))
            {
                flag = 1;
            }
            /* 宿方向，单板名和端口名 */
            param = Datainterface.getParam(rowparams, SNK_SLOT);
            slotID = Integer.parseInt(param.getValue());
            // The sink check runs after the source subrack parameters were added, but the whole
            // row is removed anyway.
            if (configurDataMgr.getBoard(neid, slotID) == null)
            {
                // 宿单板不存在时移除该行
                data.getBussinessParams().removeRowParams(i);
                i--;
                rowLength --;
                continue;
            }
            boardType = configurDataMgr.getBoard(neid, slotID).getBoardType();
            boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            param = Datainterface.getParam(rowparams, SNK_BOARD_NAME);
            param.setValue(boardName);

            param = Datainterface.getParam(rowparams, SNK_PORT_NO);
            portID = Integer.parseInt(param.getValue());
            portName = configurDataMgr.getPortName(neid, slotID, boardType, portID);

            param = Datainterface.getParam(rowparams, SNK_PORT_NAME);
            param.setValue(portName);
            row.addParam(new Param("snksubrackid", String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid, slotID))));
            subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
            row.addParam(new Param("snksubrackname", subrackName));
            row.addParam(new Param("sinkSubrackName", subrackName));
            row.addParam(new Param("snkshowslotid", String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid, slotID))));
            // Applies only when the source port is not 1 or 2, using the sink's board type. For
            // example, source port 201 on board 925 sets flag 1, and a sink port of 1 then resets
            // it to 0.
            if (fixExcFlag != 1)
            {
                if (portID == 1 || portID == 2){
                    flag = 0;
                }
                if (portID == 201
                    && (boardType == 926
                        || boardType == 925
                        || boardType == 924))
                {
                    flag = 1;
                }
            }

            /**
             * 如果判断是SNC保护，则方向以下单查询时传入的结果为准
             */
            param = Datainterface.getParam(rowparams, FLAG);
            // The "5" written by dealWithSNCP is kept. Every other value, including the "-1"
            // default, becomes the computed 0 or 1.
            if (!param.getValue().equals("5"))
            {
                param.setValue(String.valueOf(flag));
            }
        }
        return data;
    }

    /**
     * Always true, so performBussinessProcess writes the operation log on every return path.
     */
    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }
}
