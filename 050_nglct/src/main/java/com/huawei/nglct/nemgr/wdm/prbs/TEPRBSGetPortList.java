/*
 * Builds the list of a board's ports that can run a PRBS test. It filters the ports declared by
 * the board type's W32PORT_ATTR_PRBSTEST attribute according to the board's sub-board mode.
 * getPortList checks the NE and the board and asks the NE for the mode through getBoardMode. It
 * then walks the declared ports and appends the ports that pass to the caller's list. The result
 * is reported as a return code, which is 0 on success and also when the attribute is absent.
 */
package com.huawei.nglct.nemgr.wdm.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取唯一方向端口列表。
 * 
 */
public class TEPRBSGetPortList
{
    /** AP1初步 */
    public static final int AP1MULTIPLYONE_ODUFLEX_MODE = 16 + 2;

    /** AP2初步 */
    public static final int AP2MULTIPLYTWO_ODUFLEX_MODE = 16 + 8;

    /**
     * 获取单板支持PRBS测试的端口列表。
     * 
     * @param neID
     *            neID
     * @param slotID
     *            slotID
     * @param portList
     *            portList
     * @return int
     */
    public int getPortList(int neID, int slotID,
            List<TEGenCfgPortAttribute> portList)
    {
        // Stays 0 on every path past the NE and board checks, even when no port passes the
        // filters.
        int retCode = 0;
        // Get NE board
        if (TENEListMgr.getInstance().getNE(neID) == null)
        {
            // An unknown NE leaves the list untouched and returns a fixed error code; a missing
            // board returns its own code below.
            return 1090596385;
        }
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID,
                slotID);
        if (null == board)
        {
            return 1090646021;
        }
        
        int boardType = board.getBoardType();
        
        // The mode is -1 when the query fails, which matches no mode case below, so no port is
        // dropped by mode.
        int boardMode = getBoardMode(neID,slotID);       
        
        TEGenCfgPortAttribute portObj = null;

        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(
                boardType);

        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId("W32PORT_ATTR_PRBSTEST");

        // A board type without this attribute is logged, the list is left unchanged and 0 is
        // returned.
        if (null == attrObj)
        {
            TELogFactory
                    .getNormalLogger()
                    .error("the W32PORT_ATTR_PRBSTEST of the board is not exist. neID->"
                            + neID + ".slotID->" + slotID);
            return 0;
        }

        // Ports are appended in the order the attribute declares them; the caller's list is not
        // cleared first.
        ArrayList genPortList = attrObj.getPortList();
        
		boolean speicalHand = TESpecialAttrMgr.getInstance().isCPSupport(
				neID, slotID, "TE_FUNC_CFG_WDM_UNIT",
				"ATTR_OTN_ODU1_ALARMQUERY");

        int len = genPortList.size();
        for (int i = 0; i < len; i++)
        {

            portObj = (TEGenCfgPortAttribute) genPortList.get(i);
            
            int portid = portObj.getPort();

            // continue inside the switch moves on to the next port and skips the add, while break
            // only leaves the switch.
            switch (board.getBoardType())
            {
            
            // For these two board types every port is dropped in modes 18 and 24.
            case 2415:
            case 2557:
                
                if(boardMode == AP1MULTIPLYONE_ODUFLEX_MODE
                        || boardMode == AP2MULTIPLYTWO_ODUFLEX_MODE)
                {
                    continue;
                }                
                break;
               
            case 2446:
                // Mode 23 drops ports 5 and 6 on type 2446.
                if(boardMode == 23)
                {
                    if(portid == 5 || portid == 6)
                    {
                        continue;
                    }
                }
                break;
            case 2447:
            case 2555:
                // Modes 25 and 24 drop ports 9 and 10 on these two types.
                if(boardMode == 25 || boardMode == AP2MULTIPLYTWO_ODUFLEX_MODE)
                {
                    if(portid == 9 || portid == 10)
                    {
                        continue;
                    }
                }
                break;
                
            default:
                break;
               
            }
            
          // && binds before ||, so without the special capability every remaining port is added;
          // with it, ports are added only when the mode is neither 18 nor 24.
          if(!speicalHand || (boardMode != 18) && (boardMode != AP2MULTIPLYTWO_ODUFLEX_MODE) )
            portList.add(portObj);
        }

        return retCode;
    }


    /**
     * 
     * <P>
     * 调用接口查询单板模式
     * @param neID
     * @param slotID
     * @return 单板模式，查询失败返回-1
     */
    private int getBoardMode(int neID, int slotID)
    {
        ArrayList list = new ArrayList();
        // Builds a single NSCMD_CFG_GET_SUBBDTYPE request for the slot, sent through a new
        // TENEExplorerBean.
        Operation oper = TECreateObjectFactory.getOperation(neID,
                "NSCMD_CFG_GET_SUBBDTYPE");
        oper.getInput().getPart("slotid").setValue(String.valueOf(slotID));
        list.add(oper); 
        TENEExplorerBean explorer = new TENEExplorerBean();
        int result = explorer.sendMessage(neID, list);
        // A send failure is logged; a sent request whose fault code is not "0" falls through to -1
        // without logging.
        if (result == 0)
        {
           Output temp = oper.getOutput(0); 
           String s = temp.getFault(0).getCode();
            if (s.equals("0")){
                // A non-numeric W32BD_ATTR_SUBBDTYPE value makes Integer.parseInt throw
                // NumberFormatException.
                return Integer.parseInt(temp.getPart("W32BD_ATTR_SUBBDTYPE")
                        .getValue());
            }
        }
        else
        {
            TELogFactory.getNormalLogger().info("get board mode fail!");
        }
        return -1; 
    }
}
