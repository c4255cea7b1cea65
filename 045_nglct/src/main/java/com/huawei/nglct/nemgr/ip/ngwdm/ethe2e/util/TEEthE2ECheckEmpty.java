package com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.util;

import com.huawei.nglct.cbb.log.TELogFactory;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;

/**
 * 以太业务检查对象为空工具类
 * 
 */
public final class TEEthE2ECheckEmpty
{
    /** 对象大小为0 */
    public static final int LIST_SIZE_ZERO = 0;
    
    /** 对象大小不为0 */
    public static final int LIST_SIZE_NOT_ZERO = 1;
    
    /** E2E日志对象 */
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    /** 
     * 工具类构造函数
     * 
     */
    private TEEthE2ECheckEmpty()
    {
        
    }
    
    /** 
     * 检查对象为空判断
     * <p>
     * 
     * @param listObj 待检查对象
     * @param funcName 方法名称
     * @param paramName 参数名
     * @return boolean 是否为空
     */
    public static boolean isListEmpty(List<Object> listObj, 
                                      String funcName, 
                                      String paramName)
    {
        // An empty tip list adds nothing to the message. It lets every overload share
        // checkListEmpty.
        List<String> otherTipList = new ArrayList<String>();
        // True only when checkListEmpty reports LIST_SIZE_ZERO. A null list throws rather than
        // counting as empty.
        return (LIST_SIZE_ZERO==checkListEmpty(listObj, funcName, paramName, null, otherTipList));
    }
    
    /** 
     * 检查对象为空判断
     * <p>
     * 
     * @param listObj 待检查对象
     * @param funcName 方法名称
     * @param paramName 参数名
     * @param tip 日志内容
     * @return boolean 是否为空
     */
    public static boolean isListEmpty(List<Object> listObj, 
                                      String funcName, 
                                      String paramName,
                                      String tip)
    {
        List<String> otherTipList = new ArrayList<String>();
        return (LIST_SIZE_ZERO==checkListEmpty(listObj, funcName, paramName, tip, otherTipList));
    }
    
    /** 
     * 检查对象为空判断
     * <p>
     * 
     * @param listObj 待检查对象
     * @param funcName 方法名称
     * @param paramName 参数名
     * @param tip 日志内容
     * @param otherTip 父日志
     * @return boolean 是否为空
     */
    public static boolean isListEmpty(List<Object> listObj, 
                                      String funcName, 
                                      String paramName,
                                      String tip,
                                      String otherTip)
    {
        // A null otherTip is still added, so it is appended to the log as the text "null".
        List<String> otherTipList = new ArrayList<String>();
        otherTipList.add(otherTip);
        return (LIST_SIZE_ZERO==checkListEmpty(listObj, funcName, paramName, tip, otherTipList));
    }
    
    /** 
     * 检查对象为空判断
     * <p>
     * 
     * @param listObj 待检查对象
     * @param funcName 方法名称
     * @param paramName 参数名
     * @param tip 日志内容
     * @param otherTipList 父日志
     * @return int 对象大小
     */
    @SuppressWarnings("rawtypes")
    private static int checkListEmpty(List listObj, 
                                      String funcName, 
                                      String paramName,
                                      String tip,
                                      List<String> otherTipList)
    {
        // Only an empty list is logged; a non-empty list returns LIST_SIZE_NOT_ZERO with no
        // output. listObj must not be null, or isEmpty throws NullPointerException.
        if (listObj.isEmpty())
        {
            // Message shape, e.g. "create: xcList is empty! \ntip\nparent". The trailing space
            // after "empty!" stays when no tips follow.
            StringBuffer buffer = new StringBuffer();
            buffer.append(funcName); 
            buffer.append(": "); 
            buffer.append(paramName); 
            buffer.append(" is empty! ");
            
            // A null or empty tip is skipped, so no blank line is added.
            if ((null != tip) && !tip.isEmpty())
            {
                buffer.append('\n');
                buffer.append(tip);
            }
            
            if ((null != otherTipList) && (!otherTipList.isEmpty()))
            {
                // Each parent tip goes on its own line after tip, in list order.
                for (String s : otherTipList)
                {
                    buffer.append('\n');
                    buffer.append(s);
                }
            }
            
            // Logged at error level through the shared E2E logger.
            e2eLogger.error(buffer.toString());
            
            return LIST_SIZE_ZERO;
        }
        
        return LIST_SIZE_NOT_ZERO;
    }
}
