/*
 * Sends a returned-clock setting for one board to a network element. performBussinessProcess
 * stores the NE id and sub-function, builds and sends the operations with a 60-second timeout, and
 * shapes the result according to the transport code. It then optionally writes the operation log,
 * and any exception becomes a fixed error message. getLogSlotInfo describes the board and the
 * chosen clock for that log.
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
 * 设置外时钟信息.<br/>
 */

public class TESetReturnedClock extends TEOscClockServiceExplorer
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
        // Created before the try so both the catch block and the zero-code branch have an object
        // to set the message on.
        Datainterface currentDataInterface = new Datainterface();

        // Any exception below leaves the result carrying the generic error code set in the catch.
        try
        {
            // 保存数据.<br/> 
            subfunc = subFunc;

            // 1、根据命令字获取操作;
            operationList = getOperation(neID, subFunc, inputData, MemoryData);

            // 2、调用下发器下发数据（超时60）;
            OperationResult result = TENECommMgr.getInstance().sendCommand(
                neID, operationList, 60);
            
            // 下发出错.<br/>
            if (result.retCode != 0)
            {
                // 转换下发结果.<br/>
                currentDataInterface = TEGenCfgDataConvertor.convertToDatainterface(neid,
                    subfunc, operationList, getFilterErrorCodeList());
            }
            // 下发获取到TCP层数据.<br/>
            else
            {
                // On a zero transport code the result carries only the message for code 0 and no
                // converted data; the converter is used only when the code is non-zero.
                currentDataInterface.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(neID, 0));
            }

            // 3、写运行日志;
            if (isNeedOperationlog())
            {
                // The log receives whichever result was built, message only or converted.
                writeLog(neID, subFunc, inputData, user, ipAddress,
                    currentDataInterface);
            }
        }
        // 捕捉异常.<br/>
        catch (Exception e)
        {
            // Overwrites the message with this fixed code whatever happened before the exception.
            currentDataInterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neID, 1090646019));
        }

        return currentDataInterface;
    }

    /**
     * 获取单板、子框等信息.<br/>
     * 
     * @param neid 网元ID.<br/>
     * 
     * @param inputData 输入的参数.<br/>
     * 
     * @return 单板信息.<br/>
     */
    @Override
    public String getLogSlotInfo(int neid, Datainterface inputData)
    {
        // Log text is ":<shelf-board>,<clock text>", where the clock text is the message
        // OscClockUtil gives for the returnedClock input value.
        return new StringBuffer().append(":").append(
            TEBoardUtil.getShelfBoardName(neid, OscClockUtil
                .getParameterValue(inputData, "slotid"))).append(",")
            .append(OscClockUtil.getMessageByReturnedClock(neid,
                OscClockUtil.getParameterValue(inputData, "returnedClock")))
            .toString();
    }

    /**
     * 获取命令字.<br/>
     * 
     * @return 命令字.<br/>
     */
    @Override
    public String getCommandKey()
    {
        // Key that names the clock-sync set command.
        return "TECMDCODE_SET_OSC_CLOCK_SYN";
    }
}
