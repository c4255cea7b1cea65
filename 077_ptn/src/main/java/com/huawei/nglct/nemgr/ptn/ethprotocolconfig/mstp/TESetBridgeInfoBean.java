/*
 * Binds a set of ports to a port group with one add command. getSetBridgeInfoOper reads the port
 * count from input row 0 and the member ports from rows 1 onward, writing them into the command as
 * repeated slotid, subslotid and port parts. performBussinessProcess sends the command and passes
 * the reply to handleMessage. getDetailStr turns the same member rows into a readable description.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 绑定端口Bean（绑定端口到端口组）
 */
public class TESetBridgeInfoBean extends TENEExplorerBean
{
    /**
     * 解析描述文件对象
     */
    private Definitions definitions = null;
    
    /**
     * 无效值
     */
    private static final int INVALID_VALUE = 255;
    
    /**
     * 绑定端口
     *
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return 绑定结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // Both inherited fields are reset on each call, because sendMessage and handleMessage work
        // on them.
        operationList = new ArrayList();
        outputData = new Datainterface();
        
        // 获取BussinessParams
        BussinessParams businessparams = inputData.getBussinessParams();
        
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                .error("getOperation fail!", e);
        }
        
        // Queues a single add command that holds every member port.
        getSetBridgeInfoOper(businessparams);
        
        if (null == operationList || operationList.size() == 0)
        {
            // 添加为空,则设置错误码为成功返回
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // 发送消息
        int result = sendMessage(neid);
        
        // On success the reply is parsed by handleMessage; otherwise only the mapped error is
        // returned.
        if (result == 0)
        {
            // 解析返回消息
            handleMessage(neid, operationList, subFunc);
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        if (isNeedOperationlog())
        {
            // 需要记录操作日志
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    /**
     * 获取添加端口ASN字符串
     * 
     * @param bussinessparams bussinessparams
     */
    private void getSetBridgeInfoOper(BussinessParams bussinessparams)
    {
        RowParams rowparams = null;
        
        Operation oper = definitions.getOperation("NSCMD_PTN_ADD_MSTPPORTGROUP");
        Input input = oper.getInput();
        
        input.setPartValue("idFlag", "1");
        
        // 组端口组标识,固定填0
        input.setPartValue("portGroupID", "0");
        
        rowparams = bussinessparams.getRowParams(0);
        
        // 组端口数
        input.setPartValue("portNumber", rowparams.getParam("portNumber")
            .getValue());
        
        // 组端口配置信息
        int len = bussinessparams.getRowParamsCount();
        
        // The first member port fills the command's slotid, subslotid and port parts; each further
        // one is appended as a new set of those parts.
        for (int i = 1; i < len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            // For example, rows 0 to 3 hold three ports. Row 1 fills the original parts, and rows
            // 2 and 3 each add a cloned set first, giving three sets in the command.
            if (i > 1)
            {
                input.addPart((Part) input.getPart("slotid").clone());
                input.addPart((Part) input.getPart("subslotid").clone());
                input.addPart((Part) input.getPart("port").clone());
            }
            input.setPartValue("slotid", rowparams.getParam("slotid")
                .getValue());
            input.setPartValue("subslotid", rowparams.getParam("subslotid")
                .getValue());
            input.setPartValue("port", rowparams.getParam("port")
                .getValue());
        }
        
        // The command is queued even when no member row follows row 0, with its slot, subslot and
        // port parts as the definitions supplied them.
        operationList.add(oper);
        
    }
    
    /**
     * 获取添加端口的详细信息
     * 
     * @param bussinessparams bussinessparams
     * @return 详细字符串
     */
    public String getDetailStr(BussinessParams bussinessparams)
    {
        StringBuffer operDesc = new StringBuffer();
        RowParams rowparams = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        int len = bussinessparams.getRowParamsCount();
        
        // Row 0 holds only the count, so member rows start at 1, as in the command builder.
        for (int i = 1; i < len; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            int slotid = Integer.parseInt(rowparams.getParam("slotid")
                .getValue());
            
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
            
            int subslotid = Integer.parseInt(rowparams.getParam("subslotid")
                .getValue());
            
            // A subslot other than 255 adds the subslot and subboard name, giving
            // "slot-board-subslot-subboard-port ". With 255 the entry is "slot-board-port ".
            if (INVALID_VALUE != subslotid)
            {
                int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
                
                String port = rowparams.getParam("port")
                    .getValue();
                // In both branches the port name is looked up with the main board's type, not the
                // subboard's.
                String portName = configurDataMgr.getPortName(neid,
                    slotid,
                    boardType,
                    Integer.parseInt(port));
                
                operDesc.append(slotid)
                    .append("-")
                    .append(boardName)
                    .append("-")
                    .append(subslotid)
                    .append("-")
                    .append(subboardName)
                    .append("-")
                    .append(portName)
                    .append(" ");
            }
            else
            {
                String port = rowparams.getParam("port")
                    .getValue();
                
                String portName = configurDataMgr.getPortName(neid,
                    slotid,
                    boardType,
                    Integer.parseInt(port));
                
                operDesc.append(slotid)
                    .append("-")
                    .append(boardName)
                    .append("-")
                    .append(portName)
                    .append(" ");
            }
        }
        
        // Entries are separated by a space, including a trailing one after the last.
        return operDesc.toString();
    }
    
}
