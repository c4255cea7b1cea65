/*
 * Sends an OSC clock priority setting to a network element and returns the converted reply.
 * performBussinessProcess stores the NE id and sub-function in inherited fields, builds operations
 * from the input, sends them with a 60-second timeout, converts the outputs, optionally writes the
 * operation log and turns any exception into a fixed error message. getLogSlotInfo builds the
 * board and clock-source text for that log.
 */
package com.huawei.nglct.nemgr.ngwdm.oscclock;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgDataConvertor;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;

/**
 * OSC时钟优先级设置类.<br/>
 */

public class TESetOscClockPriority extends TEOscClockServiceExplorer
{
    /**
     * 下发命令执行业务流程，供ServiceController调用<br/> 
     * 1、根据命令字获取操作;
     * 2、调用下发器下发数据;<br/>
     * 3、转化结果，写运行日志;<br/>
     * 
     * @param neID 网元id.<br/>
     *             
     * @param subFunc 子功能.<br/>
     * 
     * @param inputData 输入参数.<br/>
     * 
     * @param MemoryData 缓存输入参数.<br/>
     * 
     * @param user 用户.<br/>
     * 
     * @param ipAddress IP地址.<br/>
     * 
     * @return 包含下发结果的Datainterface.<br/>
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc, Datainterface inputData,
        Datainterface MemoryData, String user, String ipAddress)
    {
        // 保存网元ID.<br/> 
        neid = neID;
        // Created before the try so the catch block has an object to set the error on.
        Datainterface currentDataInterface = new Datainterface();

        // Any exception below leaves the result with the generic error code set in the catch.
        try
        {
            // 保存数据.<br/> 
            subfunc = subFunc;

            // 1、根据命令字获取操作;
            operationList = getOperation(neID, subFunc, inputData, MemoryData);

            // 2、调用下发器下发数据（超时60）;
            OperationResult result = TENECommMgr.getInstance().sendCommand(
                neID, operationList, 60);
            // Conversion runs right after sending whatever the transport code is; on a non-zero
            // code this result is kept, but its message is replaced by the one for that transport
            // code.
            currentDataInterface = TEGenCfgDataConvertor.convertToDatainterface(neid,
                subfunc, operationList, getFilterErrorCodeList());
            // 下发出错.<br/>
            if (result.retCode != 0)
            {
                // 设置错误信息.<br/>
                currentDataInterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, result.retCode));
            }
            // 下发获取到TCP层数据.<br/>
            else
            {
                // On a zero transport code the result is rebuilt from the same operation list, so
                // any fault codes the converter does not filter decide the final message.
                currentDataInterface = TEGenCfgDataConvertor.convertToDatainterface(neid,
                    subfunc, operationList, getFilterErrorCodeList());
            }

            // 3、写运行日志;
            if (isNeedOperationlog())
            {
                // Logging sees the final result, including any transport error message.
                writeLog(neID, subFunc, inputData, user, ipAddress,
                    currentDataInterface);
            }
        }
        // 捕捉异常.<br/>
        catch (Exception e)
        {
            // Overwrites any earlier message with this fixed code; data already converted stays on
            // the result.
            currentDataInterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neID, 1090646019));
        }

        return currentDataInterface;
    }

    /**
     * 组织日志信息.<br/>
     * 
     * @param neid 网元ID.<br/>
     * 
     * @param inputData 输入参数.<br/>
     * 
     * @return 日志信息.<br/>
     */
    @Override
    public String getLogSlotInfo(int neid, Datainterface inputData)
    {
        StringBuffer result = new StringBuffer();
        
        // A firstslotid of 0 means no board part is written to the log text.
        int firstSlotid = OscClockUtil.getParameterValue(inputData, "firstslotid");
        int subrackid = OscClockUtil.getParameterValue(inputData, "subrackid");
        result.append(":");
        // For example, firstSlotid 0 gives ":" plus the clock-source text, and a non-zero value
        // gives ":<shelf-board>,<clock-source text>".
        if (firstSlotid != 0)
        {
            // neToSlotIDNM merges the subrack id and slot id into the single slot id that
            // getShelfBoardName expects.
            result.append(TEBoardUtil.getShelfBoardName(neid, TEBoardUtil
                .neToSlotIDNM(subrackid, firstSlotid))).append(",");
        }
 
        // The clock-source label always comes from the resource bundle, whatever the input.
        result.append(OscClockUtil.RES.getString("interclocksource"));

        return result.toString();
    }

    /**
     * 获取命令字.<br/>
     * 
     * @return 命令字.<br/>
     */
    @Override
    public String getCommandKey()
    {
        // Key that names the clock priority set command.
        return "TECMDCODE_SET_OSC_CLOCK_PRIORITY";
    }
}
