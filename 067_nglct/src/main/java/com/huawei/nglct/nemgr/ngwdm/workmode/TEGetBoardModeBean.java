/*
 * Answers which work modes a board can be set to and which logical subrack type holds it. The slot
 * comes from the first input row. The board type is taken from TEConfigurationDataMgr and the NE
 * type and host version from the NE, and these three select the mode list from TEWorkModeMgr.
 * Everything is returned in a single row made of a "BoardMode" param, whose options are the modes,
 * and a "subrackType" param.
 */
package com.huawei.nglct.nemgr.ngwdm.workmode;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.TESubrack;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.TEWorkModeMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 获取单板可设置的模式
 * 
 */
public class TEGetBoardModeBean extends TENEExplorerBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress)
    {
        // Reads "slotid" from the first row only. The value must be an integer string, or
        // Integer.parseInt throws.
        int slotID = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        
        int bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        int neType = ne.getNEType();
        // The host version, not the show version used by the attribute helpers, is the one passed
        // to TEWorkModeMgr.
        String neVersion = ne.getHostVersion();
        
        TEWorkModeMgr workModeMgr = TEWorkModeMgr.getInstance();
        ArrayList<Integer> boardModeList = workModeMgr.getBoardModeList(bdType, neType, neVersion);
        String subrackType = getSubrackType(neid, slotID);
        return convertOutputData(boardModeList, subrackType);
    }
    
    /**
     * Builds one row in which each mode becomes an option of "BoardMode", in list order. For
     * example, modes [1, 3] give the options "1" and "3".
     */
    private Datainterface convertOutputData(ArrayList<Integer> boardModeList, String subrackType)
    {
        Datainterface output = new Datainterface();
        
        BussinessParams bussinessParams = new BussinessParams();
        output.setBussinessParams(bussinessParams);
        
        RowParams rowParams = new RowParams();
        bussinessParams.addRowParams(rowParams);
        
        // The value is left empty and the available modes are carried only as the param's options.
        Param param = new Param("BoardMode", "");
        rowParams.addParam(param);
        
        Param subrackParam = new Param("subrackType", subrackType);
        rowParams.addParam(subrackParam);
        
        int size = boardModeList.size();
        
        for (int i = 0; i < size; i++)
        {
            Integer boardMode = boardModeList.get(i);
            
            param.addOption(new Option(String.valueOf(boardMode)));
        }
        
        return output;
    }
    
    /**
     * Returns the logic subrack type of the first subrack whose id matches the slot's relative
     * shelf id, or "" if none match.
     */
    private String getSubrackType(int neid, int slotID)
    {
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        Vector subrackVector = neObj.getSubrackList();
        int subrackID = TEBoardUtil.getRelativeShelfID(slotID);
        int currentSubrackID = 0;
        for (Object currentSubrackObj : subrackVector)
        {
            TESubrack currentSubrack = (TESubrack)currentSubrackObj;
            // The subrack id is converted to an int so it can be compared with the shelf id
            // derived from the slot.
            currentSubrackID = Integer.valueOf(currentSubrack.getSubrackID());
            if (subrackID == currentSubrackID)
            {
                return currentSubrack.getLogicSubrackType();
            }
        }
        return "";
    }
    
}
