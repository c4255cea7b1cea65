/*
 * Queries WDM board attributes from a network element and turns the replies into a Datainterface
 * for display. performBussinessProcess drives one request: it reads the slot from the first input
 * row, loads the attribute-to-command mapping and language resources, builds and filters the
 * operation list, calls the subclass hook doBeforeQuery, sends the commands in batches, calls
 * doAfterQuery, then hands the replies to handleMessage. handleMessage cleans the raw operations
 * with handleOperation and processSpecialOperation, converts them to rows, and post-processes
 * those rows by board type, updating the port-mode alarm cache and the port name cache along the
 * way. State is shared through instance fields set at the start of a request (neid, slotId,
 * inputData, operationList, outputData, boardMode, isByfunction, isLatency), so the later methods
 * only give meaningful results after performBussinessProcess has set them.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TELCTFunBlock;
import com.huawei.nglct.nelist.model.TESpecialBoardData;
import com.huawei.nglct.nelist.model.TEWDMInterfaceGradeDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TENEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TESimpleModelUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.device.port.TEVirtualPortUtil;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.io.TEFileUtil;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.TEResourceManager;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgCmdFactory;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgQueryBean;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * WDM接口业务处理基类
 */
public abstract class TEQueryWDMInfBean extends TEGenCfgQueryBean
{
    /**
     * 超时时间：60秒
     */
    protected static int TIME_OUT = 60;

    /**
     * 无效的值255
     */
    private static final String INVAILIDVALUE2 = "255";
    
    /**
     * 代表支持或有效的1
     */
    private static final String SUP = "1";
    
    /**
     * 代表不支持或无效的0
     */
    private static final String UNSUP = "0";
    
    /**
     * 存放网元版本
     */
    protected String neVersion = "";
    
    /**
     * 板件模式错误码：39729
     */
    private static final String ERRCODE_ILLEGALWORKINGMODE = "39729";

    /**
     * 默认通路号
     */
    private static final int DEFAULT_PATH = 1;

    /**
     * 板件模式
     */
    private int boardMode = -1;
    /**
     * Board types for which filterOperationList swaps NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST_EXT_EX
     * for NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST; the next constant is the second board type of the
     * same pair.
     */
    private static final int BDTYPE_TN96LTX = 2356;
    private static final int BDTYPE_TN96LSC = 2559;
    
    /**
     * 上报标志
     */
    protected boolean isUploadFlag = false;
    
    /**
     * 是否按功能查询
     */
    protected boolean isByfunction = false;
    /**
     * byfunction中，是否只查询时延
     */
    private boolean isLatency = false;
    
    /**
     * Slots whose configuration buffering is started before the query and stopped in the finally
     * block; each request appends its slot, and the same list object is passed to both the start
     * and the stop call.
     */
    ArrayList<Integer> slotIDList = new ArrayList<Integer>();
    /**
     * {@inheritDoc}
     * @param neid {@inheritDoc}
     * @param subFunc {@inheritDoc}
     * @param inputData {@inheritDoc}
     * @param memeryData {@inheritDoc}
     * @param user {@inheritDoc}
     * @param ipAddress {@inheritDoc}
     * @return {@inheritDoc} 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, 
        Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // Runs one query end to end, and every early return leaves an error message on outputData.
        // The finally block always stops the method and subrack buffers started below, even after
        // an exception. Any exception thrown in these steps, such as a non-numeric slotid or a
        // failure inside handleMessage, is logged and replaced by the same generic error message
        // used when the mapping file cannot be parsed. When isUploadFlag is set the method returns
        // null after the commands are sent and skips all result handling.
        try
        {
            // The request values go into fields because filterOperationList, hanldeOtnModelPath,
            // handleMessage, getFilterErrorCodeList and isNeedExpandOperObj read them instead of
            // taking them as parameters.
            this.neid = neid;
            this.subFunc = subFunc;
            this.inputData = inputData;
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // outputData is created before the NE check so that every early return has an object
            // to carry its error message.
            this.outputData = new Datainterface();
            if (null == neObj)
            {
                log.info("Get ne object fail!");
                this.outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090596385));
                return this.outputData;
            }

            // isByfunction must be set before isLatency runs, because isLatency only returns true
            // when this field is already true.
            isByfunction = isByFunction(inputData);
            isLatency = isLatency( inputData);

            // 得到槽位
            slotId = Integer.parseInt(inputData.getBussinessParams().
                getRowParams(0).getParam("slotid").getValue());slotIDList.add(slotId);
            
            // Buffering starts once slotId is known; the matching stop and clear calls sit in the
            // finally block, so the buffers are released on every exit path.
            TEConfigurationDataMgr.getInstance().startMethodBuffer(neid,slotIDList );
            TENEConfigurationDataMgr.getInstance().startBufferSubrack(neid);
            
            // 板类型
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
            
            // 以下板类型需要查询板件模式
            if (boardType == 2447
                || boardType == 2358
                || boardType == 2383
                || boardType == 2820
                || boardType == 2360
                || boardType == 2362
                || boardType == 2818
                || boardType == 2819
                || boardType == 2371
                || boardType == 2372
                || boardType == 2379
                || boardType == 2555
                || boardType == 2821)
            {
                // Only the board types listed above get their working mode queried. For any other
                // board, boardMode keeps its current value (-1 initially), so the mode-169 filter
                // in filterOperationList and the mode 30/31 skip in hanldeOtnModelPath do not
                // apply.
                String tempMode = QueryWDMMode.queryBoardMode(neid, slotId);
                boardMode = QueryWDMMode.convertBoardMode(tempMode);
            }
            
            // 解析属性与qx映射文件
            String fileName = subFunc.getGenCfgAttrDesPath().getContent();
            // The command mapping file is resolved under the nemgr directory of the resource root,
            // using the relative path configured on the sub-function.
            StringBuffer funCmdFilePath = new StringBuffer("nemgr").append(
                File.separator).append(fileName);
            String path = TEResourceManager.getPath() + funCmdFilePath.toString();
            TEGenCfgFunCmd funCmd = TEGenCfgCmdFactory.getInstance().getFunCmd(path);
            // A null command object ends the request before any command is built or sent; the
            // finally block still releases the buffers.
            if (null == funCmd)
            {
                log.info("Parse atrribute To qx mapping file fail!");
                this.outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090646019));
                return this.outputData;
            }
            
            // 加载多语言
            String parentPath = TEFileUtil.getParentPath(fileName);
            // Climbs three directory levels up from the mapping file's path. The language-specific
            // attribres_<language>.ini is then looked up under that folder's resource profile
            // gencfg directory.
            parentPath = TEFileUtil.getParentPath(parentPath);
            parentPath = TEFileUtil.getParentPath(parentPath);
            StringBuffer filePath = new StringBuffer("nemgr").append(File.separator).
                append(parentPath).append(File.separator).append(
                    TEPathManager.RESOURCE_PROFILE_PATH).append("gencfg").
                    append(File.separator).append("attribres_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                            ".ini");
            this.res = TEResourceUtil.getInstance(filePath.toString());
            
            // 获取查询操作列表
            this.operationList = 
                getQueryOperationList(funCmd, inputData);
            // An empty operation list means there is nothing to query, so the request stops with
            // an error before any command is sent.
            if (null == this.operationList || this.operationList.isEmpty())
            {
                log.info("The operationlist is null!");
                this.outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(1090597951));
                return this.outputData;
            }
            
            // 滤除不需要查询属性的操作
            filterOperationList(this.operationList, slotId, boardType);
            
            // 入参中获取callfrom
            int callfrom = TEBD05WDMInfUtil.getIntParam(
                inputData.getBussinessParams().getRowParams(0), 
                "callfrom", 
                0);
            
            // With callfrom 1, the list is filtered once more against the input, and after
            // handleMessage the output is filtered by the same utility. callfrom defaults to 0
            // when the first input row lacks it.
            if (1 == callfrom)
            {
                TEBD05WDMInfUtil.filterOperationBeforeSend(inputData, operationList);
            }
            
            // 滤除后的操作列表为空
            if (this.operationList.isEmpty())
            {
                log.info("Filter result:The operationlist is null!");
                
                // An empty list after filtering is reported with error code 0 when callfrom is 1,
                // and with a different error code otherwise.
                if (1 == callfrom)
                {
                    this.outputData.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(0));
                }
                else
                {
                    this.outputData.setErrorMessage(
                        TEErrorResourceUtil.getErrorMessage(1090593051));
                }
                
                return this.outputData;
            }
            
            // The subclass hook runs after all filtering, so it sees the final list and may still
            // change it before sending.
            doBeforeQuery(funCmd, boardType);
            
            // 发送操作命令
            if (!this.operationList.isEmpty())
            {
                // The elapsed time is measured only for the debug log lines below.
                long begintime = System.currentTimeMillis();

                OperationResult result =
                    sendBatCommand(this.neid, this.operationList);
                long endtime = System.currentTimeMillis();
                long time = endtime - begintime;
                // A null result, which sendBatCommand returns only for an empty list, counts as
                // success. A non-zero retCode becomes the output error message, and no reply is
                // processed.
                if (null != result && 0 != result.retCode)
                {
                    log.debug("send command fail!The errorCode is :"
                        + result.retCode + "and spent time = "
                        + time);

                    this.outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(result.retCode));
                    return this.outputData;
                }
                log.debug("send command success! SlotID = "
                    + slotId + " and spent time = " + time);
            }
            
            // doAfterQuery runs before the upload check, so subclasses receive the replies even on
            // the upload path.
            doAfterQuery(funCmd, boardType);
            // 上报流程，直接返回空
            if (isUploadFlag)
            {
                // On the upload path the caller gets no Datainterface at all; the finally block
                // still runs.
                return null;
            }
            
            // 处理返回的数据
            hanldeOtnModelPath(this.operationList);
            
            // The filter list is built from operationList as it stands after sending, before
            // handleMessage removes any operations, because its last entry depends on the list
            // size.
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            this.handleMessage(neid, subFunc, this.operationList,
                               filterErrorCodeList);
            
            if (1 == callfrom)
            {
                TEBD05WDMInfUtil.filterOperationAfterSend(inputData, outputData);
            }
            
            // operationlog日志记录
            if (isNeedOperationlog() && null != user)
            {
                // An operation log entry is written only when isNeedOperationlog allows it and a
                // user name was supplied.
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }
        }
        // 处理流程中的异常处理
        catch (Exception e)
        {
            log.info("query WDM interface Exception", e);

            this.outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(1090646019));
        }
        finally
        {
        	// Stops buffering for the same slot list and clears the NE's subrack buffer, matching
        	// the two start calls made before the query.
        	TEConfigurationDataMgr.getInstance().stopMethodBuffer(neid,slotIDList );
        	TENEConfigurationDataMgr.getInstance().clearBufferSubrack(neid);
        }

        return this.outputData;
    }
    
    /**
     * 分批下发命令
     * @param neID 网元ID
     * @param allOperList 操作集合信息
     * @return 返回结果
     */
    protected OperationResult sendBatCommand(int neID, List<Operation> allOperList)
    {
        // Sends the operations in batches of 50 and pauses 100 ms after each successful batch. For
        // example, 120 operations go out as indexes 0-49, 50-99 and 100-119. The loop stops at the
        // first batch whose retCode is non-zero and returns that result, so later batches are
        // never sent; otherwise the last batch's result is returned. An empty list sends nothing
        // and returns null. The caller reads the replies from the same Operation objects
        // afterwards.
        OperationResult result = null;
        ArrayList operList = null;
        int m = 50;
        int n = allOperList.size();
        
        for(int i=0; i<n; i+=m)
        {
            operList = new ArrayList();
            // The last batch may be shorter, so the subList end is clamped to the list size.
            if((i+m)>n)
            {
                operList.addAll(allOperList.subList(i, n));
            }
            else
            {
                operList.addAll(allOperList.subList(i, i+m));
            }

            // Each batch is copied into a fresh list before sending and uses the timeout from
            // getTimeOut().
            result = TENECommMgr.getInstance().sendCommand(neID, operList,
                getTimeOut());
            if (0 == result.retCode)
            {
                // 休眠100毫秒
                try
                {
                    Thread.sleep(100);
                }
                catch (InterruptedException e)
                {
                    log.error("TEGenCfgQueryBean thread sleep error! ", e);
                }
            }
            else
            {
                break;
            }
        }

        return result;
    }
    
