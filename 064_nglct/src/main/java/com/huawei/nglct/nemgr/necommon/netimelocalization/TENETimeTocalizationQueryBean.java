/*
 * Builds the operation-log text for a query of an NE's time localization settings.
 * getSinleDetailInfo first has the NE's shared TimeZoneDateBean fetch its timezone again. It then
 * reads the NE's reply from the first row of the inherited outputData and joins labels for the
 * year-start mode, the timezone and country, the enable flag and, when present, the summer-time
 * state. getFilterErrorCodeList extends the inherited filter list with one more code, so errors
 * with that code do not stop processing of the affected operations.
 */
package com.huawei.nglct.nemgr.necommon.netimelocalization;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TENETimeTocalizationQueryBean extends TECommonWriteLogBean
{
    /**
     * The three yearstart values 0, 1 and 2 each select their own localization label from the
     * resource file.
     */
    private static final int DISABLE_LOCALIZATION = 0;
    
    private static final int ENABLE_LOCALIZATION1 = 1;
    
    private static final int ENABLE_LOCALIZATION2 = 2;
    
    private static final int DISABLE = 0;
    
    /**
     * A dststatus equal to this value is labelled as summer time; any other value is labelled as
     * not summer time.
     */
    private static final int IS_DST = 1;
    
    
    /**
     * 是否使用单一报文日志方式（这种情况下，详细信息已经在写正常日志的时候写入）。
     * 
     * @return 是否使用单一报文日志方式（这种情况下，详细信息已经在写正常日志的时候写入）。
     */
    protected boolean isSingletonLog()
    {
        return true;
    }
    
    
    /**
     * 获去操作日志详细信息行
     * 
     * @param rParamsArr RowParams对象数组
     * @return String
     */
    public String getSinleDetailInfo(RowParams[] rParamsArr)
    {
        // 获取时区信息
        TimeZoneDateBean timeDate = TETimeTocalizationSwitchBean.getTimeZoneDateInstance(neid);
        // 重置时区信息并重新获取
        timeDate.setSucceed(false);
        timeDate.getNETimeZone();
        
        StringBuffer strBuf = new StringBuffer();
        // With no business params in the reply, the detail is just "-".
        if (null != outputData.getBussinessParams())
        {
            Param[] params = outputData.getBussinessParams().getRowParams(0).getParam();
            
            int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
            // 读资源文件
            StringBuffer filePath = new StringBuffer();
            
            filePath.append("necommon")
                    .append(File.separator)
                    .append(TEPathManager.RESOURCE_PROFILE_PATH)
                    .append("netimelocalization")
                    .append(File.separator)
                    .append("netimelocalizationmgr_")
                    .append(TESysManagerBean.getInstance().getlanguage())
                    .append(".ini");
            
            TEResourceUtil res = TEGetFilePath.getResource(neId, filePath);
            
            // 获取当前时间本地化使能状态
            int yearStart = Integer.parseInt(Datainterface.getParam(params, "yearstart")
                    .getValue());
            
            // These three checks are independent. A yearstart outside 0 to 2 adds no label, and
            // the text then begins with the comma added below.
            if (DISABLE_LOCALIZATION == yearStart)
            {
                strBuf.append(res.getString("disable_Localization"));
            }
            if (ENABLE_LOCALIZATION1 == yearStart)
            {
                strBuf.append(res.getString("enable_Localization1"));
            }
            if (ENABLE_LOCALIZATION2 == yearStart)
            {
                strBuf.append(res.getString("enable_Localization2"));
            }
            
            // 设置从网元返回结果
            String timeZone = Datainterface.getParam(params, "timezone").getValue();
            String country = Datainterface.getParam(params, "country").getValue();
            // For example, yearstart 1, timezone "T", country "C", isuse 1 and dststatus 0 give
            // "<enable_Localization1>,T C,<enable>,<isnot_summer>".
            strBuf.append(',').append(timeZone).append(' ').append(country);
            
            // 获取当前是否使能
            int isUse = Integer.parseInt(Datainterface.getParam(params, "isuse").getValue());
            
            // 追加使能状态及夏令时状态
            if (DISABLE == isUse)
            {
                strBuf.append(',').append(res.getString("disable"));
            }
            else
            {
                strBuf.append(',').append(res.getString("enable"));
            }
            
            // dststatus is optional; when the reply lacks it, no summer-time part is appended.
            if (null != Datainterface.getParam(params, "dststatus"))
            {
                int dstStatus = Integer.parseInt(Datainterface.getParam(params,
                        "dststatus").getValue());
                if (IS_DST == dstStatus)
                {
                    strBuf.append(',').append(res.getString("is_summer"));
                }
                else
                {
                    strBuf.append(',').append(res.getString("isnot_summer"));
                }
            }
        }
        else
        {
            strBuf.append('-');
        }
        
        return strBuf.toString();
    }
    
    
    /**
     * 操作返回值错误码过滤的错误码的列表。
     * 当报文解析过程中，出现某些错误码是，被这些错误码涉及的操作的处理不停止。
     * 
     * @return 过滤的错误码的列表。
     */
    @Override
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        // The base list is taken and 37898 is appended to it, so the codes the parent filters
        // still apply.
        ArrayList<Integer> list = super.getFilterErrorCodeList();
        list.add(Integer.valueOf(37898));
        return list;
    }
}
