/*
 * Queries MSTI bridge data for port groups that run MSTP, with an optional first step that finds
 * those groups. performBussinessProcess reads isQeryPortGroup from the first input row. "false"
 * hands the request to the inherited process; otherwise queryPortGroup sends a mode query,
 * collects the IDs of groups whose protocolType is "3", and queues sixteen bridge queries for the
 * first such group. Those operations are then sent, and handleMessage converts the replies and
 * puts a row with the collected IDs at the front. Faults found in the port group step are kept in
 * rowErrorList and returned as error rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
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
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

public class TEQueryMstiBean extends TENEExplorerBean
{
    // 定义一个保存错误结果集的列表，该程序获取所有的portGroupID
    private ArrayList rowErrorList = new ArrayList();
    
    /**
     * IDs of the MSTP port groups found, each followed by a comma, e.g. "1,4,"; handleMessage
     * returns this text as it stands.
     */
    private StringBuffer portGroupIDArray = new StringBuffer();
    
    /** THE CONSTANT OF MSTP. */
    private static final String MSTP = "3";
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // The arguments are copied into inherited fields, and operationList and outputData start
        // fresh, so this path begins with no queued operations.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        operationList = new ArrayList();
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        // Only the exact string "false" takes the inherited path; any other value, including null,
        // goes through the port group query.
        String isQeryPortGroup = rowparams.getParam("isQeryPortGroup").getValue();
        if ("false".equals(isQeryPortGroup))
        {
            return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        }
        // 1. 获取端口组
        int resultCode = -1;
        resultCode = queryPortGroup();
        if (resultCode != 0)
        {
            // Any nonzero result, whether a send failure or a fault code, is reported as generic
            // error 2, and the fault text is carried only by the error rows; a send failure leaves
            // rowErrorList without rows.
            resultCode = 2;
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors)rowErrorList.get(i);
                rParam.addRowErrors(rError);
                outputData.getBussinessParams().addRowParams(rParam);
            }
            
            ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
            outputData.setErrorMessage(bigErr);
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData,
                    true);
            }
            return outputData;
        }
        
        // When no MSTP group was found, nothing is queued and the call returns success with no
        // data rows and no operation log.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        int result = sendMessage(neid, subFunc);
        if (result == 0)
        {
            // The four-argument handleMessage gets the same filter list that
            // getFilterErrorCodeList builds.
            handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData,
                true);
        }
        
        return outputData;
    }
    
    /**
     * QUERY PORT GROUP.
     * 
     * @return 0 on success, otherwise the error code
     */
    private int queryPortGroup()
    {
        Operation oper = null;
        Input input = null;
        int result = 0;
        boolean flag = false;
        // A single mode query is queued with portGroupID "0" and sent before any reply is read.
        oper = TECreateObjectFactory.getOperation(neid,
            "NSCMD_PTN_GET_MSTPMODE");
        input = oper.getInput();
        input.setPartValue("portGroupID", "0");
        operationList.add(oper);
        result = sendMessage(neid);
        if (result != 0)
            return result;
        
        // The reply is taken from the same list, which is then cleared so it can hold the bridge
        // queries queued below.
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        String portGroupID;
        Output[] outputArr = tmpOper.getOutput();
        for (int i = 0, len = outputArr.length; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            
            for (int j = 0, len2 = faultArr.length; j < len2; j++)
            {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                if (code != 0)
                {
                    TELogFactory.getNormalLogger().info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    // 如果PortGroupID 错误，构造Error 对象加入到错误结果集中
                    RowErrors rowError = new RowErrors();
                    // The error row carries an empty portGroupID, because the failing entry has no
                    // usable ID.
                    Param errorParam = new Param("portGroupID", "");
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    // Queries already queued for earlier outputs stay in operationList, but the
                    // caller reports the error and never sends them.
                    return code;
                }
            }
            
            portGroupID = output.getPartValue("portGroupID");
            String protocolType = output.getPartValue("protocolType");
            if (MSTP.equals(protocolType))
            {
                portGroupIDArray.append(portGroupID).append(",");
                // flag makes only the first MSTP group get bridge queries; later MSTP groups are
                // only added to portGroupIDArray.
                if (!flag)
                {
                    flag = true;
                    // One query for each MSTI ID from 1 to 16, all for the same port group.
                    for (int j = 1; j <= 16; j++)
                    {
                        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_GET_MSTPMSTIBRIDGE");
                        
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
        // Both handleMessage variants do the same thing; this one takes its filter list from
        // getFilterErrorCodeList, while the other receives it from the caller.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList, getFilterErrorCodeList());
        if (0 < portGroupIDArray.length())
        {
            RowParams rowparam = new RowParams();
            Param param = new Param("portGroupID", portGroupIDArray.toString());
            rowparam.addParam(param);
            // Inserting at position 0 puts the port group ID row ahead of the converted reply
            // rows.
            outputData.getBussinessParams().addRowParams(0, rowparam);
        }
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
        ArrayList filterErrorCodeList)
    {
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
            operationList, filterErrorCodeList);
        if (0 < portGroupIDArray.length())
        {
            RowParams rowparam = new RowParams();
            Param param = new Param("portGroupID", portGroupIDArray.toString());
            rowparam.addParam(param);
            outputData.getBussinessParams().addRowParams(0, rowparam);
        }
    }
    
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Each call builds a new list holding the single code 42460, which goes to TEDataConverter
        // with the replies.
        ArrayList list = new ArrayList();
        list.add(Integer.valueOf(42460));
        return list;
    }
    
}
