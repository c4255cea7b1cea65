/*
 * Builds a table of the ports in one MSTP port group, with each port's priority and path cost for
 * one MSTI. queryPort first sends a port-group query on its own. It turns each 10-byte record of
 * the portInfo reply into an output row with slot, board, subslot and port names. For each port it
 * queues one priority query and one path-cost query in the shared operationList. queryPortProtocol
 * then sends that batch in one call and writes each reply value into the matching row. Both steps
 * record device faults in rowErrorList, which performBussinessProcess turns into error rows.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp_u2kv1r2c00;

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
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 
 * 查询MSTP端口组中各端口的优先级和路径开销
 * 
 */
@SuppressWarnings("rawtypes")
public class TEQueryCMPortBean extends TENEExplorerBean {
    
    /**
     * Definitions
     */
    private Definitions definitions = null;
    
    /**
     * Holds the RowErrors collected by queryPort and queryPortProtocol. Each of these adds at most
     * one entry before returning its fault code, and performBussinessProcess copies every entry
     * into its own output row.
     */
    private ArrayList rowErrorList = new ArrayList();
    
    /**
     * 无效子槽位值
     */
    private static final int INVALIDVALUE = 255;
    
    /**
     * 查询端口路径开销的命令ID
     */
    private static final int GET_PORTPATHCOST = 0x8419; 
    
    /**
     * 
     * @param neid int
     * @param subFunc SubFunc
     * @param inputData Datainterface
     * @param memeryData Datainterface
     * @param user String
     * @param ipAddress String
     * @return Datainterface 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        
        // neid, operationList and outputData are inherited fields shared with queryPort and
        // queryPortProtocol, so they are reset here at the start of each request.
        this.neid = neid;
        
        // A fresh list for each call. queryPort fills it first with the group query and later with
        // two queued queries per port.
        operationList = new ArrayList();
        // 初始化输出数据为空
        outputData = new Datainterface();
        
        // The row container must exist before queryPort runs, because queryPort appends port rows
        // straight into it.
        outputData.setBussinessParams(new BussinessParams());
        
        try {
            // The parsed Qx descriptions supply every Operation template used by both query steps.
            // A parse failure is only logged and does not end the request.
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
            
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        
        // 获取输入数据
        BussinessParams businessparams = inputData.getBussinessParams();
        // Only the first input row is read, and it must carry both portGroupID and mstiID.
        RowParams rowparams = businessparams.getRowParams(0);
        String portGroupID = rowparams.getParam("portGroupID").getValue();
        String mstiID = rowparams.getParam("mstiID").getValue();
        
        // 错误码
        int resultCode = -1;
        // 查询端口基本信息并准备优先级和路径开销查询命令
        resultCode = queryPort(portGroupID, mstiID);
        // The per-port queries are sent only when the group query succeeded and left them queued.
        if (resultCode == 0) {
            // 查询端口协议信息
            resultCode = queryPortProtocol(portGroupID);
        }
        // Any nonzero step code, from the device or from a send, is collapsed to 1 for the overall
        // message, while the detailed messages travel in the error rows. Port rows already added
        // by queryPort stay in the output next to those error rows.
        if (resultCode != 0) {
            // 把错误码设置为1
            resultCode = 1;
            
            // 判断rowErrorList大小
            int size = rowErrorList.size();
            for (int i = 0; i < size; i++) {
                // 创建一行数据
                RowParams rParam = new RowParams();
                // 获取错误信息
                RowErrors rError = (RowErrors) rowErrorList.get(i);
                // 向一行参数中添加错误信息
                rParam.addRowErrors(rError);
                // 向批量参数中添加一行数据
                outputData.getBussinessParams().addRowParams(rParam);
            }
        }
        // 使用内部带错误码的错误信息
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
        // On success resultCode is still 0, so the overall message is built from code 0.
        outputData.setErrorMessage(bigErr);
        // 报文入log日志
        if (this.isNeedOperationlog()) {
            // The log is written on both the success path and the error path, after the output is
            // complete.
            this.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    /**
     * @param portGroupID String
     * @param mstiID String
     * @return int
     */
    private int queryPort(String portGroupID, String mstiID) {
        RowParams rowparm = null;
        Param param = null;
        Part part = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        // The group query is sent alone first, because its portInfo reply decides which per-port
        // queries get queued.
        Operation oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");
        Input input = oper.getInput();
        input.setPartValue("portGroupID", portGroupID);
        operationList.add(oper);
        
        // 发送同步命令
        int result = this.sendMessage(neid);
        // A send failure returns its code without adding a row error.
        if (result != 0) {
            return result;
        }
        
        // The reply is read from the Operation still held in the list. The list is then emptied so
        // it can collect the per-port queries.
        Operation tmpOper = (Operation) operationList.get(0);
        operationList.clear();
        
        // 获取端口组查询的response
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        for (int i = 0; i < len; i++) {
            Output output = outputArr[i];
            // 返回码
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                // A nonzero fault code records one error row keyed by portGroupID and returns at
                // once, so no further port rows or queries come from this reply.
                int ecode = Integer.parseInt(fault.getCode());
                if (ecode != 0) {
                    // 错误码翻译
                    TELogFactory.getNormalLogger().info(
                                TEErrorResourceUtil.getErrCodeResWithDot(neid, ecode));
                    // 记录错误信息
                    RowErrors rowError = new RowErrors();
                    // 添加当前行关键字
                    Param errorParam = new Param("portGroupID", portGroupID);
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, ecode));
                    rowErrorList.add(rowError);
                    return ecode;
                } 
                // portInfo is parsed once for each zero fault entry. It holds back-to-back 10-byte
                // port records.
                part = Definitions.getParam(output.getPart(), "portInfo");
                // part值按10字节步长解析，依次读取slotid(4)，subslotid(2)，port(4)
                byte[] bValue = part.getValue().getBytes();
                int stepLength = 10;
                // Only whole 10-byte steps are visited, and a shorter tail is ignored. For example,
                // 24 bytes give records at offsets 0 and 10, and the last 4 bytes are dropped.
                for (int startIndex = 0; startIndex + stepLength <= bValue.length; startIndex += stepLength) {
                    
                    rowparm = new RowParams();
                    // 添加参数portGroupID
                    param = new Param("portGroupID", portGroupID);
                    rowparm.addParam(param);
                    
                    // 槽位ID处理
                    byte[] bTmp = new byte[4];
                    // Example: the record at offset 10 reads the slot from bytes 10 to 13, the
                    // subslot from bytes 14 to 15 and the port from bytes 16 to 19.
                    System.arraycopy(bValue, startIndex + 0, bTmp, 0, 4);
                    int slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    // 添加参数slotid
                    param = new Param("slotid", slotid + "");
                    rowparm.addParam(param);
                    // The board type comes from the local configuration data for this NE and slot,
                    // not from the reply.
                    int boardType = configurDataMgr.getBoard(neid, slotid).getBoardType();
                    String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
                    // 添加参数boardname
                    param = new Param("boardname", boardName);
                    rowparm.addParam(param);
                    
                    // 子槽位ID处理
                    bTmp = new byte[2];
                    System.arraycopy(bValue, startIndex + 4, bTmp, 0, 2);
                    int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);

