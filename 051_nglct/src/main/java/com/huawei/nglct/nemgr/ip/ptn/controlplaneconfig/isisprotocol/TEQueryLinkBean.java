/*
 * Queries TE link information of a network element for ISIS or OSPF in three steps: the element's
 * node ID, then the protocol instance IDs of the chosen type, then one link query per instance ID.
 * The first two steps send their commands directly and store their results in the nodeIP and
 * protocolIDArray fields. performBussinessProcess reads those fields to build operationList.
 * Failures in the early steps are gathered in rowErrorList and returned as output rows, while an
 * empty-result code is reported as success with no data.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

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
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * Query Link Information
 */
public class TEQueryLinkBean extends TENEExplorerBean
{
    /**
     * Gets one RowErrors entry for each failed early step, and each entry becomes its own output
     * row on the error path.
     */
    private List rowErrorList = new ArrayList();
    
    /**
     * Set by doQueryNodeIP from the nodeID reply part and sent as remoteNodeIP in every link
     * query.
     */
    private String nodeIP = "";

    /**
     * Protocol type used for ISIS; a level of OSPF switches to type 1 and to the OSPF link
     * command.
     */
    private static final String PROTOCOL_TYPE_VALUE = "5";
    
    /**
     * Filled by doQueryIsisID with the IDs whose type matches, and cleared once the link
     * operations are built.
     */
    private List<String> protocolIDArray = null;

    private static final int EMPTY_RESULT = 38662;
    
    /**This method queries the TE link information.
     * @param neid
     * @param subfunc
     * @param inputData souce data input for query the info
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return
     * @see com.huawei.nglct.explorer.TENEExplorerBean#performBussinessProcess(int, com.huawei.nglct.common.functions.SubFunc, com.huawei.nglct.common.datainterface.Datainterface, com.huawei.nglct.common.datainterface.Datainterface, java.lang.String, java.lang.String)
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        this.neid = neid;
        this.subfunc = subFunc;
        
        operationList = new ArrayList();
        
        // A fresh outputData on each call, so no rows or errors from an earlier query remain.
        outputData = new Datainterface();

        BussinessParams businessparams = inputData.getBussinessParams();

        RowParams rowparams = businessparams.getRowParams(0);

        String PROTOCOL_TYPE = PROTOCOL_TYPE_VALUE;
        
        // Only the exact value OSPF selects the OSPF path; any other value is passed as the level
        // of each ISIS link query.
        String level = rowparams.getParam("level").getValue();
        
        if("OSPF".equals(level))
        {
            PROTOCOL_TYPE = "1";
        }
        
        int resultCode = -1;
        
        // 先去查询该网元的NodeID，该属性用于TE链路属性查询
        resultCode = doQueryNodeIP(nodeIP);
        
        if(resultCode == 0)
        {    
            //查询指定协议类型的协议ID，用于TE链路属性查询
            resultCode = doQueryIsisID(PROTOCOL_TYPE);
        }
        
        // EMPTY_RESULT from either step gives success with no rows. Any other code, including -1,
        // gives one output row per collected RowErrors and returns without logging.
        if (resultCode != 0)
        {
            //查询结果为空时视为成功
            if(resultCode == EMPTY_RESULT)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }
            
            ErrorMessage bigErr = TEErrorResourceUtil
                    .getErrorMessage(resultCode);
            outputData.setErrorMessage(bigErr);

            outputData.setBussinessParams(new BussinessParams());

            int size = rowErrorList.size();

            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();

                RowErrors rError = (RowErrors) rowErrorList.get(i);

                rParam.addRowErrors(rError);

                outputData.getBussinessParams().addRowParams(rParam);
            }

            return outputData;
        }
        
        // ISIS gets one link operation per ID with the level; OSPF gets one per ID without it, so
        // two matching IDs give two operations either way.
        if(PROTOCOL_TYPE_VALUE.equals(PROTOCOL_TYPE))
        {
            int len = protocolIDArray.size();            
            
            for (int i = 0; i < len; i++)
            {
                Operation oper = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_IP_ISIS_GET_LINKTEINFO");     
                
                Input input = oper.getInput();
                
                input.setPartValue("isisID", protocolIDArray.get(i).toString());
                input.setPartValue("remoteNodeIP", nodeIP);
                input.setPartValue("level", level);
                
                operationList.add(oper);
            } 
            
        }
        else
        {
            //otherwise, the protocol type is OSPF
            int len = protocolIDArray.size();            
            
            for (int i = 0; i < len; i++)
            {
                Operation oper = TECreateObjectFactory.getOperation(this.neid,
                        "NSCMD_PTN_OSPF_GET_LINKTEINFO");     
                
                Input input = oper.getInput();
                
                input.setPartValue("ospfID", protocolIDArray.get(i).toString());
                input.setPartValue("remoteNodeIP", nodeIP);
                
                operationList.add(oper);
            } 
        }
        
        // Cleared so the IDs do not carry into the next call.
        protocolIDArray.clear();
        
        // No matching protocol IDs means no operations, which is reported as success.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(0));
            return outputData;
        }
        
        int result = sendMessage(neid);

        if (result == 0)
        {
            //因为此时是批量查询，故需要将出现相同错误的错误过滤，不需要上报多余错误
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }

        // Runs after both a successful send and a failed one.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }

        return outputData;
    }

    /**先执行查询网元的ip操作
     * @param nodeIP
     * @return
     */
    private int doQueryNodeIP(String nodeIP)
    {
        // Stays -1 when the reply carries no fault entries, which the caller treats as an error.
        int resultNode = -1;
        
        ArrayList operList = new ArrayList(); 
        
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_GCPNODEID_CTL");        
        operList.add(oper);
        
        // Sent through TENECommMgr with its own list, so the operationList field is left
        // untouched.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operList, TIME_OUT);
        
        if (result.retCode != 0)
        {
            return result.retCode;
        }

        Operation tmpOper = (Operation) operList.get(0);

        Output[] outputArr = tmpOper.getOutput();

        int len = outputArr.length;
        
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];

