/*
 * Queries the ASON control-plane alarms of one NE by sending a single NSCMD_ALM_GET_AUTOREP_WEX
 * operation aimed at the NE's SCC slot, then rebuilding the reply into a new output.
 * performBussinessProcess first fills shared instance state (neid, objTypeMgr, alarmList, slotID,
 * oper1). queryAlarmSuppress and handleMessage then read that state, so the order of those steps
 * matters. Reply rows with no params carry their data in RowErrors, which get slot, board, port
 * and path params decoded from objpara. Other rows pass through combinOutput, which keeps only
 * configured alarm IDs, merges rows that share an alarmID and enriches new rows with alarm data
 * and board details.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import com.huawei.nglct.cbb.alarm.TEAlmFilterMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeMgr;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TEQueryAsonControlPanelAlarmBean extends TEQueryBoardAlarmPropertyBean
{
    /**
     * Key given to TEAlmFilterMgr.isContainAlarm to decide which alarm IDs count as ASON
     * control-plane alarms; both handleMessage's row path and combinOutput filter on it.
     */
    public static final String ASONCONTROLPANEL = "ason_Controlpanel";

    /**
     * <br>功能简述: 查询单板告警
     * <br>功能详细描述:
     * <br>输入参数:
     *          Datainterface inputData 命令输入内容
     *          Datainterface MemoryData 上次查询的网元数据
     *          String user 操作用户
     *          String ipAddress 操作IP
     * <br>返回类型:
     *          Datainterface 命令处理结果
     * <br>其它说明: 无
     */
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFuc,
        Datainterface inputData, Datainterface MemoryData, String user, String ipAddress)
    {
        // These fields are read later by queryAlarmSuppress, handleMessage and combinOutput, so
        // they must be set before the command is built and sent.
        this.neid = neid;
        subfunc = subFuc;
        objTypeMgr = new TELParamMgr(neid);

        //获取网元全告警
        alarmList = TENEListConstant.getInstance().getAlmData();
        // The NE's SCC slot; setAutoRepQXData writes it into the query's slotID part.
        slotID = TEConfigurationDataMgr.getInstance().getNE(neid).getSCCSlot();

        // oper1 must exist before queryAlarmSuppress, which fills its input and clones it.
        oper1 = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_AUTOREP_WEX");
        operationList = queryAlarmSuppress();

        // Only retCode is used; zero means the operations ran and their replies can be converted.
        int result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;

        // On a non-zero code no rows are processed; only the error text for that code is set on
        // outputData.
        if (result == 0)
            // operation执行成功后，对inout进行处理
            handleMessage(neid, operationList, subfunc);
        else
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

        //记录操作日志
        if (isNeedOperationlog())
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);

        return outputData;
    }

    @Override
    public void handleMessage (int neid,ArrayList<Operation> operationList,
            SubFunc subfunc)
    {
        outputData = convertToDatainterface(neid, subfunc, operationList, getFilterErrorCodeList());

        // Null or empty business params leave outputData exactly as converted.
        if(null != outputData.getBussinessParams() && outputData.getBussinessParams().getRowParamsCount() != 0)
        {
            RowParams rowparams = null;
            Param param = null;
            TEAlmObjTypeData almObjTypeObj = null;
            TEPfmMonObjID monObj = null;
            // Processed rows are collected in a fresh output that carries a clone of the converted
            // error message, and it replaces outputData at the end.
            Datainterface outputDataTemp = new Datainterface();
            outputDataTemp.setBussinessParams(new BussinessParams());
            outputDataTemp.setErrorMessage((ErrorMessage) outputData.getErrorMessage().clone());

            int nLength = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < nLength; i++)
            {
                rowparams = outputData.getBussinessParams().getRowParams(i);
                //加上所有字段
                if(rowparams.getParam().length == 0)
                {
                    RowErrors[] errors = rowparams.getRowErrors();
                    param = null;
                    for(int j=0;j<errors.length;j++)
                    {
                        monObj = null;
                        // objtype selects how objpara is encoded; a missing objtype or an unknown
                        // type leaves the error without location params.
                        param = errors[j].getParam("objtype");

                        if(null != param)
                        {
                            // A non-numeric objtype makes Integer.parseInt throw
                            // NumberFormatException out of this method.
                            almObjTypeObj =  objTypeMgr.getAlmObjTypeData(Integer.parseInt(param.getValue()));
                            if(almObjTypeObj != null)
                            {                              
                                param = errors[j].getParam("objpara");                                       
                                byte[] objByte = param.getValue().getBytes();
                                monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                                // The raw objpara value is blanked once parsed, so only the
                                // decoded params added below describe the object.
                                param.setValue("");
                            }
                            
                            // monObj is reset per error, so only the object parsed for this
                            // error is used.
                            if(monObj != null)
                            {
                                int slotid = monObj.getSlotID();
                                param = new Param("slotID",slotid +"");
                                errors[j].addParam(param);

                                // The board type for the decoded slot comes from the stored
                                // configuration and drives both the board name and the port name
                                // lookups.
                                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid,slotid);
                                param = new Param("boardtype",boardtype +"");
                                errors[j].addParam(param);

                                param = new Param("boardname",TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,boardtype));
                                errors[j].addParam(param);
                                
                                int portid = monObj.getPortID();
                                param = new Param("portid",portid +"");
                                errors[j].addParam(param);

                                String portname = TEConfigurationDataMgr.getInstance().getPortName(neid,slotid,boardtype,portid);
                                param = new Param("portname",portname);
                                errors[j].addParam(param);

                                int pathId = monObj.getPathID();
                                param = new Param("pathId",pathId +"");
                                errors[j].addParam(param);
                            }
                        }
                    }
                    // The error row is kept whether or not any of its errors yielded a monitored
                    // object.
                    outputDataTemp.getBussinessParams().addRowParams(rowparams);
                }
                //取出来的是 AlmData结构中所有字段
                else
                {
                    // combinOutput may drop the row, merge it into an existing one or append it;
                    // its return value is not used here.
                    combinOutput(outputDataTemp, rowparams);
                }
            }

            // From here on only error rows and rows accepted by combinOutput are returned.
            outputData = outputDataTemp;
        }
    }
    

    /**
     * Sends exactly one operation, the auto-report query for the SCC slot.
     */
    @Override
    protected ArrayList<Operation> queryAlarmSuppress()
    {
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        
        Operation operation = setAutoRepQXData();
        operationList.add(operation);
        
        return operationList;
    }
    
    /**
     * Writes slotID and eventFlag "0" into the shared oper1 input and returns a clone, so each
     * call rewrites the same template before copying it.
     */
    private Operation setAutoRepQXData()
    {
        Input input = oper1.getInput();
        Part part = input.getPart("slotID");
        part.setValue(String.valueOf(slotID));

        part = input.getPart("eventFlag");
        part.setValue("0");

        return(Operation)oper1.clone();
    }
    
    /**
     * 将查询结果做合并处理
     *
     * @param output
     *            输出使用参数
     * @param rows
     *            查询结果中的一行结果
     * @return boolean
     */
    @Override
    protected boolean combinOutput(Datainterface output, RowParams rows)
    {
        TEAlarmKey alarmKey = null;
        int defaultReportState = -1;
        
        // Rows with an empty alarmID are logged and rejected.
        String eventId = rows.getParam("alarmID").getValue();

        if (eventId.equals(""))
        {
            TELogFactory.getNormalLogger().error("eventId = \"\"");
            return false;
        }
        
        // 只有配置的告警ID需要查询
        if (!TEAlmFilterMgr.getInstance().isContainAlarm(ASONCONTROLPANEL, Integer.parseInt(eventId)))
        {
            // IDs not configured under ASONCONTROLPANEL are dropped and nothing is added to the
            // output.
            return false;
        }
        
        RowParams rowparams = null;
        Param param = null;
        boolean blExist = false;

        // Scans all rows already collected; every one with the same alarmID marks the incoming row
        // as a duplicate.
        int size = output.getBussinessParams().getRowParamsCount();
        for(int i=0;i<size;i++)
        {
            rowparams = output.getBussinessParams().getRowParams(i);

            if (rowparams.getParam("alarmID").getValue().equals(eventId))
            {
                // An existing reportState is filled in only when it is empty and the incoming
                // value is non-empty. For example, existing "" and incoming "1" gives "1", while
                // an existing "0" stays "0".
                if(rowparams.getParam("reportState").getValue().equals(""))
                {
                    // 当主动上报条件发生改变时，更新主动上报的状态，表格只有主动上报打开后
                    // 才能展示告警
                    if (null != rows.getParam("reportState")
                            && !"".equals(rows.getParam("reportState")
                                    .getValue()))
                    {
                        rowparams.getParam("reportState").setValue(
                                rows.getParam("reportState").getValue());
                    }
                }

                blExist = true;
            }
        }
        
        if(!blExist)
        {            
            if (eventId.equalsIgnoreCase(""))
            {
                return false;
            }

            int alarmID = Integer.parseInt(eventId);
            // An alarmID of -1 is rejected.
            if (-1 == alarmID)
            {
                return false;
            }

            // 只有配置的告警ID需要查询
            if (!TEAlmFilterMgr.getInstance().isContainAlarm(ASONCONTROLPANEL, Integer.parseInt(eventId)))
            {
                return false;
            }
            //根据ID获取AlarmData
            alarmKey = new TEAlarmKey(eqType,alarmID);
            // Looks the alarm up under the inherited eqType first; if no entry exists it retries
            // under equipment type 10, and if both miss the row is dropped.
            TEAlarmData almData = alarmList.get(alarmKey);

            if(null == almData)
            {
                alarmKey = new TEAlarmKey(10,alarmID);
                almData = alarmList.get(alarmKey);
            }
            
            if(null == almData)
            {
                return false;
            }

            // The alarm's configured auto-report state is stored on the row as a string under
            // defaultReportState.
            defaultReportState = almData.getAutoReportState();
            
            // Overwrites the row's alarmName with the name from the alarm data.
            param = Datainterface.getParam(rows.getParam(), "alarmName");
            param.setValue(almData.getAeName());

            param = Datainterface.getParam(rows.getParam(), "defaultReportState");
            param.setValue(String.valueOf(defaultReportState));

            param = Datainterface.getParam(rows.getParam(), "objpara");
            // Slot and board name are derived only when objpara is non-empty.
            if(param != null && !"".equals(param.getValue()))
            {
                byte[] objByte = param.getValue().getBytes();
                
                // 前4个字节为槽位号
                byte[] temp = new byte[4];
                // The first four bytes of objpara's string bytes are taken as the slot number and
                // decoded by convertSlotidFromBytes.
                System.arraycopy(objByte, 0, temp, 0, 4);
                int slotid = TEAlmObjTypeMgr.convertSlotidFromBytes(temp);
                
                param = new Param();
                param.setName("slotID");
                param.setValue(slotid +"");

                rows.addParam(param);

                //得到boardname
                param = new Param();
                param.setName("boardname");

                // The boardname param is added even when no board exists in that slot, in which
                // case its value is never set.
                TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
                if(board != null)
                {
                    param.setValue(board.getBoardName());
                }
                rows.addParam(param);
            }
            
            // 板内告警只有autoReport是打开时才上报
            if (null != rows.getParam("reportState")
                    && !rows.getParam("reportState").getValue().equals(""))
            {
                output.getBussinessParams().addRowParams(rows.clone());
            }
            else
            {
                return blExist;
            }
        }
        // blExist is true only for duplicates, so a new row returns false even when it was
        // appended; for example, a new row with reportState "1" is added and false is returned.
        return blExist;
    }
    
}
