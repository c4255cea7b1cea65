/*
 * Builds a readable operation-log description for a PTP clock port setting from the submitted row
 * parameters, using texts from the per-language clockptp ini resource of the current NE.
 * getDetailStr produces one of three shapes. When a year parameter exists it returns a system-time
 * string. When a slotid exists it returns the port name followed by the optional port attributes
 * that are present. Otherwise it returns a generic name:text list. Each attribute is added as
 * "label:text " with a trailing space, and isHwDev decides whether the clock source ID can be
 * split into fields.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nemgr.sdh.clock.TEClockUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 设置端口管理状态的bean对象
 *
 */

public class TESetPortStatusBean extends TENEExplorerBean
{   /* 操作日志描述相关 */
    /**
     * LANGUAGE
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * INVALID_VLAN
     */
    private static final String INVALID_VLAN = "65535";

    /**
     * CLOCKPTP_RES
     */
    private static final String CLOCKPTP_RES = "sdh" + File.separator + "res"
            + File.separator + "clock_ptp" + File.separator + "clockptp_" 
            + LANGUAGE + ".ini";
    
    /**
     * 获取操作日志详细描述方法, 获取各配置单元格的值，通过Response.父元素rowparams的ArrayList获得每个单元格
     * @param rowparams Response.rowparams对象，该父元素用于传递装载表格单元格的ArrayList。每个单元格对象以Param的形式装载。
     * @return 操作日志详细描述
     */
    public String getDetailStr(RowParams rowparams)
    {
        // The resource is looked up on each call with the current neid, so labels follow the NE
        // and the language fixed when the class loads.
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, CLOCKPTP_RES);
        StringBuffer operDesc = new StringBuffer();
        
