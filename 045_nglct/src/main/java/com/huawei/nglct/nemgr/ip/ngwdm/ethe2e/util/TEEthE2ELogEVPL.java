package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.network.qasn.m_q_ipservice.QAsnEthXCInfo;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * EVPL业务日志工具类
 * <p>
 * 
 */
public final class TEEthE2ELogEVPL
{
    /** E2E日志对象 */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /** 
     * 工具内部构造函数
     * 
     */
    private TEEthE2ELogEVPL()
    {
        
    }
    
    /** 
     * 获取一个日志对象
     * <p>
     * 
     * @return Logger 日志对象
     */
    public static Logger getLogger()
    {
        // This logger is shared; the VB checks also log through it.
        return e2eLogger;
    }
    
    /** 
     * 打印数据库缺少关系对象日志
     * <p>
     * 
     * @param xcInfo 交叉对数据
     * @param FUNC_NAME 方法名称
     */
    public static void logLinkNullInDBError(QAsnEthXCInfo xcInfo,
                                            String FUNC_NAME)
    {
        // The text is fixed; only the function name and cross-connect key change.
        e2eLogger.error(getLog4Invoke(FUNC_NAME,
                                      "The link is not exist in db! ",
                                      xcInfo));
    }
    
    /** 
     * 打印获取子方法实例失败
     * <p>
     * 
     * @param xcInfo 交叉对对象
     * @param FUNC_NAME 方法名称
     */
    public static void logSubFuncNullError(QAsnEthXCInfo xcInfo,
                                           String FUNC_NAME)
    {
        e2eLogger.error(getLog4Invoke(FUNC_NAME, "Get subFunc fail! ", xcInfo));
    }
    
    /** 
     * 打印从NE删除业务错误
     * <p>
     * 
     * @param xcInfo 交叉对对象
     * @param FUNC_NAME 方法名称
     * @param inputData 输入数据
     */
    public static void logDelFromNEFailError(QAsnEthXCInfo xcInfo,
                                             String FUNC_NAME,
                                             Datainterface inputData)
    {
        // inputData must not be null. Its toString output goes on a new line after the detail.
        String detail = "Del evpl from ne fail! \n" + inputData.toString();
        String tip = getLog4Invoke(FUNC_NAME, detail, xcInfo);
        e2eLogger.error(tip);
    }
    
    /** 
     * 打印返回数据错误
     * <p>
     * 
     * @param xcInfo 交叉对对象
     * @param FUNC_NAME 方法名称
     * @param inputData 输入数据
     */
    public static void logOutputDataError(QAsnEthXCInfo xcInfo,
                                          String FUNC_NAME,
                                          Datainterface inputData)
    {
        // Same shape as the delete-failure log, with a note that the output was null.
        String detail = "Del evpl from ne fail! The outputData is null! \n" + inputData.toString();
        String tip = getLog4Invoke(FUNC_NAME, detail, xcInfo);
        e2eLogger.error(tip);
    }
    
    /** 
     * 打印删除EVPL业务异常
     * <p>
     * 
     * @param xcInfo 交叉对对象
     * @param FUNC_NAME 方法名称
     * @param e 异常对象
     */
    public static void logExceptionError(QAsnEthXCInfo xcInfo,
                                         String FUNC_NAME,
                                         Exception e)
    {
        String detail = "Del evpl from ne fail! The bean run fail! ";
        String tip = getLog4Invoke(FUNC_NAME, detail, xcInfo);
        // The exception goes to the logger as a separate argument, so its stack trace is logged
        // with the message.
        e2eLogger.error(tip, e);
    }

    /** 
     * 创建调用者日志
     * <p>
     * 
     * @param funcName 方法名称
     * @param tip 日志提示
     * @param xcInfo 交叉对对象
     * @return String 字符串信息
     */
    public static String getLog4Invoke(String funcName,
                                       String tip,
                                       QAsnEthXCInfo xcInfo)
    {
        // Text shape, e.g. "del: tip\nxcInfo[F1]: [1, 2, 1, ...]". The brackets come from
        // List.toString. Searching for "xcInfo[F1]" finds these lines.
        String logStr = funcName + ": " + tip + "\nxcInfo[F1]: " + getLogObjID(xcInfo).toString();
        return logStr;
    }
    
    /** 
     * 创建生成日志
     * <p>
     * 
     * @param funcName 方法名称
     * @param tip 日志提示
     * @param xcInfo 交叉对对象
     */
    public static void log4Ego(String funcName,
                               String tip,
                               QAsnEthXCInfo xcInfo)
    {
        // Same text as getLog4Invoke, but logged directly at error level instead of returned.
        String logStr = funcName + ": " + tip + "\nxcInfo[F1]: " + getLogObjID(xcInfo).toString();
        e2eLogger.error(logStr);
    }
    
    /** 
     * 获取日志打印关键字
     * <p>
     * 
     * @param xcInfo 交叉对对象
     * @return List<Integer> 匹配信息
     */
    public static List<Integer> getLogObjID(QAsnEthXCInfo xcInfo)
    {
        // Field order differs from the error key: direction is third, and this list is only used
        // for logs.
        List<Integer> idList = new ArrayList<Integer>();
        // neID, slotID, direction, webSrcPortID, srcVlanID, srcSVlanID, webSnkPortID, snkVlanID, snkSVlanID
        int neID = xcInfo.xcIndex.neID;
        int slotID = xcInfo.xcIndex.slotID;
        int srcPortID = xcInfo.xcAttr.srcEndTP.portID;
        int srcPortType = xcInfo.xcAttr.srcEndTP.portType;
        int snkPortID = xcInfo.xcAttr.snkEndTP.portID;
        int snkPortType = xcInfo.xcAttr.snkEndTP.portType;
        int webSrcPortID = TEEthXCUtil.getWebLCTPortID(srcPortID, srcPortType);
        int webSnkPortID = TEEthXCUtil.getWebLCTPortID(snkPortID, snkPortType);
        int srcVlanID = xcInfo.xcAttr.srcEndTP.vlanID;
        int srcSVlanID = xcInfo.xcAttr.srcEndTP.svlanID;
        int snkVlanID = xcInfo.xcAttr.snkEndTP.vlanID;
        int snkSVlanID = xcInfo.xcAttr.snkEndTP.svlanID;
        int direction = xcInfo.xcAttr.direction;
        
        // The order must stay in step with the comment above, since log readers read the fields by
        // position.
        idList.add(neID);
        idList.add(slotID);
        idList.add(direction);
        idList.add(webSrcPortID);
        idList.add(srcVlanID);
        idList.add(srcSVlanID);
        idList.add(webSnkPortID);
        idList.add(snkVlanID);
        idList.add(snkSVlanID);
        
        return idList;
    }
}
