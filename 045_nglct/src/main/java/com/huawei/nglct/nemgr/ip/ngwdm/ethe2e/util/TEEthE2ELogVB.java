package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.network.qasn.m_q_ipservice.QAsnVBIndex;

import java.util.ArrayList;
import java.util.List;

/**
 * VB业务日志打印工具类
 * <p>
 * 
 */
public final class TEEthE2ELogVB
{
    /** 
     * 工具内部构造函数
     * 
     */
    private TEEthE2ELogVB()
    {
        
    }
    
    /** 
     * 创建调用者日志
     * <p>
     * 
     * @param funcName 函数名称
     * @param tip 日志提示
     * @param asnVB VB协议对象
     * @return String 返回日志打印信息
     */
    public static String getLog4Invoke(String funcName,
                                       String tip,
                                       QAsnVBIndex asnVB)
    {
        // Text shape, e.g. "f: tip\nasnVB: [neID, slotID, vbID]".
        String logStr = funcName + ": " + tip + "\nasnVB: " + getLogObjID(asnVB).toString();
        return logStr;
    }
    
    /** 
     * 创建生成日志
     * <p>
     * 
     * @param funcName 函数名称
     * @param tip 日志提示
     * @param asnVB VB协议对象
     * @return String 返回日志打印信息
     */
    public static String getLog4Ego(String funcName,
                                    String tip,
                                    QAsnVBIndex asnVB)
    {
        // Produces exactly the same text as getLog4Invoke.
        String logStr = funcName + ": " + tip + "\nasnVB: " + getLogObjID(asnVB).toString();
        return logStr;
    }
    
    /** 
     * 下面是对日志内容字符串的全局处理，以方便
     *     直接通过过滤[]中的关键字，来找到那条
     *     相关日志。全局日志关键词如下：
     *     [neID:%d, slotID:%d]：网元&槽位；
     *     [neID:%d, slotID:%d, vbID:%d]：网元&槽位&VB；
     *     [neID:%d, slotID:%d, vbID:%d, retCode:%d]：网元&槽位&VB&错误码；
     *     [neID:%d, slotID:%d, vbID:%d, vlanID:%d]：网元&槽位&VB&VLAN。
     * <p>
     * 
     * @param neID 网元编号
     * @param slotID 槽位编号
     * @param tip 日志内容
     * @return String 打印信息
     */
    public static String appendKeyWord(int neID,
                                       int slotID,
                                       String tip)
    {
        String retStr = tip;
        // The key is appended directly with no separator. For example, "fail" with neID 3 and
        // slotID 5 becomes "fail[neID:3, slotID:5]".
        retStr = retStr + String.format("[neID:%d, slotID:%d]",
                                        neID,
                                        slotID);
        return retStr;
    }
    
    /** 
     * 增加日志关键字
     * <p>
     * 
     * @param neID 网元编号
     * @param slotID 槽位编号
     * @param vbID VB编号
     * @param tip 日志内容
     * @return String 打印信息
     */
    public static String appendKeyWord(int neID,
                                       int slotID,
                                       int vbID,
                                       String tip)
    {
        String retStr = tip;
        // Same pattern as the two-field form, with vbID added, e.g. "[neID:3, slotID:5, vbID:7]".
        retStr = retStr + String.format("[neID:%d, slotID:%d, vbID:%d]",
                                        neID,
                                        slotID,
                                        vbID);
        return retStr;
    }
    
    /** 
     * 增加日志关键字
     * <p>
     * 
     * @param neID 网元编号
     * @param slotID 槽位编号
     * @param vbID VB编号
     * @param retCode 错误码
     * @param tip 日志内容
     * @return String 打印信息
     */
    public static String appendKeyWord(int neID,
                                       int slotID,
                                       int vbID,
                                       int retCode,
                                       String tip)
    {
        String retStr = tip;
        // The retCode is printed in decimal, like the other fields.
        retStr = retStr + String.format("[neID:%d, slotID:%d, vbID:%d, retCode:%d]",
                                        neID,
                                        slotID,
                                        vbID,
                                        retCode);
        return retStr;
    }
    
    /** 
     * 增加日志编号
     * <p>
     * 
     * @param neID 网元编号
     * @param slotID 槽位编号
     * @param vbID VB编号
     * @param vlanID vlan编号
     * @param tip 日志内容
     * @return String 日志信息
     */
    public static String appendVlanKeyWord(int neID,
                                           int slotID,
                                           int vbID,
                                           int vlanID,
                                           String tip)
    {
        String retStr = tip;
        // Same key as the VB form plus vlanID, so VLAN lines can be filtered apart from plain VB
        // lines.
        retStr = retStr + String.format("[neID:%d, slotID:%d, vbID:%d, vlanID:%d]",
                                        neID,
                                        slotID,
                                        vbID,
                                        vlanID);
        return retStr;
    }
    
    /** 
     * 获取日志打印关键字
     * <p>
     * 
     * @param asnVB VB协议对象
     * @return List<Integer> 匹配信息
     */
    public static List<Integer> getLogObjID(QAsnVBIndex asnVB)
    {
        // Only the index fields go in, in neID, slotID, vbID order. No port or VLAN data is
        // included.
        List<Integer> idList = new ArrayList<Integer>();
        
        int neID = asnVB.neID;
        int slotID = asnVB.slotID;
        int vbID = asnVB.vbID;
        
        idList.add(neID);
        idList.add(slotID);
        idList.add(vbID);
        
        return idList;
    }
}
