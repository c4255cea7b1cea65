/*
 * Queries the returned-clock setting of one board from a network element and turns the reply into
 * one result row for display. performBussinessProcess reads an optional slot id from the first
 * input row and stores the NE id and sub-function in inherited fields. It then builds operations
 * with getOperation and sends them with a 60-second timeout. When the transport code is zero, it
 * passes the same operation list to handleData, which parses the outputs the send filled in.
 * Failures become an error message on the returned Datainterface instead of a thrown exception;
 * getLogSlotInfo and getCommandKey supply the slot text for logs and the command key string.
 */
package com.huawei.nglct.nemgr.ngwdm.oscclock;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

/**
 * 查询外时钟信息.<br/>
 */

public class TEQueryReturnedClock extends TEOscClockServiceExplorer
{
    /**
     * 超时时间.<br/>
     */
    private static final int TIME_OUT = 60;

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
        
        // -1 means no slot was given; it stays -1 when the first input row has no slotid param and
        // is passed to handleData unchanged.
        int slotid = -1;
        // Only row 0 is inspected, and this parse runs before the try block, so a non-numeric
        // slotid throws NumberFormatException to the caller instead of becoming an error message.
        if (inputData.getBussinessParams().getRowParams(0)
            .getParam("slotid") != null)
        {
            slotid = Integer.parseInt(inputData.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue());
        }
        // Created before the try so the catch block always has an object to put the error on; if
        // handleData has already replaced it, the error lands on that result instead.
        Datainterface currentDataInterface = new Datainterface();

        // Everything from building operations to writing the log is covered, so any failure ends
        // in the generic error code below.
        try
        {
            // 保存数据.<br/> 
            subfunc = subFunc;

            // 1、根据命令字获取操作;
            operationList = getOperation(neID, subFunc, inputData, MemoryData);

            // 2、调用下发器下发数据;
            OperationResult result = TENECommMgr.getInstance().sendCommand(
                neID, operationList, TIME_OUT);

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
                // handleData reads replies from operationList itself, so it relies on sendCommand
                // having written the outputs into those same Operation objects.
                currentDataInterface = handleData(operationList, neID, slotid);
            }

            // 3、写运行日志;
            if (isNeedOperationlog())
            {
                // Logging runs after the result is built, so the log sees either the transport
                // error or the parsed rows.
                writeLog(neID, subFunc, inputData, user, ipAddress,
                    currentDataInterface);
            }
        }
        // 捕捉异常.<br/>
        catch (Exception e)
        {
            // Any exception from sending, parsing or logging overwrites the error message with
            // this fixed code; rows already set on the result are kept.
            currentDataInterface.setErrorMessage(TEErrorResourceUtil
                .getErrorMessage(neID, 1090646019));
        }

        return currentDataInterface;
    }

    /**
     * 处理TCP返回数据.<br/>
     * 
     * @param operationList 下发命令列表.<br/>
     * 
     * @param neid 网元ID.<br/>
     * 
     * @param slotid 槽位ID.<br/>
     * 
     * @return 包含结果的数据接口.<br/>
     */
    private Datainterface handleData(ArrayList<Operation> operationList,
        int neid, int slotid)
    {
        // Only the first operation is parsed; each output must carry fault code 0, and the first
        // non-zero code ends parsing with an error message and no rows.
        Datainterface currentDatainterface = new Datainterface();

        // 根据命令字获取完整命令.<br/>
        BussinessParams businessParam = new BussinessParams();
        Operation operation = operationList.get(0);
        Output[] totalOutputs = operation.getOutput();
        // 网元名称.<br/>
        String nename = TENEListMgr.getInstance().getNE(neid).getNEName();
        
        // One row object serves every output and part: each matching part appends five params to
        // it and adds it to businessParam again, so two matching parts give a row of ten params
        // listed twice.
        RowParams currentRowParams = new RowParams();
        for (final Output output : totalOutputs)
        {
            // Only the first fault of each output is read; for example "0" continues to the parts,
            // while "5" returns the message for code 5.
            int returnCode = Integer.parseInt(output.getFault()[0].getCode());
            // 执行失败返回错误码.<br/>
            if (returnCode != 0)
            {
                currentDatainterface
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                        returnCode));
                // Returning here drops rows gathered from earlier outputs, because businessParam
                // is never attached on this path.
                return currentDatainterface;
            }

            // 执行成功组织数据.<br/>
            Part[] partArrList = output.getPart();
            // 解析part.<br/>

            for (final Part part : partArrList)
            {
                // A part with a null name throws on equals below, and the caller's catch turns
                // that into the generic error.
                String name = part.getName();
                String value = part.getValue();

                // Parts with any other name, or with a null value, add nothing to the row.
                if (name.equals("returnedClock")
                    && value != null)
                {
                    Param clockNameParam = new Param();
                    clockNameParam.setName("returnedClock");
                    clockNameParam.setValue(value);

                    // 设置网元名称.<br/>
                    Param nenameParam = new Param();
                    nenameParam.setName("nename");
                    nenameParam.setValue(nename);

                    // 设置框架名称.<br/>
                    Param subrackParam = new Param();
                    subrackParam.setName("subrackname");
                    // Subrack and board lookups use the slot id from the input, including -1 when
                    // none was given.
                    subrackParam.setValue(TEBoardUtil.getSubrackNameFromSlot(
                        neid, slotid));

                    // 设置slotid.<br/>
                    Param slotidParam = new Param();
                    slotidParam.setName("slotid");
                    slotidParam.setValue(String.valueOf(slotid));

                    // 设置单板名称.<br/>
                    Param boadnameParam = new Param();
                    boadnameParam.setName("boardname");
                    // If getBoard returns null, this dereference throws, and the caller reports
                    // the generic error.
                    boadnameParam.setValue(TEBoardConfigurationDataMgr
                        .getInstance().getBoard(neid, slotid).getBoardName());

                    currentRowParams.addParam(clockNameParam);
                    currentRowParams.addParam(nenameParam);
                    currentRowParams.addParam(subrackParam);
                    currentRowParams.addParam(slotidParam);
                    currentRowParams.addParam(boadnameParam);

                    businessParam.addRowParams(currentRowParams);
                }
            }
        }

        // Rows are attached only after every output has passed its fault check, and the message
        // for code 0 is set alongside them.
        currentDatainterface.setBussinessParams(businessParam);
        currentDatainterface
            .setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return currentDatainterface;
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
        // Log text is ":" followed by the shelf-board name for the input slotid.
        return new StringBuffer().append(":").append(
            TEBoardUtil.getShelfBoardName(neid, OscClockUtil
                .getParameterValue(inputData, "slotid"))).toString();
    }

    /**
     * 获取命令字.<br/>
     * 
     * @return 命令字.<br/>
     */
    @Override
    public String getCommandKey()
    {
        // Key that names the clock-sync query command.
        return "TECMDCODE_GET_OSC_CLOCK_SYN";
    }
}
