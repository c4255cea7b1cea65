/*
 * Prepares threshold performance data for printing. The first input row is parsed into a monitor
 * object and a TEThrshPfmFilter. The NE's stored threshold records that pass the filter are sorted
 * and turned into rows, with start and end times in the NE's time zone. The period and value
 * columns are then rewritten with localized text and two decimals, the same way as the current and
 * history prints.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPerformModel;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.convertor.TETimeSlotConvertUtil;
import com.huawei.nglct.util.datetime.TEDateUtils;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Vector;

/**
 * 创建打印阈值性能数据类的实例
 */
public class TEPrintThrshPfmDataBean implements TENEMgrInterface
{
    /**
     * This holds the per-language string file, and it is loaded only after the rows are built.
     */
    private TEResourceUtil res = null;
    
    private static final String SORT_BY_COL = "sortParam";
    
    private static final String SORT_BY_PARAM = "sortby";
    
    private static final String SORT_BY_ASC = "asc";
    
    private static final String SORT_BY_DES = "des";
    
    /**
     * The default order is ascending. Only a case-insensitive "des" in the sortby param reverses
     * it.
     */
    private String sortby = SORT_BY_ASC;
    
    /**
     * This is the column the comparator sorts on when the input gives no sortParam.
     */
    private int sortCol = 1;
         
    /**
     * performBussinessProcess appends every accepted record here and then sorts it. The method
     * never clears it.
     */
    ArrayList<TEThrshPfmRecord> pfmEventList = new ArrayList<TEThrshPfmRecord>();
    
    /**
     * These are replaced from the performance model when one exists. Otherwise they keep what they
     * held before.
     */
    ArrayList<TEPfmMonObjID> pfmMonObjIDs = new ArrayList<TEPfmMonObjID>();
    
    ArrayList<Integer> eventList = new ArrayList<Integer>();
    
