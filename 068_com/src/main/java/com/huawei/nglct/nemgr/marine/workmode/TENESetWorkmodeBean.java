/*
 * Sets the board mode and port work modes of a board, and builds the text shown for each row.
 * handleMessage records each board mode that was set successfully in the alarm adapter cache. It
 * then converts the replies into outputData, applying the given error-code filter. Unless the
 * resulting error code is "2", it re-queries board information for every slot named in the
 * request. getDetailStr builds its description from a language-specific resource file, in the same
 * way as the query bean.
 */
package com.huawei.nglct.nemgr.marine.workmode;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.device.board.TEQueryBoardInfoBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 设置端口工作模式和单板模式
 */
public class TENESetWorkmodeBean extends TENEExplorerBean
{
    
    private TEResourceUtil res = null;
    
    /**
     * 处理命令
     */
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // This overload takes a list of error codes to filter, which is passed on to the
        // conversion.
        Operation oper = null;

        String mode = null;
        
        int len = operationList.size();
        for (int i = 0; i < len; i++)
        {
            oper = (Operation)operationList.get(i);
            
            // 设置单板模式返回成功，设置该单板对应的子板类型为设置的结果
            if ("NSCMD_CFG_SET_SUBBDTYPE".equals(oper.getName())
                    && String.valueOf(0).equals(oper.getOutput()[0].getFault(0).getCode()))
            {
                // The mode is taken from the last input part, which is the value that was sent,
                // not from the reply. Success means the first fault of the first output has code
                // "0".
                mode =
                        QueryWDMMode.queryBoardMode((Integer.valueOf(oper.getInput().getPart(
                                oper.getInput().getPartCount() - 1).getValue())).intValue());
                // The first input part identifies the slot, so each successful set updates the
                // cached mode for that slot.
                TEAlarmAdapterCache.getInstatce().setBoardMode(neid,
                        Integer.valueOf(oper.getInput().getPart(0).getValue()), mode);
            }
        }
        
        // 转换数据
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);
        
        // The re-query is skipped only when the converted error code is exactly "2".
        if (!outputData.getErrorMessage().getErrorcode().equals("2"))
        {
            // 重新查询相关单板信息
            Param param = null;
            List<Integer> slotIdList = new ArrayList<Integer>();
            // Reads the inherited inputData; rows without a "slotid" param are skipped. Duplicate
            // slots stay in the list, so two rows for slot 5 put 5 in it twice.
            RowParams[] rows = inputData.getBussinessParams().getRowParams();
            for (int i = 0; i < rows.length; i++)
            {
                param = rows[i].getParam("slotid");
                if (null != param)
                {
                    slotIdList.add(Integer.valueOf(param.getValue()));
                }
            }
            TEQueryBoardInfoBean.queryBoardInfo(neid, slotIdList);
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
        // Uses the same relative path as the query bean:
        // marine/res/workmodel/workmodel_<language>.ini.
        filePath.append("marine").append(File.separator);
        filePath.append("res").append(File.separator);
        filePath.append("workmodel").append(File.separator);
        filePath.append("workmodel_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        StringBuffer strBuf = new StringBuffer();
        int slotid = 0;
        int boardtype = 0;
        if (rowparams.getParam("slotid") != null && rowparams.getParam("slotid").getValue() != null
                && !rowparams.getParam("slotid").getValue().equals(""))
        {
            String subrackname;
            strBuf.append(res.getString("boardname"));

            slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());

            boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
            
            subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            if (!("".equals(subrackname)))
            {
                strBuf.append(subrackname + "-");
            }
            
            strBuf.append(TEBoardUtil.getSlotIDFromSlot(neid, slotid)).append("-")
                    .append(TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardtype));

            // 追加单板模式
            if (rowparams.getParam("W32BD_ATTR_SUBBDTYPE") != null
                    && rowparams.getParam("W32BD_ATTR_SUBBDTYPE").getValue() != null
                    && !rowparams.getParam("W32BD_ATTR_SUBBDTYPE").getValue().equals(""))
            {
                strBuf.append(":" + res.getString("boardMode"));
                strBuf.append(res.getString("BOARDMODE" + rowparams.getParam("W32BD_ATTR_SUBBDTYPE").getValue()));
            }
            
            strBuf.append(";");
        }
        
        // A port value of "0" or an empty value is treated as no port. Without a slot, getPortName
        // receives 0 for both the slot and the board type.
        if (rowparams.getParam("port") != null && rowparams.getParam("port").getValue() != null
                && !rowparams.getParam("port").getValue().equals("") && !rowparams.getParam("port").getValue().equals("0"))
        {
            strBuf.append(res.getString("portname"));
            // 根据单板类型和端口号查看端口名称
            strBuf.append(
                    TEConfigurationDataMgr.getInstance().getPortName(neid, slotid, boardtype,
                            Integer.parseInt(rowparams.getParam("port").getValue()))).append(
                    ";");
        }
        
        // Added independently of the slot and port parts. A value of "5" looks up the resource key
        // "WORKMODE_5".
        if (rowparams.getParam("portworkmodel") != null && rowparams.getParam("portworkmodel").getValue() != null
                && !rowparams.getParam("portworkmodel").getValue().equals(""))
        {
            strBuf.append(res.getString("portWorkMode"));
            strBuf.append(res.getString("WORKMODE_" + rowparams.getParam("portworkmodel").getValue()));
            strBuf.append(";");
        }
        // When no part was added, the sub-function's own description is shown instead.
        if (strBuf.length() == 0)
        {
            strBuf.append(subfunc.getSubFuncDes(neid));
        }
        
        return strBuf.toString();
    }
}
