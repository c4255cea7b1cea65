/*
 * Prepares current performance data for printing. The filter values in the first input row are
 * read into a monitor object and a TECurPfmFilter, the inherited current-data query runs, and each
 * returned row is rewritten for display. The period column becomes localized minute or hour text
 * from a per-language string file, and peValue is held to two decimals. addZeroDate adds
 * zero-valued records for events the query did not return. It reads neID, slotID, period,
 * pfmmonobj and filter, so performBussinessProcess must set these fields before addZeroDate runs.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TEPfmTimeMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmBsEvent;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 创建打印当前性能数据类的实例
 */
public class TEPrintCurrentPfmDataBean extends TECurrentPfmDataBean
{       
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,  Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
    	neID = neid;
    	// The time-zone processor is looked up per NE on every call, so each call formats times
    	// for the NE it was given.
    	timeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
    	
        // A fresh monitor object and filter are made on each call, so filter values from an
        // earlier call do not carry over.
        pfmmonobj = new TEPfmMonObjID();
        filter = new TECurPfmFilter();
        
        // Only the first input row is parsed. Each of its params is matched by name, and names
        // that match no branch are ignored.
        RowParams[] rPrintParams = inputData.getBussinessParams().getRowParams();
        
        // 解析查询过滤条件
        int len = rPrintParams[0].getParam().length;
        for (int j = 0; j < len; j++) // 将查询条件放到过滤类中
        {
            Param[] params = rPrintParams[0].getParam();
            Param printparam= params[j];
            String value = printparam.getValue();
            // 过滤条件根据参数名匹配
            if (TEPfmUtility.validateParam(printparam, "neID"))
            {                
                // Numeric filter values go through Integer.parseInt, so a non-numeric string
                // throws NumberFormatException and stops the whole request.
                pfmmonobj.m_ulNEID = Integer.parseInt(value);               
            } 
            else if (TEPfmUtility.validateParam(printparam, "slotID"))
            {
            	// slotID is also kept in a field because addZeroDate stamps it on every zero
            	// record it builds.
            	slotID = Integer.parseInt(value);
                pfmmonobj.m_usSlotID = slotID;                
            }
            else if (TEPfmUtility.validateParam(printparam, "fbType"))
            {
                pfmmonobj.m_usFBType =  Integer.parseInt(value);                
            }
            else if (TEPfmUtility.validateParam(printparam, "portID"))
            {
                pfmmonobj.m_usPortID = Integer.parseInt(value );                   
            }
            else if (TEPfmUtility.validateParam(printparam, "pathID"))
            {
                pfmmonobj.m_usPathID = Integer.parseInt(value);               
            }
            else if (TEPfmUtility.validateParam(printparam, "period"))
            {
            	// Only the first character of the period value is parsed into the scalar period
            	// that addZeroDate checks. The whole string goes to the filter as a list.
            	period = Integer.parseInt(value.substring(0,1));
                filter.setPeriodList(value);                      
            }
            else if (TEPfmUtility.validateParam(printparam, "mainType"))
            {
                filter.setMainTypeList(value);                 
            }
            else if (TEPfmUtility.validateParam(printparam, "extType"))
            {
                filter.setExtTypeList(value);                    
            }
            else if (TEPfmUtility.validateParam(printparam, "subType"))
            {
                filter.setSubTypeList(value);  
            }
            else if (TEPfmUtility.validateParam(printparam, "sortby"))
            {
                sortby = value;
            }
            else if (TEPfmUtility.validateParam(printparam, "sortParam"))
            {
                sortCol = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(printparam, "ZeroData"))
            {
            	// Any value other than a case-insensitive "true" turns zero data off.
            	showZeroData = value.equalsIgnoreCase("true");
            }
        }
        
        // decPathID runs only after the loop, when the whole first row has been read, so the
        // monitor object already holds the final pathID.
        pfmmonobj.decPathID();
        filter.setPfmmonobj(pfmmonobj);
        
        // The filter is told whether a function block was chosen. It counts as chosen when any one
        // of fbType, pathID or portID is non-zero after decPathID.
        if ( pfmmonobj.m_usFBType ==0 && pfmmonobj.m_usPathID ==0 && pfmmonobj.m_usPortID==0 )
        {
            filter.setFb(false);
        }
        else
        {
            filter.setFb(true);
        }      
        
