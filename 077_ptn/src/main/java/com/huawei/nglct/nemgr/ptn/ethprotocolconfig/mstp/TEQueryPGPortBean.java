/*
 * Builds the table of ports bound to a port group together with each port's protocol state.
 * queryPort sends the port-group query and decodes the packed portInfo records. For each port it
 * adds one output row, with board, subboard and port names taken from configuration data and an
 * empty portProtocolEnable placeholder, and queues one port-state query. queryPortProtocol then
 * sends that batch and fills each placeholder by matching slot, subslot and port, so it relies on
 * queryPort having filled both the operation list and the rows. Device faults are collected in
 * rowErrorList and become error rows, and any failure turns the overall code into 1.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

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
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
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
 * 查询端口组的端口Bean（查询端口组的端口）
 */
public class TEQueryPGPortBean extends TENEExplorerBean
{
    /**
     * 解析描述文件对象
     */
    private Definitions definitions = null;
    
    /**
     * 行错误列表
     */
    private ArrayList rowErrorList = new ArrayList();
    
    /**
     * 无效的值
     */
    private static final int INVALIDVALUE = 255;
    
    /**
     * 板卡、子板卡号是否是2字节,true为两字节,false为1字节
     */
    private boolean isDoubleByte = true;
    
    /**
     * 查询端口组的端口
     *
     * @param neid neid
     * @param subFunc subFunc
     * @param inputData inputData
     * @param memeryData memeryData
     * @param user user
     * @param ipAddress ipAddress
     * @return 查询结果
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
        Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // These are set before any send because sendMessage, writeLog and the per-port lookups
        // read neid.
        this.neid = neid;
        subfunc = subFunc;
        
        // 根据版本设置isDoubleByte
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neVersion = ne.getHostVersion();
        // Either marker in the host version selects the short slot field, which changes the record
        // width used in queryPort.
        if (neVersion.indexOf("58.01") >= 0 || neVersion.indexOf("59.01") >= 0)
        {
            isDoubleByte = false;
        }
        
        // 初始化操作列表
        operationList = new ArrayList();
        
        outputData = new Datainterface();
        // queryPort appends port rows straight into this BussinessParams, so it must exist before
        // that call.
        outputData.setBussinessParams(new BussinessParams());
        
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                .error("getOperation fail!", e);
        }
        
        // 获取BussinessParams信息
        BussinessParams businessparams = inputData.getBussinessParams();
        RowParams rowparams = businessparams.getRowParams(0);
        // Only the first input row is read, and its portGroupID keys every query and every error
        // row.
        String portGroupID = rowparams.getParam("portGroupID").getValue();
        
        int resultCode = -1;
        
        // 查询端口组绑定的端口与端口的协议状态
        resultCode = queryPort(portGroupID);
        
        // The state queries are sent only after queryPort succeeds, because they are the
        // operations queryPort queued.
        if (resultCode == 0)
        {
            resultCode = queryPortProtocol(portGroupID);
        }
        
        // Any failure is reported as code 1, and the device code survives only in the per-row
        // error messages. Error rows come from rowErrorList, so a failed send adds none. Port rows
        // that queryPort already appended stay in the output ahead of the error rows.
        if (resultCode != 0)
        {
            resultCode = 1;
            int size = rowErrorList.size();
            
            for (int i = 0; i < size; i++)
            {
                RowParams rParam = new RowParams();
                RowErrors rError = (RowErrors)rowErrorList.get(i);
                rParam.addRowErrors(rError);
                
                outputData.getBussinessParams()
                    .addRowParams(rParam);
            }
        }
        
        ErrorMessage bigErr = TEErrorResourceUtil.getErrorMessage(resultCode);
        
        outputData.setErrorMessage(bigErr);
        
        // 需要记录操作日志
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
        
    }
    
    /**
     * 查询PortGroupID
     * 
     * @param portGroupID portGroupID
     * @return 错误码
     */
    private int queryPort(String portGroupID)
    {
        RowParams rowparaam = null;
        Param param = null;
        Part partt = null;
        
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        
        int doubleByte = 0;
        if (isDoubleByte)
        {
            doubleByte = 2;
        }
        
        Operation oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");
        Input input = oper.getInput();
        
        // portGroupID
        input.setPartValue("portGroupID", portGroupID);
        
        operationList.add(oper);
        
        // 发送消息
        int result = this.sendMessage(neid);
        
        if (result != 0)
        {
            return result;
        }
        
        // The group reply is read from the Operation that was sent. Clearing the list leaves it
        // holding only the per-port state queries queued below.
        Operation tmepOper = (Operation)operationList.get(0);
        
        // 删除这个
        operationList.clear();
        
        Output[] outputArr = tmepOper.getOutput();
        int len = outputArr.length;
        
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faulltArr = output.getFault();
            
            int len2 = faulltArr.length;
            
            for (int j = 0; j < len2; j++)
            {
                Fault fault = faulltArr[j];
                int code = Integer.parseInt(fault.getCode());
                
                // The first nonzero fault stops the parse. Its message is logged, recorded as a
                // row error keyed by the group id, and its code is returned.
                if (code != 0)
                {
                    TELogFactory.getNormalLogger()
                        .info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                        
                    RowErrors roowError = new RowErrors();
                    
                    Param errorParam = new Param("portGroupID", portGroupID);
                    roowError.addParam(errorParam);
                    
                    roowError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    
                    rowErrorList.add(roowError);
                    
                    return code;
                }
            }
            
            // portInfo is read once per Output, after all of that Output's faults were zero;
            // without it the query fails with code 2.
            partt = Definitions.getParam(output.getPart(), "portInfo");
            
            if (partt == null)
            {
                return 2;
            }
            
            byte[] bValue = partt.getValue()
                .getBytes();
            // Records hold slot in 2+doubleByte bytes, subslot in 2 and port in 4, so each is 10
            // or 8 bytes. A trailing piece shorter than one record is ignored.
            int steplength = 8 + doubleByte;
            int startIndex = 0;
            
            while (startIndex + steplength <= bValue.length)
            {
                
                rowparaam = new RowParams();
                
                param = new Param("portGroupID", portGroupID);
                rowparaam.addParam(param);
                
                // 板卡号
                byte bTmp[] = new byte[2 + doubleByte];
                System.arraycopy(bValue, startIndex + 0, bTmp, 0, 2 + doubleByte);
                
                int slotId = 0;
                
                if (isDoubleByte)
                {
                    slotId = IOStreamConvertor.readPositiveInt(bTmp, 0);
                }
                else
                {
                    slotId = IOStreamConvertor.readPositiveShort(bTmp, 0);
                }
                
                param = new Param("slotid", slotId + "");
                rowparaam.addParam(param);
                
                // 获取board
                TEBoard board = configurDataMgr.getBoard(neid, slotId);
                // A slot with no board in the configuration data is skipped whole, so it gets no
                // output row and no state query.
                if (null == board)
                {
                    startIndex += steplength;
                    continue;
                }
                
                // 获取boardType
                int boardType = board.getBoardType();
                String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
                param = new Param("boardName", boardName);
                rowparaam.addParam(param);
                
                // 设置子板卡号
                bTmp = new byte[2];
                System.arraycopy(bValue, startIndex + 2 + doubleByte, bTmp, 0, 2);
                int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                
                // The subslot column stays empty unless the record carries a subslot other than
                // 255, which marks a port on the board itself.
                param = new Param("subslotid", ""); // 子板卡ID默认值为空
                rowparaam.addParam(param);
                int subBoardType = 0;
                
                // 不等于255表示是终端子版卡
                if (INVALIDVALUE != subslotid)
                {
                    // 更新子板卡值
                    rowparaam.getParam("subslotid")
                        .setValue(subslotid + "");
                        
                    // subBoardType is set only here. For subslot 255 it stays 0, and the port name
                    // below is then looked up with the board type.
                    subBoardType = configurDataMgr.getSubboardType(neid, slotId, subslotid);
                    String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);
                    
                    param = new Param("subBoardName", subBoardName);
                    rowparaam.addParam(param);
                }
                
                // 设置端口号
                bTmp = new byte[4];
                System.arraycopy(bValue, startIndex + 4 + doubleByte, bTmp, 0, 4);
                int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                
                param = new Param("port", port + "");
                rowparaam.addParam(param);
                
                String portName = "";
                
                // A subboard whose type lookup returns 0 also falls back to the board's type here.
                if (0 == subBoardType)
                {
                    // 表示在板卡上
                    portName = configurDataMgr.getPortName(neid, slotId, boardType, port);
                }
                else
                {
                    // 表示在终端子板卡上
                    portName = configurDataMgr.getPortName(neid, slotId, subBoardType, port);
                }
                
                param = new Param("portName", portName);
                rowparaam.addParam(param);
                
                // 设置端口协议
                param = new Param("portProtocolEnable", "");
                rowparaam.addParam(param);
                
                // 组asnq串,查询端口协议
                oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTSTATE");
                input = oper.getInput();
                
                // portGroupID
                input.setPartValue("portGroupID", portGroupID);
                
                // 板卡号
                input.setPartValue("slotid", slotId + "");
                
                // 子板卡号
                input.setPartValue("subslotid", subslotid + "");
                
                // 端口号
                input.setPartValue("port", port + "");
                
                // Unlike the row's subslot column, the state query carries the raw subslot,
                // including 255.
                operationList.add(oper);
                
                // Each kept record yields exactly one row and one queued state query.
                outputData.getBussinessParams()
                    .addRowParams(rowparaam);
                    
                startIndex += steplength;
            }
            
        }
        
        return 0;
    }
    
    /**
     * 查询端口协议
     * 
     * @param portGroupID portGroupID
     * @return 错误码
     */
    private int queryPortProtocol(String portGroupID)
    {
        RowParams rowparm = null;
        Param param = null;
        
        // The queued state queries go out in one batch through the communication manager with this
        // bean's timeout, not through sendMessage.
        OperationResult oresult = TENECommMgr.getInstance()
            .sendCommand(neid, operationList, getTimeOut());
        
        // A batch failure returns its code without adding a row error, so the caller reports code
        // 1 with no error rows.
        if (oresult.retCode != 0)
        {
            return oresult.retCode;
        }
        
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            Operation tmpOper = (Operation)operationList.get(i);
            // Only the first Output of each state query is read.
            Output outputArr = tmpOper.getOutput()[0];
            
            Output output = outputArr;
            Fault[] faulltArr = output.getFault();
            
            int len2 = faulltArr.length;
            
            for (int j = 0; j < len2; j++)
            {
                Fault fault = faulltArr[j];
                int code = Integer.parseInt(fault.getCode());
                
                // As in queryPort, the first nonzero fault is logged, stored as a row error and
                // returned. Later queries are then left unread and their placeholders stay empty.
                if (code != 0)
                {
                    TELogFactory.getNormalLogger()
                        .info(TEErrorResourceUtil.getErrCodeResWithDot(neid, code));
                        
                    RowErrors rowwError = new RowErrors();
                    
                    Param errorParam = new Param("portGroupID", portGroupID);
                    rowwError.addParam(errorParam);
                    
                    rowwError.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, code));
                    
                    this.rowErrorList.add(rowwError);
                    return code;
                }
            }
            
            String slotid = output.getPartValue("slotid");
            String subslotId = output.getPartValue("subslotid");
            
            // 255表示没有子板卡,这时从查询端口返回的信息可以看出,是没有子板ID的,所以默认值为""
            if (INVALIDVALUE == Integer.parseInt(subslotId))
            {
                subslotId = "";
            }
            
            String port = output.getPartValue("port");
            String portProtocolEnable = output.getPartValue("portProtocolEnable");
            
            // 设置端口协议
            int size = outputData.getBussinessParams()
                .getRowParamsCount();
            for (int index = 0; index < size; index++)
            {
                rowparm = this.outputData.getBussinessParams()
                    .getRowParams(index);
                   
                // 获取portProtocolEnable     
                param = rowparm.getParam("portProtocolEnable");
                
                // Matching compares reply strings with row strings as text, and only rows still
                // holding the empty placeholder qualify.
                if (param.getValue()
                    .equals("")
                    && rowparm.getParam("slotid")
                        .getValue()
                        .equals(slotid)
                    && rowparm.getParam("subslotid")
                        .getValue()
                        .equals(subslotId)
                    && rowparm.getParam("port")
                        .getValue()
                        .equals(port))
                {
                    param.setValue(portProtocolEnable);
                    // Stopping at the first empty match means two rows with the same slot, subslot
                    // and port are filled one per reply.
                    break;
                }
            }
        }
        
        // 清空操作列表
        operationList.clear();
        
        return 0;
    }
}
