/*
 * Lists the ISIS port configuration of a network element with one query row per board plus one
 * extra row for ports not tied to a slot, then fills display names for those slotless ports.
 * performBussinessProcess first sends an MLPPP group query, then builds the query rows into
 * inputData, lets getOperation turn them into operations and sends them through the shared
 * operationList field. handleMessage converts the replies into outputData and reuses operationList
 * for a second, port-name query. writeLog treats empty-result row errors as success before writing
 * a single log entry.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Query ISIS Port Conf
 */
public class TEQueryIsisPortConfBean extends TENEExplorerBean
{
    /**
     * Together with INVALID_SUBSLOTID this marks the extra query row for slotless ports;
     * handleMessage only names output rows that carry both markers.
     */
    private static final String INVALID_SLOTID = "65535";
    
    private static final String INVALID_SUBSLOTID = "255";
    
    // empty result 
    private static final String EMPTY_RESULT = "38662";
    
    //MLPPP端口类型
    private static final int MLPPP_PORT = 4096;
    
    //Channel端口类型
    private static final int VETHNET_PORT = 10240;
    
    /**
     * 执行业务操作
     * 
     * @param neid
     *            网元标识
     * @param subfunc
     *            业务子功能
     * @param inputData
     *            输入数据
     * @param memeryData
     *            输入数据，除了有原系统的模块传进来的数据也可能是网元列表的内存中的数据
     * @param user
     *            操作用户的ID
     * @param ipAddress
     *            登录IP
     * @return Datainterface 输出结果集
     */
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Kept in fields so that handleMessage, writeLog and the inherited helpers work on the
        // same element and sub-function.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // The element must be in the NE list, since ne is used here without a null check.
        TENE ne =  TENEListMgr.getInstance().getNE(neid);
        Vector boardlist = ne.getBoardList();

        //界面上端口列表
        inputData.getBussinessParams().clearRowParams();
        // mp上面没有vport的端口
        ArrayList vportList = new ArrayList();

        // sendMessage works on this field: the loop below reads the replies from the same
        // operations it holds.
        operationList = new ArrayList();
        operationList.clear();

        Operation oper = TECreateObjectFactory.getOperation(this.neid, "NSCMD_ETHN_MLPPP_GET_MP");
        Input input = oper.getInput();
        input.setPartValue("groupno", "0");
        operationList.add(oper);

        // A failed MP query only sets an error and logs it, and processing goes on; if the later
        // send succeeds, handleMessage rebuilds outputData and this error is gone.
        int mlpppResult = sendMessage(neid);

