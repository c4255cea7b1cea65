/*
 * Turns a port flow query for one NE into per-day TL1 requests and turns the parsed results into
 * table rows. performBussinessProcess first rewrites the input so each row spans at most one
 * calendar day, with times aligned to 15-minute steps. It then lets the parent class run the
 * operations and passes tl1OperList to TEPortFlowCache, which stores the list under this neid and
 * raises its maximum rate. handleMessage hands errors to the parent only when no operation's first
 * output message reports completion code 0.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.portflow;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Queries port flow data of an NE.
 */
public class TEPortFlowInitTable extends TETL1NEExplorerBean
{
    /**
     * Splits the query time range by day, runs the query and parses the port flow data.
     */
    @Override
    public Datainterface performBussinessProcess(int neid,SubFunc subFunc,Datainterface inputData,Datainterface memeryData,String user,String ipAddress){
         
        // Set before splitTime because getAIDStr uses neid to map the slot ID to the NE shelf and
        // slot string.
        this.neid=neid;
        
        splitTime(inputData);
        
        super.performBussinessProcess(neid, subFunc, inputData, memeryData,user,ipAddress);
        // Parsing skips responses with a nonzero completion code or an empty rate, so the list can
        // be empty even when operations ran.
        List<TEQosPortFlowData> list = TEPortFlowCache.getInstance().parsePortFlowData(neid,tl1OperList);
        if(!list.isEmpty())
        {
            BussinessParams bParam = new BussinessParams();
            int size = list.size();
            TEQosPortFlowData temp = null;
            for(int i=0;i<size;i++)
            {
                temp = list.get(i);
                bParam.addRowParams(temp.toRowParam());           
            }
            outputData.setBussinessParams(bParam);
            // Rows and the code-0 message are set only when records exist; with an empty list,
            // outputData is returned as the parent left it.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        return outputData;
    }
    
    /**
     * Reports errors only if no operation completed successfully.
     * 
     * @param neid      
     * @param operationList      
     * @param subfunc           
     */
    public void handleMessage(int neid,ArrayList operationList, SubFunc subfunc){
        TL1Operation oper = null;
        boolean flg = true;
        int ilen = operationList.size();
        for(int i=0;i<ilen;i++){
            oper = (TL1Operation)operationList.get(i);
            // Only the first output message of each operation is checked, and a single success is
            // enough to skip error reporting.
            if(oper.getOutMsg(0).getFault().getCompletionCode()==0){
                flg = false;
            }
        }
    
        if(flg){
            super.handleMessage(neid, operationList, subfunc,this.getFilterErrorCodeList());
            return;
        }
    }

    private static final String  TIME_FORMAT_HH_MM_SS = "HH-mm-ss";
    private void splitTime(Datainterface inputData){
        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);
        Calendar beg = TEDateUtils.strToCalendar(rowParams.getParam("begindate").getValue(), "yyyy-MM-dd HH:mm:ss");
        Calendar end = TEDateUtils.strToCalendar(rowParams.getParam("enddate").getValue(), "yyyy-MM-dd HH:mm:ss");
    
        refTime(beg,false);
        refTime(end,true);
    
        
        BussinessParams bussiness_new = new BussinessParams(); 
        Calendar tmp = null;
        RowParams tmpRow = null;
        // Each pass adds a row from beg to the next midnight and moves beg there; only day of
        // month and month are compared. Example: 10:07 on one day to 01:20 two days later becomes
        // 10:00 to midnight, one whole day, then 00:00 to 01:30.
        while(beg.get(Calendar.DATE)!=end.get(Calendar.DATE) || beg.get(Calendar.MONTH)!=end.get(Calendar.MONTH)){
            tmp = (Calendar)beg.clone();
            beg.add(Calendar.DATE, 1);
            beg.set(Calendar.HOUR_OF_DAY, 0);
            beg.set(Calendar.MINUTE, 0);
            beg.set(Calendar.SECOND, 0);
            // Each row clones the original so slot, port and other params carry over before
            // appendTL1Param swaps in the range and AID.
            tmpRow = (RowParams)rowParams.clone();
            this.appendTL1Param(tmpRow, tmp, beg);
            bussiness_new.addRowParams(tmpRow);
        }
    
        // Skipped when end lands exactly on the midnight the loop reached, so no zero-length row
        // is added.
        if(beg.compareTo(end)<0){
            tmpRow = (RowParams)rowParams.clone();
            this.appendTL1Param(tmpRow, beg, end);
            bussiness_new.addRowParams(tmpRow);
        }
        inputData.setBussinessParams(bussiness_new);
    }
    
    private void appendTL1Param(RowParams rowparams,Calendar beginCalendar,Calendar endCalendar){
        rowparams.removeParam(rowparams.getParam("begindate"));
        rowparams.removeParam(rowparams.getParam("enddate"));
        rowparams.addParam(new Param("BGNDATE",TEDateUtils.calendarToStrYmd(beginCalendar)));
        // Times use hyphens; TEPortFlowCache.getDate turns the hyphens in RECTIME back into
        // colons.
        rowparams.addParam(new Param("BGNTIME",TEDateUtils.calendarToStr(beginCalendar, TIME_FORMAT_HH_MM_SS)));
        rowparams.addParam(new Param("ENDDATE",TEDateUtils.calendarToStrYmd(endCalendar)));
        rowparams.addParam(new Param("ENDTIME",TEDateUtils.calendarToStr(endCalendar, TIME_FORMAT_HH_MM_SS)));
        
        String aidStr = getAIDStr(rowparams);
        rowparams.addParam(new Param("AID",aidStr));
        
    }
    private String getAIDStr(RowParams rowparams){
        
        String aidStr = "";
        Param slotIdParam = rowparams.getParam("slotid");
        Param portIdParam = rowparams.getParam("port");
        if(slotIdParam != null && slotIdParam.getValue() != null && portIdParam != null && portIdParam.getValue() != null){
            int slotId = Integer.parseInt(slotIdParam.getValue());
            int portID = Integer.parseInt(portIdParam.getValue());
            // Reverses TEPortFlowCache.getPortID, which adds 32768 for ACC ports: 32770 becomes
            // ACC port 2, while exactly 32768 stays FAC. An empty string is returned when slotid
            // or port is missing.
            String prefix = (portID > 32768) ? "ACC" : "FAC";
            String shelfSlotStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            int tmpPort = (portID > 32768) ? portID -32768 : portID;
            aidStr = prefix + "-" + shelfSlotStr + "-" + tmpPort;
        }
        return aidStr;
    }
    
    private void refTime(Calendar cal,boolean flg){
        // Rounds the minutes and seconds within the hour to 15-minute steps, down for the begin
        // time and up for the end time. For 10:52:00 the total is 3120, so the begin becomes 2700
        // seconds past 10:00, which is 10:45, and the end becomes 3600, which is 11:00. Exact
        // multiples stay unchanged.
        int basicTime = 15*60;
        int min = cal.get(Calendar.MINUTE);
        int sec = cal.get(Calendar.SECOND);
        int total =  min * 60 + sec;
        if(total%basicTime != 0){
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            if(flg){
                cal.add(Calendar.SECOND, ((total/basicTime)+1)*basicTime);
            }else{
                cal.add(Calendar.SECOND, (total/basicTime)*basicTime);
            }
        }
    }
    
}