    /**
     * 发送命令之前的特殊处理，由子类实现
     * @param funCmd 功能命令
     * @param boardType 板类型
     */
    protected abstract void doBeforeQuery(TEGenCfgFunCmd funCmd,int boardType);
    
    /**
     * 发送命令之后的特殊处理，由子类实现
     * @param funCmd 功能命令
     * @param boardType 板类型
     */
    protected abstract void doAfterQuery(TEGenCfgFunCmd funCmd,int boardType);
    
    /**
     * 滤除不需要的查询操作
     * @param operationList 操作列表
     * @param slotid 板盘槽位标识
     * @param boardType 板类型
     */
    @Override
    @SuppressWarnings("rawtypes")
	protected void filterOperationList(List operationList, int slotid, 
        int boardType)
    {
        // Applies three board-specific rules to the operation list in place. For board types 723,
        // 2051 and 2052, the first NSCMD_CFG_GET_WAVELEN_LOG operation is replaced by a new
        // NSCMD_CFG_GET_WAVELEN_EX for the same slot. The replacement is appended at the end of
        // the list rather than placed at the old index.
        if(723 == boardType || 2051 == boardType || 2052 == boardType)
        {
            // 这些板类型的波长查询操作替换为NSCMD_CFG_GET_WAVELEN_EX
            Operation tmpOper = null;
            int m = operationList.size();
            for (int i = 0; i < m; i++)
            {
                tmpOper = (Operation)operationList.get(i);
                if ("NSCMD_CFG_GET_WAVELEN_LOG".equals(tmpOper.getName()))
                {
                    // Only the slotid input is set on the new operation; the replaced operation's
                    // input is not reused here, unlike in the LTX rule below.
                    Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_GET_WAVELEN_EX");
                    oper.getInput().getPart("slotid").setValue(slotid+"");
                    operationList.remove(tmpOper);
                    operationList.add(oper);
                    // Breaking right after the removal stops the index loop from continuing over a
                    // list that has just changed.
                    break;
                }
            }
        }
        
        // LTX盘获取光口波长范围，需要替换操作为不同版本
        if (BDTYPE_TN96LTX == boardType
            || BDTYPE_TN96LSC == boardType)
        {
            // For the two LTX-type boards, the extended range query is swapped for
            // NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST, and the new operation reuses the same Input
            // object. processSpecialOperation later turns that operation's bitmap reply into a
            // range string through convertToRange.
            Operation tmpOper = null;
            int m = operationList.size();
            for (int i = 0; i < m; i++)
            {
                tmpOper = (Operation)operationList.get(i);
                if ("NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST_EXT_EX"
                    .equals(tmpOper.getName()))
                {
                    Operation oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST");
                    oper.setInput(tmpOper.getInput());
                    operationList.remove(tmpOper);
                    operationList.add(oper);
                    break;
                }
            }
        }
        
        // 这些板类型在板件模式169下不需要获取空帧标志
        if (boardType == 2358
            || boardType == 2360
            || boardType == 2362
            || boardType == 2371
            || boardType == 2372
            || boardType == 2379)
        {
            // For these boards, every operation whose name starts with NSCMD_CFG_GET_OTNNULL_FALG
            // is removed when boardMode is 169. The iterator's remove allows deletion while
            // looping. boardMode is only set for the board types listed in
            // performBussinessProcess, so this rule depends on that earlier mode query.
            Operation tmpOper = null;
            Iterator iter = operationList.iterator();
            while (iter.hasNext())
            {
                tmpOper = (Operation)iter.next();
                if (tmpOper.getName().startsWith("NSCMD_CFG_GET_OTNNULL_FALG")
                    && 169 == boardMode)
                {
                    iter.remove();
                }
            }
        }
    }
    