    private TimeZoneDateBean TimeProccessor = null;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {	
    	TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
    	
        // The NE must exist in the NE list, because its threshold data and log status are read
        // from it below.
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        
        TEPfmMonObjID pfmmonobj = new TEPfmMonObjID();
        
        TEThrshPfmFilter filter = new TEThrshPfmFilter();
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        
        // 解析原始的查询过滤条件
        int len = rParams[0].getParam().length;
        // Only the first input row is read, and any unmatched names are ignored. Numeric fields
        // throw NumberFormatException on non-numeric text.
        for (int j = 0; j < len; j++)
        {
            Param[] params = rParams[0].getParam();
            Param param = params[j];
            String value = param.getValue();
            
            // 过滤条件根据参数名匹配
            if (TEPfmUtility.validateParam(param, "neID"))
            {
                pfmmonobj.m_ulNEID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(param, "slotID"))
            {
                pfmmonobj.m_usSlotID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(param, "fbType"))
            {
                pfmmonobj.m_usFBType = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(param, "portID"))
            {
                pfmmonobj.m_usPortID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(param, "pathID"))
            {
                pfmmonobj.m_usPathID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(param, "period"))
            {
                filter.setPeriod(Integer.parseInt(value));
            }
            else if (TEPfmUtility.validateParam(param, "endFlag"))
            {
                // endFlag is passed through to the filter as an integer, and this class does not
                // read it.
                filter.setEndFlag(Integer.parseInt(value));  
            }
            else if (TEPfmUtility.validateParam(param, "mainType"))
            {
                filter.setMainTypeList(value);
            }
            else if (TEPfmUtility.validateParam(param, "beginTime"))
            {
                // Both time bounds are entered in NE local time and converted to UTC with the
                // processor set at the top of the method.
                filter.setStartTime(TimeProccessor.strToNewUTC(value));
            }
            else if (TEPfmUtility.validateParam(param, "endTime"))
            {
                filter.setEndTime(TimeProccessor.strToNewUTC(value));
            }
            else if (TEPfmUtility.validateParam(param, "sortby"))
            {
                sortby = value;
            }
            else if (TEPfmUtility.validateParam(param, "sortParam"))
            {
                sortCol = Integer.parseInt(value);
            }
        }
        // 功能块类型为92时，路径号需转换时隙格式
        if(pfmmonobj.m_usFBType == 92)
        {
             pfmmonobj.m_usPathID =  TETimeSlotConvertUtil.revertSlotMode(pfmmonobj.m_usPathID);
        }
        // The time-slot revert for type 92 has to happen before decPathID, so decPathID works on
        // the reverted pathID.
        pfmmonobj.decPathID();
        filter.setPfmmonobj(pfmmonobj);
        
        // The filter gets whether a function block was chosen. It counts as chosen when any one of
        // fbType, pathID or portID is non-zero.
        if ( pfmmonobj.m_usFBType ==0 && pfmmonobj.m_usPathID ==0 && pfmmonobj.m_usPortID==0 )
        {
            filter.setFb(false);
        }
        else
        {
            filter.setFb(true);
        }        
        
        // The threshold records come from data already held by the NE object. This method reads no
        // other source for them.
        Vector<Object> thrshList = ne.getThrshData();
        
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // The model is looked up by the NE id and slot parsed from the input, not by the neid
        // argument.
        TEPerformModel model = TEPfmUtility.getPfmModel(pfmmonobj.m_ulNEID,pfmmonobj.m_usSlotID);
        
        if(model!=null)
        {
            pfmMonObjIDs = model.getPfmMonObjIDList(pfmmonobj.m_usSlotID);
            eventList = model.getEventList();
        }
        // 取得符合过滤条件的所有阈值事件
        if (null != thrshList && !thrshList.isEmpty())
        {
            // A null or empty list gives an empty result with no rows. Each element is cast to
            // TEThrshPfmRecord.
            int size = thrshList.size();
            for (int i = 0; i < size ; i++)
            {
                TEThrshPfmRecord record = (TEThrshPfmRecord) thrshList.get(i);  
                if (filter.filter(record,this.pfmMonObjIDs,eventList))
                {
                    pfmEventList.add(record); 
                }
            }
        }
        
        // 查询结果按要求排序
        TEThrshPfmComparator pfmComparator = new TEThrshPfmComparator();
        // The comparator gets 1 for descending and 0 for anything else, with the same sort column
        // in both cases.
        if (sortby.equalsIgnoreCase(SORT_BY_DES))
        {
            pfmComparator.setSortBy(1);
            pfmComparator.setcolSort(sortCol);
        }
        else
        {
            pfmComparator.setSortBy(0);
            pfmComparator.setcolSort(sortCol);
        }
        Collections.sort(pfmEventList, pfmComparator);
        
        // 结果集转换成为可显示对象
        int size = pfmEventList.size();
        // One row is added per sorted record, so row order follows the sort.
        for (int i = 0; i < size; i++)
        {
            // 查询结果转化成rowparam，加进BussinesParamer
            outputData.getBussinessParams().addRowParams(convertPfmDataToRowData(pfmEventList.get(i),TimeProccessor));
        }
        // 构造返回的errormessage对象，设置成0
        outputData.setErrorMessage(new ErrorMessage());
        // The success message with code 0 is set first. It is replaced by code 37926 when the NE's
        // log status is 0.
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        if(ne.getLogStatus() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));  
        }
        // The resource file path is built the same way as in the other print beans: necommon, the
        // profile path, performance, then stringsource_ plus the current language plus .ini.
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon").
        append(File.separator).
        append(TEPathManager.RESOURCE_PROFILE_PATH).
        append("performance").
        append(File.separator).
        append("stringsource_"+TESysManagerBean.getInstance().getlanguage()+".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        // 取得所有性能数据进行周期性能参数值转换
        rParams = outputData.getBussinessParams().getRowParams();
        int len1 = rParams.length;
        for (int i = 0; i < len1; i++)
        {
            Param param = rParams[i].getParam("period");
            String value = param.getValue();    
            // Period "1" and "2" become the localized minute and hour text, each with a trailing
            // space. Other values are left as they are.
            if("1".equals(value))
                param.setValue(res.getString("minute")+" ");
            if("2".equals(value))
                param.setValue(res.getString("hour")+" ");
            
             param = rParams[i].getParam("peValue");
            value = param.getValue();
            // Exponent form is expanded and truncated to two decimals. For example, "3.5E2"
            // becomes "350.00".
            if(value.indexOf("E")>=0)
            {
                 value = new BigDecimal(value).setScale(2, RoundingMode.DOWN).toPlainString();
                 param.setValue(value);
            }
            //性能数据的小数点后位数最多只能显示2位
            int index = value.indexOf(".");
            // A single decimal gets a trailing zero, so "4.5" becomes "4.50". Three or more
            // decimals are cut, so "4.567" becomes "4.56".
            if(index>value.length()-3)
            {
                 param.setValue(value+"0");
            }
            if(value.length()-index>3)
            {
                 param.setValue(value.substring(0,index+3));
            }
        }    
               
        return outputData;
    }
        
    /**
     *判断是否需要打印文件操作Log
     * @return true/false
     */
    public boolean isNeedOperationlog()
    {
        // Threshold printing requests no operation log.
        return false;
    }
    
    /**
     * 转换成rowParam
     * @param record TEThrshPfmRecord
     * @param TimeProccessor 时区时间转换对象
     * @return RowParams
     */
    private static RowParams convertPfmDataToRowData(TEThrshPfmRecord record,TimeZoneDateBean TimeProccessor)
    {
        // The row keys are pfmMonObj, peid, peName, period, startTime, endTime and peValue. Period
        // and value are written as plain numbers.
        RowParams rowparams = new RowParams();
        rowparams.addParam("pfmMonObj", record.pfmmonobj.toString());
        rowparams.addParam("peid", String.valueOf(record.peid));
        rowparams.addParam("peName", record.peName);
        rowparams.addParam("period", String.valueOf(record.period));
        Calendar startTime = TEDateUtils.strToCalendar(record.startTime);
        rowparams.addParam("startTime", 
                TimeProccessor.calendarToTime(startTime));
        // Each time string is parsed to a Calendar and formatted by the given processor, so both
        // times appear in the NE's time zone.
        Calendar endTime = TEDateUtils.strToCalendar(record.endTime);
        rowparams.addParam("endTime", 
                TimeProccessor.calendarToTime(endTime));
        rowparams.addParam("peValue", String.valueOf(record.peValue));  
        
        return rowparams;
    }

}
