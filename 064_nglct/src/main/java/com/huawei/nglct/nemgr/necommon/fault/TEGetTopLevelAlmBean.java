/*
 * Answers each request row with the top alarm level and the count of each severity, either for an
 * NE slot or, when the row names a port, for that port. Without a port the level comes from the
 * NE's getCurTopLevelAlm. With a port, getPortTopAlmLevel filters the NE's alarms to that slot and
 * port, tallies them with almAnalyse and stores the result on the NE as its alarm analysis. The
 * counts for every row are then read from that stored analysis, so a port row reports port counts
 * and the stored analysis carries over into later rows and calls. The error message comes from
 * code 0.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarm;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEAlarmAnalyse;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class TEGetTopLevelAlmBean implements TENEMgrInterface
{

    /**
     * 方法功能描述：获取网元级，板卡级（或端口级）的最高级别告警及各级别告警数 param: Datainterface inputData 请求列表 return :Datainterface
     * 最高级别告警列表
     */
    @Override
    public Datainterface performBussinessProcess(int neID, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        Datainterface rtnDatainterface = new Datainterface();
        BussinessParams rtnBParams = new BussinessParams();
        
        Param param = null;
        // These are declared outside the row loop and reset to -1 at the start of each row.
        int slotID = -1;
        int portID = -1;
        
        // Each request row is answered by one reply row, in the same order.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        
        for (int i = 0, len = rowParamsArr.length; i < len; i++)
        {
            RowParams rtnRowParams = new RowParams();
            // Reset for each row so that a row without slotID or portID does not inherit the
            // previous row's values; a missing slotID is sent on as -1.
            slotID = -1;
            portID = -1;
            
            Param[] params = rowParamsArr[i].getParam();
            for (int j = 0, len2 = params.length; j < len2; j++)
            {
                Param tmpParam = params[j];
                
                // Names are matched case-sensitively, and values must parse as integers or
                // NumberFormatException is thrown.
                if (tmpParam.getName().equals("slotID"))
                {
                    slotID = Integer.parseInt(tmpParam.getValue());
                }
                if (tmpParam.getName().equals("portID"))
                {
                    portID = Integer.parseInt(tmpParam.getValue());
                }
                
            }
            
            TENE ne = TENEListMgr.getInstance().getNE(neID);
            
            int topAlmLevel = -1;
            // With an unknown NE the slot level stays -1.
            if (ne != null)
                topAlmLevel = ne.getCurTopLevelAlm(slotID);
            if (portID != -1)
            {
                // A port overrides the slot level. This call also replaces the NE's stored alarm
                // analysis with the port's counts, so the counts read below are port counts. The
                // NE must exist here, since getPortTopAlmLevel reads its alarm list.
                topAlmLevel = getPortTopAlmLevel(neID, slotID, portID);
            }
            
            int exigenceAlmCount = 0;
            int primaryAlmCount = 0;
            int secondaryAlmCount = 0;
            int promptAlmCount = 0;
            
            // Without a port these are whatever analysis the NE holds now, which may be port
            // counts left by an earlier port row or call.
            if (null != ne && ne.getAlarmAnalyse() != null)
            {
                TENE subNE = ne;
                exigenceAlmCount = subNE.getAlarmAnalyse().getExigenceAlmCount();
                primaryAlmCount = subNE.getAlarmAnalyse().getPrimaryAlmCount();
                secondaryAlmCount = subNE.getAlarmAnalyse().getSecondaryAlmCount();
                promptAlmCount = subNE.getAlarmAnalyse().getPromptAlmCount();
            }
            
            param = new Param();
            param.setName("slotID");
            param.setValue(String.valueOf(slotID));
            rtnRowParams.addParam(param);
            // 如果端口进行了赋值，则应该返回端口ID
            if (portID != -1)
            {
                param = new Param();
                param.setName("portID");
                param.setValue(String.valueOf(portID));
                rtnRowParams.addParam(param);
            }
            param = new Param();
            param.setName("topAlmLevel");
            param.setValue(Integer.toString(topAlmLevel));
            rtnRowParams.addParam(param);
            
            param = new Param();
            param.setName("exigenceAlmCount");
            param.setValue(Integer.toString(exigenceAlmCount));
            rtnRowParams.addParam(param);
            
            param = new Param();
            param.setName("primaryAlmCount");
            param.setValue(Integer.toString(primaryAlmCount));
            rtnRowParams.addParam(param);
            
            param = new Param();
            param.setName("secondaryAlmCount");
            param.setValue(Integer.toString(secondaryAlmCount));
            rtnRowParams.addParam(param);
            
            param = new Param();
            param.setName("promptAlmCount");
            param.setValue(Integer.toString(promptAlmCount));
            rtnRowParams.addParam(param);
            
            // Every reply row carries slotID, topAlmLevel and the four counts, and carries portID
            // only when the row gave one.
            rtnBParams.addRowParams(rtnRowParams);
        }
        
        rtnDatainterface.setBussinessParams(rtnBParams);
        
        rtnDatainterface.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neID, 0));
        return rtnDatainterface;
    }
    
    /**
     * Reports that this query needs no operation log.
     */
    public boolean isNeedOperationlog()
    {
        return false;
    }
    
    /**
     * 方法功能描述：获得端口告警最高级别，并将端口告警统计设置到网元
     */
    private int getPortTopAlmLevel(int neID_p, int slotID_p, int portID_p)
    {
        
        // Alarms are cast from the NE's list to TEAlarm, so every entry must be a TEAlarm.
        TENE ne = TENEListMgr.getInstance().getNE(neID_p);
        ArrayList<TEAlarm> alarmList = new ArrayList<TEAlarm>();
        
        List<Object> alarmListobj = ne.getAlarmList();
        for (int i = 0; i < alarmListobj.size(); i++)
            alarmList.add((TEAlarm) alarmListobj.get(i));
        
        List<TEAlarm> portAlarmList = new ArrayList<TEAlarm>();
        for (TEAlarm alarm : alarmList)
        {
            // Only alarms on exactly this slot and port are counted.
            if (alarm.getSlotID() == slotID_p && alarm.getPort() == portID_p)
            {
                portAlarmList.add(alarm);
            }
        }
        
        // Stores the port's analysis on the NE, replacing the previous one for all later readers.
        ne.setAlarmAnalyse(almAnalyse(portAlarmList));
        
        return ne.getAlarmAnalyse().getTopAlmLevel();
        
    }
    
    /**
     * Counts alarms at levels 1 to 4 as exigence, primary, secondary and prompt, and sets the top
     * level to the lowest level number that has any alarm.
     */
    private TENEAlarmAnalyse almAnalyse(List<TEAlarm> alarmList_p)
    {
        TENEAlarmAnalyse almAnalyse = new TENEAlarmAnalyse();
        TEAlarm tempAlm = null;
        int exigenceAlmCount = 0;
        int primaryAlmCount = 0;
        int secondaryAlmCount = 0;
        int promptAlmCount = 0;
        
        int topAlmLevel = -1;
        
        for (int i = 0, size = alarmList_p.size(); i < size; i++)
        {
            tempAlm = alarmList_p.get(i);
            switch (tempAlm.getAlarmLevel())
            {
                case 1:
                    exigenceAlmCount++;
                    break;
                case 2:
                    primaryAlmCount++;
                    break;
                case 3:
                    secondaryAlmCount++;
                    break;
                case 4:
                    promptAlmCount++;
                    break;
                default:
                    // Alarms at any other level are logged and left out of every count and out of
                    // the top level.
                    TELogFactory.getNormalLogger().info(
                            "TE_RTN.almAnalyse() alarm level:" + tempAlm.getAlarmLevel()
                                    + " not in case!");
                    break;
            }
        }
        
        // For counts of 0, 2, 5 and 0, the first nonzero count is primary, so the top level is 2.
        if (exigenceAlmCount != 0)
        {
            topAlmLevel = 1;
        }
        else if (primaryAlmCount != 0)
        {
            topAlmLevel = 2;
        }
        else if (secondaryAlmCount != 0)
        {
            topAlmLevel = 3;
        }
        else if (promptAlmCount != 0)
        {
            topAlmLevel = 4;
        }
        else
        {
            // No alarms at levels 1 to 4 gives 0. This differs from -1, which
            // performBussinessProcess reports for an unknown NE when no port is given.
            topAlmLevel = 0;
        }
        
        almAnalyse.setExigenceAlmCount(exigenceAlmCount);
        almAnalyse.setPrimaryAlmCount(primaryAlmCount);
        almAnalyse.setSecondaryAlmCount(secondaryAlmCount);
        almAnalyse.setPromptAlmCount(promptAlmCount);
        almAnalyse.setTopAlmLevel(topAlmLevel);
        
        return almAnalyse;
        
    }
    
}
