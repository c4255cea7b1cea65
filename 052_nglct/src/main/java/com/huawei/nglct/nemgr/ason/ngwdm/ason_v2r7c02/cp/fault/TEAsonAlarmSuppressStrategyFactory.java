/*
 * Picks the alarm-suppression strategy for an object-type code and holds the helpers the
 * strategies share: hex encoding of dotted numbers, left padding, writing the length and payload
 * parts under either of two names, and localizing error text. getQueryStrategy maps several codes
 * onto the same strategy class. The chosen strategy then calls setTextLengthValue and
 * setTextParamValue to write its result into the request.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;

/**
 * ASON对象策略类
 *
 */
public class TEAsonAlarmSuppressStrategyFactory
{
    /**
     * ASON节点对象
     */
    private static final String ASON_Node_OBJ = "64";

    /**
     * ASON TE链路对象
     */
    private static final String ASON_TE_Link_OBJ = "71";

    /**
     * ASON OSPF控制链路对象
     */
    private static final String ASON_OSPF_Control_Link_OBJ = "65";

    /**
     * ASON 控制通道对象
     */
    private static final String ASON_Control_Channel_OBJ = "62";

    /**
     * ASON 业务对象
     */
    private static final String ASON_Service_OBJ = "68";

    /**
     * ASON OCH TE链路对象
     */
    private static final String ASON_TE_Link_OCH_OBJ = "69";

    /**
     * ASON 邻居对象
     */
    private static final String ASON_RSVP_NBR = "67";

    /**
     * ASON 网元对象 20
     */
    private static final String ASON_NE = "20";

    /**
     * ASON 控制平面网络对象 210
     */
    private static final String ASON_CP_NETWORK = "210";

    /**
     * SDH_ASON 节点对象 7
     */
    private static final String SDH_ASON_Node_OBJ = "7";

    /**
     * SDH_ASON 业务对象 8
     */
    private static final String SDH_ASON_Service_OBJ = "8";

    /**
     * SDH_ASON 控制通道对象 10
     */
    private static final String SDH_ASON_Control_Channel_OBJ = "10";

    /**
     * SDH_ASON CP TELINK 对象 11
     */
    private static final String SDH_ASON_CP_TELINK = "11";

    /**
     * SDH_ASON OSPF 对象 14
     */
    private static final String SDH_ASON_OSPF_Control_Link_OBJ = "14";

    /**
     * 根据对象类型获取策略
     * 
     * @param objType 参数
     * @return 策略
     */
    public static TEAsonAlarmSuppressStrategy getQueryStrategy(String objType)
    {
        // Calling equals on the constants means a null objType falls through every branch to the
        // null result instead of throwing.
        if (ASON_Node_OBJ.equals(objType) || SDH_ASON_Node_OBJ.equals(objType) || ASON_RSVP_NBR.equals(objType))
        {
            return new AsonNodeStrategy(objType);
        }
        else if (ASON_NE.equals(objType))
        {
            // 网元对象不带文本参数
            return new AsonNodeStrategy20(objType);
        }
        else if (ASON_CP_NETWORK.equals(objType))
        {
            return new AsonNodeStrategy210(objType);
        }
        else if (ASON_TE_Link_OBJ.equals(objType) || SDH_ASON_CP_TELINK.equals(objType))
        {
            // 节点IP(4字节) + TE链路ID(4字节)
            return new AsonTELinkStrategy71(objType);
        }
        else if (ASON_OSPF_Control_Link_OBJ.equals(objType) || SDH_ASON_OSPF_Control_Link_OBJ.equals(objType))
        {
            // OSPF control links (65 and 14) use AsonTELinkStrategy71's node-plus-hex-id encoding
            // here.
            return new AsonTELinkStrategy71(objType);
        }
        else if (ASON_Control_Channel_OBJ.equals(objType) || SDH_ASON_Control_Channel_OBJ.equals(objType))
        {
            // Control channels (62 and 10) are encoded the same way as OSPF control links.
            return new AsonTELinkStrategy71(objType);
        }
        else if (ASON_Service_OBJ.equals(objType) || SDH_ASON_Service_OBJ.equals(objType))
        {
            // 按TE链路方式拼串
            return new AsonTELinkStrategy(objType);
        }
        else if (ASON_TE_Link_OCH_OBJ.equals(objType))
        {
            // 按TE链路方式拼串
            return new AsonTELinkStrategy(objType);
        }
        else
        {
            // Unknown codes return null, so callers must check before calling performBusiness.
            return null;
        }
    }

