/*
 * Reads status details for every PTP-enabled port on an NE. performBussinessProcess collects
 * usable resources into usableResourceList and asks PTPClockUtil which ports among them have PTP
 * enabled. constructOperationList then builds a batch of per-port queries, which are sent
 * together. handleMessage converts the replies, adding a subrack name and the board type to each
 * error-free row. getFilterErrorCodeList appends extra codes to the parent's list, and that list
 * is passed to the converter.
 */
package com.huawei.nglct.nemgr.marine.clockptp;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.marine.clockptp.db.TENEOperWrapper;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;

/**
 * PTP__查询端口状态
 */
public class TEQueryPortStatusBean extends TENEClockWriteLogBean
{
    
    /**
     * Filled by TEUsableBoardPortResource.getPTPEnableResList and then passed to
     * PTPClockUtil.getPTPEnablePorts; the list is created once, with the instance.
     */
    private ArrayList usableResourceList = new ArrayList();
    
    /**
     * Appended to the filter list by getFilterErrorCodeList.
     */
    private static final int ERROR_NOTSUPPORTBMC = 44503;
    
    /**
     * 重写父类的同名方法 首先增加PTP时钟的DB映射
     */
    public Datainterface performBussinessProcess(
            int neid,
            SubFunc subFunc,
            Datainterface inputData,
            Datainterface memeryData,
            String user,
            String ipAddress)
    {
        TENEOperWrapper.addWnemgrBusClassMapping(subFunc);
        
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        // 初始化操作对象和返回对象的集合
        outputData = new Datainterface();
        // Reset so that, if the resource lookup fails, the field does not keep an earlier call's
        // operations.
        operationList = new ArrayList();
        
        // A nonzero return from the resource lookup ends the query with the generic code-0 error,
        // and nothing is sent.
        if (0 != TEUsableBoardPortResource.getPTPEnableResList(neid,
                usableResourceList))
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // construct operationList
        operationList = constructOperationList(subFunc);
        // Null comes back when no port has PTP enabled; that case gets the same code-0 error.
        if (null == operationList || operationList.size() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // The two-argument sendMessage is given no list, so it comes after operationList has been
        // assigned above.
        int result = sendMessage(neid, subFunc);
        
        if (result == 0)
        {
            ArrayList filterErrorCodeList = getFilterErrorCodeList();
            handleMessage(neid, operationList, subFunc, filterErrorCodeList);
        }
        else
        {
            
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            
        }
        
        // The log is written after either a successful or a failed send, but not after the two
        // early returns.
        if (isNeedOperationlog())
        {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    /**
     * For each enabled port, adds five common queries, plus two more when the board type is listed
     * in DataBoardsForPTPClock. Every query carries the port's slotid, subslotid and port values.
     * Example: two ports, one of them on a listed board, give 7 + 5 = 12 operations. Each
     * operation is added as a clone of the object returned by TECreateObjectFactory.
     */
    private ArrayList constructOperationList(SubFunc subFunc)
    {
        // 为每个使能PTP的端口构造查询操作
        ArrayList operList = new ArrayList();
        ArrayList portList = PTPClockUtil.getPTPEnablePorts(neid,
                getTimeOut(),
                subFunc,
                usableResourceList);
        if (null == portList || portList.size() == 0)
        {// 没有使能PTP的端口
            return null;
        }
        // Ports are walked from last to first, so the operations appear in reverse port order,
        // grouped per port.
        for (int i = portList.size() - 1; i >= 0; i--)
        {
            Port portRes = (Port) portList.get(i);
            String slotid = portRes.soltid;
            String subslotid = portRes.subboradid;
            String portid = portRes.portid;
            
            Operation operation = null;
            Input input = null;
            
            // Listed boards get the VLAN and message-format queries first, ahead of the common
            // five.
            if (TEPTPClockConstant.DataBoardsForPTPClock.contains(portRes.getBoardType()))
            {
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_PTPPORTVLAN");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                operList.add(operation.clone());
                
                operation = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_CFG_GET_PTPMSGFORMAT");
                input = operation.getInput();
                input.setPartValue("slotid", slotid);
                input.setPartValue("subslotid", subslotid);
                input.setPartValue("port", portid);
                operList.add(operation.clone());
            }
            
            // These five queries (port state, real state, GETBKSID, PTP mode and port step) are
            // built for every enabled port, whatever its board type.
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_PTPPORTSTATE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());
            
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_PTPPORTREALSTATE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());
            
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_GETBKSID");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());
            
            operation = TECreateObjectFactory.getOperation(neid,
                    "BDCMD_CFG_GET_PTPMODE");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());
            
            operation = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_GET_PTPPORTSTEP");
            input = operation.getInput();
            input.setPartValue("slotid", slotid);
            input.setPartValue("subslotid", subslotid);
            input.setPartValue("port", portid);
            operList.add(operation.clone());
        }
        
        return operList;
    }
    
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // After conversion, each error-free row gets its board type from the configuration data
        // for its slotid, plus a subrack name when the lookup result is not null.
        outputData = TEDataConverter.convertToDatainterface(neid,
                subfunc,
                operationList,
                filterErrorCodeList);
        TEBoard board = null;
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        RowParams[] rows = outputData.getBussinessParams().getRowParams();
        RowParams row = null;
        for (int i = rows.length - 1; i >= 0; i--)
        {   // 填充boardtype和子架信息
            row = rows[i];
            if (row.getRowErrorsCount() <= 0)
            {
                int slotid = Integer.parseInt(row.getParam("slotid").getValue());
                // The board type is read straight from the result, so each error-free row's slotid
                // must match a board in the configuration data.
                board = cfgDataMgr.getBoard(neid, slotid);
                int boardType = board.getBoardType();
                String subrack = TEBoardUtil.getSubrackNameFromSlot(neid,
                        slotid);
                if (subrack != null)
                {
                    row.addParam("subrack",
                            subrack);
                }
                // The board type is added as decimal text, for example 1557 becomes "1557".
                row.addParam("boardtype", boardType + "");
            }
            
        }
    }
    
    // NE not support the command
    public ArrayList getFilterErrorCodeList()
    {
        // Starts from the parent's codes and appends six more, including ERROR_NOTSUPPORTBMC; any
        // code already in the parent list is not removed, so it can appear twice.
        ArrayList res = new ArrayList();
        res.addAll(super.getFilterErrorCodeList());
        res.add(38737);
        res.add(38671);
        res.add(43219);
        res.add(38751);
        res.add(ERROR_NOTSUPPORTBMC);
        res.add(39170);
        return res;
    }
}
