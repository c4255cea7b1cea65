/*
 * Queries MSTI bridge data for MSTP port groups in two rounds. queryPortGroup first asks the NE
 * for all port groups, records the ids of those whose protocol type is "3" in portGroupIDArray,
 * and queues sixteen bridge queries, MSTI 1 to 16, for the first such group only.
 * performBussinessProcess then sends those queued operations, and handleMessage converts the
 * replies and puts the recorded group ids in row 0. When the input flag "isQeryPortGroup" is
 * "false", the parent's normal flow runs instead; fault rows from the first round are returned
 * with overall code 2.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.mstp;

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

public class TEQueryMstiBean
    extends TENEExplorerBean
{
    /**
     * RowErrors gathered by queryPortGroup; when the port group query fails,
     * performBussinessProcess copies each one into its own output row.
     */
    private ArrayList rowErrorList = new ArrayList();
    /**
     * Comma-terminated list of MSTP port group ids, e.g. groups 2 and 5 give "2,5,".
     * queryPortGroup fills it and both handleMessage overloads read it.
     */
    private StringBuffer portGroupIDArray = new StringBuffer();
    /**
     * Protocol type value that marks a port group as MSTP in the port group reply.
     */
    private static final String MSTP = "3";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        // queryPortGroup works on the neid and operationList fields, so they must be set before it
        // runs. outputData is created here so error rows can be added to it.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.operationList = new ArrayList();
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        Param param = null;
        BussinessParams businessParams = null;
        RowParams rowParams = null;
        int result = 0;
        try
        {
            businessParams = inputData.getBussinessParams();
            rowParams = businessParams.getRowParams(0);
            // Row 0 of the input must carry "isQeryPortGroup"; if it is missing, the resulting
            // exception is caught below and null is returned.
            param = rowParams.getParam("isQeryPortGroup");
            
            //不需要查port group时，调用父类
            String isQeryPortGroup = param.getValue();
            // Any other value, including null, takes the port group path below.
            if ("false".equals(isQeryPortGroup))
            {
                return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
            }
            
            result = -1; 
            result = queryPortGroup();
            // On failure the collected fault rows are copied out. The overall message always uses
            // code 2; the code from queryPortGroup only decides this branch.
            if (result != 0)
            {
                //查詢port group失败
                
                result = 2;
                int size = rowErrorList.size();
                for (int i = 0; i < size; i++)
                {
                    RowParams rParam = new RowParams();
                    RowErrors rError = (RowErrors)rowErrorList.get(i);
                    rParam.addRowErrors(rError);
                    outputData.getBussinessParams().addRowParams(rParam);
                }
                ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(result);
                this.outputData.setErrorMessage(bigErr);
                if (isNeedOperationlog())
                {
                    writeLog(neid, subfunc, inputData, user, ipAddress, outputData, true);
                }
                return this.outputData;
            }
            
            
            // An empty list means no output had protocol type "3", so the query succeeds with no
            // rows.
            if (null == operationList || operationList.size() == 0)
            {
                ErrorMessage error =
                    TEErrorResourceUtil.getErrorMessage(0);
                outputData.setErrorMessage(error);
                return this.outputData;
            }
            
            // send message and handle the response
            result = sendMessage(neid, subFunc);
            if (result == 0)
            {
                ArrayList filterErrorCodeList = getFilterErrorCodeList();
                handleMessage(neid, operationList, subFunc, filterErrorCodeList);
            }
            else
            {
                ErrorMessage error = TEErrorResourceUtil.getErrorMessage(result);
                outputData.setErrorMessage(error);
            }
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData, true);
            }
        }
        catch (Exception e)
        {
            // Any exception is logged and null is returned, so in that case the caller gets no
            // Datainterface at all.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        
        return this.outputData;
    }
    
    /*******************************************************************************
     * <br>
     * <b>功能:</b>查询port group，其中protocolType为3的是MSTP的，
     * 需要为其准备msti bridge的查询<br>
     * @return 0表示成功，否则为错误码
     *******************************************************************
    */
    private int queryPortGroup()
    {
        // Returns 0 once the bridge queries are queued, or else the first nonzero send or fault
        // code. On a fault it stops at once, and group ids already recorded from earlier outputs
        // stay in portGroupIDArray.
        Operation oper = null;
        Input input = null;
        boolean flag = false;
        //查询port group
        oper =
            TECreateObjectFactory.getOperation(
                neid,
                "NSCMD_PTN_GET_MSTPMODE");
        input = oper.getInput();
        // Each output of the reply is read below as one port group, with its "vbid" and
        // "protocolType".
        input.setPartValue("portGroupID", "0");
        operationList.add(oper);
        
        int result = sendMessage(neid);
        if (result != 0)
        {
            //发送失败
            return result;
        }
        
        // The sent operation now holds the reply; the list is cleared so it can be refilled with
        // the bridge queries.
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        
        for (int i=0 ; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            
            for (int j = 0; j < len2; j++)
            {
                Fault mstiFault = faultArr[j];
                int errCode = Integer.parseInt(mstiFault.getCode());
                if (errCode != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, errCode));
                    RowErrors rowError = new RowErrors();
                    // The fault row carries an empty "vbid" because no group id is known at that
                    // point.
                    Param errorParam = new Param("vbid", "");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, errCode));
                    rowErrorList.add(rowError);
                    return errCode;
                }
            }
            String portGroupID = output.getPartValue("vbid");
            String protocolType = output.getPartValue("protocolType");
            if (MSTP.equals(protocolType))
            {
              // Every MSTP group id is recorded, but flag limits the bridge queries to the first
              // MSTP group: groups 2 and 5 yield "2,5," and sixteen queries, all for group 2.
              portGroupIDArray.append(portGroupID).append(",");
              //只有protocolType为3 的时候才需要查询下面的mstibridge
              if (!flag)
              {
                  flag = true;
                  // MSTI ids 1 to 16 are queried; id 0 is not included.
                  for (int j=1; j <= 16; j++)
                  {
                      oper =
                          TECreateObjectFactory.getOperation(
                              neid,
                              "NSCMD_PTN_GET_MSTPMSTIBRIDGE");
                      input = oper.getInput();
                      input.setPartValue("portGroupID", portGroupID);
                      input.setPartValue("mstiID", j + "");
                      operationList.add(oper);
                  }
              }
            }
        }
        
        return 0;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Rebuilds outputData from the replies, then inserts the port group list at index 0 so it
        // comes before the converted rows.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (0 < portGroupIDArray.length())
        {
            RowParams rowparam = new RowParams();
            Param param= new Param("portGroupID", portGroupIDArray.toString());
            rowparam.addParam(param);
            this.outputData.getBussinessParams().addRowParams(0,rowparam);
        }
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc ,ArrayList filterErrorCodeList)
    {
        // Same work as the three-argument overload; performBussinessProcess calls this one after a
        // successful send.
        this.outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if (0 < portGroupIDArray.length())
        {
            RowParams rowparam = new RowParams();
            Param param= new Param("portGroupID", portGroupIDArray.toString());
            rowparam.addParam(param);
            this.outputData.getBussinessParams().addRowParams(0,rowparam);
        }
    }
    
    /* (non-Javadoc)
     * @see com.huawei.nglct.explorer.TENEExplorerBean#writeLog(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String, com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        ArrayList loginfoList = new ArrayList();
        // The error code is read as text from outputData's error message and must be numeric.
        int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
        TELogInfo mstiLog = null;
            
        int userID = 0;
        // When the status equals SYS_SINGLE_STATUS the user id stays 0; otherwise the user string
        // is parsed, and a parse failure falls back to 0.
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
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
            
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        String mstiObj = "";
        // The log names the NE by its name, or by its numeric id when the NE list has no entry for
        // it.
        if (null == neObj)
        {
            mstiObj = String.valueOf(neid);
        }
        else
        {
            mstiObj = neObj.getNEName();
        }
        
        RowParams rowparams = null;
        RowParams errorRowParams = null;
        int tmpErrorCode = 0;
        mstiLog = new TELogInfo();
        // The operation description comes from input row 1, so the input needs at least two rows.
        rowparams = inputData.getBussinessParams().getRowParams(1);
        mstiLog.setOperateDesc(getDetailStr(rowparams));
                
        // Codes other than 0, 1 and 2 are logged as a failure with that code; 0 is logged as
        // success; 1 and 2 are settled below from the rows.
        if (errorCode != 0
                && errorCode != 2
                && errorCode != 1)
        {
            mstiLog.setResult(2);
            mstiLog.setErrCode(errorCode);
            mstiLog.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if (errorCode == 0)
        {
            mstiLog.setResult(0);
            mstiLog.setErrCode(errorCode);
            mstiLog.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else
        {
            // For codes 1 and 2, getOperResult compares the last output row with input row 1, and
            // the code it returns decides success or failure.
            int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
            errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
            tmpErrorCode = getOperResult(rowparams, errorRowParams);
                    
            if (tmpErrorCode != 0)
            {
                mstiLog.setResult(2);
            }
            else
            {
                mstiLog.setResult(0);
            }
            mstiLog.setErrCode(tmpErrorCode);
            mstiLog.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
        }
        // The list holds only this one entry; the loop fills in the common fields and writes it.
        loginfoList.add(mstiLog);
        int size = loginfoList.size();
        for (int i=0; i< size; i++)
        {
            mstiLog = (TELogInfo)loginfoList.get(i);
            mstiLog.setCmdID(subfunc.getCode());
            mstiLog.setLocation(ipAddress);
            mstiLog.setUserID(userID);
            mstiLog.setUserName(TESysManagerBean.getInstance().getSysUser());
            mstiLog.setOperateName(subfunc.getSubFuncDes(neid));
            mstiLog.setOperateObject(mstiObj);
           
            TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
        }
    }

}
