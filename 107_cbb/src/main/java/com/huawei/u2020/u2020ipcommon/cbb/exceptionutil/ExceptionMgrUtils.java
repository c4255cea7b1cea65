/*
 * Helpers used by ExceptionMgr: joining a sub error id with its message, reporting an exception's
 * id and message to the current tracker, reading the trace ID from the thread-local tracing
 * context, and logging a ServiceException. Every member is static, and no state is kept besides
 * the logger and the zero trace-ID constant.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil;

import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.talc.api.Tracker;
import com.huawei.talc.api.TrackerFactory;
import com.huawei.talc.impl.TalcMgr;
import com.huawei.talc.impl.TalcThreadCtxExchange;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ServiceExceptionEx;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import org.apache.commons.lang3.StringUtils;

public class ExceptionMgrUtils
{
    private static final Logger logger = LoggerFactory.getLogger(ExceptionMgrUtils.class);
    
    /**
     * Returned by getTraceIDFromContext whenever the context cannot be read.
     */
    private static final long EMPTY_TRACE_ID = 0L;
    
    
    /**
     * join the sub error type and message<br/>
     *
     * @param type
     * @param msg
     * @return
     */
    public static String printSubMsg(String type,String msg)
    {
		//构建错误信息：subExceptionId + "," + subMsg
        StringBuffer str = new StringBuffer("");
		// A comma is added only when both parts are present, e.g. ("A", "b") gives "A,b", (null,
		// "b") gives "b", ("A", "") gives "A" and two empty parts give "".
		boolean hasStr = false;
		if(!StringUtils.isEmpty(type))
		{
			str.append(type);
			hasStr = true;
		}
		if(!StringUtils.isEmpty(msg))
		{
			String splitStr = hasStr ? "," : "";
			str.append(splitStr);
			str.append(msg);
		}
		return str.toString();
    }
    
    /**
     * 
     * print talc <br/>
     *
     * @param excp
     * @param printTalc
     */
    public static void printTalc(ServiceExceptionEx excp,Boolean printTalc)
    {
        // The Boolean is unboxed here, so a null value throws NullPointerException before anything
        // is logged.
        if(!printTalc)
        {
            logger.warn("no need to print Talc");
            return;
        }
        
        String errorCode = excp.getId();
        String errMsg = excp.getMessage();
        
        Tracker tracker = TrackerFactory.getCurrentTracker();
        if(tracker == null)
        {
            logger.warn("print talc error! tracker is null");
            return;
        }
        
        // An empty or null id or message is reported as "", and result is always set to 1 for a
        // thrown error.
        tracker.appendExtInfo("resultCode", StringUtils.isEmpty(errorCode) ? "" : errorCode);
        tracker.appendExtInfo("resultDesc", StringUtils.isEmpty(errMsg) ? "" : errMsg);
        tracker.appendExtInfo("result", 1);
    }
    
    
    /**
     * 获取TalcID，获取失败时返回EMPTY_TRACE_ID
     * @return TalcID
     */
    @SuppressWarnings("unchecked")
    public static long getTraceIDFromContext()
    {
        try
        {
            // Any failure is caught and reported as 0, such as a missing manager or context, or a
            // context of another type.
            return ((TalcThreadCtxExchange) TalcMgr.getInstance().getThreadLocal().get()).getTraceID();
        }
        catch (Exception e)
        {
            logger.warn("Get TraceID Error: {}", e.getMessage());
        }
        
        return EMPTY_TRACE_ID;
    }
    
    public static void printExceptionMsg(ServiceException e) {
      // A ServiceExceptionEx writes its own runtime log; any other ServiceException is logged by
      // id and message only.
      if(e instanceof ServiceExceptionEx){
          ((ServiceExceptionEx) e).printRuntimeLog();
      } else{
          logger.error("ExceptionId:{},ExceptionMsg:{}",e.getId(),e.getMessage());
      }
       
    }
  }