        // 查询数据获取该网元所有的性能数据
        Datainterface  output = queryCurrentPfmData(neid,pfmmonobj,filter);
        // The path built is necommon, the resource profile path, performance, then stringsource_
        // plus the current UI language plus .ini, so labels follow the language setting.
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").
        append(File.separator).
        append(TEPathManager.RESOURCE_PROFILE_PATH).
        append("performance").
        append(File.separator).
        append("stringsource_"+TESysManagerBean.getInstance().getlanguage()+".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        // 取得所有性能数据进行周期性能参数值转换
        rPrintParams = output.getBussinessParams().getRowParams();
        int len1 = rPrintParams.length;
        for (int i = 0; i < len1; i++)
        {
            // Period "1" becomes the localized "minute" text plus a space, and "2" becomes the
            // "hour" text plus a space. Any other value is left as it is.
            Param param = rPrintParams[i].getParam("period");
            String value = param.getValue();    
            if("1".equals(value))
                param.setValue(res.getString("minute")+" ");
            if("2".equals(value))
                param.setValue(res.getString("hour")+" ");
            
             param = rPrintParams[i].getParam("peValue");
             value = param.getValue();
            // A value in exponent form is expanded with two decimals and truncated toward zero.
            // For example, "1.2345E3" becomes "1234.50", and the padding and cutting checks below
            // then run on that expanded string.
            if(value.indexOf("E")>=0)
            {
                 value = new BigDecimal(value).setScale(2, RoundingMode.DOWN).toPlainString();
                 param.setValue(value);
            }
            //性能数据的小数点后位数最多只能显示2位
            int index = value.indexOf(".");
            // The dot is fewer than two places from the end, so one zero is appended. For example,
            // "12.5" has index 2 and length 4, and 2 > 1 gives "12.50".
            if(index>value.length()-3)
            {
                 param.setValue(value+"0");
            }
            // More than two digits follow the dot, so the value is cut without rounding. For
            // example, "12.345" has index 2 and length 6, and 6-2 > 3 gives "12.34".
            if(value.length()-index>3)
            {
                 param.setValue(value.substring(0,index+3));
            }
        }    
        // 操作日志打桩
        if (isNeedOperationlog())
        {
            // isNeedOperationlog returns false in this class, so the log is written only if a
            // subclass overrides it.
            writeLog(neid, subFunc, inputData, user, ipAddress, output);
        }
        return output;
    }
    
