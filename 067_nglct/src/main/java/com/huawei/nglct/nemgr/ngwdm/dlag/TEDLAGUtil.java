/*
 * Static helpers for the DLAG screens: MAC address formatting, loading the language resource file,
 * building a localized detail string from a row, and turning slot and port IDs into display names.
 */
package com.huawei.nglct.nemgr.ngwdm.dlag;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDLAGUtil
{
    /**
     * Built once when the class loads, using the language in effect at that moment.
     */
    static String filePath = ("ngwdm" + File.separator + "res" + File.separator + "dlinkaggregation" + File.separator
        + "dlinkaggregationres_") + TESysManagerBean.getInstance().getlanguage() + ".ini";
    
    public TEDLAGUtil()
    {
    }
    
    /**
     * <p/> 方法说明: 格式化 MAC 地址，在MAC地址文本框使用。 每两个字符间用"－"符号连接起来。
     */
    public static String getMACforFormat(String arg)
    {
        StringBuffer sb = new StringBuffer();
        
        // Only 12-character input is split. The loop adds five pairs, each followed by a dash, and
        // then the last pair, so "AABBCCDDEEFF" becomes "AA-BB-CC-DD-EE-FF"; other lengths are
        // returned unchanged.
        if (arg.length() == 12)
        {
            int m = arg.length() - 2;
            for (int i = 0; i < m; i += 2)
            {
                sb.append(arg.substring(i, i + 2)).append("-");
            }
            sb.append(arg.substring(arg.length() - 2, arg.length()));
        }
        else
        {
            sb.append(arg);
        }
        return sb.toString();
    }
    
    /**
     * <p/> 方法说明: 获取资源载体对象
     */
    public static TEResourceUtil getResourceUtil(int neid)
    {
        return TEGetFilePath.getResource(neid, filePath);
    }
    
    /**
     * <p/> 方法说明: 获取详细数据
     */
    public static String getDetailStr(int neid, RowParams rowparams)
    {
        // Produces comma-separated "label:value" pairs, taking the labels from the NE's resource
        // file and the values from the named row parameters; there is no comma after the final
        // slave port.
        TEResourceUtil res = getResourceUtil(neid);
        StringBuffer sb = new StringBuffer();
        sb.append(res.getString("dlagID")).append(":").append(rowparams.getParam("dlagID").getValue()).append(",");
        
        String dlagName = rowparams.getParam("aggregationName").getValue();
        // An empty aggregation name is replaced by two spaces, so its slot in the text is not
        // blank.
        if (dlagName.equals(""))
        {
            dlagName = "  ";
        }
        sb.append(res.getString("aggregationName")).append(":").append(dlagName).append(",");
        
        sb.append(res.getString("revertiveMode")).append(":").append(rowparams.getParam("revertiveModeName").getValue())
            .append(",");
        
        sb.append(res.getString("mainBoard")).append(":").append(rowparams.getParam("mainBoardName").getValue())
            .append(",");
        
        sb.append(res.getString("mainPort")).append(":").append(rowparams.getParam("mainPortName").getValue())
            .append(",");
        
        sb.append(res.getString("slaveBoard")).append(":").append(rowparams.getParam("slaveBoardName").getValue())
            .append(",");
        
        sb.append(res.getString("slavePort")).append(":").append(rowparams.getParam("slavePortName").getValue());
        
        return sb.toString();
        
    }
    
    public static String getBoardName(int neid, String slotID)
    {
        // slotID must be a decimal integer, or parseInt throws NumberFormatException. The board
        // type name is looked up from the type configured in that slot.
        int boradType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotID));
        return TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boradType);
    }
    
    /**
     * 获取端口名称
     */
    public static String getPortName(String portID){
    	int portNum = Integer. parseInt(portID);
      	// IDs above 32768 are shown as VCTRUNK with the offset subtracted, so "32770" gives
      	// "VCTRUNK2". All other IDs, including 32768 itself, are shown as PORT followed by the
      	// number.
      	if(portNum > 32768){
      		int port = portNum -32768;
      		return "VCTRUNK" + port;
      	}
    	return "PORT" + portNum;
    }
    
}