        /* 同步时间模块 */
        Param yearParam = rowparams.getParam("year");
        // Time takes priority: when year is present, the method returns the date-time string and
        // ignores every other parameter. It also reads month, day, hour, minute and second without
        // checks, so they must be present too.
        if (null != yearParam)
        {
            // Values are copied as given, with no zero padding, into the form Y-M-D h:m:s followed
            // by a space.
            operDesc.append(resourceUtil.getString("systemTime")).append(":").append(rowparams.getParam("year").getValue()).append("-")
                    .append(rowparams.getParam("month").getValue()).append("-")
                    .append(rowparams.getParam("day").getValue()).append(" ")
                    .append(rowparams.getParam("hour").getValue()).append(":")
                    .append(rowparams.getParam("minute").getValue()).append(":")
                    .append(rowparams.getParam("second").getValue()).append(" ");
            return operDesc.toString();
        }
        /* 步进模式，工作模式，端口管理状态，1588跨设备 */
        Param slotidParam = rowparams.getParam("slotid");
        // In the port branch, slotid, subslotid and port must all be present and hold decimal
        // integers, or Integer.parseInt throws.
        if (null != slotidParam)
        {
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
            int portid = Integer.parseInt(rowparams.getParam("port").getValue());
            // The board port name from TEClockUtility leads the text, so every attribute appended
            // after it reads as belonging to that port.
            String portName = TEClockUtility.getBoradPortName(neid, slotid, subslotid, portid);
            operDesc.append(portName).append(" ");
            
            /* 端口工作模式 */
            Param param = rowparams.getParam("portworkmode");
            if (null != param)
            {
                // An enumerated value becomes text through the key built from name and value, e.g.
                // portworkmode value 1 reads key "portworkmode_1".
                operDesc.append(resourceUtil.getString("portworkmode")).append(":")
                        .append(resourceUtil.getString("portworkmode_" + param.getValue())).append(" ");
            }
            
            /* 步进模式 */
            param = rowparams.getParam("mode");
            if (null != param)
            {
                operDesc.append(resourceUtil.getString("stepmode")).append(":")
                        .append(resourceUtil.getString("stepmode_" + param.getValue())).append(" ");
            }
            
            /* 端口管理状态 */
            param = rowparams.getParam("portmanstatus");
            if (null != param)
            {
                operDesc.append(resourceUtil.getString("portmanstatus")).append(":")
                        .append(resourceUtil.getString("portmanstatus_" + param.getValue())).append(" ");
            }
            
            /* 1588跨设备 */
            param = rowparams.getParam("W32PORT_ATTR_1588GAPENABLED");
            if (null != param)
            {
                operDesc.append(resourceUtil.getString("W32PORT_ATTR_1588GAPENABLED")).append(":")
                        .append(resourceUtil.getString("W32PORT_ATTR_1588GAPENABLED" + "_" + param.getValue())).append(" ");
            }
            
            /* 端口VLAN */
            param = rowparams.getParam("defaultvlanid");
            if (null != param)
            {
            	String vlan = param.getValue();
            	// The VLAN value 65535 is shown as the withoutvlan resource text; any other value
            	// is printed as the number itself.
            	if (INVALID_VLAN.equals(vlan))
            	{
            		vlan = resourceUtil.getString("withoutvlan");
            	}
                operDesc.append(resourceUtil.getString("ptpVlan")).append(":").append(vlan).append(" ");
            }
            
            /* VLAN优先级 */
            param = rowparams.getParam("vlanpriority");
            if (null != param)
            {
                String vlan = param.getValue();
                // The priority is printed as the raw value, with no resource lookup.
                operDesc.append(resourceUtil.getString("vlanpriority")).append(":").append(vlan).append(" ");
            }
            
            /* 报文格式 */
            param = rowparams.getParam("msgformat");
            if (null != param)
            {
                operDesc.append(resourceUtil.getString("msgformat")).append(":")
                        .append(resourceUtil.getString("msgformat_" + param.getValue())).append(" ");
            }
            
            /* 端口协议状态 */
            param = rowparams.getParam("portstatus");
            if (null != param)
            {
                operDesc.append(resourceUtil.getString("portstatus")).append(":")
                        .append(resourceUtil.getString("portstatus_" + param.getValue())).append(" ");
            }
            
            /* 外部时钟源ID */
            param = rowparams.getParam("clockidhigh");
            if (null != param)
            {
                String strSidHigh = rowparams.getParam("clockidhigh").getValue();  
                String strSidLow = rowparams.getParam("clockidlow").getValue();    
                String strIfID = rowparams.getParam("interfaceid").getValue();
                // The source ID is split into fields only when the high part is longer than six
                // characters and its first six characters are accepted by isHwDev. Otherwise the
                // high part, the low part and the interface ID are shown joined as one hex string.
                if (strSidHigh.length() > 6 && isHwDev(strSidHigh.substring(0,6)))
                {
                    String neip = String.valueOf(Integer.parseInt(strSidLow.substring(0,2),16)) + "." + 
                                   String.valueOf(Integer.parseInt(strSidLow.substring(2,4),16)) +"." + 
                                   String.valueOf(Integer.parseInt(strSidLow.substring(4,6),16)) +"." + 
                                   String.valueOf(Integer.parseInt(strSidLow.substring(6,8),16));
                    // The high part gives the six-character code and the two characters after it.
                    // The interface ID is parsed as hex and printed in decimal, e.g. "1F" gives
                    // 31.
                    operDesc.append(resourceUtil.getString("companyCode")).append(":").append(strSidHigh.substring(0,6)).append(" ")
                            .append(resourceUtil.getString("addCode")).append(":").append(strSidHigh.substring(6,8)).append(" ")
                            .append(resourceUtil.getString("NEID")).append(":").append(neip).append(" ")
                            .append(resourceUtil.getString("interfaceID")).append(":").append(Integer.parseInt(strIfID,16)).append(" ");
                }
                else
                {
                    operDesc.append(resourceUtil.getString("hexInput")).append(":").append(strSidHigh).append(strSidLow).append(strIfID).append(" ");
                }
               
            }
            
            /* ACR使能 */
            param = rowparams.getParam("acrEnable");
            if (null != param)
            {
                operDesc.append(resourceUtil.getString("acrEnable")).append(":")
                        .append(resourceUtil.getString("acrEnable_" + param.getValue())).append(" ");
            }
            
            /* 复制时钟 */
            param = rowparams.getParam("W32PORT_ATTR_PTP_NOTSLAVE");
            if (null != param)
            {
                operDesc.append(resourceUtil.getString("W32PORT_ATTR_PTP_NOTSLAVE")).append(":")
                        .append(resourceUtil.getString("W32PORT_ATTR_PTP_NOTSLAVE" + "_" + param.getValue())).append(" ");
            }
            
            /* PTP目的MAC */
            param = rowparams.getParam("W32PORT_ATTR_PTP_DSTMAC");
            if (null != param)
            {
                operDesc.append(resourceUtil.getString("W32PORT_ATTR_PTP_DSTMAC")).append(":")
                        .append(resourceUtil.getString("W32PORT_ATTR_PTP_DSTMAC" + "_" + param.getValue())).append(" ");
            }
            
            /* 端口优先级 */
            param = rowparams.getParam("W32PORT_ATTR_PTP_LOCALPRIORITY");
            if (null != param)
            {
                // The local priority is printed as the raw value.
                operDesc.append(resourceUtil.getString("W32PORT_ATTR_PTP_LOCALPRIORITY")).append(":")
                        .append(param.getValue()).append(" ");
            }
            
            // Returning here keeps the generic loop below from describing the port parameters a
            // second time.
            return operDesc.toString();
        }
        int len = rowparams.getParamCount();
        // This is the fallback for rows with neither year nor slotid. The loop starts at index 1,
        // so the parameter at index 0 is not described, and every other parameter becomes
        // "label:text" through its name and name_value keys.
        for (int i = 1; i < len; i++)
        {
            String paramName = rowparams.getParam(i).getName();
            String paramValue = rowparams.getParam(i).getValue();
            operDesc.append(resourceUtil.getString(paramName)).append(":")
                    .append(resourceUtil.getString(paramName + "_" + paramValue)).append(" ");
        }
        return operDesc.toString();
    }
    
    /**
     * 判断是否为华为设备
     * @param  src 设备厂商代码
     * @return boolean 判断是否为华为设备
     */
    public boolean isHwDev(String src)
    {
        String[] strHwDevCode = {"001882", "001E10", "00E0FC"};
        
        // The source is compared exactly and case-sensitively against three fixed six-character
        // codes; null or any other string gives false.
        for (int i = 0; i < strHwDevCode.length; i++)
        {
            if (strHwDevCode[i].equals(src))
            {
                return true;
            }
        }
        return false;
    }

}