    /**
     * Removes from eventList every event id already present in pfmEventList. For each remaining id
     * it builds a record with value 0 and start time at the current monitoring period, and appends
     * the record to pfmEventList only if the filter accepts it. Both lists are changed in place.
     */
    @Override
    protected void addZeroDate(ArrayList<TECurPfmRecord> pfmEventList,ArrayList<Integer> eventList)
    {
    
        String StartTime = "";
        // Only period 1 or 2 gets zero records. Any other period returns with both lists
        // unchanged.
        if(this.period == 1)
        {   
            StartTime = TEPfmTimeMgr.getInstance().getCurMonDate(neID,this.period);
        }
        else if(this.period ==2)
        {
            StartTime = TEPfmTimeMgr.getInstance().getCurMonDate(neID,this.period);
        }
        else
        {
            return ;
        }
        // Without a current period start time no zero record can be dated, so nothing is added.
        if(StartTime == null)
        {
            return ; 
        }
        int size = pfmEventList.size();
        for(int i= 0;i<size ; i++)
        {
            TECurPfmRecord record = pfmEventList.get(i);
            // The loop walks backward so that removing index j does not shift entries not yet
            // checked. Every copy of a matching id is removed.
            for(int j = eventList.size()-1; j>= 0 ; j--)
            {
                int peid = eventList.get(j);
                if(record.peid ==  peid)
                {
                    eventList.remove(j);                
                }
            }
        }
        // size1 is taken after the removal pass, so only event ids with no existing record are
        // turned into zero records.
        int size1 = eventList.size();
        for(int i = 0 ; i< size1 ; i++)
        {
            
            TECurPfmRecord record = new TECurPfmRecord();
            record.pfmmonobj.m_ulNEID = neID;
            record.pfmmonobj.m_usSlotID = slotID;
            record.period = period;
            record.startTime = StartTime;
            record.peid = eventList.get(i);
            record.peValue = 0;
            TEPfmBsEvent event = TEPfmUtility.getPfmBsEvent(record.pfmmonobj.m_ulNEID, record.pfmmonobj.m_usSlotID, record.peid);
            // An event id with no event definition for this NE and slot is skipped and gets no
            // record.
            if( null == event )
            {
                continue;
            }
            
            TEPerformModel model = TEPfmUtility.getPfmModel(neID,slotID);
            // The record's function block type comes from the performance model for the queried
            // port and path. It decides which monitor objects the zero record can belong to.
            int m_usFBType = TEPfmUtility.getFbTypeFromModel(model,pfmmonobj.getPortID(),pfmmonobj.getPathID(),record.peid,event);
            record.peName = event.getPeName();  
            record.pfmmonobj.m_usFBType = m_usFBType;
            // When the query named no function block and a model exists, one zero record is
            // offered for each monitor object on the slot whose fbType matches, each with that
            // object's port and path.
            if ( pfmmonobj.m_usFBType ==0 && pfmmonobj.m_usPortID ==0 && pfmmonobj.m_usPathID==0 && model!=null)
            {
                ArrayList<TEPfmMonObjID> pfmMonObjIDs = model.getPfmMonObjIDList(slotID);
                int size2= pfmMonObjIDs.size();
                for(int j= 0; j<size2 ; j++)
                {
                    TEPfmMonObjID monObjID = pfmMonObjIDs.get(j);
                    if( monObjID.m_usFBType == m_usFBType)
                    {
                        record.pfmmonobj.m_usPortID = monObjID.m_usPortID;
                        record.pfmmonobj.m_usPathID = monObjID.m_usPathID;
                        if(filter.filter(event,record,pfmMonObjIDs,eventList))
                        {
                            // One record object is reused for each matching monitor object, so a
                            // clone is stored. Without it, every stored entry would share the last
                            // port and path written.
                            pfmEventList.add((TECurPfmRecord)record.clone());
                        }
                    }
                }
                
            }
            else if(m_usFBType == pfmmonobj.m_usFBType)
            {
                // When the query named a function block, the record is kept only if its fbType
                // equals the queried one, and it takes the queried port and path.
                record.pfmmonobj.m_usPortID = pfmmonobj.m_usPortID;
                record.pfmmonobj.m_usPathID = pfmmonobj.m_usPathID;
                if(filter.filter(event,record,this.pfmMonObjIDs,eventList))
                {
                     pfmEventList.add((TECurPfmRecord)record.clone());
                }
            }
        }
        return ;
    }
    
    /**
     * Builds one row per record, in list order, with keys pfmMonObj, peid, peName, period,
     * beginTime and peValue. The period and value are written as plain numbers.
     */
    @Override
    public final RowParams[] convertPfmDataToRowData(ArrayList<TECurPfmRecord> eventList,
            TimeZoneDateBean TimeProccessor)
    {
        RowParams[] rowparams = new RowParams[eventList.size()];       
        int size = eventList.size();
        for(int i= 0; i< size; i++)
        {
            TECurPfmRecord record = eventList.get(i);
            rowparams[i] = new RowParams();
            rowparams[i].addParam("pfmMonObj", record.pfmmonobj.toString());
            rowparams[i].addParam("peid", String.valueOf(record.peid));
            rowparams[i].addParam("peName", record.peName);
            rowparams[i].addParam("period", String.valueOf(record.period));
            Calendar time = TEDateUtils.strToCalendar(record.startTime);
            // The start time string is parsed to a Calendar, then formatted by the given time-zone
            // processor. It does not use the field.
            rowparams[i].addParam("beginTime", TimeProccessor.calendarToTime(time));
            rowparams[i].addParam("peValue", String.valueOf(record.peValue));                  
        }
        
        return rowparams;
    }
    
    @Override
    public boolean isNeedOperationlog()
    {    
    	// This print variant asks for no operation log.
    	return false;
    }

}
