/*
 * Answers an MSTP query on an Ethernet board in one of two ways. If the input says not to query
 * port groups, the request goes to the superclass unchanged. Otherwise queryPortGroup reads the
 * board's port groups, records the MSTP ones in portGroupIDArray and queues 48 MSTI-info queries
 * for the first MSTP group. performBussinessProcess then sends these queries, and handleMessage
 * turns the replies into rows, puts the port group list in front and rewrites root port values.
 * Errors from the port group step are returned as row errors, and the operation log is written as
 * one entry.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * MSTP(以太网盘)MST查询MSTI ID、查询端口组、查询STP端口参数bean类 <p>
 * 查询VB上的所有MSTI ID
 * 查询端口组
 * 查询STP端口参数
 *
 */
public class TEQueryMstiBean extends TENEExplorerBean
{

    /**
     * 端口组查询失败时的行错误列表
     */
    private ArrayList rowErrorList = new ArrayList();
    
    /**
     * 端口组ID串
     */
    private StringBuffer portGroupIDArray = new StringBuffer();
    
    /**
     * generic tag PROTOCOL_TYPE 协议类型 1:MSTP 2:RSTP
     */
    private final static String MSTP = "1";

    /**
     * Expects isQeryPortGroup and slotid in the first input row; any exception in the flow is
     * logged, and the caller then receives null instead of a Datainterface.
     */
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Sets the inherited state that queryPortGroup and sendMessage work from; operationList
        // starts empty, so only the commands queued below are sent.
        this.neid = neid;
        subfunc = subFunc;
        this.inputData = inputData;
        operationList = new ArrayList();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        try
        {
        	// 1、获取输入、输出参数
            BussinessParams businessparams = inputData.getBussinessParams();
            
            RowParams rowparams = businessparams.getRowParams(0);

            String isQeryPortGroup = rowparams.getParam("isQeryPortGroup").getValue();
            String slotid = rowparams.getParam("slotid").getValue();
            
            // 2、判断是否需要查询端口组
            if ("false".equals(isQeryPortGroup)) // 只查询STP端口参数
            {
            	// 调用父类方法，查询STP端口参数
                return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
            }

            // 3、查询端口组
            int resultCode = -1;
            // Returns 0 on success, the sendMessage result if the send fails, or the first
            // non-zero fault code in the reply.
            resultCode = queryPortGroup(slotid);
            
            // 4、判断端口组是否查询出错
            if (resultCode != 0)
            {
                // Any failure reaches the caller as code 2, and the specific codes live in the row
                // errors. When the send itself failed, rowErrorList got no entry, so only code 2
                // is returned.
                resultCode = 2;// 缺省错误码

                // Each row error becomes its own output row.
                int size = rowErrorList.size();
                for (int i = 0; i < size; i++)
                {
                    RowParams rParam = new RowParams();
                    RowErrors rError = (RowErrors) rowErrorList.get(i);
                    rParam.addRowErrors(rError);
                    outputData.getBussinessParams().addRowParams(rParam);
                }
                
                // 设置错误码
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
                outputData.setErrorMessage(bigErr);
                
                // 端口组查询失败，采集七合一日志
                if (isNeedOperationlog())
                {
                    // The call passes a seventh argument, true, so it resolves to an inherited
                    // overload rather than the six-argument writeLog defined below.
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData, true);
                }

                return outputData;
            }
            