    /**
     * 处理返回的数据，根据WDM处理要求特殊处理数据，再组装数据
     * @param neid 网元id
     * @param subfunc 接口的功能定义信息
     * @param operationList QX返回的操作结果列表
     * @param filterErrorCodeList 滤除的错误码
     */
    @SuppressWarnings("rawtypes")
	public void handleMessage(int neid, SubFunc subfunc,
        ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // The order of steps matters. handleOperation and processSpecialOperation rewrite the raw
        // replies before TEGenCfgDataConvertor builds rows from them, and every later step edits
        // those rows in outputData. neVersion is refreshed from the NE's host version on each
        // call.
        handleOperation(operationList);
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // 取网元版本信息
        neVersion= neObj.getHostVersion();
        
        // 特殊操作单独处理
        processSpecialOperation(neid, operationList);
        
        // 数据组装
        this.outputData = TEGenCfgDataConvertor.convertToDatainterface(neid, 
            slotId, subfunc, operationList, filterErrorCodeList);
        // If conversion yields nothing, an empty output with the error message for code 0 is
        // substituted, so the following steps work on an empty row set.
        if (null == this.outputData)
        {
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());
            this.outputData.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neid, 0));
        }
        
        // 特殊数据处理
        String slotid = null;
        int boardtype = 0;
        Param param = null;
        List<Integer> slotIdList = new ArrayList<Integer>();
        
        // Collects slotid from every input row. slotid ends up holding the last row's value, which
        // alone decides the board type, while the full list is used to refresh board info.
        RowParams[] rows = inputData.getBussinessParams().getRowParams();
        for (int i=0; i<rows.length; i++)
        {
            param = rows[i].getParam("slotid");
            if (null != param)
            {
                slotid = param.getValue();
                slotIdList.add(Integer.valueOf(slotid));
            }
        }
        // When no input row has a slotid, a NumberFormatException is thrown;
        // performBussinessProcess catches it and reports a generic error.
        if (null == slotid)
        {
            throw new NumberFormatException("null");
        }
        else
        {
            boardtype = TEConfigurationDataMgr.getInstance().
                getBoardType(neid, Integer.parseInt(slotid));
            
            switch(boardtype)
            {
                // For board type 1573, the board information of all requested slots is queried
                // again before the output is post-processed.
                case 1573:
                    // 更新单板信息
                    TEQueryBoardInfoBean.queryBoardInfo(neid, slotIdList);
                    break;
                default:
                    break;
            }
            
            // Row cleanup runs before updateMemo, grade handling and the later filters, so rows
            // removed here never reach the alarm cache or the grade step.
            specialHandleOutputData(neid, slotid, boardtype);

            // 更新mode缓存，送入出参之前处理
            updateMemo(slotid, getServiceTypeMapForupdateMemo());
            // 按级别处理数据
            TEWDMInterfaceGradeDataMgr.handleMessageByGrade(neid, boardtype, operationList, 
                outputData);
            
            //特殊处理TOM盘中的fb和端口级别的关系
            filterFor52Tom(neid, Integer.valueOf(slotid), boardtype, outputData);
            //对Port部分进行排序，确保按照端口号升序排在前面
            sortByPortOtn(outputData);  
            // Board type 3348 gets extra handling, which differs depending on whether the request
            // came by function.
            if(boardtype==3348)
            {
                if (!isByfunction)
                {
                    if (outputData.getBussinessParams().getRowParamsCount() > 0)
                    {
                        RowParams rowParams = outputData.getBussinessParams().getRowParams(0);
                        RowParams newRowParams = (RowParams)rowParams.clone();

                        // 从后向前移除W32开头的属性
                        int count = newRowParams.getParamCount();
                        for (int i = count - 1; i >= 0; i--)
                        {
                            // 遇到板件状态或WDM类型属性时退出循环
                            if (newRowParams.getParam(i).getName().indexOf("W32BRD_ATTR_BOARD_CPRIBD_STATE") != -1
                                || newRowParams.getParam(i).getName().indexOf("W32BRD_ATTR_CFGWDMTYPE") != -1)
                            {
                                break;
                            }
                            if (newRowParams.getParam(i).getName().indexOf("W32") != -1)
                            {
                                newRowParams.removeParam(newRowParams.getParam(i));
                            }
                        }
                        // In each output row, the first row error whose attrId is testtype is
                        // dropped. A row left with no errors, for port 201 and path 1, then gets
                        // W32BRD_ATTR_START_COMPENSATION shown as /.
                        int len = outputData.getBussinessParams().getRowParamsCount();
                        for (int i = 0; i < len; i++)
                        {
                            RowParams rowparam = outputData.getBussinessParams().getRowParams(i);
                            int errcount = rowparam.getRowErrorsCount();
                            for (int j = 0; j < errcount; j++)
                            {
                                RowErrors rowError = rowparam.getRowErrors(j);
                                if (rowError.getParam("attrId") != null
                                    && "testtype".equals(rowError.getParam("attrId").getValue()))
                                {
                                    rowparam.removeRowErrors(rowError);
                                    break;
                                }
                            }
                            if (rowparam.getRowErrorsCount() == 0)
                            {
                                if (rowparam.getParam("port") != null
                                    && rowparam.getParam("port").getValue().equals("201"))
                                {
                                    if (rowparam.getParam("path") != null
                                        && rowparam.getParam("path").getValue().equals("1"))
                                    {

                                        rowparam.addParam("W32BRD_ATTR_START_COMPENSATION", "/");
                                    }

                                }
                            }
                        }
                    }
                }
                else
                {
                    // 如果是ByFunction，
                    if(isLatency &&outputData.getBussinessParams().getRowParamsCount()>0)
                    {
                        // When only latency was requested, row 0 is cloned and its W32 attributes
                        // are stripped from the end backwards until the board-state attribute is
                        // reached.
                        RowParams rowParams = outputData.getBussinessParams()
                           .getRowParams(0);


                            RowParams newRowParams = (RowParams)rowParams.clone();

                            //从后向前移除W32开头的属性
                            int count = newRowParams.getParamCount();
                            // isPort stays true only if no board-state attribute was found during
                            // the backward scan, which means row 0 holds port data.
                            boolean isPort = true;
                            for(int i = count-1;i>=0;i--)
                            {
                                //遇到板件状态属性时退出循环
                                if(newRowParams.getParam(i).getName().indexOf("W32BRD_ATTR_BOARD_CPRIBD_STATE")!= -1)
                                {
                                    isPort = false;
                                    break;
                                }
                                if(newRowParams.getParam(i).getName().indexOf("W32")!= -1)
                                {
                                    newRowParams.removeParam(newRowParams.getParam(i));
                                }
                            }
                            //只查询时延时，只保留201端口的时延行
                            if(isPort)
                            {
                                // All rows are replaced by the single clone, set to port 201, that
                                // port's configured name, path 1 and a compensation value of /.
                                // The clone must already carry port, portname and path params for
                                // these setValue calls.
                                outputData.getBussinessParams().clearRowParams();

                                String portName = TEConfigurationDataMgr
                                    .getInstance().getPortName(neid,
                                        Integer.parseInt(slotid),
                                        201);
                                newRowParams.getParam("port").setValue("201");
                                newRowParams.getParam("portname").setValue(portName);
                                newRowParams.getParam("path").setValue("1");
                                newRowParams.addParam("W32BRD_ATTR_START_COMPENSATION", "/");
                                outputData.getBussinessParams().addRowParams(newRowParams);
                            }


                    }
                }
            }
            
            // Errors are sorted by port last, after all the row removals and additions above.
            sortErrorByPortOtn(outputData);
        }
    }
    
    /**
     * 用于刷新MODE缓存所使用
     * <p>
     * 从outputData中取各端口的业务类型信息
     * @return Map 包含PORT与该PORT待配置的业务信息
     */
    @SuppressWarnings("rawtypes")
	private Map getServiceTypeMapForupdateMemo()
    {
        // Builds a map from port to a list of payload types, using every output row that carries
        // W32PORT_ATTR_ST_SERVICETYPE. Rows are read from last to first, so each list is in
        // reverse row order; two rows for port 3 give a two-element list under key "3". Rows with
        // an empty or non-digit value are skipped. Any row that has a numeric service type must
        // also carry a port param.
        Map serviceTypeMap = new HashMap();
        String srvTypeStr = null;
                
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(
                i);
            if (null != rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE"))
            {
                srvTypeStr = rowParams.getParam("W32PORT_ATTR_ST_SERVICETYPE")
                    .getValue();
                // Skips null, empty and non-digit values.
                if (null != srvTypeStr && !srvTypeStr.isEmpty() && isNumber(srvTypeStr))
                {
                    String payloadType = QueryWDMMode.getPayloadType(Integer.parseInt(srvTypeStr));
                    ArrayList serviceTypeList = null;
                    
                    // 取port值
                    String port = rowParams.getParam("port").getValue();
                    if (serviceTypeMap.containsKey(port))
                    {
                        serviceTypeList = (ArrayList)serviceTypeMap.get(port);
                    }
                    else
                    {
                        serviceTypeList = new ArrayList();
                        serviceTypeMap.put(port, serviceTypeList);
                    }
                    
                    serviceTypeList.add(payloadType);
                }
            }
        }
        
        return serviceTypeMap;
    }
    
    /**
     * 判断传入的字符串是否全部由数字字符组成
     * <p>判断方法：从左到右遍历，如果出现非数字字符则直接返回false；null时返回true
     * 
     * @param str 要判断的字符串
     * @return 如果全为数字则返回true，否则返回false
     */
    private boolean isNumber(String str)
    {
        // An empty string also passes, because the loop never runs; the caller checks isEmpty
        // separately.
        if (null != str)
        {
            int jLen = str.length();
            
            for (int j = 0; j < jLen; j++)
            {
                if (!Character.isDigit(str.charAt(j)))
                {
                    return false;
                }
            }
        }
        
        return true;
    }
    
    /**
     * 对返回数据做特殊处理
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param boardtype 板类型
     * 
     */
    @SuppressWarnings("unchecked")
    private void specialHandleOutputData(int neid, String slotid, int boardtype)
    {
        //TOM盘的端口与通路信息，用于判断端口是否有效
        HashMap<Integer, List<Integer>> nePortPathMap = 
            TEConfigurationDataMgr.getInstance().getBoardPortPathMap(neid,
                1573, Integer.parseInt(slotid));
        // Walks the rows from last to first, so removeRowParams(i) never shifts a row that has not
        // been visited yet. The port/path map is always fetched for board type 1573, whatever the
        // current board type, and is consulted only in the 1573 cases below.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            RowParams rowParams = outputData.getBussinessParams().getRowParams(
                i);
            // A row with neither params nor errors is dropped.
            if (rowParams.getParamCount() == 0 && rowParams.getRowErrorsCount() == 0)
            {
                outputData.getBussinessParams().removeRowParams(i);
            }
            else
            {
                Param portParam = rowParams.getParam("port");
                // A row carrying the board LPT enable attribute is board-level. Its port, path and
                // portname params are removed, and portParam is cleared so the port checks below
                // are skipped.
                if (null != rowParams.getParam("W32BRD_ATTR_BOARD_LPTENABLE") && portParam != null)
                {
                    //去掉多余的端口属性数据
                    rowParams.removeParam(rowParams.getParam("port"));
                    if(rowParams.getParam("path")!= null)
                    {
                        rowParams.removeParam(rowParams.getParam("path"));    
                    }
                    if(rowParams.getParam("portname")!= null)
                    {
                        rowParams.removeParam(rowParams.getParam("portname"));
                    }
                    portParam = null;
                }
                
                // 删除端口号为0的数据行
                if (portParam != null && "0".equals(portParam.getValue()))
                {
                    // Rows for port 0 are removed outright, with or without errors, and no value
                    // conversion runs for them.
                    outputData.getBussinessParams().removeRowParams(i);
                    continue;
                }
                else
                {
                    try
                    {
                        if (rowParams.getRowErrorsCount() > 0)
                        {
                            //移除无效端口的错误行
                            RowErrors[] rowErrors = rowParams.getRowErrors();
                            // For board 1573, errors that name a port absent from the port/path
                            // map are removed. This loop reassigns portParam, so afterwards it
                            // holds the port of the row's first error (rowErrors[0]), or null if
                            // that error has no port.
                            for(int index = rowErrors.length - 1; index >= 0; index--)
                            {
                                RowErrors errrow = rowErrors[index];
                                portParam = errrow.getParam("port");
                                //增加port的有效性判断
                                if(portParam != null)
                                {
                                    switch(boardtype)
                                    {
                                        case 1573:
                                            if (!nePortPathMap.containsKey(Integer.valueOf(portParam.getValue())))
                                            {
                                                rowParams.removeRowErrors(errrow);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                        
                        // When the row had errors, the checks below use the error port left by the
                        // loop above; otherwise they use the row's own port.
                        if (portParam != null)
                        {
                            //端口为0且没有错误时移除
                            if ("0".equals(portParam.getValue())
                                && rowParams.getRowErrorsCount() == 0)
                            {
                                outputData.getBussinessParams().removeRowParams(i);
                                continue;
                            }
                            
                            switch(boardtype)
                            {
                                case 1573:
                                    // For board 1573, a port that is not a key in the port/path
                                    // map removes the whole row, and the value processors are
                                    // skipped for it.
                                    if (!nePortPathMap.containsKey(Integer.valueOf(portParam.getValue())))
                                    {
                                        outputData.getBussinessParams().removeRowParams(i);
                                        continue;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    } 
                    catch (Exception e)
                    {
                        // A failure in these checks, such as a non-numeric port value in
                        // Integer.valueOf, is only logged; the row is kept and still converted
                        // below.
                        TELogFactory.getNormalLogger().error("wdm interface program inner error：\n", e);
                    }
                    
                    // 时延值超过有符号32位范围时转换为负数
                    if (boardtype == 3348 && rowParams.getParam("W32PORT_ATTR_OTN_LATENCE_VALUE") != null)
                    {
                        // Values above 2147483647 are read as unsigned 32-bit and turned signed by
                        // subtracting 2^32. For example, 4294967295 becomes -1 and 2147483648
                        // becomes -2147483648; non-numeric values are left unchanged.
                        String attribueValue = rowParams.getParam("W32PORT_ATTR_OTN_LATENCE_VALUE").getValue();
                        if (TEStringUtils.isNumber(attribueValue) && Long.parseLong(attribueValue)  > 2147483647)
                        {
                            long value = Long.parseLong(attribueValue) - (1L<<32);
                            rowParams.getParam("W32PORT_ATTR_OTN_LATENCE_VALUE").setValue(String.valueOf(value));
                        }
                    }
                    
                    // 各个属性显示前，必需调用相应的转换器转换一下
                    RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_MDBANDLOG").specialProcessRowData(outputData, neid, i);
                    // Each named processor receives the whole outputData and the current row
                    // index. The calls run in this fixed order for every kept row; rows removed
                    // with continue above never reach them.
                    RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_MDBAND").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_UPDOWNWAVE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_MUTLOSSIN").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RATEDPOWER").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_INFIBERPOW").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32BRD_ATTR_GAIN").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_GOALPOWER").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_LOCKPOWER").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_MAINBACKINIT").specialProcessRowData(outputData, neid, i);
                    
                    // 转换器
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_OAMSPOWER_VALUE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_OAWORKVALUE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_WAVELENTYPE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_ST_SERVICETYPE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_CLIENTSERVICEMODE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PORTSVCMODE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32BD_ATTR_SUBBDTYPE").specialProcessRowData(outputData, neid, i);
                    
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PMDCOEF").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DISPCOEF").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PMD_TH").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_TOLERANCE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DCVALUE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DCMVALUE1").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DCMVALUE").specialProcessRowData(outputData, neid, i);
                    
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_STDGAIN").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_ATTENUATION").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_STARTUPTH").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_STARTDOWNTH").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RUNALARMUPTH").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_RUNALARMDOWNTH").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_ASECALIBRATE").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_DISPCOEF_EX").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_PORTCAM").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_FIBERLENGTH").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_GRIDLESS_CNTRFREQ").specialProcessRowData(outputData, neid, i);
                    RowDataProcessorFactory.getInstance().buildProcessor("W32PORT_ATTR_NAME").specialProcessRowData(outputData, neid, i);
                }
            }
        }
    }

    /**
     * 对特定操作的返回结果做特殊处理
     * @param neid 当前NE id
     * @param operationList 操作列表
     */
    @SuppressWarnings("unchecked")
	private void processSpecialOperation(int neid, ArrayList operationList)
    {
        // Rewrites raw replies by operation name before conversion. For most names only
        // getOutput(0) and its first fault are examined, so a rule applies only when that first
        // output reports code 0 or the specific code named. An operation may match several of the
        // independent if blocks below.
        int m = operationList.size();
        for (int k = 0; k < m; k++)
        {
            Operation operation = (Operation) operationList.get(k);
            
            // 返回38662且结果为空时，上报“/”并清除错误码
            if (operation.getName().equals("NSCMD_CFG_GET_WAVELENRSV"))
            {
                // A 38662 fault with no value is turned into a success that shows /, so the row is
                // not reported as an error.
                Output output = operation.getOutput(0);
                if(output.getFault(0).getCode().equals(String.valueOf(38662)))
                {
                    Part part = output.getPart(
                        "W32BRD_ATTR_WAVELENRSV");
                    if (part.getValue() == null)
                    {
                        part.setValue("/");
                        output.getFault(0).setCode(String.valueOf(0));
                    }
                }
            }
            
            // 接收波长检验,返回值为255时上报“/”
            if (operation.getName().equals("NSCMD_CFG_GET_RECWAVELEN"))
            {
                // Only successful replies are checked, and a returned value of 255
                // (INVAILIDVALUE2) is displayed as /.
                Output output = operation.getOutput(0);
                if(output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Part part = output.getPart(
                        "W32PORT_ATTR_RECWAVETYPE");
                    if(INVAILIDVALUE2.equals(part.getValue()))
                    {
                        part.setValue("/");
                    }
                }
            }
            
            // 波长类型检验,返回值为255时上报“/”
            if (operation.getName().startsWith("NSCMD_CFG_GET_WAVELEN_LOG"))
            {
                // Matching is by prefix, so every operation whose name starts with
                // NSCMD_CFG_GET_WAVELEN_LOG is covered, longer names included.
                Output output = operation.getOutput(0);
                if(output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Part part = output.getPart(
                        "W32PORT_ATTR_CFGWAVELENTYPE");
                    if(INVAILIDVALUE2.equals(part.getValue()))
                    {
                        part.setValue("/");
                    }
                }
            }
            // 返回结果没有通路时，补充默认通路1
            if (operation.getName().equals("NSCMD_CFG_GET_WORKBAND_LOG")
                || operation.getName().equals("NSCMD_CFG_GET_WORKBAND")
                || operation.getName().equals("NSCMD_CFG_GET_WDMMODE"))
            {
                // A successful reply without a path part gets path 1, the same value as
                // DEFAULT_PATH.
                Output output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0))
                    && output.getPart("path") == null)
                {
                    Part part = new Part();
                    part.setName("path");
                    part.setValue(String.valueOf(1));
                    output.addPart(part);
                }
            }
            if (operation.getName().equals("NSCMD_CFG_GET_PORT_NAME")
                || operation.getName().equals("NSCMD_CFG_GET_LOOP_WDM"))
            {
                // Port-name and loop queries get input path 1 when it is missing, typed int like
                // the parts added by handlePortOperationInput.
                if (null == operation.getInput().getPart("path"))
                {
                    Part part = new Part();
                    part.setName("path");
                    part.setValue(String.valueOf(1));
                    part.setType("int");
                    operation.getInput().addPart(part);
                }
            }
            if (operation.getName().equals("NSCMD_CFG_GET_PORT_NAME"))
            {
                // 设备出参中没有通路时补充默认通路
                for (int i = operation.getOutputCount() - 1; i >= 0; i--)
                {
                    // Outputs are visited from last to first, so removeOutput(i) does not skip the
                    // next output.
                    if (null == operation.getOutput(i).getPart("path"))
                    {
                        Part part = new Part();
                        part.setName("path");
                        part.setValue(String.valueOf(1));
                        operation.getOutput(i).addPart(part);
                    }
                    
                    // 缓存端口名称
                    if (operation.getOutput(i).getPartValue("slotid") != null
                        && operation.getOutput(i).getPartValue("port") != null)
                    {
                        // The port name is cached per output. The board type below is looked up
                        // for the request's slotId field, not for the slotID parsed from this
                        // output.
                        int slotID = Integer.parseInt(operation.getOutput(i)
                            .getPartValue("slotid"));
                        int portID = Integer.parseInt(operation.getOutput(i)
                            .getPartValue("port"));
                        
                        int boardType = TEConfigurationDataMgr.getInstance().
                            getBoardType(neid, slotId);
                        
                        // MSOTN板去掉该类型的虚端口
                        if(TEVirtualPortUtil.isMSOTNBoard(boardType))
                        {
                            // On MSOTN boards, outputs for virtual ports of type 63210 are dropped
                            // before any name is cached.
                            if(TEVirtualPortUtil.getVPortsByPortType(boardType, 
                                63210).contains(portID))
                            {
                                operation.removeOutput(i);
                                
                                continue;
                            }
                        }
                        String pName = operation.getOutput(i).getPartValue("W32PORT_ATTR_NAME");
                        // The name passes through replaceSpecialStr and, when it is not empty, is
                        // stripped of invalid XML characters before fillModifyPortName stores it.
                        pName = IOStreamConvertor.replaceSpecialStr(pName);
                        if (!pName.isEmpty())
                        {
                            pName = TEStringUtils.removeInvalidXMLChar(pName);
                        }
                        TEConfigurationDataMgr.getInstance().fillModifyPortName(
                            neid, slotID, 0, portID, pName);
                    }
                }
            }
            // 出参端口以接口入参为准
            if (operation.getName().equals("NSCMD_CFG_GET_PORTROUTE"))
            {
                Output output = operation.getOutput(0);
                if (output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    // A successful port-route reply takes its port value from the request input,
                    // overriding whatever the device returned.
                    String portID = operation.getInput().getPartValue("port");
                    output.getPart("port").setValue(portID);
                }
            }
            if(operation.getName().equals("NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST_EXT_EX"))// LTX盘针对光口波长处理
            {
                // For the extended range query, any value other than 0 is prefixed with 1&&, so 40
                // becomes 1&&40; a value of 0 is left as is.
                Output output = operation.getOutput(0);             
                if(output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Part part = output.getPart("W32PORT_ATTR_WAVELENGTH_RANGE");
                    
                    if(part != null && part.getValue() != null && !part.getValue().equals("0"))
                    {
                        part.setValue("1"+"&&"+part.getValue());
                    }
                }
            }
            if(operation.getName().equals("NSCMD_CFG_GET_WAVELENGTH_RANGE_ADJUST"))// LTX盘针对光口波长范围处理
            {
                // The plain range query returns a hex bitmap, which convertToRange rewrites into a
                // list of bit positions and ranges.
                Output output = operation.getOutput(0);             
                if(output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    Part part = output.getPart("W32PORT_ATTR_WAVELENGTH_RANGE");
                    convertToRange(part);
                }
            }
            
            if(operation.getName().equals("NSCMD_CFG_GET_OTN_OHTRANS"))
            {
                Output output = operation.getOutput(0);
                if(output.getFault(0).getCode().equals(String.valueOf(0)))
                {
                    // 开销透传为0时保持0，否则取开销类型
                    Part part = output.getPart("overheadtype");
                    // Applies only when an overheadtype part has a value. A
                    // W32PORT_ATTR_OTN_OHTRANS value of 0 stays 0; any other value is replaced by
                    // the overhead type.
                    if(null != part && null != part.getValue())
                    {
                        String overheadType = output.getPartValue("W32PORT_ATTR_OTN_OHTRANS").equals("0") ? "0" : output.getPartValue("overheadtype");
                        output.getPart("W32PORT_ATTR_OTN_OHTRANS").setValue(overheadType);
                    }
                }
            }
            
            // 出参没有槽位时，从入参中补充槽位
            if (operation.getName().equals("NSCMD_OLS_GET_OCHNIM_ALMENABLE"))
            {
                // Every output of the NSCMD_OLS_GET_OCHNIM_ALMENABLE query that lacks slotid gets
                // the input's slotid, typed int.
                int count = operation.getOutputCount();
                for(int i = 0; i<count; i++)
                {
                    Output output = operation.getOutput(i);
                    if((null == output.getPart("slotid")) && (null != operation.getInput().getPart("slotid")))
                    {
                        Part part = new Part();
                        part.setName("slotid");
                        part.setValue(operation.getInput().getPart("slotid").getValue());
                        part.setType("int");
                        output.addPart(part);
                    }
                }
            }
        }
    }

    /**
     * 52tm盘要特殊处理，如果某个PORT口配置的FB与PORT的级别（ODU0或ODU1）不一致，
     * 就要从outputData里去掉.这里的PORT指201,203,205,207
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param boardtype 板件类型
     * @param outputData 需送出的数据  
     */
    private void filterFor52Tom(int neid, int slotid, int boardtype, Datainterface outputData)
    {
        // Runs only when grade display is on and only for board type 1573. Rows with errors or
        // without a port are kept. For ports 201, 203, 205 and 207 whose _grade_ is ODU0 or ODU1,
        // the row is removed when that grade does not appear among the function blocks configured
        // on the port.
        if (TESysManagerBean.getInstance().getShowGrade() == 0)
        {
            return;
        }
        if (boardtype != 1573)
        {
            return;
        }
        ArrayList result = null;
        result = TESpecialBoardData.getInstance()
            .getChannelPathFBList(neid, slotid, "", boardtype);
        String fbs = "";
        String port = "";
        String grade = "";
        RowParams rowParams = null;
        // Rows are visited backwards so that removals keep the indexes of earlier rows valid.
        for (int i = outputData.getBussinessParams().getRowParamsCount() - 1; i >= 0; i--)
        {
            rowParams = outputData.getBussinessParams().getRowParams(i);
            if (rowParams.getRowErrorsCount() > 0 || null == rowParams.getParam("port"))
            {
                continue;
            }
            port = rowParams.getParam("port").getValue();
            // Every error-free row with a port must carry _grade_; its value is upper-cased before
            // comparing.
            grade = rowParams.getParam("_grade_").getValue().toUpperCase();
            // The commas around both the list and the port prevent partial matches: port 20
            // searches for ,20, which is not found, so that row is skipped.
            if (",201,203,205,207,".indexOf("," + port + ",") < 0)
            {
                continue;
            }
            fbs = getPortFBs(port, result).toUpperCase();
            // Example: port 203 with grade ODU1 and function blocks ODU-0 and ODU-0 gives fbs
            // ODU0ODU0, which lacks ODU1, so the row is removed. Rows with any other grade are
            // never filtered here.
            if (grade.equals("ODU0")
                || grade.equals("ODU1"))
            {
                if (fbs.indexOf(grade) < 0)
                { // FB与端口级别不一致的话就remove掉
                    outputData.getBussinessParams().removeRowParams(i);
                }
            }
        }
    }
    
    private String getPortFBs(String port, ArrayList result)
    {
        // Concatenates the names of all function blocks in result whose portid equals the port,
        // scanning from the end of the list. ODU-0 and ODU-1 are written as ODU0 and ODU1 so they
        // match the _grade_ values. A null list gives an empty string, so filterFor52Tom then
        // removes every ODU0/ODU1 row of the listed ports.
        if (null == result)
        {
            return "";
        }
        TELCTFunBlock fb = null;
        StringBuilder sb = new StringBuilder();
        String grade = "";
        for (int i = result.size() - 1; i >= 0; i--)
        {
            fb = (TELCTFunBlock)result.get(i);
            if (("" + fb.portid).equals(port))
            {
                grade = fb.name;
                if (grade.equals("ODU-0"))
                {
                    grade = "ODU0";
                }
                else if (grade.equals("ODU-1"))
                {
                    grade = "ODU1";
                }
                sb.append(grade);
            }
        }
        return sb.toString();
    }
    
    /**
     * 根据端口的业务类型更新告警适配缓存中的端口mode
     * @param slotId 槽位
     * @param serviceTypeMap 该端口配置的服务类型情况
     */
    private void updateMemo(String slotId, Map serviceTypeMap)
    {
        // Sets one mode per port in the alarm adapter cache: WDM_OTN if any of the port's service
        // types is WDM_OTN, else WDM_SDH if present, else WDM_NONE. For example, a list holding
        // WDM_SDH and WDM_OTN gives WDM_OTN. It uses the neid field, and both the slot and port
        // strings must parse as integers.
        Iterator iter = serviceTypeMap.entrySet().iterator();
        Map.Entry entry = null;
        
        while (iter.hasNext())
        {
            entry = (Map.Entry)iter.next();
            
            String portId = (String)entry.getKey();
            ArrayList serviceTypeList = (ArrayList)entry.getValue();
            
            String serviceType = null;
            
            // 此处保证如果是多服务的话，以有OTN优先，否则有SDH，最后以NONE情况处理
            if (serviceTypeList.contains("WDM_OTN"))
            {
                serviceType = "WDM_OTN";
            }
            else if (serviceTypeList.contains("WDM_SDH"))
            {
                serviceType = "WDM_SDH";
            }
            else
            {
                serviceType = "WDM_NONE";
            }
            
            TEAlarmAdapterCache.getInstatce().setPortMode(neid, Integer.parseInt(
                slotId), Integer.parseInt(portId), serviceType);
        }
    }
    
    /**
     * 判断指定的属性是否为需要展开操作的属性
     * @param attrId 要判断是否需要展开的属性ID
     * @return 需要展开操作则返回true，否则返回false 
     */
    public boolean isNeedExpandOperObj(String attrId)
    {
        // The NE type decides which attributes are exempt from expansion. Type 67 exempts only the
        // two monitored-wavelength attributes, while any other type, or an NE not found in the
        // list, exempts the eight listed below. Every other attribute returns true. The method
        // reads the neid field, so it reflects the NE of the current request.
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        if (null != neObj && neObj.getNEType() == 67)
        {
            // 以下属性不需要展开
            if (attrId.equals("W32WAVE_ATTR_MONWAVELEN")
                || attrId.equals("W32WAVE_ATTR_MONWAVETYPE"))
            {
                return false;
            }
        }
        else
        {
            // 以下属性不需要展开
            if (attrId.equals("W32PORT_ATTR_NAME")
                || attrId.equals("W32WAVE_ATTR_MONWAVELEN")
                || attrId.equals("W32WAVE_ATTR_MONWAVETYPE")
                || attrId.equals("W32PORT_ATTR_DCMVALUE")
                || attrId.equals("W32PORT_ATTR_DCUFIBERTYPE")
                || attrId.equals("W32PORT_ATTR_COMPENSATIONDIS")
                || attrId.equals("W32WAVE_ATTR_WMUWAVEENABLE")
                || attrId.equals("W32WAVE_ATTR_WMUWAVETYPE"))
            {
                return false;
            }
        }
        
        return true;
    }
    
    /**
     * 获取需要滤除的错误码列表
     * <p>
     * 操作多于一个时，额外滤除板件模式错误码39729
     * @return codeList 滤除的错误码集合
     */
    @Override
    @SuppressWarnings("unchecked")
	public ArrayList getFilterErrorCodeList()
    {
        // Builds a new list on each call, holding Integer codes. The board-mode code 39729 is
        // added only when the operation list holds more than one operation, so a single-operation
        // query does not filter that code.
        ArrayList codeList = new ArrayList();
        codeList.add(Integer.valueOf(38662));
        codeList.add(Integer.valueOf(38737));
        codeList.add(Integer.valueOf(38759));
        codeList.add(Integer.valueOf(17154));
        codeList.add(Integer.valueOf(39555));
        codeList.add(Integer.valueOf(38751));
        codeList.add(Integer.valueOf(38752));
        codeList.add(Integer.valueOf(38671));
        codeList.add(Integer.valueOf(42296));
        codeList.add(Integer.valueOf(41914));
        codeList.add(Integer.valueOf(38777));
        codeList.add(Integer.valueOf(41102));
        codeList.add(Integer.valueOf(39170));
        codeList.add(Integer.valueOf(39171));
        codeList.add(Integer.valueOf(41500));
        codeList.add(Integer.valueOf(38754));
        codeList.add(Integer.valueOf(43165));
        codeList.add(Integer.valueOf(39460)); 
        codeList.add(Integer.valueOf(41913)); 
        codeList.add(Integer.valueOf(38720));
        codeList.add(Integer.valueOf(38722));
        
        // 多个操作时，板件模式不符的错误码也滤除
        if (operationList.size() > 1)
        {
            // The code is kept as a String constant and converted with Integer.valueOf, so it
            // compares equal to the other Integer entries.
            codeList.add(Integer.valueOf(ERRCODE_ILLEGALWORKINGMODE));
        }
        
        return codeList;
    }
    
    /**
     * 是否需要operationlog日志记录
     * <p>
     * 默认需要operationlog日志记录
     * @return 是否需要operationlog日志记录 
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Subclasses can override this to skip the operation log; in this class the log is always
        // written when a user is given.
        return true;
    }
    
    /**
     * 对操作结果的特殊处理
     * @param operationList 操作结果
     */
    private void handleOperation(ArrayList operationList)
    {
        // Reviews each operation by the first fault of its first output, iterating backwards so
        // remove(index) is safe; operations with no outputs are left alone. Codes 38671, 41761,
        // 41500 and 38664 drop the operation entirely, so it yields no row. Codes 38669, 42296 and
        // 41914 keep it: empty output parts are filled from the input part of the same name, or
        // with /, and a 42296 or 41914 fault on each output is reset to 0 while 38669 stays.
        Operation aOperation = null;
        for (int index = operationList.size() - 1; index >= 0; index--)
        {
            aOperation = (Operation) operationList.get(index);
            if (aOperation.getOutputCount() == 0) 
            {
                continue;
            }
            String errorCode = aOperation.getOutput(0).getFault(0).getCode();
            
            // 返回38671、41761、41500、38664的操作直接移除
            if (errorCode.equals("38671") || errorCode.equals("41761") || errorCode.equals("41500") ||
                    errorCode.equals("38664"))
            {
                operationList.remove(index);
            }
            else if (errorCode.equals("38669") || errorCode.equals("42296")
                || errorCode.equals("41914"))
            {
                Input input = aOperation.getInput();
                Output[] outputArr = aOperation.getOutput();
                for (int i = 0; i < outputArr.length; i++)
                {
                    Part[] partArr = outputArr[i].getPart();
                    // 给设备参数赋默认值
                    for (int j = 0; j < partArr.length; j++)
                    {
                        // 如果部件值为空就从发送的参数中去取
                        String partValue = partArr[j].getValue();
                        // For example, an empty port part in the output takes the port value sent
                        // in the input, while an empty attribute part with no input counterpart
                        // shows /.
                        String inputPartValue = input.getPartValue(partArr[j].getName());
                        
                        if (partValue == null || partValue.equals(""))
                        {
                            if (inputPartValue != null)
                            {
                                partArr[j].setValue(inputPartValue);
                            }
                            else
                            {
                                partArr[j].setValue("/");
                            }
                        }
                    }
                    if (outputArr[i].getFault(0).getCode().equals("42296")
                        || outputArr[i].getFault(0).getCode().equals("41914"))
                    {
                        outputArr[i].getFault(0).setCode("0");
                    }
                }
            }
        }
    }
    
    /**
     * 处理端口类型的查询属性参数
     * <p>
     * 添加缺省通路信息 
     * @param input 输入对象
     */
    protected void handlePortOperationInput(Input input)
    {
        // Adds path = DEFAULT_PATH (1), typed int, to an input that has a port but no path; inputs
        // without a port are left untouched.
        if (null != input.getPart("port")
            && null == input.getPart("path"))
        {
            Part part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(String.valueOf(DEFAULT_PATH));
            input.addPart(part);
        }
    }
    
    /**
     * 处理端口写操作的参数
     * <p>
     * 添加缺省通路信息 
     * @param output 输出对象
     */
    protected void handlePortOperationOutput(Output output)
    {
        // Applies the same default path to a single reply output that has a port but no path.
        if (null != output.getPart("port")
            && null == output.getPart("path"))
        {
            Part part = new Part();
            part.setName("path");
            part.setType("int");
            part.setValue(String.valueOf(DEFAULT_PATH));
            output.addPart(part);
        }
    }
    
    /**
     * 处理操作列表中通路在网元和简单模型之间的转换
     * @param operationList 操作请求列表
     */
    @SuppressWarnings("rawtypes")
	protected void hanldeOtnModelPath(List operationList)
    {
        // Converts NE path numbers into simple-model path numbers for ports that support the
        // simple model. Board type and grade come from the request's slotId, so this fits
        // single-board queries only. Before any check, each operation's input that has a port gets
        // a default path.
        Operation aOperation = null;
        TEOTNModelDataMgr otnModelInstance = TEOTNModelDataMgr.getInstance();

        // 取board类型，仅适用于单板配置
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        int grade = otnModelInstance.getGradeFromBoard(boardType);

        // 对操作做预处理，以利于查询端口和通路信息
        for (int index = operationList.size() - 1; index >= 0; index--)
        {
            aOperation = (Operation) operationList.get(index);
            handlePortOperationInput(aOperation.getInput());
            Output[] outputArr = aOperation.getOutput();

            // 判断当前端口是否支持简单模型
            Part portPart = aOperation.getInput().getPart("port");
            // Conversion applies only when the input has a port, the board supports the simple
            // model on that port, and the port number is at most 51. The layer is derived from the
            // operation name.
            if (portPart != null && otnModelInstance.isSupportSimpleModePort(boardType, Integer.parseInt(portPart.getValue()))
                && Integer.parseInt(portPart.getValue()) <= 51)
            {
                int layer = otnModelInstance.getLayerFromAttrID(aOperation.getName());

                // inputPathPart is read after handlePortOperationInput, so with the base
                // implementation it is present whenever the input has a port.
                Part inputPathPart = aOperation.getInput().getPart("path");
                
                for (int i = 0; i < outputArr.length; i++)
                {
                    handlePortOperationOutput(outputArr[i]);
                    // 输出中有端口值时以输出端口为准
                    if (outputArr[i].getPart("port").getValue() != null)
                    {
                        portPart = outputArr[i].getPart("port");
                    }
                    // 板件模式30、31下端口9、10不做转换
                    if (boardMode == 30 || boardMode == 31)
                    {
                        // In board modes 30 and 31, outputs for ports 9 and 10 keep their NE path
                        // unchanged.
                        int port = Integer.parseInt(portPart.getValue());
                        if (port == 9 || port == 10)
                        {
                            continue;
                        }
                    }
                    Part pathPart = outputArr[i].getPart("path");
                    if (pathPart != null && pathPart.getValue() != null)
                    {
                        // When the output has a path, it is converted and the same simple-model
                        // path is written back to the input path, so input and output agree.
                        int nePath = Integer.parseInt(pathPart.getValue());
                        int nmPath = TESimpleModelUtil.getSimplePath(boardType, Integer
                            .parseInt(portPart.getValue()), nePath, layer, grade);

                        pathPart.setValue(String.valueOf(nmPath));

                        if (inputPathPart != null)
                        {
                            inputPathPart.setValue(String.valueOf(nmPath));
                        }
                    }
                    else
                    {
                        // 输出中没有通路值时，转换入参中的通路
                        if (inputPathPart != null)
                        {
                            // When the output has no path, the input path is converted in place
                            // instead.
                            int nePath = Integer.parseInt(inputPathPart.getValue());
                            int nmPath = TESimpleModelUtil.getSimplePath(boardType, Integer
                                .parseInt(portPart.getValue()), nePath, layer, grade);

                            inputPathPart.setValue(String.valueOf(nmPath));
                        }
                    }
                }
            }
        }

    }
    
    /**
     * 根据入参获取查询属性的列表
     * @param rowparams 待查询的端口
     * @return attrList rowparam中attrId的列表
     * 
     */
    public ArrayList getQueryAttrList(RowParams rowparams)
    {
        // Collects the values of every param named attrId, compared case-insensitively, in param
        // order with duplicates kept; a row without such params gives an empty list.
        ArrayList attrList = new ArrayList();
        String paramName = "";
        int m = rowparams.getParamCount();
        for (int i = 0; i < m; i++)
        {
            paramName = rowparams.getParam(i).getName();
            if (("attrId").equalsIgnoreCase(paramName))
            {
                attrList.add(rowparams.getParam(i).getValue());
            }
        }
        
        return attrList;
    }

    /**
     * 将十六进制位图转换为范围字符串，无有效位时为“/”
     * @param part 波长范围参数
     */
    private void convertToRange(Part part)
    {
        // Turns a hex bitmap into 1-based bit positions, counting from the most significant bit of
        // the first byte. Each pair of hex digits becomes 8 bits, left-padded with zeros. An odd
        // trailing digit is ignored, and a non-hex pair throws NumberFormatException. Runs of set
        // bits become start&&end, single set bits become one number, and the entries are joined
        // with commas.
        if(part!=null && part.getValue() != null)
        {
            String res = part.getValue();
            String tmp = null;
            StringBuilder sb = new StringBuilder("");
            int iLen = res.length()/2;
            for(int i = 0; i < iLen; i++)
            {
                tmp = res.substring(i*2 ,i*2+2);
                
                tmp = Integer.toBinaryString(Integer.valueOf(tmp, 16));
                
                if (tmp.length() < 8)
                {
                    for(int j = 8; j > tmp.length(); j--)
                    {
                        sb.append("0");
                    }
                }
                
                sb.append(tmp);
            }
            
            StringBuilder resSb = new StringBuilder("");
            // start holds the index of the last 0 seen (-1 before any) and end the index of the
            // last 1. A run is written when a 0 follows it or when it reaches the final bit, as
            // positions start+2 through end+1. Example: E0 gives 11100000, and the 0 at index 3
            // closes the run 0..2, giving 1&&3. Example: 40 gives 01000000, which yields 2.
            int start = -1;
            int end = -1;            
            int jLen = sb.length();
            for(int j = 0; j < jLen; j++)
            {
                tmp = sb.substring(j,j+1);                
                if("1".equals(tmp))
                {
                    end = j;                    
                    if(j == sb.length()-1 && end > start)
                    {
                        if((end - 1) == start)
                        {
                            resSb.append(end+1).append(",");
                        }
                        else
                        {
                            resSb.append(start + 2).append("&&").append(
                                end + 1).append(",");
                        }
                    }
                }
                else if("0".equals(tmp))
                {
                    if(end > start)
                    {
                        if((end - 1) == start)
                        {
                            resSb.append(end+1).append(",");
                        }
                        else
                        {
                            resSb.append(start + 2).append("&&").append(
                                end + 1).append(",");
                        }
                    }
                    
                    start = j;                    
                }                
            }
            
            // The trailing comma is trimmed. A bitmap with no set bits, or an empty or one-digit
            // value, yields /.
            int resSbLen = resSb.toString().endsWith(",") ? resSb.length() - 1: resSb.length();
            if(0 == resSbLen)
            {
                part.setValue("/");
            }
            else
            {
                part.setValue(resSb.substring(0, resSbLen));
            }
        }
    }
    
    /**
     * 判断网元版本是否是新版本
     * 
     * @param neType 网元类型
     * @param version 网元版本
     * @return 是否新版本
     */
    public static boolean isNewNeVersion(int neType, String version)
    {
        // Decides by the third dot-separated field of the version. NE type 67 with 01, or NE type
        // 51 with 01 to 04, counts as old; every other combination, other NE types included,
        // counts as new. For types 67 and 51 the version needs at least three fields, or the array
        // index throws.
        String[] ver = version.split("\\.");
        
        if (neType == 67 && ver[2].equals("01"))
        {
            return false;
        }
        
        if (neType == 51
            && (ver[2].equals("01") || ver[2].equals("02")
                || ver[2].equals("03") || ver[2].equals("04")))
        {
            return false;
        }
        
        return true;
    }
    
    /**
     * 是否按功能进行查询
     * @param inputData 入参
     * @return ture if yes ,otherwise false
     */
    protected boolean isByFunction(Datainterface inputData)
    {
        // The first row whose byFun param has a value decides, and only the exact string true
        // counts; later rows are not read. Without any byFun param, the request is not by
        // function.
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            Param tmpParam = rowparams.getParam("byFun");
            if (tmpParam != null && tmpParam.getValue() != null)
            {
                return tmpParam.getValue().equals("true");  
            }
        }
        return false;
    }
    
    /**
     * byfunction中，是否只查询时延
     * @param inputData 入参
     * @return ture if yes ,otherwise false
     */
    protected boolean isLatency(Datainterface inputData)
    {
        // Scans the value of every param in every row for W32BRD_ATTR_START_COMPENSATION, the
        // attribute handleMessage later adds to port 201 rows. It returns true only when
        // isByfunction is already set, so it must be called after isByFunction.
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param tmpParam;
        int rowlen = businessparams.getRowParamsCount();
        for (int row = 0; row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            for(int j=0,len = rowparams.getParamCount();j<len;j++)
            {
                tmpParam = rowparams.getParam(j);
                if(tmpParam.getValue().equals("W32BRD_ATTR_START_COMPENSATION") )
                {
                    if(isByfunction)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
