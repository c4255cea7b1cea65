/*
 * Runs the alarm-property query for one board and trims the reply down to the alarms that board
 * type can raise. performBussinessProcess reads boardType and slotID from the first request row
 * and loads the supported alarm IDs into almMonObjIDs before handing off to the base class.
 * handleMessage converts the reply and walks it from the end, dropping rows that lack an alarm ID,
 * a severity, a supported ID or an entry in the shared alarm table, and filling the kept rows from
 * that table. getSinleDetailInfo builds the log text from the same boardType and slotID fields, so
 * those must be set first.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryBoardAlarmProperty extends TECommonWriteLogBean
{
    /**
     * 设备类型
     */
    int eqType = 1;
    
    /**
     * 单板类型
     */
    private int boardType;

    /**
     * 资源工具包
     */
    private TEResourceUtil res = null;
    
    /**
     * 所要查询的单板槽位
     */
    private int slotID = -1;
    
    /**
     * Alarm IDs supported by boardType, loaded once per request; when it is null, filterAlarm
     * keeps every alarm.
     */
    private ArrayList<Integer> almMonObjIDs = null;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFuc,
        Datainterface inputData, Datainterface MemoryData, String user,
        String ipAddress)
    {
        this.neid = neid;
         
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        // Only the first row is read; a non-numeric value makes parseInt throw
        // NumberFormatException before the base class runs.
        boardType = Integer.parseInt(rParams[0].getParam("boardType").getValue());
        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        almMonObjIDs = TEAlarmDataMgr.getInstance().getSupportAlarmList(boardType);
        return super.performBussinessProcess(neid, subFuc, inputData,
            MemoryData, user, ipAddress);
    }
    

    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList, SubFunc subfunc)
    {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // Log status 0 ends the call with error 37926 set on the current outputData, before the
        // reply is converted.
        if (ne.getLogStatus() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(
                neid, 37926));
            return;
        }
        
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        if ( null == outputData || null == outputData.getBussinessParams())
        {
            return;
    	}
        
        int beginSize = 0;
        // On success every row is scanned; on any other error code the last row is left out of the
        // scan and kept untouched. With 5 rows, success starts at index 4 and failure at index 3.
        if (outputData.getErrorMessage().getErrorcode().equals("0"))
        {
            beginSize = outputData.getBussinessParams().getRowParamsCount() - 1;
        }
        else
        {
            beginSize = outputData.getBussinessParams().getRowParamsCount() - 2;
        }
        
        if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            return;
        }

        RowParams rowparams = null;
        Param param = null;
        int defaultReportState = -1;
        int defaultSeverity = -1;
        TEAlarmKey alarmKey = null;
        HashMap<TEAlarmKey, TEAlarmData> alarmList = 
            TENEListConstant.getInstance().getAlmData();
        TEAlarmData almData = null;
        boolean filterFlag = false;
        int alarmID = -1;
        // Walking backwards keeps the indexes of rows not yet visited valid when row i is removed.
        for (int i = beginSize; i >= 0; i--)
        {
            rowparams = outputData.getBussinessParams().getRowParams(i);
            
            param = Datainterface.getParam(rowparams.getParam(), "alarmID");
            if (null == param)
            {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }
            
            alarmID = Integer.parseInt(param.getValue());
            
            param = Datainterface.getParam(rowparams.getParam(), "alarmSeverity");
            if (param.getValue().equals(""))    //只取实际可用的告警
            {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }
            
            // An alarm ID of -1 is treated as no alarm, and its row is dropped.
            if (-1 == alarmID)
            {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }
            
            filterFlag = filterAlarm(alarmID, almMonObjIDs);
	        if (!(filterFlag))
	        {
	            outputData.getBussinessParams().removeRowParams(i);
	            continue;
	        }
	        
            // Only alarms with an entry in the shared table under (eqType, alarmID) stay; the rest
            // are removed.
            alarmKey = new TEAlarmKey(eqType, alarmID);
            almData = alarmList.get(alarmKey);
            if (null == almData) 
            {
                outputData.getBussinessParams().removeRowParams(i);
                continue;
            }   

            // Kept rows get the table's name, report state and severity, written as strings into
            // params the reply row already carries.
            defaultReportState = almData.getAutoReportState();
            defaultSeverity = almData.getAeSeverity();
            
            param = Datainterface.getParam(rowparams.getParam(), "alarmName");
            param.setValue(almData.getAeName());

            param = Datainterface.getParam(rowparams.getParam(), "defaultReportState");
            param.setValue(String.valueOf(defaultReportState));
            
            param = Datainterface.getParam(rowparams.getParam(), "defaultSeverity");
            param.setValue(String.valueOf(defaultSeverity));
        }     
    }
    
    /**
     * 过滤告警
     * @param alarmID 告警ID
     * @param almMonObjIDs 逻辑单板支持的告警ID列表
     * @return 是否保留该告警
     */
    private boolean filterAlarm(int alarmID, ArrayList<Integer> almMonObjIDs)
    {
        // Linear scan that returns true on the first equal ID. An empty list rejects every alarm
        // and a null list accepts every one. Comparing an int with an Integer unboxes it, so
        // values are compared, not references.
        boolean filterFlag = false;
        
        if (null == almMonObjIDs)
        {
        	return true;
        }
        
        int almMonObjSize = almMonObjIDs.size();
        for (int j = 0; j < almMonObjSize; j++)
        {
            if (alarmID == almMonObjIDs.get(j))
            {
                filterFlag = true;
                break;	
            }
        }
        return filterFlag;
    }


    protected boolean isSingletonLog()
    {
        return true;
    }
    
    /**
     * Builds the log detail as the localized board label, then the slot, a dash and the board type
     * name, so slot 3 gives label, 3, -, name. rParams is not read; the text comes from the slotID
     * and boardType fields. The strings come from necommon/<profile
     * path>fault/stringsource_<language>.ini.
     */
    public String getSinleDetailInfo(RowParams [] rParams)
    {
        StringBuffer filePath = new StringBuffer(35);
        filePath.append("necommon").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("fault")
                .append(File.separator)
                .append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");    

        //加载国际化资源文件
        res = TEGetFilePath.getResource(neid,filePath);
        
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
          
        StringBuffer strBuf = new StringBuffer();
        String boardString = res.getString("board");
        strBuf.append(boardString);
        strBuf.append(slotID).append("-").append(
            tEConfigurationDataMgr.getBoardTypeName(neid,boardType));
        return strBuf.toString();
    }
    
    
}