            // operationList is empty when the reply held no MSTP port group, because MSTI queries
            // are only queued for one; then code 0 is returned with no rows and no log.
            if (null == operationList
                    || 0 == operationList.size()) // 操作队列为空，不需要发命令
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));

                return outputData;
            }
            
            // 5、下发FOP消息,查询MSTI信息
            int result = sendMessage(neid, subFunc);

            // Replies are converted only after a successful send; on failure outputData keeps its
            // empty rows and gets the send error.
            if (result == 0)
            {
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            // 采集端口组和查询MSTI ID的七合一日志，合并到一条
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData, true);
            }
        }
        catch (Exception e)
        {
            // 打印日志
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return outputData;
    }
    
    /**
     * Sends one work-mode query with vbid 0 for the slot and walks every reply. It stops at the
     * first non-zero fault code, records a row error with the NE name plus subrack, the board
     * name, the slot and an empty vbid, and returns that code. Otherwise it appends each MSTP
     * group ID and a comma to portGroupIDArray and leaves 48 MSTI-info queries queued for the
     * first MSTP group only.
     */
    private int queryPortGroup(String slotid)
    {
        boolean flag = false;
        
        Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_GET_MST_WORKMODE_WBID");
        Input input = oper.getInput();
        input.setPartValue("vbid", "0");
        input.setPartValue("slotid", slotid);
        operationList.add(oper);

        int result = sendMessage(neid);
        if(result != 0)
        {
            return result;
        }

        // The work-mode operation is taken from the queue before the queue is cleared, so the MSTI
        // queries added later are the only ones left in operationList.
        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        
        // 遍历FOP响应消息，记录日志，并提取信息
        int outputCount = outputArr.length;
        for (int i = 0; i < outputCount; i++)
        {
            Output output = outputArr[i];

            Fault[] faultArr = output.getFault();

            int faultCount = faultArr.length;
            for (int j = 0; j < faultCount; j++)
            {
                Fault fault = faultArr[j];
                
                // Integer.parseInt throws on a null or non-numeric code; performBussinessProcess
                // catches that and returns null.
                int code = Integer.parseInt(fault.getCode());
                if (code != 0)
                {
                    // 打错误日志
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));

                    // 获取网元名
                    TENE neObj = TENEListMgr.getInstance().getNE(neid);
                    String neName = neObj.getNEName();

                    // 获取板卡名
                    TEBoard bd = neObj.getBoard(Integer.parseInt(slotid));
                    String bdName = bd.getBoardName();
                    
                    // 获取子框名
                    String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.valueOf(slotid));
                    
                    //设置错误信息
                    RowErrors rowError = new RowErrors();

                    // The NE name and the subrack name are joined with a dash into one nename
                    // value.
                    Param errorParamNeName = new Param("nename", neName+"-"+subrack);
                    rowError.addParam(errorParamNeName);

                    Param errorParamBdName = new Param("boardname", bdName);
                    rowError.addParam(errorParamBdName);

                    Param errorParamSlotId = new Param("slotid", slotid);
                    rowError.addParam(errorParamSlotId);
                    
                    Param errorParam = new Param("vbid", "");
                    rowError.addParam(errorParam);

                    // 设置错误码
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    
                    rowErrorList.add(rowError);
                    
                    // 直接返回
                    return code;
                }
            }
            
            // Reached only after every fault of this output was zero.
            String portGroupID = output.getPartValue("vbid");

            // 获取协议类型(1:MSTP 2:RSTP)
            String protocolType = output.getPartValue("protocolType");

            // 去掉RSTP
            if (MSTP.equals(protocolType))
            {
                // Only groups whose protocolType is 1 are listed; groups 1 (MSTP), 2 (RSTP) and 3
                // (MSTP) give the string 1,3, including its trailing comma.
                portGroupIDArray.append(portGroupID).append(",");

                // 只在第一个MSTP端口组时创建48条读MSTI信息命令
                if (!flag)
                {
                    flag = true;
                    // MSTIs 1 to 48 are each queried with the first MSTP group's vbid; later MSTP
                    // groups appear in the ID string but get no MSTI queries.
                    for (int j = 1; j <= 48; j++)
                    {
                        oper = TECreateObjectFactory.getOperation(neid,"NSCMD_ETHN_GET_MST_MSTIINFO_WBID");
                        input = oper.getInput();
                        input.setPartValue("vbid", portGroupID);
                        input.setPartValue("mstiID", j + "");
                        input.setPartValue("slotid", slotid);
                        operationList.add(oper);
                    }
                }
            }
        }
        
        // Returning 0 does not mean anything was queued; the caller checks operationList for that.
        return 0;
    }
    
    /**
     * 设置bigtag的ID串
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Converts the replies and, when any port group was found, inserts the group ID string as
        // the first row; unlike the four-argument version it leaves root port values unchanged.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        // 拼接bigtag上的端口组ID串
        if (0 < portGroupIDArray.length())
        {
            RowParams rowparam = new RowParams();
            Param param = new Param("vbid", portGroupIDArray.toString());
            rowparam.addParam(param);
            outputData.getBussinessParams().addRowParams(0, rowparam);
        }
    }
    
    /**
     * 设置端口组ID串及根端口信息
     */
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {

        // The converter builds rows from the replies; the vbid row is then inserted at index 0 so
        // that it comes before the MSTI rows.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        
        // 端口组、MSTI ID的合并
        
        // 拼接bigtag上的端口组ID串
        if (0 < portGroupIDArray.length())
        {
            RowParams rowparam = new RowParams();
            Param param = new Param("vbid", portGroupIDArray.toString());
            rowparam.addParam(param);
            outputData.getBussinessParams().addRowParams(0, rowparam);
        }
        
        // Every row with a non-empty rootvbno gets its port rewritten: a rootvbno above 0 gives
        // rootvbno-LPport, so rootvbno 3 and port 2 become 3-LP2, and zero or below gives 0. A
        // non-numeric rootvbno throws NumberFormatException, which performBussinessProcess
        // catches.
        Iterator it = outputData.getBussinessParams().getRowParamList().iterator();
        while(it.hasNext())
        {
            RowParams row = (RowParams)it.next();
            if(row.getParam("rootvbno") !=null)
            {
                if(row.getParam("rootvbno").getValue() !=null && !row.getParam("rootvbno").getValue().isEmpty() )
                {
                    int designvbnovalue = Integer.parseInt(row.getParam("rootvbno").getValue());

                    if (designvbnovalue > 0)
                    {
                        String rootPort = "";
                        // getPortName runs before the port param is overwritten, so it reads the
                        // value from the reply; with an empty port the result is just 3-.
                        rootPort = row.getParam("rootvbno").getValue() + "-"
                            + getPortName(row);
                        row.getParam("port").setValue(rootPort);
                    }
                    else
                    {
                        row.getParam("port").setValue("0");
                    }
                }
            }
        }
    }
    
    private String getPortName(RowParams row)
    {
        // Returns LP plus the port value, or an empty string when the param or its value is
        // missing or empty.
        if (row.getParam("port") != null && row.getParam("port").getValue() !=null && !row.getParam("port").getValue().isEmpty())
        {
            return "LP" + row.getParam("port").getValue();
        }
        return "";
    }
    
    /**
     * 重写写日志方法，合并端口组和查询MSTI ID的七合一日志
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        // The error code in outputData must be numeric or parseInt throws; only one log entry is
        // built, and it describes the second input row.
        int errorCode = Integer.parseInt(outputData.getErrorMessage()
            .getErrorcode());
        ArrayList loginfoList = new ArrayList();
        TELogInfo loginfo = null;

        // 操作用户ID，默认0
        int userID = 0;

        // Outside single-machine status the user string is parsed as the user ID, and a
        // non-numeric one falls back to 0.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                .getSysStauts())
        {
            // 非单机状态下，获得用户标识
            try
            {
                userID = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userID = 0;
            }
        }

        // 获取操作对象
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String operObj = "";
        // If the NE is not in the list, its numeric ID is logged as the operation object.
        if (null == neObj)
        {
            operObj = String.valueOf(neid);
        }
        else
        {
            operObj = neObj.getNEName();
        }

        RowParams rowparams = null;
        RowParams errorRowParams = null;
        int outputRowCount;
        int tmpErrorCode = 0;

        // 用输入的第二行参数生成合并后的日志
        loginfo = new TELogInfo();
        // Requires at least two input rows; the second one supplies the operation description.
        rowparams = inputData.getBussinessParams().getRowParams(1);
        loginfo.setOperateDesc(getDetailStr(rowparams));

        // Codes other than 0, 1 and 2 are logged as failures with that code, and code 0 as
        // success. For 1 and 2 the result comes from getOperResult on the last output row: a
        // non-zero result is logged as a failure with that code, and zero as success.
        if (errorCode != 0
                && errorCode != 2
                && errorCode != 1)
        {
            loginfo.setResult(2);
            loginfo.setErrCode(errorCode);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else
        {
            if (errorCode == 0)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            }
            else
            {
                outputRowCount = outputData.getBussinessParams()
                    .getRowParamsCount();
                errorRowParams = outputData.getBussinessParams()
                    .getRowParams(outputRowCount - 1);
                tmpErrorCode = getOperResult(rowparams, errorRowParams);
                
                if (tmpErrorCode != 0)
                {
                    loginfo.setResult(2);
                }
                else
                {
                    loginfo.setResult(0);
                }

                loginfo.setErrCode(tmpErrorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
            }
        }
        loginfoList.add(loginfo);

        // 设置、打印日志
        int size = loginfoList.size();
        // Fields shared by every entry are filled here before each entry is written; the list
        // holds only the one entry built above.
        for (int i = 0; i < size; i++)
        {
            loginfo = (TELogInfo) loginfoList.get(i);
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject(operObj);
            TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
        }
    }
}
