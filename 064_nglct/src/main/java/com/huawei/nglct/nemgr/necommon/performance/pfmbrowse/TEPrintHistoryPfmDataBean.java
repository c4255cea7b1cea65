/*
 * Prepares history performance data for printing. The filter values in the first input row are
 * read into a monitor object and a TEHisPfmFilter, and the inherited history query runs with the
 * filter's period. Each returned row is then rewritten for display: the period becomes localized
 * text and the value is padded or cut to two decimals. No operation log is requested.
 */
package com.huawei.nglct.nemgr.necommon.performance.pfmbrowse;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.nelist.model.TEPfmUtility;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;

import java.io.File;

/**
 * 创建打印历史性能数据类的实例
 */
public class TEPrintHistoryPfmDataBean extends TEHistoryPfmDataBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,  Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        
        neID = neid;
        // The processor must be set before the loop, because the beginTime and endTime branches
        // convert through it.
        TimeProccessor = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
                
        pfmmonobj = new TEPfmMonObjID();
            
        // A fresh filter and monitor object are made each call, so earlier values do not carry
        // over.
        filter = new TEHisPfmFilter();
            
        // 过滤条件存入过滤类
        RowParams[] rPrintHisParams = inputData.getBussinessParams().getRowParams();
        // Only the first input row is parsed, and params whose names match no branch are ignored.
        // A non-numeric value in a numeric field throws NumberFormatException.
        int len = rPrintHisParams[0].getParam().length;
        for (int j = 0; j < len; j++) // 将查询条件放到过滤类中
        {
            Param[] params = rPrintHisParams[0].getParam();
            Param printhisparam = params[j];
            String value = printhisparam.getValue();
            // 过滤条件根据参数名匹配
            if (TEPfmUtility.validateParam(printhisparam, "neID"))
            {
                pfmmonobj.m_ulNEID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(printhisparam, "slotID"))
            {
            	slotID = Integer.parseInt(value);
                pfmmonobj.m_usSlotID = slotID;
            }
            else if (TEPfmUtility.validateParam(printhisparam, "fbType"))
            {
                pfmmonobj.m_usFBType = Integer.parseInt(value);    
            }
            else if (TEPfmUtility.validateParam(printhisparam, "portID"))
            {
                pfmmonobj.m_usPortID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(printhisparam, "pathID"))
            {
                pfmmonobj.m_usPathID = Integer.parseInt(value);
            }
            else if (TEPfmUtility.validateParam(printhisparam, "period"))
            {
            	// The whole period value is parsed here, unlike the current-data print, which
            	// reads only its first character.
            	period = Integer.parseInt(value);
                filter.setPeriod(Integer.parseInt(value));  
            }
            else if (TEPfmUtility.validateParam(printhisparam, "mainType"))
            {
                filter.setMainTypeList(value);    
            }
            else if (TEPfmUtility.validateParam(printhisparam, "extType"))
            {
                filter.setExtTypeList(value);  
            }
            else if (TEPfmUtility.validateParam(printhisparam, "subType"))
            {
                filter.setSubTypeList(value);      
            }
            else if (TEPfmUtility.validateParam(printhisparam, "beginTime"))
            {
                // Begin and end times are entered in the NE's local time and converted to UTC
                // before filtering.
                filter.setStartTime(TimeProccessor.strToNewUTC(value));     
            }
            else if (TEPfmUtility.validateParam(printhisparam, "endTime"))
            {
                filter.setEndTime(TimeProccessor.strToNewUTC(value));    
            }
            else if (TEPfmUtility.validateParam(printhisparam, "ZeroData"))
            {
                // Any value other than a case-insensitive "true" turns zero data off.
                this.ShowZeroData = value.equalsIgnoreCase("true")?true:false;
            }
            else if (TEPfmUtility.validateParam(printhisparam, "sortby"))
            {
                sortby = value;
            }
            else if (TEPfmUtility.validateParam(printhisparam, "sortParam"))
            {
                sortCol = Integer.parseInt(value);
            }
        }
        // decPathID runs after the whole first row is read, so it sees the final pathID. The block
        // check below uses the value it leaves.
        pfmmonobj.decPathID();
        filter.setPfmmonobj(pfmmonobj);
        if ( pfmmonobj.m_usFBType ==0 && pfmmonobj.m_usPathID ==0 && pfmmonobj.m_usPortID==0 )
        {
            filter.setFb(false);
        }
        else
        {
            filter.setFb(true);
        }   
        
        // The period passed to the query is read back from the filter, which holds the value set
        // from the "period" param.
        Datainterface output = queryHistoryPfmData(neid,filter.getPeriod(),pfmmonobj,filter);
        // The starting capacity of 36 only sizes the buffer, and the buffer grows if the path is
        // longer.
        StringBuffer filePath = new StringBuffer(36);
        filePath.append("necommon").
        append(File.separator).
        append(TEPathManager.RESOURCE_PROFILE_PATH).
        append("performance").
        append(File.separator).
        append("stringsource_"+TESysManagerBean.getInstance().getlanguage()+".ini");
        // The string file is chosen by the current UI language and supplies the "minute" and
        // "hour" labels.
        res = TEGetFilePath.getResource(neid, filePath);
        // 取得所有性能数据进行周期性能参数值转换
        rPrintHisParams = output.getBussinessParams().getRowParams();
        
        int len1 = rPrintHisParams.length;
        // Same display rewrite as the current-data print: periods 1 and 2 become localized text
        // and values are padded or cut to two decimals; a value with no dot is left as it is.
        for (int i = 0; i < len1; i++)
        {
            Param param = rPrintHisParams[i].getParam("period");
            String value = param.getValue();    
            if("1".equals(value))
                param.setValue(res.getString("minute")+" ");
            if("2".equals(value))
                param.setValue(res.getString("hour")+" ");
            
             param = rPrintHisParams[i].getParam("peValue");
             value = param.getValue();
            //性能数据的小数点后位数最多只能显示2位
            int index = value.indexOf(".");
            // For example, "7.5" has its dot at index 1 in a string of length 3, and 1 > 0 gives
            // "7.50".
            if(index>=0 && index>value.length()-3)
            {
                 param.setValue(value+"0");
            }
            // For example, "7.129" has length 5 and index 1, and 5-1 > 3 gives "7.12". The value
            // is truncated, not rounded.
            if(index>=0 && value.length()-index>3)
            {
                 param.setValue(value.substring(0,index+3));
            }
        }
       
        return output;
    }
            
    @Override
    public boolean isNeedOperationlog()
    {
        // This print variant asks for no operation log.
        return false;
    }
}
