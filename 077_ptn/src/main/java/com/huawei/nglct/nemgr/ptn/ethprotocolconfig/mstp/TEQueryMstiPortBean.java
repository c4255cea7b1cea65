/*
 * Lists the member ports of a port group and queries each one's state in a given MSTI. The
 * port-group query is sent first. Its packed portInfo bytes are cut into slot, subslot and port
 * records, and one MSTI-port query per record is queued in the inherited operationList. That batch
 * is then sent, and its replies go to handleMessage, which fills outputData. The version check
 * that sets isDoubleByte must run before the records are decoded, because it fixes the record
 * width.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询MSTI端口Bean（查询端口组关联的端口）
 */
public class TEQueryMstiPortBean extends TENEExplorerBean
{
    /**
     * 解析描述文件对象
     */
    private Definitions definitions = null;
    
    /**
     * 板卡、子板卡号是否是2字节,true为两字节,false为1字节
     */
    private boolean isDoubleByte = true;
    
    /**
     * 查询运行态信息方法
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
        // These inherited fields are read by sendMessage and writeLog, so they are set before any
        // message is built.
        this.neid = neid;
        subfunc = subFunc;
        
        // 根据版本设置isDoubleByte
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neVersion = ne.getHostVersion();
        // indexOf matches the marker anywhere in the host version string, and either marker
        // selects the short slot field used when decoding records.
        if (neVersion.indexOf("58.01") >= 0 || neVersion.indexOf("59.01") >= 0)
        {
            isDoubleByte = false;
        }
        
        // 初始值
        operationList = new ArrayList();
        outputData = new Datainterface();
        
        // 获取参数信息
        String portGroupid = inputData.getBussinessParams()
            .getRowParams(0)
            .getParam("portGroupID")
            .getValue();
        
        String mstiID = inputData.getBussinessParams()
            .getRowParams(0)
            .getParam("mstiID")
            .getValue();
            
        try
        {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger()
                .error("getOperation fail!", e);
        }
        
        // 组asnq串
        int result = getQueryMstiPortOper(portGroupid, mstiID);
        // A nonzero code from the build step stops the request before the second batch is sent;
        // the code is reported and logged. It can be a send failure, a device fault code, or 2 for
        // an unreadable portInfo.
        if (result != 0)
        {
            // 异常返回
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            if (isNeedOperationlog())
            {
                // 需要记录操作日志
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            
            return outputData;
        }
        else
        {
            // An empty list means the group reply held no whole port record, which is reported as
            // success with no rows.
            if (null == operationList || operationList.size() == 0)
            {
                // 查询为空,则设置错误码为成功返回
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            
        }
        
        // 发送消息
        result = this.sendMessage(neid);
        
        // On a send failure the replies are not parsed, and only the mapped error message is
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
     * 获取查询MSTI端口ASN字符串
     * 
     * @param portGroupID portGroupID
     * @param mstiID mstiID
     * @return 错误码
     */
    private int getQueryMstiPortOper(String portGroupID, String mstiID)
    {
        Part part = null;
        
        // This is how many bytes the slot field takes beyond two: 2 in the long form, 0 in the
        // short one.
        int doubleByte = 0;
        if (isDoubleByte)
        {
            doubleByte = 2;
        }
        
        // 设置portGroupID
        Operation oper = definitions.getOperation("NSCMD_PTN_GET_MSTPPORTGROUP");
        Input input = oper.getInput();
        
        input.setPartValue("portGroupID", portGroupID);
        // The group query is sent alone, before any per-port operation is queued.
        operationList.add(oper);
        
        // 发送消息
        int result = this.sendMessage(neid);
        
        if (0 != result)
        {
            return result;
        }
        
        // The reply is read from the same Operation that was sent. The list is then emptied, so it
        // holds only the per-port queries built below.
        Operation tmpOper = (Operation)operationList.get(0);
        operationList.clear();
        
        Output[] outputArr = tmpOper.getOutput();
        int len = outputArr.length;
        
        for (int i = 0; i < len; i++)
        {
            Output output = outputArr[i];
            Fault[] faultArr = output.getFault();
            
            int len2 = faultArr.length;
            
            // A nonzero fault code ends the build with that code; otherwise the portInfo part is
            // parsed once per fault entry (a reply carries one).
            for (int j = 0; j < len2; j++)
            {
                int code = Integer.parseInt(faultArr[j].getCode());
                if (code != 0)
                {
                    return code;
                }
                part = Definitions.getParam(output.getPart(), "portInfo");
                
                // 组asnq
                byte[] bValue;
                int stepLength;
                int startIndex;
                
                try
                {
                    bValue = part.getValue()
                        .getBytes();
                    // Each record is slot (2 or 4 bytes), subslot (2) and port (4), so 10 bytes in
                    // the long form and 8 in the short. With a 25-byte value in the long form,
                    // records start at 0 and 10; one at 20 would end at 30, so the 5 trailing
                    // bytes are skipped.
                    stepLength = 8 + doubleByte;
                    startIndex = 0;
                }
                catch (Exception e)
                {
                    // A missing portInfo part or an unreadable value ends the build with code 2.
                    return 2;
                }
                
                while (startIndex + stepLength <= bValue.length)
                {
                    // One query is built per record, each carrying the same group and MSTI ids
                    // plus that record's slot, subslot and port.
                    oper = definitions.getOperation("NSCMD_PTN_GET_MSTPMSTIPORT");
                    input = oper.getInput();
                    
                    // portGroupID
                    input.setPartValue("portGroupID", portGroupID);
                    
                    // mstiID
                    input.setPartValue("mstiID", mstiID);
                    
                    // 板卡号
                    byte bTmp[] = new byte[2 + doubleByte];
                    System.arraycopy(bValue, startIndex + 0, bTmp, 0, 2 + doubleByte);
                    
                    int slotid = 0;
                    
                    if (isDoubleByte)
                    {
                        slotid = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    }
                    else
                    {
                        slotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    }
                    
                    input.setPartValue("slotid", slotid + "");
                    
                    // 子板卡号
                    bTmp = new byte[2];
                    // The subslot field starts right after the slot field, so its offset shifts by
                    // the same doubleByte.
                    System.arraycopy(bValue, startIndex + 2 + doubleByte, bTmp, 0, 2);
                    int subslotid = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    input.setPartValue("subslotid", subslotid + "");
                    
                    // 端口号
                    bTmp = new byte[4];
                    System.arraycopy(bValue, startIndex + 4 + doubleByte, bTmp, 0, 4);
                    int port = IOStreamConvertor.readPositiveInt(bTmp, 0);
                    input.setPartValue("port", port + "");
                    
                    operationList.add(oper);
                    
                    // 下一个端口
                    startIndex += stepLength;
                    
                }
            }
        }
        
        // Reaching here means every fault code was zero. operationList now holds one query per
        // decoded record, and that may be none.
        return 0;
    }
    
}