                    // 添加参数subslotid
                    param = new Param("subslotid", "");
                    // subslotid is added blank first. A record with subslot 255 therefore leaves
                    // it empty and gets no subBoardName, and queryPortProtocol relies on that
                    // blank when it matches replies.
                    rowparm.addParam(param);
                    
                    int subBoardType = 0;
                    // 如果subslotid不是无效值,添加subBoardName
                    if (INVALIDVALUE != subslotid) {
                        rowparm.getParam("subslotid").setValue(subslotid + "");
                        // subBoardType stays 0 for subslot 255, which makes the port name below
                        // come from the main board type.
                        subBoardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                        String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);
                        param = new Param("subBoardName", subBoardName);
                        rowparm.addParam(param);
                    } 
                    
                    // 端口ID处理
                    bTmp = new byte[4];
                    System.arraycopy(bValue, startIndex + 6, bTmp, 0, 4);
                    int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    // 添加参数port
                    param = new Param("port", port + "");
                    rowparm.addParam(param);
                    
                    String portName = "";
                    // 无子板时按单板类型获取端口名，否则按子板类型获取
                    if (0 == subBoardType) {
                        // Example: subslot 255 keeps subBoardType at 0, so the name is looked up
                        // by boardType. A valid subslot whose configured subboard type is nonzero
                        // uses that type instead.
                        portName = configurDataMgr.getPortName(neid, slotid, boardType, port);
                    } else {
                        portName = configurDataMgr.getPortName(neid, slotid, subBoardType, port);
                    }
                    // 添加参数portName
                    param = new Param("portname", portName);
                    rowparm.addParam(param);
                    
                    // 添加参数优先级
                    param = new Param("priority", "");
                    // priority and pathCost start empty. queryPortProtocol fills each one once,
                    // and an empty value marks a row that is still waiting for that reply.
                    rowparm.addParam(param);
                    // 添加路径开销
                    param = new Param("pathCost", "");
                    rowparm.addParam(param);
                    
                    // 查询端口优先级
                    oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTPRI");
                    // 获取参数信息
                    input = oper.getInput();
                    // 设置portGroupID
                    input.setPartValue("portGroupID", portGroupID);
                    // 设置参数mstiID
                    input.setPartValue("mstiID", mstiID);
                    // 设置slotid
                    input.setPartValue("slotid", slotid + "");
                    // 设置subslotid
                    input.setPartValue("subslotid", subslotid + "");
                    // 设置port
                    input.setPartValue("port", port + "");
                    
                    // The query is queued here, not sent, and it carries the raw subslot, 255
                    // included. For each port a priority query is followed by a path-cost query,
                    // in record order.
                    operationList.add(oper);
                    
                    // 查询端口的路径开销
                    oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTPATHCOST");
                    // 获取参数信息
                    input = oper.getInput();
                    // 设置portGroupID
                    input.setPartValue("portGroupID", portGroupID);
                    // 设置参数mstiID
                    input.setPartValue("mstiID", mstiID);
                    // 设置slotid
                    input.setPartValue("slotid", slotid + "");
                    // 设置subslotid
                    input.setPartValue("subslotid", subslotid + "");
                    // 设置port
                    input.setPartValue("port", port + "");
                    
                    // Example: three port records leave six queued operations and three rows.
                    operationList.add(oper);
                    // 将每个端口基本信息添加到数组
                    outputData.getBussinessParams().addRowParams(rowparm);
                }
            }
        }
        // Reaching here means every fault code was zero. An empty portInfo still returns 0, with
        // nothing queued.
        return 0;
    }
    
    /**
     * 查询端口协议信息
     * @param portGroupID String
     * @return int
     */
    private int queryPortProtocol(String portGroupID) {
        RowParams rowparam = null;
        Param param = null;
        // 发送所有命令
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, 
                operationList, this.getTimeOut());
        // All queued per-port queries go out in one sendCommand call using the bean's timeout. A
        // failing return code is passed up without a row error.
        if (result.retCode != 0) {
            return result.retCode;
        }
        // 处理返回报文
        int len = operationList.size();
        for (int i = 0; i < len; i++) {
            Operation tmpOper = (Operation) operationList.get(i);
            // Only the first Output of each reply is read.
            Output outputArr = tmpOper.getOutput()[0];
            Output output = outputArr;
            // 返回码
            Fault[] faultArr = output.getFault();
            int len2 = faultArr.length;
            for (int j = 0; j < len2; j++) {
                Fault fault = faultArr[j];
                int code = Integer.parseInt(fault.getCode());
                // The first nonzero fault code records an error row and returns that code. Later
                // replies are not applied and the list is not cleared.
                if (code != 0) {
                    // 错误码翻译
                    TELogFactory.getNormalLogger().info(
                                TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                    // 记录错误信息
                    RowErrors rowError = new RowErrors();
                    // 添加当前行关键字
                    Param errorParam = new Param("portGroupID", portGroupID);
                    rowError.addParam(errorParam);
                    rowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    rowErrorList.add(rowError);
                    return code;
                } 
            }
            // 获取slotid,subslotid,port信息
            String slotid = output.getPartValue("slotid");
            String subslotid = output.getPartValue("subslotid");
            // Rows store subslot 255 as an empty subslotid, so the reply's value is mapped the
            // same way before comparing. For example, a reply subslot of "255" becomes "" and
            // matches a row built from subslot 255.
            if (INVALIDVALUE == Integer.parseInt(subslotid)) {
                subslotid = "";
            }
            String port = output.getPartValue("port");
            // 获取协议类型
            String partName = "priority";
            // A reply whose command id equals GET_PORTPATHCOST fills pathCost, and every other
            // reply fills priority.
            if (GET_PORTPATHCOST == tmpOper.getCmdid()) {
                partName = "pathCost";
            }
            // 获取协议值
            String partValue = output.getPartValue(partName);
            // 根据slotid,subslotid,port将协议信息加入到对应的行
            BussinessParams businessparams = outputData.getBussinessParams();
            int size = businessparams.getRowParamsCount();
            for (int index = 0; index < size; index++) {
                rowparam = businessparams.getRowParams(index);
                param = rowparam.getParam(partName);
                // Only rows whose target field is still empty are candidates. If two rows share
                // slot, subslot and port, the first reply fills the first row and the next reply
                // fills the second.
                if (param.getValue().equals("")) {
                    // 判断slotid,subslotid,port是否一致
                    if (rowparam.getParam("slotid").getValue().equals(slotid)
                            && rowparam.getParam("subslotid").getValue().equals(subslotid)
                            && rowparam.getParam("port").getValue().equals(port)) {
                        // The search stops at the first match, and a reply that matches no row is
                        // dropped.
                        param.setValue(partValue);
                        break;
                    }
                }
            }
        }
        // The list is emptied only after every reply has been applied.
        operationList.clear();
        return 0;
    }


}
