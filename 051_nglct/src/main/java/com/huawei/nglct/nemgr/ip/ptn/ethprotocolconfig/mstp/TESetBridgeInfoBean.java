/*
 * Creates an MSTP port group on a network element from the input rows and builds a log description
 * of its member ports. performBussinessProcess resets neid, operationList and outputData and has
 * getSetBridgeInfoOper1 queue the single add command. It then sends the command and passes the
 * replies to handleMessage; if the send fails, it sets the error message from the send result
 * instead. Row 0 supplies the port count, and each row from 1 onward names one member port by
 * slot, sub-slot and port. getDetailStr reads the same rows.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TESetBridgeInfoBean extends TENEExplorerBean
{
    /**
     * A sub-slot value of 255 leaves the sub-slot and sub-board name out of the log description.
     */
    private static final int INVALID_VALUE = 255;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        int result1 = - 1;
        this.neid = neid;
        operationList = new ArrayList();
        outputData = new Datainterface();
        //创建端口组
        BussinessParams businessparams1 = inputData.getBussinessParams();
        getSetBridgeInfoOper1(businessparams1);  
        
        // With no queued command, it reports code 0 and returns without sending or writing a log.
        if((null == operationList) || (operationList.size() == 0))
        {
             //没有操作时，直接返回
             outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        }
        else
        {              
             result1 = sendMessage(neid);
             if ( 0 == result1 )
             {
                 // handleMessage reads the replies in operationList and fills outputData. Error
                 // codes in the filter list are treated as handled by it.
                 handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
             }
             else
             {
                // A transport failure sets only the overall error message, with no per-row errors.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result1));
             } 
             
             // The operation log is written only in this branch, that is, only when a command was
             // queued.
             if (isNeedOperationlog())
             {
                 writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
             }
        }
        
        return outputData;
        
     }

    /**
     * The first member port fills the command's slot, subslot and port parts; each further member
     * port is appended as a new set of those parts.
     */
    private void getSetBridgeInfoOper1(BussinessParams bussinessparams)
    {
         RowParams rowparams =null;
         Operation oper = TECreateObjectFactory.getOperation(neid, "NSCMD_PTN_ADD_MSTPPORTGROUP");
         Input input = oper.getInput();
         // idFlag and portGroupID are set to the fixed values "1" and "0"; neither comes from the
         // input rows.
         input.setPartValue("idFlag", "1");
         input.setPartValue("portGroupID", "0");
         rowparams=bussinessparams.getRowParams(0);
         // portNumber is copied from row 0 as given and is not checked against the number of
         // member rows that follow.
         input.setPartValue("portNumber", rowparams.getParam("portNumber").getValue());
        
         int len = bussinessparams.getRowParamsCount();
         for(int i=1;i< len;i++)
         {
             rowparams=bussinessparams.getRowParams(i);
             // Row 1 writes into the parts already in the command template. Each later row first
             // adds clones of the three parts so there is room for its values.
             if (i > 1)
             {
                 input.addPart((Part) input.getPart("slotid").clone());
                 input.addPart((Part) input.getPart("subslotid").clone());
                 input.addPart((Part) input.getPart("port").clone());
             }
             input.setPartValue("slotid", rowparams.getParam("slotid").getValue());
             input.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
             input.setPartValue("port", rowparams.getParam("port").getValue());
        }
        
        // Exactly one operation is queued, however many member rows there are.
        operationList.add(oper);

    }
    
    /**
     * Returns one "slot-board-[subslot-subboard-]port " entry per member row, skipping row 0. For
     * example, a row with slot 3 and sub-slot 255 gives "3-<board>-<port> ".
     */
    public String getDetailStr(BussinessParams bussinessparams)
    {
        StringBuffer operDesc1 = new StringBuffer();
        RowParams rowparams1 = null;
         //将参数描述转为用户可以理解的描述
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        int len = bussinessparams.getRowParamsCount();

        for (int i = 1; i < len; i++)
        {
            rowparams1 = bussinessparams.getRowParams(i);
            // Integer.parseInt throws NumberFormatException if slotid, subslotid or port is not
            // numeric.
            int slotid = Integer.parseInt(rowparams1.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid,boardType);
            
            int subslotid =Integer.parseInt(rowparams1.getParam("subslotid").getValue());
            if (INVALID_VALUE != subslotid)
            {                    
                int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid,subboardType);
                String port = rowparams1.getParam("port").getValue();
                // The port name is resolved from the slot's board type, and that name is used in
                // both branches.
                String portName=configurDataMgr.getPortNameForPTN(neid, slotid, boardType,Integer.parseInt(port));    
                operDesc1.append(slotid).append("-").append(boardName).append("-").append(subslotid)
                .append("-").append(subboardName).append("-").append(portName).append(" ");               
            }
            else
            {
                String port = rowparams1.getParam("port").getValue();
                String portName=configurDataMgr.getPortNameForPTN(neid, slotid, boardType,Integer.parseInt(port));      
                operDesc1.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
            }
        }
          
        return operDesc1.toString();
    }

}
