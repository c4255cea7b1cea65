/*
 * Queries a board's port work modes and its board mode, and builds the text shown in the result
 * box for each row. getOperation runs first: it stores the slot's board type in a field and may
 * drop the board-mode query command. handleMessage then stores the board mode returned by that
 * query in a second field, records it in the alarm adapter cache, and runs the parent handling. If
 * the port-mode query succeeded, handlePortMode uses both fields to add the allowed port modes to
 * each output row. Because of this shared state, handlePortMode depends on getOperation having run
 * earlier on the same instance.
 */
package com.huawei.nglct.nemgr.marine.workmode;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 查询工作模式(查询单板端口工作模式和单板模式)
 *
 */
public class TENEQueryWorkmodeBean extends TENEExplorerBean
{
    
    /**
     * Reloaded on every getDetailStr call, so it always matches the current language setting.
     */
    private TEResourceUtil res = null;
    
    /**
     * Set by getOperation and read later by handlePortMode; it stays -1 until getOperation has
     * run.
     */
    private int boardtype = -1;
    
    /**
     * Holds the last successfully queried board mode. It keeps its earlier value (-1 at first)
     * when no board-mode query succeeds in a reply.
     */
    private int boardMode = -1;
    
    /**
     * 弹出命令列表
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // Any failure here, such as a missing or non-numeric "slotid", is logged and turned into a
        // null command list.
        try
        {
            // 获取单板槽位信息
            int slotid =
                    Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            
            // The command list is built first and then filtered, so what gets removed depends on
            // the commands that the converter produces.
            ArrayList operationList = TEDataConverter.convertToOperation(subFunc, inputData, neid);
            
            // 通过入参判断是否支持单板模式
            boolean isSupportBoardMode = getSupportBoardMode(inputData);
            
            // 过滤掉不支持的命令
            filterBoardModeCmd(operationList, isSupportBoardMode);
            
            return operationList;
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return null;
        }
    }
    
    private void filterBoardModeCmd(ArrayList operationList, boolean isSupportBoardMode)
    {
        // When board mode is supported, the loop passes over every command and removes none.
        Iterator it = operationList.iterator();
        Operation oper;
        while (it.hasNext())
        {
            oper = (Operation)it.next();
            if (!isSupportBoardMode && oper.getName().equals("NSCMD_CFG_GET_SUBBDTYPE"))
            {
                it.remove();
                // The loop stops after the first match, so at most one board-mode query command is
                // removed.
                break;
            }
        }
    }
    
    /**
     * 获取是否支持单板模式，从入参中获取
     * 
     * @param inputData 输入参数对象
     * @return 是否支持单板模式
     */
    private boolean getSupportBoardMode(Datainterface inputData)
    {
        String data = inputData.getBussinessParams().getRowParams(0).getParam("supportBoardMode").getValue();

        // Only the exact string "true" counts as support; "TRUE", "yes" or an empty value all give
        // false.
        return data.equals("true") ? true : false;
    }
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc)
    {
        // Success for a command means the first fault of its first output has code "0".
        Operation oper = null;
        String mode = null;
        boolean flag = false;
        
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            oper = (Operation)operationList.get(i);
            
            // 查询单板模式返回成功，设置该单板对应的子板类型为查询的结果
            if ("NSCMD_CFG_GET_SUBBDTYPE".equals(oper.getName())
                    && String.valueOf(0).equals(oper.getOutput()[0].getFault(0).getCode()))
            {
                // The board mode is the value of the last output part, and the slot used for the
                // cache is the value of the first input part.
                boardMode =
                        (Integer.valueOf(oper.getOutput()[0].getPart(oper.getOutput()[0].getPartCount() - 1).getValue()))
                                .intValue();
                mode = QueryWDMMode.queryBoardMode(boardMode);
                TEAlarmAdapterCache.getInstatce().setBoardMode(neid, Integer.valueOf(oper.getInput().getPart(0).getValue()),
                        mode);
            }
            
            // 查询端口工作模式返回成功
            if ("NSCMD_CFG_GET_PORTMODE".equals(oper.getName())
                    && String.valueOf(0).equals(oper.getOutput()[0].getFault(0).getCode()))
            {
                // The port-mode result is not handled inside the loop; the flag only records that
                // it succeeded, so the work can run after the parent call.
                flag = true;
            }
        }
        
        // 使用父类方法处理报文
        super.handleMessage(neid, operationList, subfunc);
        
        // 查询WDM端口工作模式返回成功
        if (flag)
        {
            // 处理WDM端口工作模式
            handlePortMode();
        }
    }
    
    /**
     * 处理WDM端口工作模式
     */
    private void handlePortMode()
    {
        // Datainterface是全局变量
        BussinessParams bussinessParams = outputData.getBussinessParams();
        
        // Runs after super.handleMessage and works on outputData as that call left it. Every row
        // must hold a numeric "port" and a "portworkmodel" param.
        TEWorkModeMgr workModeMgr = TEWorkModeMgr.getInstance();
        int len = bussinessParams.getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            // 获取端口
            int portID = Integer.parseInt(bussinessParams.getRowParams(i).getParam("port").getValue());
            
            // 解析端口工作模式返回报文，查询的是portworkmodel的枚举项
            Param param = bussinessParams.getRowParams(i).getParam("portworkmodel");
            
            // 获取WDM的端口工作模式
            ArrayList<Integer> portModeList = workModeMgr.getPortModeList(neid, boardtype, boardMode, portID);
            
            // The allowed modes depend on the NE, the stored board type, the stored board mode and
            // the port. Each mode is appended as a string option, so a list of 2 and 4 adds
            // options "2" and "4".
            int size = portModeList.size();
            Integer portMode = null;
            for (int j = 0; j < size; j++)
            {
                portMode = portModeList.get(j);
                param.addOption(new Option(String.valueOf(portMode)));
            }
        }
    }
    
    /**
     * 根据RowParams生成用于在结果框中显示的描述字符串
     */
    public String getDetailStr(RowParams rowparams)
    {
        
        // 获取资源文件
        // 此路径是工作模式资源文件的相对路径
        StringBuffer filePath = new StringBuffer();
        // Builds a relative path of the form marine/res/workmodel/workmodel_<language>.ini. For
        // example, a language value of "en" gives workmodel_en.ini.
        filePath.append("marine").append(File.separator);
        filePath.append("res").append(File.separator);
        filePath.append("workmodel").append(File.separator);
        filePath.append("workmodel_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer strBuf = new StringBuffer();
        // These locals shadow the fields of the same name, so their own lookup here never changes
        // the values that handlePortMode uses.
        int slotid = 0;
        int boardtype = 0;
        if (rowparams.getParam("slotid") != null && rowparams.getParam("slotid").getValue() != null
                && !rowparams.getParam("slotid").getValue().equals(""))
        {
            String subrackname;
            strBuf.append(res.getString("boardname"));

            slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            
            // An empty subrack name adds nothing, so the board part reads either
            // "<subrack>-<slot>-<type>;" or "<slot>-<type>;".
            subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if (!("".equals(subrackname)))
            {
                strBuf.append(subrackname + "-");
            }
            
            strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-")
                    .append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype)).append(";");
        }
        
        // A port value of "0" is treated as no port. Without a slot, getPortName receives 0 for
        // both the slot and the board type.
        if (rowparams.getParam("port") != null && rowparams.getParam("port").getValue() != null
                && !rowparams.getParam("port").getValue().equals("")
                && !rowparams.getParam("port").getValue().equals("0"))
        {
            strBuf.append(res.getString("portname"));
            strBuf.append(
                    TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype,
                            Integer.parseInt(rowparams.getParam("port").getValue()))).append(
                    ";");
        }

        // When neither a slot nor a port was given, the sub-function's own description is shown
        // instead.
        if (strBuf.length() == 0)
        {
            strBuf.append(subfunc.getSubFuncDes(neid));
        }
        
        return strBuf.toString();
    }
    
    /**
     * 获取过滤的错误码列表
     * 
     * @return ArrayList类型，过滤的错误码列表
     */
    public ArrayList getFilterErrorCodeList()
    {
        // Returns a new list each time, holding one autoboxed Integer code.
        ArrayList errorCodeList = new ArrayList();
        errorCodeList.add(38737); // 需过滤的错误码
        return errorCodeList;
    }
}
