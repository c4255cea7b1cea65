/*
 * Static ASON helpers: convert hex text to a dotted IPv4 string, load the language resource file
 * for an NE, and split an index string such as "R=1,B=2,P=3" into a combined shelf-slot value and
 * a port.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * ASON常用方法
 */
public class TEASONCommon
{

    private static final int IP_HEX_NUM = 8;
    
    /**
     * 转换16进制为IP格式
     * @param hexValue 16进制数据
     * @return IP格式，如192.168.20.10
     */
    public static String hexConvertIPStr(String hexValue)
    {
        StringBuffer ipStr = new StringBuffer();
        // Short input is right-padded with zeros and anything past eight characters is dropped.
        // For example, "C0A8" becomes "C0A80000", which gives 192.168.0.0.
        hexValue = hexValue + "00000000";
        hexValue = hexValue.substring(0, IP_HEX_NUM);
        for (int i = 0; i < IP_HEX_NUM; i = i + 2)
        {
            String tmpValue = hexValue.substring(i, i + 2);
            ipStr.append(".").append(Integer.parseInt(tmpValue, 16));
        }
        // Removes the dot that the loop put before the first octet.
        return ipStr.toString().substring(1);
    }
    
    
    /**
     * 获取国际化文件
     * @param neid neID
     * @return 无资源文件返回null
     */
    public static TEResourceUtil getResource(int neid) 
    {
        TEResourceUtil res = null;
        StringBuffer filePath = new StringBuffer();
        // Builds the relative path ason/ngwdm/ + RESOURCE_PROFILE_PATH +
        // ason/asonres_<language>.ini, with the language taken from the system manager.
        filePath.append("ason").append(File.separator).append("ngwdm").append(File.separator).append(
            TEPathManager.RESOURCE_PROFILE_PATH).append("ason").append(File.separator).append(
            "asonres_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        return res;
    }
    
    /**
     * index转换slot+port
     * @param inexName 索引字符串
     * @return 数组，[0]为槽位（含框号），[1]为端口
     */
    public static int[] getPortFromIndex(String inexName)
    {
    	// Null or empty input returns {0, 0}.
    	int[] slotAndPort = new int[2];
    	
        // 如：inexName = "R=1,B=2,P=3"
        if(null == inexName || inexName.equals(""))
        {
        	return slotAndPort;
        }
        
        String[] nameValueArr = inexName.split(",");
        int shelf = 0;
        int slot = 0;   
        int port = 0;  

        int len = nameValueArr.length;
        for(int i = 0; i < len; i++)
        {
            // Every comma-separated item must contain "=" and an integer value; otherwise
            // substring or parseInt throws. Unknown names are ignored, and missing keys stay 0.
            int index = nameValueArr[i].indexOf("=");
            String name = nameValueArr[i].substring(0, index);
            int value = Integer.parseInt(nameValueArr[i].substring(index + 1));
            
            if("R".equalsIgnoreCase(name))
                shelf = value;
            else if("B".equalsIgnoreCase(name))
                slot = value;
            else if("P".equalsIgnoreCase(name))
                port = value;
        }
        
        // 单板插在第几框，单板在几槽
        slot = shelf * 65536 + slot;
        
        // The shelf goes into the bits above 16 and the slot into the low bits. For example,
        // "R=1,B=2,P=3" gives 65538 for the slot and 3 for the port.
        slotAndPort[0] = slot;
        slotAndPort[1] = port;
        
    	return slotAndPort;
    }
}