        if (mlpppResult != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(mlpppResult));
            TELogFactory.getNormalLogger().error("get MP or VPORT error:\n");
        }

        for (int i = 0; i < operationList.size(); i++)
        {
            Operation operation = (Operation) operationList.get(i);
            Output[] outputArr = operation.getOutput();
            String cmdName = operation.getName();

            int len = outputArr.length;
            //遍历所有数据，找到error code和value
            for (int j = 0; j < len; j++)
            {
                Output output = outputArr[j];

                // get code
                Fault[] faultArr = output.getFault();
                int retCode = Integer.valueOf(faultArr[0].getCode());

                // get value
                if (retCode == 0)
                {
                    if("NSCMD_ETHN_MLPPP_GET_MP".equals(cmdName))
                    {
                        String mpid = output.getPartValue("groupno");
                        vportList.add(mpid);
                    }
                }
            }
        }

        // Each board gives a row with its slot ID and zeros for subslot and port, so an element
        // with three boards yields three rows here.
        for(int i =0 ; i < boardlist.size(); i++)
        {
            RowParams onerow = new RowParams();
            onerow.addParam("neid", (new Integer(neid)).toString());
            onerow.addParam("isisID", "0");
            onerow.addParam("slotid", (new Integer(((TEBoard)boardlist.get(i)).getSlotID())).toString());     
            onerow.addParam("subslotid","0");    
            onerow.addParam("port", "0");    
            
            inputData.getBussinessParams().addRowParams(onerow);            
        }
        
        // The slotless row is always appended, so inputData holds the board rows plus one and is
        // never empty.
        RowParams onerow = new RowParams();
        onerow.addParam("neid", (new Integer(neid)).toString());
        onerow.addParam("isisID", "0");
        onerow.addParam("slotid", TEQueryIsisPortConfBean.INVALID_SLOTID);     
        onerow.addParam("subslotid",TEQueryIsisPortConfBean.INVALID_SUBSLOTID);    
        onerow.addParam("port", "0");    

        inputData.getBussinessParams().addRowParams(onerow);   
        
        // 生成要查询的命令数组
        operationList = getOperation(neid, subFunc, inputData, memeryData);

        // Having no operations to send counts as success with code 0, and no log is written.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        int result = sendMessage(neid);

        if (result == 0)
        {
            // On success outputData is rebuilt from the replies; on failure it keeps its earlier
            // content with the send error set.
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        // Logging runs after both success and failure, and outputData's error code decides the
        // logged result.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

/**
 * 日志
 * @param neid
 * @param subfunc
 * @param inputData
 * @param user
 * @param ipAddress
 * @param outputData
 */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        /**如果全部都是38662，则置成功*/
        boolean sussFlag = true;
        // Empty-result errors are removed from each output row. If every row error was
        // EMPTY_RESULT, or there were none, the overall error is reset to 0, so an all-empty query
        // is logged as success. When there are no business params the error message is left as it
        // is.
        BussinessParams bussinessParams = outputData.getBussinessParams();
        if (null != bussinessParams)
        {
            RowParams[] rowParams1 = outputData.getBussinessParams().getRowParams();
            int len = rowParams1.length;
            for (int i = 0; i < len; i++)
            {
                RowErrors[] rowErrors = rowParams1[i].getRowErrors();
                int lenError = rowErrors.length;
                for (int j = 0; j < lenError; j++)
                {
                    if (EMPTY_RESULT.equals(rowErrors[j].getErrorMessage().getErrorcode()))
                    {
                        rowParams1[i].removeRowErrors(rowErrors[j]);
                    }
                    else
                    {
                        sussFlag = false;
                    }
                }
            }
            
            if (sussFlag)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            }
        }

        try
        {   
            // A non-numeric error code throws here and is caught at the end, so no log entry is
            // written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            int outputRowCount = 0;

            ArrayList loginfoList = new ArrayList();

            TELogInfo loginfo = null;

            int userID = 0;

            // The caller's user is parsed as a numeric ID only in integration status; otherwise,
            // or if parsing fails, the ID is 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                    .getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }

            // Falls back to the neid as text when the element is no longer in the list.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);

            String operObj = "";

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
            int tmpErrorCode = 0;

            loginfo = new TELogInfo();
            // Only the first input row is described in the log: the first board row, or the
            // slotless row when there are no boards.
            rowparams = inputData.getBussinessParams().getRowParams(0);
            /**操作对象放在信息里面*/
            loginfo.setOperateDesc(getDetailStr(rowparams));

            // Codes 0, 1 and 2 are handled apart. Any other code logs failure (result 2) with that
            // code, and 0 logs success. For 1 or 2 the code comes from getOperResult on the first
            // input row and the last output row.
            if (errorCode != 0 && errorCode != 2 && errorCode != 1)
            {
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
            }
            else if (errorCode == 0)
            {
                loginfo.setResult(0);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
            }
            else
            {
                outputRowCount = outputData.getBussinessParams()
                        .getRowParamsCount();
                errorRowParams = outputData.getBussinessParams().getRowParams(
                        outputRowCount - 1);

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
                loginfo
                        .setErrInfo(TEErrorResourceUtil
                                .getErrCodeResWithDot(tmpErrorCode));
            }

            // The list always holds one entry; the loop fills the fields shared by every entry and
            // then writes it.
            loginfoList.add(loginfo);

            int size = loginfoList.size();

            for (int i = 0; i < size; i++)
            {
                loginfo = (TELogInfo) loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                //使用第三方用户名
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                loginfo.setOperateObject(operObj);

                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }

    
    
    /** 处理ISIS端口列表查询时，对于无MP的配置获取端口名称
     * @param neid
     * @param operationList
     * @param subfunc
     */

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // outputData is replaced, so any error set before this call is dropped; an error code of 2
        // returns the converted data without looking up port names.
        this.outputData  = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if(2 == Integer.parseInt(outputData.getErrorMessage().getErrorcode()))
        {
            return;
        }
        
        // The field is emptied and reused so that sendMessage sends only the port-name query;
        // rowList holds the converted rows whose portname values are filled below.
        operationList.clear();
        
        ArrayList rowList = outputData.getBussinessParams().getRowParamList();
        
        /** 接着去查询 */         
        Operation operes = TECreateObjectFactory.getOperation(this.neid, "NSCMD_PTN_PORT_GET_NAME_EX");
        Input input = operes.getInput();
        // The query uses the same invalid slot and subslot markers as the slotless row, and each
        // output of the reply is matched by its port value below.
        input.setPartValue("slotid", TEQueryIsisPortConfBean.INVALID_SLOTID);
        input.setPartValue("subslotid", TEQueryIsisPortConfBean.INVALID_SUBSLOTID);
        input.setPartValue("port", "0");
        operationList.add(operes);
        int portResult = sendMessage(neid);
        
        //如果失败直接返回,返回值为0表示vport有数据，返回错误代码表示vport无数据 所以此处先进行判断
        if (portResult != 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(portResult));
            return;
        }

            
        // Only the faults of the first output are checked; any nonzero code sets error 1 and
        // returns with every port name left unfilled.
        Operation tempOper = (Operation) operationList.get(0);
        Output[] outpute = tempOper.getOutput();

        // 需要event中自己对 fault 和 value 进行淘洗
        Fault[] faultArr = outpute[0].getFault();        
        
        int len = faultArr.length;
        for (int j = 0; j < len; j++)
        {
            Fault fault = faultArr[j];
            
            int code = Integer.parseInt(fault.getCode());
            
            if (code != 0)
            {
                ErrorMessage bigErr = TEErrorResourceUtil
                .getErrorMessage(1);
                outputData.setErrorMessage(bigErr);
                
                return;
            }
        }
        
        /** 端口列表返回的端口无法显示名称*/
        String portnames = null;
        int size = rowList.size();
        for (int i = 0; i < size; i++)
        {
            RowParams row = (RowParams) rowList.get(i);
            // Only rows carrying both invalid markers are named; board rows are left untouched.
            if (null != row.getParam("slotid") 
                    && row.getParam("slotid").getValue().equals(TEQueryIsisPortConfBean.INVALID_SLOTID)
                    && null != row.getParam("subslotid")
                    && row.getParam("subslotid").getValue().equals(TEQueryIsisPortConfBean.INVALID_SUBSLOTID))
            {
                for(int j = 0; j < outpute.length; j++)
                {
                    // The row's port is compared with each output's port in turn, and the first
                    // match supplies the name.
                    int portId = Integer.parseInt(row.getParam("port").getValue());
                    int outputPortId = Integer.parseInt(outpute[j].getPartValue("port"));
                    if(portId == outputPortId)
                    {
                        portnames = outpute[j].getPartValue("portName").trim();
                        // An unset name is derived from the port ID. IDs at or above VETHNET_PORT
                        // have it subtracted and lower IDs have MLPPP_PORT subtracted, so port
                        // 10245 becomes 5 and port 4098 becomes 2.
                        if("".equals(portnames))
                        {
                            //没有设置过名称的特殊处理
                            if(portId >= TEQueryIsisPortConfBean.VETHNET_PORT)
                            {                            
                                portnames = portId - TEQueryIsisPortConfBean.VETHNET_PORT + "";
                            }
                            else
                            {
                                //MLPPP端口
                                portnames = portId - TEQueryIsisPortConfBean.MLPPP_PORT + "";
                            }
                        }
                        row.getParam("portname").setValue(portnames);
                        // Stops at the first matching output, so a later output with the same port
                        // is ignored.
                        break;
                    }
                }
            }
        }
    }

}
