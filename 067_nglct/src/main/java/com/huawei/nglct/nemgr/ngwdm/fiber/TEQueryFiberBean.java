/*
 * Adds display names for both ends of each queried fiber. handleMessage converts the operation
 * list to outputData with TEDataConverter and skips rows that carry errors. For every other row it
 * adds NE name, slot, subrack name, board name and port name for the source and the sink, plus
 * fixed level and direction values. getNEName falls back to a text built from the NE id, and
 * convertPortName gives the port number followed by a bracketed name.
 */
package com.huawei.nglct.nemgr.ngwdm.fiber;

import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.circuitpack.TEPortParaRecord;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;

/**
 * [光纤查询] 根据查询到的光纤信息，拼装业务层次、源端网元、源端单板、源端端口、宿端网元、宿端单板、宿端端口
 * 
 */
public class TEQueryFiberBean extends TENEExplorerBean
{
    
    /**
     * 光纤的源端
     */
    private static final int SRC_FLAG = 0;
    
    /**
     * 光纤的宿端
     */
    private static final int SNK_FLAG = 1;
    
    /**
     * WDM1级
     */
    private static final int WDM_LEVEL = 1;
    
    /**
     * 单向光纤
     */
    private static final int SINGLE_DIRECTION = 1;
    
    /**
     * FindNull会话报错码
     */
    private static final int FIND_NULL_ERROR_CODE = 38662;
    
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
                              ArrayList filterErrorCodeList)
    {
        // The converted rows must hold numeric srcNE, srcSolt, srcPort, snkNE, snkSolt and snkPort
        // params; a missing or non-numeric one throws below.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                                                            filterErrorCodeList);
        
        int len = outputData.getBussinessParams().getRowParamsCount();
        
        for (int i = 0; i < len; i++)
        {
            RowParams rowtemp = outputData.getBussinessParams().getRowParams(i);
            // Rows that carry errors get no display params.
            if (rowtemp.getRowErrorsCount() > 0)
            {
                continue;
            }
            
            // 源端网元ID
            int srcneid = Integer.parseInt(rowtemp.getParam("srcNE").getValue());
            // 源端槽位
            int srcslotid = Integer.parseInt(rowtemp.getParam("srcSolt").getValue());
            // 源端端口
            int srcportid = Integer.parseInt(rowtemp.getParam("srcPort").getValue());
            
            rowtemp.addParam("srcNEName", getNEName(srcneid));
            // Copies srcSolt unchanged, so the row carries the slot under both keys.
            rowtemp.addParam("srcSlot", rowtemp.getParam("srcSolt").getValue());
            rowtemp.addParam("srcSelfName", TEBoardUtil.getSubrackNameFromSlot(srcneid, srcslotid));
            rowtemp.addParam("srcBoardName",
                             TEConfigurationDataMgr.getInstance().getBoardName(srcneid, srcslotid));
            // Example: port 7 on a board with no known type gives "7(PORT-7)".
            rowtemp.addParam("srcPortName", convertPortName(srcneid, srcslotid, srcportid, SRC_FLAG));
            
            // 宿端网元ID
            int snkneid = Integer.parseInt(rowtemp.getParam("snkNE").getValue());
            // 宿端槽位
            int snkslotid = Integer.parseInt(rowtemp.getParam("snkSolt").getValue());
            // 宿端端口
            int snkportid = Integer.parseInt(rowtemp.getParam("snkPort").getValue());
            
            // The sink may sit on another NE, so each end's names are looked up with that end's
            // own NE id.
            rowtemp.addParam("snkNEName", getNEName(snkneid));
            rowtemp.addParam("snkSlot", rowtemp.getParam("snkSolt").getValue());
            rowtemp.addParam("snkSelfName", TEBoardUtil.getSubrackNameFromSlot(snkneid, snkslotid));
            rowtemp.addParam("snkBoardName",
                             TEConfigurationDataMgr.getInstance().getBoardName(snkneid, snkslotid));
            rowtemp.addParam("snkPortName", convertPortName(snkneid, snkslotid, snkportid, SNK_FLAG));
            
            // 添加业务层次为默认值WDM_LEVEL
            rowtemp.addParam("level", String.valueOf(WDM_LEVEL));
            
            // 添加单向光纤
            rowtemp.addParam("direction", String.valueOf(SINGLE_DIRECTION));
        }
    }
    
    /**
     * 获取需要过滤的错误码
     * 
     * @return 错误码列表
     */
    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // A new list on each call, holding only the FindNull session code.
        ArrayList errorCodeList = new ArrayList();
        // 过滤FindNull会话报错码
        errorCodeList.add(new Integer(FIND_NULL_ERROR_CODE));
        return errorCodeList;
    }
    
    /**
     * 依据网元ID返回网元名称，获取不到网元时返回"NE(高16位-低16位)"
     * 
     * @param neid 网元ID
     * @return 网元名称
     */
    private String getNEName(int neid)
    {
        String result;
        TENE nefiber = TENEListMgr.getInstance().getNE(neid);
        if (nefiber == null)
        {
            // Splits the id into its high and low 16-bit parts by dividing by 65536 and taking the
            // remainder; e.g. id 65537 gives "NE(1-1)" and id 131075 gives "NE(2-3)".
            result = "NE(" + neid / (16 * 16 * 16 * 16) + "-" + neid % (16 * 16 * 16 * 16) + ")";
        }
        else
        {
            result = nefiber.getNEName();
        }
        
        return result;
    }
    
    /**
     * 根据端口ID和槽位ID获取端口名称
     * 
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @param portid 端口ID
     * @param srcOrSnk 是源端还是宿端 0为源端 1为宿端
     * @return 格式为:端口号(端口名称)，例如34(10GE-1)
     */
    private String convertPortName(int neid, int slotid, int portid, int srcOrSnk)
    {
        // A board type of -1 skips the port record lookup and keeps the fallback name.
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
        String resultfiber = String.valueOf(portid);
        // Fallback used when there is no board type or no port record, e.g. port 7 gives
        // "7(PORT-7)".
        String portNamefiber = "(PORT-" + resultfiber + ")";
        if (boardType != -1)
        {
            TEPortParaRecord portParaRecord = TEConfigurationDataMgr.getInstance()
                .getPortParaRecord(neid, boardType, portid);
            if (null != portParaRecord)
            {
                // Source ends take the out-name and sink ends the in-name; any other flag keeps
                // the fallback.
                switch (srcOrSnk)
                {
                    case SRC_FLAG:
                        portNamefiber = "(" + portParaRecord.outName + ")";
                        break;
                    case SNK_FLAG:
                        portNamefiber = "(" + portParaRecord.inName + ")";
                        break;
                    default:
                        break;
                }
            }
        }
        resultfiber += portNamefiber;
        return resultfiber;
    }
}