            Fault[] faultArr = output.getFault();

            int faultCount = faultArr.length;

            for (int j = 0; j < faultCount; j++)
            {
                Fault fault = faultArr[j];

                int code = Integer.parseInt(fault.getCode());

                // The first nonzero fault is logged and stored as a RowErrors with an errorBbj
                // param such as 12Query Node IP for neid 12, then returned at once.
                if (code != 0)
                {
                    /** 如果错误，则将失败数据做一次封装处理 */
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid,
                                    code));

                    RowErrors rowError = new RowErrors();

                    Param errorParam = new Param("errorBbj", neid
                            + "Query Node IP");

                    rowError.addParam(errorParam);

                    rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, code));

                    rowErrorList.add(rowError);

                    return code;
                }
                else
                {
                    resultNode = code;
                    
                    //获取该网元的nodeID
                    this.nodeIP = output.getPart("nodeID").getValue();
                }
            }

        }

        //clear and reset the operation List
        operList.clear();
        
        return resultNode;
    }
    
    /**查询该网元指定协议类型的协议ID，用于TE链路属性的查询
     * @param PROTOCOL_TYPE
     * @return
     */
    private int doQueryIsisID(String PROTOCOL_TYPE)
    {
        int resultNode = -1;
        
        ArrayList operList = new ArrayList(); 
        
        Operation oper = TECreateObjectFactory.getOperation(neid,
                "NSCMD_PTN_L3VPN_GET_PROTOCOL");     
        
        Input input = oper.getInput();
        
        // The vpnID is a fixed value, and the reply may list protocols of several types, which are
        // filtered below.
        input.setPartValue("vpnID", "4294967295");
        
        operList.add(oper);
        
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid,
                operList, TIME_OUT);
        
        if (result.retCode != 0)
        {
            return result.retCode;
        }

        //new protocolID List
        protocolIDArray = new ArrayList();
        
        Operation tmpOper = (Operation) operList.get(0);

        Output[] outputArr = tmpOper.getOutput();

        int len = outputArr.length;
        
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];

            Fault[] faultArr = output.getFault();

            int faultCount = faultArr.length;

            for (int j = 0; j < faultCount; j++)
            {
                Fault fault = faultArr[j];

                int code = Integer.parseInt(fault.getCode());

                // As in doQueryNodeIP, the first nonzero fault is recorded, here with the Query
                // ISIS ID label, and returned at once.
                if (code != 0)
                {
                    /** 如果错误，则将失败数据做一次封装处理 */
                    TELogFactory.getNormalLogger().info(
                            TEErrorResourceUtil.getErrCodeResWithDot(neid,
                                    code));

                    RowErrors rowError = new RowErrors();

                    Param errorParam = new Param("errorBbj", neid
                            + "Query ISIS ID");

                    rowError.addParam(errorParam);

                    rowError.setErrorMessage(TEErrorResourceUtil
                            .getErrorMessage(neid, code));

                    rowErrorList.add(rowError);

                    return code;
                }
                else
                {
                    resultNode = code;
                    
                }
            }

            //获取协议ID，可能会有多个，只保留指定协议类型的数据
            if(PROTOCOL_TYPE.equals(output.getPart("protocolType").getValue()))
            {
                protocolIDArray.add(output.getPart("protocolID").getValue());
            }
        }

        //clear and reset the operation List
        operList.clear();
        
        // Returns -1 when no output carried a fault entry, even if IDs were collected.
        return resultNode;
    }
}
