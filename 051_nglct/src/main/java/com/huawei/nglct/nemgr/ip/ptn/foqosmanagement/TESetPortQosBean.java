/*
 * Turns the rows of a port QoS request into device commands, sends them to one network element,
 * and records the outcome and an optional operation log. performBussinessProcess stores the
 * request in inherited fields and has getOneRowOperation build a list of Operation objects. Each
 * operation type is routed to a process method that fetches a command template, fills its input
 * from the row and appends it to the shared list. getDetailInfo, getPortName and getCosType build
 * the localized text that describes the first row of the request.
 */
package com.huawei.nglct.nemgr.ip.ptn.foqosmanagement;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEPortModelConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TESetPortQosBean extends TECommonWriteLogBean
{
    /**
     * Command names passed to TECreateObjectFactory.getOperation together with the element id;
     * each selects the command template whose input the build methods fill.
     */
    private static final String NSCMD_PTN_QOS_SET_APPLYCOSPRIMAP = "NSCMD_PTN_QOS_SET_APPLYCOSPRIMAP";
    
    private static final String NSCMD_CFG_PTN_QOS_SET_PORT_QUEUE = "NSCMD_CFG_PTN_QOS_SET_PORT_QUEUE";
    
    private static final String NSCMD_CFG_PTN_QOS_CRT_PORT_QUEUE = "NSCMD_CFG_PTN_QOS_CRT_PORT_QUEUE";
    
    private static final String NSCMD_CFG_PTN_QOS_DEL_PORT_QUEUE = "NSCMD_CFG_PTN_QOS_DEL_PORT_QUEUE";
    
    private static final String NSCMD_PTN_QOS_SET_PORT_QOSPOLICY = "NSCMD_PTN_QOS_SET_PORT_QOSPOLICY";
    
    private static final String NSCMD_PTNETH_SET_PRIREMARK_ENABLE = "NSCMD_PTNETH_SET_PRIREMARK_ENABLE";
    
    private static final String NSCMD_PTNETH_SET_DEFFORWARD_TYPE = "NSCMD_PTNETH_SET_DEFFORWARD_TYPE";
    
    /**
     * Stores the element id, sub-function and input in inherited fields first, because
     * sendMessage, handleMessage, writeLog and getDetailInfo are called on this same instance
     * afterwards.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        
        try
        {
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            
            // The rows are read through a list accessor, so a request with no rows ends in the
            // IndexOutOfBoundsException handler below rather than returning an empty result.
            RowParams[] rows = inputData.getBussinessParams().getRowParams();
            
            // All rows become one batch kept in the inherited operationList field, so the commands
            // for every row are sent in a single sendMessage call.
            operationList = getOneRowOperation(neid, subFunc, rows, memeryData);
            
            // When no row yields a command, the reply carries the message for code 0 and returns
            // at once, so no log is written and setNeIdParams is skipped.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
            // A result of 0 means success and the commands are handed to handleMessage; any other
            // code is shown to the user through its error text.
            int resultFlag = sendMessage(neid);
            if (resultFlag == 0)
            {
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                // 添加错误码给前台
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resultFlag));
            }
            
            // Only the first row's isLogFlag counts: "0" turns logging off, and any other value,
            // or a missing parameter, keeps the inherited flag unchanged.
            Param isLogFlag_Param = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag");
            if (isLogFlag_Param != null)
            {
                if (isLogFlag_Param.getValue().equals("0"))
                {
                    isLogFlag = false;
                }
            }
            
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            
        }
        catch (IndexOutOfBoundsException e)
        {
            // An index error while reading rows or parameters is logged, and the caller gets null
            // instead of a Datainterface.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        
        // This runs only on the normal path, after the commands were sent and the log was written.
        setNeIdParams();
        return outputData;
    }
    
    /**
     * Rows are handled in order and their commands are appended to one list, so the send order
     * follows the row order. For example, rows of type setQos and createqos give three operations:
     * the QoS policy, then the priority mapping, then the queue creation.
     */
    public ArrayList getOneRowOperation(int neid, SubFunc subFunc, RowParams[] rows, Datainterface memeryData)
    {
        ArrayList operaList = new ArrayList();
        
        RowParams row = null;
        int len = rows.length;
        for (int i = 0; i < len; i++)
        {
            row = rows[i];
            
            // A row whose type is null or empty is skipped, and so is any type not listed below;
            // neither adds a command.
            String oprationType = row.getParam("oprationType").getValue();
            if (null != oprationType && !oprationType.isEmpty())
            {
                if (oprationType.equals("setQos"))
                {// 下QOS接口
                    processSetCosCommand(neid, row, operaList);
                }
                else if (oprationType.equals("setpacket"))
                {// 设置流量标识映射
                    processSetPacketCommand(neid, row, operaList);
                }
                else if (oprationType.equals("deleteqos"))
                {// 删除流量队列下发两条命令
                    // The three queue operations first send the priority mapping built from the
                    // same row, so each of those rows adds two operations, with the mapping always
                    // first.
                    processSetPacketCommand(neid, row, operaList);
                    processDeleteQosCommand(neid, row, operaList);
                }
                else if (oprationType.equals("modifyqos"))
                {// 修改流量队列下发两条命令
                    processSetPacketCommand(neid, row, operaList);
                    processModifyQosCommand(neid, row, operaList);
                }
                else if (oprationType.equals("createqos"))
                {// 创建流量队列下发两条命令
                    processSetPacketCommand(neid, row, operaList);
                    processCreateQosCommand(neid, row, operaList);
                }
                else if (oprationType.equals("setphb"))
                {// 设置PHB
                    processSetPhbCmd(neid, row, operaList);
                }
                else if (oprationType.equals("setdefforward"))
                {// 设置默认转发类型
                    processSetDefforWard(neid, row, operaList);
                }
            }
        }
        return operaList;
    }
    
    // 添加命令
    private void processCreateQosCommand(int neid, RowParams row, ArrayList operationList)
    {
        // The template is fetched for this element, filled from the row and then appended, so one
        // call adds exactly one operation to the shared list.
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_PTN_QOS_CRT_PORT_QUEUE);
        Input input = oper.getInput();
        buildCreateQosCmd(input, row);
        operationList.add(oper);
    }
    
    // 添加命令设置参数
    private void buildCreateQosCmd(Input input, RowParams row)
    {

        // The row must carry slotid, subBaordid, port, dir, cir, cbs, pir and pbs; the same names
        // are used for the command parts.
        input.setPartValue("slotid", row.getParam("slotid").getValue());
        input.setPartValue("subBaordid", row.getParam("subBaordid").getValue());
        input.setPartValue("port", row.getParam("port").getValue());
        input.setPartValue("dir", row.getParam("dir").getValue());
        input.setPartValue("cir", row.getParam("cir").getValue());
        input.setPartValue("cbs", row.getParam("cbs").getValue());
        input.setPartValue("pir", row.getParam("pir").getValue());
        input.setPartValue("pbs", row.getParam("pbs").getValue());
    }
    
    // 修改命令
    private void processModifyQosCommand(int neid, RowParams row, ArrayList operationList)
    {
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_PTN_QOS_SET_PORT_QUEUE);
        Input input = oper.getInput();
        buildModifyQosCmd(input, row);
        operationList.add(oper);
    }
    
    /**
     * Uses the same eight parameters as queue creation; the two differ only in which command
     * template is filled.
     */
    private void buildModifyQosCmd(Input input, RowParams row)
    {
        input.setPartValue("slotid", row.getParam("slotid").getValue());
        input.setPartValue("subBaordid", row.getParam("subBaordid").getValue());
        input.setPartValue("port", row.getParam("port").getValue());
        input.setPartValue("dir", row.getParam("dir").getValue());
        input.setPartValue("cir", row.getParam("cir").getValue());
        input.setPartValue("cbs", row.getParam("cbs").getValue());
        input.setPartValue("pir", row.getParam("pir").getValue());
        input.setPartValue("pbs", row.getParam("pbs").getValue());
    }
    
    // 删除命令
    private void processDeleteQosCommand(int neid, RowParams row, ArrayList operationList)
    {
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_CFG_PTN_QOS_DEL_PORT_QUEUE);
        Input input = oper.getInput();
        buildDeleteQosCmd(input, row);
        operationList.add(oper);
    }
    
    /**
     * Deleting a queue needs only the port location and the direction, with no rate or burst
     * values.
     */
    private void buildDeleteQosCmd(Input input, RowParams row)
    {
        input.setPartValue("slotid", row.getParam("slotid").getValue());
        input.setPartValue("subBaordid", row.getParam("subBaordid").getValue());
        input.setPartValue("port", row.getParam("port").getValue());
        input.setPartValue("dir", row.getParam("dir").getValue());
    }
    
    /**
     * Appends the single QoS policy command that the setQos operation type produces.
     */
    private void processSetCosCommand(int neid, RowParams row, ArrayList operaList)
    {
        
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_SET_PORT_QOSPOLICY);
        Input input = oper.getInput();
        buildSetCosCmd(input, row);
        operaList.add(oper);
    }
    
    /**
     * The row names slotid, subBaordid and port are written to the command parts slotId, subSlotId
     * and portId, so the row and command names differ here.
     */
    private void buildSetCosCmd(Input input, RowParams row)
    {
        input.setPartValue("slotId", row.getParam("slotid").getValue());
        input.setPartValue("subSlotId", row.getParam("subBaordid").getValue());
        input.setPartValue("portId", row.getParam("port").getValue());
        input.setPartValue("isAuto", row.getParam("isAuto").getValue());
        input.setPartValue("policyId", row.getParam("policyId").getValue());
    }
    
    private void processSetPacketCommand(int neid, RowParams row, ArrayList operationList)
    {
        
        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTN_QOS_SET_APPLYCOSPRIMAP);
        Input input = oper.getInput();
        buildSetPacketCmd(input, row);
        operationList.add(oper);
    }

    /**
     * Fills the command inline instead of through a separate build method, sending the port
     * location and e_phb_status.
     */
    private void processSetPhbCmd(int neid, RowParams row, List<Operation> operationList)
    {

        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTNETH_SET_PRIREMARK_ENABLE);
        Input input = oper.getInput();
        input.setPartValue("slotid", row.getParam("slotid").getValue());
        input.setPartValue("subBaordid", row.getParam("subBaordid").getValue());
        input.setPartValue("port", row.getParam("port").getValue());
        input.setPartValue("e_phb_status", row.getParam("e_phb_status").getValue());
        operationList.add(oper);
    }

    /**
     * Sends the port location along with the cos and color values from the row as the default
     * forwarding settings.
     */
    private void processSetDefforWard(int neid, RowParams row, List<Operation> operationList)
    {

        Operation oper = TECreateObjectFactory.getOperation(neid, NSCMD_PTNETH_SET_DEFFORWARD_TYPE);
        Input input = oper.getInput();
        input.setPartValue("slotid", row.getParam("slotid").getValue());
        input.setPartValue("subBaordid", row.getParam("subBaordid").getValue());
        input.setPartValue("port", row.getParam("port").getValue());
        input.setPartValue("cos", row.getParam("cos").getValue());
        input.setPartValue("color", row.getParam("color").getValue());
        operationList.add(oper);
    }
    
    /**
     * Fills the priority mapping command with the port location and the cosID and cosType values;
     * the three queue operations reuse it as their first command.
     */
    private void buildSetPacketCmd(Input input, RowParams row)
    {   
        input.setPartValue("slotid", row.getParam("slotid").getValue());
        input.setPartValue("subBaordid", row.getParam("subBaordid").getValue());
        input.setPartValue("port", row.getParam("port").getValue());
        input.setPartValue("cosID", row.getParam("cosID").getValue());
        input.setPartValue("cosType", row.getParam("cosType").getValue());
    }
    
    /**
     * Builds the localized operation description for the log from the first row only, using an ini
     * resource chosen by the current system language.
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
        // The path is ip, ptn, the resource profile path, foqosmanagement and then qosmanagement_
        // followed by the language and .ini; it is resolved for this element by
        // TEGetFilePath.getResource.
        StringBuffer filePath = new StringBuffer();
        filePath.append("ip").append(File.separator).append("ptn").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("foqosmanagement").append(File.separator)
            .append("qosmanagement_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath.toString());
        
        StringBuffer operDesc = new StringBuffer();
        // All rows in one request are described by the first row's operation type and port.
        RowParams rowparams = rParamsArr[0];
        String oprationType = rowparams.getParam("oprationType").getValue();
        if ("setQos".equals(oprationType))
        {
            // setQos is described only when oprationFlag is create or delete; any other flag, or
            // no flag at all, leaves the description empty.
            if(null != rowparams.getParam("oprationFlag")){
                String oprationFlag = rowparams.getParam("oprationFlag").getValue();
                if ("create".equals(oprationFlag))
                {
                    operDesc.append(res.getString("createPortQos")).append(" ")
                    .append(res.getString("port")).append(":").append(getPortName(rowparams));
                }else if("delete".equals(oprationFlag)){
                    operDesc.append(res.getString("deletePortQos")).append(" ")
                    .append(res.getString("port")).append(":").append(getPortName(rowparams));
                }  
            }
        }
        
        if ("setpacket".equals(oprationType))
        {
            // The cos type text is looked up under a composed key, so a cosType value of 1 reads
            // the resource key cosType1.
            operDesc.append(res.getString("setpacket")).append(" ").append(res.getString("port")).append(":")
                .append(getPortName(rowparams)).append(",").append(res.getString("cosType")).append(":")
                .append(res.getString("cosType" + rowparams.getParam("cosType").getValue()));
        }
        
        if ("createqos".equals(oprationType))
        {
            operDesc.append(res.getString("createqos")).append(" ").append(res.getString("port")).append(":")
                .append(getPortName(rowparams)).append(",").append(res.getString("pir")).append(":")
                .append(rowparams.getParam("pir").getValue()).append(",").append(res.getString("pbs")).append(":")
                .append(rowparams.getParam("pbs").getValue());
        }
        
        if ("deleteqos".equals(oprationType))
        {
            operDesc.append(res.getString("deleteqos")).append(" ").append(res.getString("port")).append(":")
                .append(getPortName(rowparams));
        }
        
        if ("modifyqos".equals(oprationType))
        {
            operDesc.append(res.getString("modifyqos")).append(" ").append(res.getString("port")).append(":")
                .append(getPortName(rowparams)).append(",").append(res.getString("pir")).append(":")
                .append(rowparams.getParam("pir").getValue()).append(",").append(res.getString("pbs")).append(":")
                .append(rowparams.getParam("pbs").getValue());
        }
        
        if ("setphb".equals(oprationType))
        {
            // The PHB state is also looked up by a composed key: an e_phb_status of 0 reads
            // bwEnable0.
            operDesc.append(res.getString("setphb")).append(" ").append(res.getString("port")).append(":")
                .append(getPortName(rowparams)).append(",").append(res.getString("phb")).append(":")
                .append(res.getString("bwEnable" + rowparams.getParam("e_phb_status").getValue()));
        }
        
        // The default forwarding class is named through getCosType and not through the resource
        // file; for example, a cos value of 4 prints AF4.
        if ("setdefforward".equals(oprationType))
        {
            operDesc.append(res.getString("setdefforward")).append(" ").append(res.getString("port")).append(":")
                .append(getPortName(rowparams)).append(",").append(res.getString("defforward")).append(":")
                .append(getCosType(rowparams.getParam("cos").getValue()));
        }
        return operDesc.toString();
    }
    
    /**
     * 构建端口名：槽位-单板名-端口名
     * 
     * @param rowparams 含 slotid 和 port 的行参数
     * @return String 端口名
     */
    public String getPortName(RowParams rowparams)
    {
        // slotid and port must be decimal integers, otherwise Integer.parseInt throws
        // NumberFormatException.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int portid = Integer.parseInt(rowparams.getParam("port").getValue());
        // The board is looked up by slot to get its type and name, and the port name depends on
        // both the slot and the board type; the result has the form slot-board-port, such as
        // 3-board-port.
        int boardType = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid).getBoardType();
        String boardName = TEConfigurationDataMgr.getInstance().getBoardName(neid, slotid);
        String portName =
            TEPortModelConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardType, portid);
        return slotid + "-" + boardName + "-" + portName;
    }
    
    /**
     * 将服务等级编号转换为名称
     * 
     * @param cosTypeStr 服务等级编号
     * @return String 服务等级名称，输入为空时返回空串
     */
    public String getCosType(String cosTypeStr)
    {
        // A null or empty input gives an empty string, so the caller appends nothing.
        if (null == cosTypeStr || cosTypeStr.isEmpty())
        {
            return "";
        }
        // The value must be a decimal integer; any other text makes Integer.valueOf throw
        // NumberFormatException.
        int cosType = Integer.valueOf(cosTypeStr);
        switch (cosType)
        {
            case 0x03:
                return "EF";
            case 0x04:
                return "AF4";
            case 0x05:
                return "AF3";
            case 0x06:
                return "AF2";
            case 0x07:
                return "AF1";
            case 0x01:
                return "CS7";
            case 0x02:
                return "CS6";
            case 0x08:
                return "BE";
            // Any code outside 1 to 7, such as 0 or 9, is named BE, the same as code 8.
            default:
                return "BE";
        }
    }
}