    /**
     * 将字符串形式的IP地址转化为16进制
     * 
     * @param textParam 以"."或"-"分隔的十进制数串
     * @return 每段两位的十六进制串
     */
    public static String converIPStringToHex(String textParam)
    {
        textParam = textParam.replace(".", "-");
        // Both "." and "-" act as separators. A leading separator leaves an empty first field, and
        // parseInt throws on it.
        String[] intArray = textParam.split("-");
        
        StringBuffer tempSB = new StringBuffer();
        
        for (int i = 0; i < intArray.length; i++)
        {
            // Each field is parsed as decimal, so hex or other non-numeric input throws
            // NumberFormatException.
            int intValue = Integer.parseInt(intArray[i]);
            String hexValue = Integer.toHexString(intValue);
            // Pads each field to at least two lowercase hex digits; for example, 10-0-0-1 gives
            // "0a000001". A field above 255 yields three or more digits and lengthens the result.
            while (hexValue.length() < 2)
            {
                hexValue = "0" + hexValue;
            }
            tempSB.append(hexValue);
        }
        
        return tempSB.toString();
    }

    /**
     * 将整数形式的十六进制数据补齐为4字节
     * @param hexString 参数
     * @return 结果
     */
    public static String fitTo4Bytes(String hexString)
    {
        if (hexString == null)
            return null;
        // Left-pads with zeros to eight characters; input that is already eight or more characters
        // is returned unchanged, never truncated.
        while (hexString.length() < 8)
        {
            hexString = "0" + hexString;
        }
        return hexString;
    }

    /**
     * 将数据左补0至4个字符(2字节)
     * @param intString 参数
     * @return 结果
     */
    public static String fitTo2Bytes(String intString)
    {
        if (intString == null)
            return null;
        // Left-pads to four characters; for example, "12c" becomes "012c". Longer input is
        // returned unchanged.
        while (intString.length() < 4)
        {
            intString = "0" + intString;
        }
        return intString;
    }

    /**
     * 设置参数
     * @param input 输入参数
     * @param value 值
     */
    public static void setTextLengthValue(Input input, String value)
    {
        // Requests name the length part either textLength or paralen; with neither, setValue
        // throws.
        Part part = input.getPart("textLength");
        if (part == null)
        {
            part = input.getPart("paralen");
        }
        part.setValue(value);
    }

    /**
     * 设置参数
     * @param input 输入参数
     * @param value 输入值
     */
    public static void setTextParamValue(Input input, String value)
    {
        // The payload part uses the same fallback: textParam first, then objpara.
        Part part = input.getPart("textParam");
        if (part == null)
        {
            part = input.getPart("objpara");
        }
        part.setValue(value);
    }

    /**
     * 将错误信息中的关键字替换为本地化文本
     * @param neid 参数
     * @param tmpStr 参数
     * @return 对应的资源字符串
     */
    public static String getErrorMsgBoxStr(int neid, String tmpStr)
    {
        String language = TESysManagerBean.getInstance().getlanguage();
        
        StringBuffer filePath = new StringBuffer();
        // Builds the relative path ason/ngwdm/res/ason/cp/fault/asonerror_<language>.ini with the
        // platform separator, so the resource file follows the current language setting.
        filePath.append("ason").append(File.separator).append("ngwdm").append(File.separator).append("res")
            .append(File.separator).append("ason").append(File.separator).append("cp").append(File.separator)
            .append("fault").append(File.separator).append("asonerror_").append(language).append(".ini");
        
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // replaceAll treats each key as a regular expression and the localized text as a
        // replacement pattern, so a "$" or "\" in a resource value would be interpreted rather
        // than copied.
        tmpStr = tmpStr.replaceAll("Node", res.getString("RES_NODE"));
        // "Interface Index" must be replaced before the plain "Index" below. Otherwise its "Index"
        // half would be localized on its own and the whole phrase would no longer match.
        tmpStr = tmpStr.replaceAll("Interface Index", res.getString("RES_INTERFACEINDEX"));
        tmpStr = tmpStr.replaceAll("TE LinkID", res.getString("RES_TELINKID"));
        tmpStr = tmpStr.replaceAll("Src", res.getString("RES_SRC"));
        tmpStr = tmpStr.replaceAll("Dst", res.getString("RES_DST"));
        // This runs last, so it only changes "Index" text that the earlier replacements left in
        // place.
        tmpStr = tmpStr.replaceAll("Index", res.getString("RES_INDEX"));
        
        return tmpStr;
    }

}
