/*
 * Per-thread holder through which business code passes the target user, the detail text, the
 * second-language detail and a logging switch to the audit aspects running on the same thread.
 * Each value lives in its own ThreadLocal. The aspects call clearAll before invoking the business
 * method and read the values after it returns or throws, so business code must set them on that
 * thread during the call.
 */
package com.huawei.bsp.biz.audit.gapi;

/**
 * 审计的上下文信息，主要是给业务层设置参数详细传递到AOP中进行加工
 * 
 *
 */
public class AuditContext
{
    /**
     * 目标用户
     */
    private static final ThreadLocal<String> DEST_USER = new ThreadLocal<String>();

    /**
     * Only static members are used; no instances are created.
     */
    private AuditContext() {}

    /**
     * 审计的描述的信息 
     * 可由业务方法中填充
     */
    private static final ThreadLocal<String> DETAIL = new ThreadLocal<String>();
    
    /**
     * 第二语言的审计描述信息
     */
    private static final ThreadLocal<String> DETAILSECOND = new ThreadLocal<String>();
    
    /**
     * 控制该次操作是否记录日志 默认true
     */
    private static final ThreadLocal<Boolean> LOGORNOT = new ThreadLocal<Boolean>();
    
    public static String getDetailSecond()
    {
    	return DETAILSECOND.get();
    }
    
    public static void setDetailSecond(String detailSecond)
    {
    	DETAILSECOND.set(detailSecond);
    }
    
    public static String getDetail()
    {
    	return DETAIL.get();
    }
    
    public static void setDetail(String detail)
    {
    	DETAIL.set(detail);
    }

    /**
     * An unset switch counts as true, so a call is logged unless business code turns logging off;
     * clearAll brings back this default.
     */
    public static boolean getLogOrNot()
    {
    	if(LOGORNOT.get() != null){
    		return LOGORNOT.get();
    	}
    	return true;
    }
    
  
    public static void setLogOrNot(boolean isLog)
    {
    	LOGORNOT.set(isLog);
    }

    /**
     * 获取DestUser
     * @return DestUser
     */
    public static String getDestUser()
    {
        return DEST_USER.get();
    }

    /**
     * 设置DestUser
     * @param destUser destUser
     */
    public static void setDestUser(String destUser)
    {
        DEST_USER.set(destUser);
    }

    /**
     * 清空所有的信息
     */
    public static void clearAll()
    {
        // Nothing else clears all four values, so after a call they stay on the thread until the
        // next clearAll or one of the single clear methods.
        DEST_USER.remove();
        DETAIL.remove();
        DETAILSECOND.remove();
        LOGORNOT.remove();
    }

    /**
     * 清除DEST_USER信息
     */
    public static void clearDestUser()
    {
        DEST_USER.remove();
    }

    /**
     * 清除DETAIL信息
     */
    public static void clearDetail()
    {
    	DETAIL.remove();
    }

    /**
     * 清除LOGORNOT信息
     */
    public static void clearLogOrNot()
    {
    	LOGORNOT.remove();
    }
}
