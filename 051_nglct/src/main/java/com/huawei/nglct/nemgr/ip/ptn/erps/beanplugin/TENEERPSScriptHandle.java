/*
 * Exports a network element's stored ERPS records as script commands. doExport reads them through
 * TENEERPSBeanPluginUtil.findNEERpsFromDB, builds one TEScriptCmd for each record and hands the
 * commands to TEScriptOperationMgr in list order. Import accepts the commands but does nothing
 * with them.
 */
package com.huawei.nglct.nemgr.ip.ptn.erps.beanplugin;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptHandler;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.db.TEDaoOperationResult;
import com.huawei.nglct.po.embeddednemgrmo.ptn.TEPTNERPSMOPO;

import java.util.ArrayList;
import java.util.List;

public class TENEERPSScriptHandle implements TEScriptHandler
{

    /**
     * Returns 0 when the NE has no readable ERPS data, because a null or failed database read
     * yields an empty list. Otherwise it skips records whose ERPS ID is -1, stops at the first
     * write that returns non-zero and returns that code.
     */
    @Override
    public int doExport(int neID, int item)
    {
        int result = 0;
        
        List<TEPTNERPSMOPO> allDataList = queryERPSDataFromDB(neID);
        if(allDataList.isEmpty())
        {
            return result;
        }
        TEScriptCmd cmd;
        for(TEPTNERPSMOPO erpsData:allDataList)
        {
            if(erpsData.getErpsID() == -1)
            {
                continue;
            }
            cmd = createScriptCmd(erpsData, item);
            result = TEScriptOperationMgr.getInstance().writeCommand(neID, item, cmd);
            if(0 != result)
            {
                return result;
            }
        }
        
        return result;
    }

    /**
     * The export item is used as the command code, and each ERPS field is added under its script
     * parameter name; dmac is the only parameter added with the first flag set to true. Ethernet
     * type and loop detection are left out when they hold -1.
     */
    private TEScriptCmd createScriptCmd(TEPTNERPSMOPO erpsData,int item)
    {
        TEScriptCmd tmpCmd = new TEScriptCmd();
        tmpCmd.setCmdCode(item);
        tmpCmd.addPara("erpsid", erpsData.getErpsID(), false,false);
        tmpCmd.addPara("eastbid", erpsData.getEastBid(), false,false);
        tmpCmd.addPara("eastsubbd", erpsData.getEastSubBd(), false,false);
        tmpCmd.addPara("eastportid", erpsData.getEastPortID(), false,false);
        tmpCmd.addPara("westbid", erpsData.getWestBid(), false,false);
        tmpCmd.addPara("westsubbd", erpsData.getWestSubBd(), false,false);
        tmpCmd.addPara("westportid", erpsData.getWestPortID(), false,false);
        tmpCmd.addPara("rplbid", erpsData.getRplBid(), false,false);
        tmpCmd.addPara("rplsubbd", erpsData.getRplSubBd(), false,false);
        tmpCmd.addPara("rplportid", erpsData.getRplPortID(), false,false);
        tmpCmd.addPara("rplowner", erpsData.getIsRplOwner(), false,false);
        tmpCmd.addPara("dmac", erpsData.getDesNodeMacAddr(),true,false);
        tmpCmd.addPara("hotime", erpsData.getHoldOffTime(), false,false);
        tmpCmd.addPara("wtrtime", erpsData.getWtrTime(), false,false);
        tmpCmd.addPara("guardtime", erpsData.getGuardTime(), false,false);
        tmpCmd.addPara("rapsmel", erpsData.getEntityLevel(), false,false);
        tmpCmd.addPara("rapsinterval", erpsData.getRapsInterval(), false,false);
        tmpCmd.addPara("ctrlvlan", erpsData.getCtrlVlan(), false,false);
        tmpCmd.addPara("rvtmode", erpsData.getRvtmode(), false,false);
        tmpCmd.addPara("ver", erpsData.getCompatibleVersion(), false,false);  
        if(-1 != erpsData.getEthType())
        {
            tmpCmd.addPara("ethtype", erpsData.getEthType(), false, false); 
        }
        if(-1 != erpsData.getLoopDetect())
        {
            tmpCmd.addPara("loopdetect", erpsData.getLoopDetect(), false, false);      
        }

        return tmpCmd;
    }
    
    /**
     * Copies the DAO result into a typed list. A null result or a non-zero result code gives an
     * empty list rather than null, so doExport needs no null check; any element that is not a
     * TEPTNERPSMOPO makes the cast throw ClassCastException.
     */
    private List<TEPTNERPSMOPO> queryERPSDataFromDB(int neID)
    {
        List<TEPTNERPSMOPO> tempList = new ArrayList<TEPTNERPSMOPO>();
        TEDaoOperationResult dbResult = TENEERPSBeanPluginUtil.findNEERpsFromDB(neID);
        if (dbResult == null || dbResult.getResult() != 0)
        {
            return tempList;
        }
        
        List<Object> dbDataList = dbResult.getData();
        int size = dbDataList.size();
        TEPTNERPSMOPO dataMO;
        for (int i = 0; i < size; i++)
        {
            dataMO = (TEPTNERPSMOPO)dbDataList.get(i);
            tempList.add(dataMO);
        }
        
        return tempList;
    }

    /**
     * Ignores the commands and returns 0 as success.
     */
    @Override
    public int doImport(int neID, int item, List<TEScriptCmd> contents)
    {
        return 0;
    }

}
