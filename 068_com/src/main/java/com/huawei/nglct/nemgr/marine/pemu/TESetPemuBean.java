/*
 * Formats four limit attributes before a set operation. The sentinel 32767 becomes resource text,
 * and any other value gets a decimal point before its last digit. specialHandle and isNeedHandle
 * test the same four attribute ids, so both must change together.
 */
package com.huawei.nglct.nemgr.marine.pemu;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;

/**
 * <br>功能简述:PEMU设置处理类 <br>
 * <p>详细描述: </p>
 */
public class TESetPemuBean extends TEGenCfgSetBean {
    /**
     * Same not-monitored sentinel that the query bean strips.
     */
    private static final String NOTMONITOR = "32767";
    
    /**
     * 门限参数特殊处理：不监视值转为资源文本，其余值补一位小数点<br>
     * 
     * @param attrId attrId
     * @param attrValue attrValue
     * @return 转换后的结果
     */
    @Override
    public String specialHandle(String attrId, String attrValue, Datainterface inputData, String actvalue, TEResourceUtil res) {
        String value = "";
        
        if (!"W32PORT_ATTR_MAXINPOW".equals(attrId) && !"W32PORT_ATTR_MININPOW".equals(attrId)
                && !"ENVCTRL_COM_TEMPERUPLIMIT".equals(attrId) && !"ENVCTRL_COM_TEMPERDOWNLIMIT".equals(attrId)) {
            return attrValue;
        }
        
        if (NOTMONITOR.equals(attrValue)) {
            // The resource key is attrId plus "_NOTMONITOR", for example
            // ENVCTRL_COM_TEMPERUPLIMIT_NOTMONITOR.
            return res.getString(attrId + "_NOTMONITOR");
        }
        
        // A single digit is treated as tenths: "5" becomes "0.5".
        if (1 == attrValue.length()) {
            return "0." + attrValue;
        }
        
        // The value is in tenths: "123" becomes "12.3" and "-15" becomes "-1.5".
        value = attrValue.substring(0, attrValue.length() - 1) + "." + attrValue.charAt(attrValue.length() - 1);
        return value;
    }
    
    /**
     * 参数是否需要特殊处理
     * @param attrId attrId
     * @param attrValue attrValue
     * @return true:需要处理 ; false：不需要处理
     */
    @Override
    public boolean isNeedHandle(String attrId, String attrValue) {
        if (!"W32PORT_ATTR_MAXINPOW".equals(attrId) && !"W32PORT_ATTR_MININPOW".equals(attrId)
                && !"ENVCTRL_COM_TEMPERUPLIMIT".equals(attrId) && !"ENVCTRL_COM_TEMPERDOWNLIMIT".equals(attrId)) {
            return false;
        }
        return true;
    }
    
}
