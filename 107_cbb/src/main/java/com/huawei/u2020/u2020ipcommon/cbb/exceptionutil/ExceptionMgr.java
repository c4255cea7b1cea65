/*
 * Builds and throws a ServiceExceptionEx for each failure category: bad parameters, missing
 * resources, internal errors, sub-exceptions, third-party software and systems, called services,
 * and databases. Every public throw method follows the same order. It logs and returns if the
 * parameter object is null, then builds the exception and sets its HTTP code and the trace ID from
 * ExceptionMgrUtils. It then picks an exception type with a per-category default, builds the print
 * log with genLogPrefix, fills data, reports to the current tracker through
 * ExceptionMgrUtils.printTalc, and throws. The two database methods share a lazily loaded static
 * database name.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil;

import com.huawei.bsp.deploy.exception.DeployException;
import com.huawei.bsp.deploy.model.Database;
import com.huawei.bsp.deploy.util.AppVersionJson;
import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.remoteservice.exception.ExceptionArgs;
import com.huawei.bsp.remoteservice.exception.ServiceException;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.BadReqExceptionParam;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.CallServiceExceptionParam;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ControllerExceptionParam;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.DBExceptionParam;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ParamData;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.Response;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.RunTimeExceptionParam;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.ServiceExceptionEx;
import com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model.The3rdExceptionParam;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.Logger;
import com.huawei.u2020.u2020ipcommon.cbb.log.api.LoggerFactory;

import java.util.Collection;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 
 * to generate service exception<br>
 * 异常信息管理<br>
 */

public final class ExceptionMgr
{
    private static final Logger  logger = LoggerFactory.getLogger(ExceptionMgr.class);
    
    /**
     * Cached name of the first database in the application config file; null means it is not
     * loaded yet or the lookup failed, so getDbName reads the file again on every call while it
     * stays null. Access is not synchronized, so two threads making the first call may each read
     * the file.
     */
    private static String dbName = null;

    /**
     * Holds only static methods, so it is never instantiated.
     */
    private ExceptionMgr()
    { 
        
    }
    
    /**
     * Parameter exception <br/>
     * 参数错误<br/>
     * @param param exception parameters<br/>异常参数对象
     * @throws ServiceExceptionEx PARAMETER exception <br/>返回参数异常
     */
    public static void throwBadRequestException(BadReqExceptionParam param) throws ServiceExceptionEx
        {
            // With a null parameter the method only logs and returns normally, so execution
            // continues in the caller after the call instead of leaving through an exception.
            if(null == param)
            {
                logger.error("Parameter check error, Please insure your input param is not null.");
                return;
            }
            
            ServiceExceptionEx excp = new ServiceExceptionEx(param);
            excp.setHttpCode(param.getHttpCode());
            
            // The trace ID is 0 when the thread's tracing context cannot be read.
            excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
            
            // Null and empty exception types both fall back to PARAMETER_INVALID.
            String excptionType = getValidateStr(param.getExceptionType(), "PARAMETER_INVALID");
            excp.setExceptionType(excptionType);
            // Gives, for the default type, "Parameter check error,error type:PARAMETER_INVALID",
            // which the loop below extends.
            StringBuilder printLog = genLogPrefix("Parameter check error", excptionType);
            
            List<ParamData> params = param.getParams();
            
            if(null != params && params.size() > 0) 
            {
                 // Each parameter adds ",<its printString>", so two parameters yield prefix +
                 // ",p1" + ",p2"; a null or empty list leaves only the prefix.
                 for(ParamData data : params)
                 {
                     printLog.append(",").append(data.printString());
                 }
            }
            
            // Data supplied by the caller takes precedence over the generated text.
            if (!StringUtils.isEmpty(param.getData()))
            {
                excp.setData(param.getData());
            }
            else
            {
                // Data is taken before logAppendErrorInfo runs, so it holds the prefix and
                // parameters but not the ",error code:" and ",error message:" parts that the print
                // log gets next.
                excp.setData(printLog.toString());
            }
            
            //设置要打印的内容
            logAppendErrorInfo(printLog, param.getExceptionId(), param.getErrMsg());
            // The print log now ends with ",error code:<id>,error message:<msg>"; a null id or
            // message is written as "null".
            excp.setPrintLog(printLog.toString());
            
            //打印talc
            ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());
            
            // Thrown only after the tracker report, so the report always precedes the throw.
            throw excp;
        }
    
    /**
     * 根据资源的Key抛出资源找不到异常
     * 
     * @param resourceKey
     */
    public static void throwResourceNotFoundException(String resourceKey,String exceptionId,String errMsg) throws ServiceExceptionEx
    {
        // Wraps the resource key as a single parameter whose value is "NOT FOUND", so the log
        // shows which key was missing.
        ParamData  paramData = new ParamData(resourceKey, "NOT FOUND");
        BadReqExceptionParam param = new BadReqExceptionParam(exceptionId, errMsg, paramData);
        ServiceExceptionEx excp = new ServiceExceptionEx(param);
        // The HTTP code is fixed at 404 and the log level at WARN; the caller cannot choose
        // either.
        excp.setHttpCode(404);
        excp.setLogLevel(ServiceExceptionEx.LogLevel.WARN);
        
        excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
        
        // The type is always PARAMETER_INVALID here, with no caller override.
        String excptionType = "PARAMETER_INVALID";
        excp.setExceptionType(excptionType);
        StringBuilder printLog = genLogPrefix("Parameter check error", excptionType);
        
        List<ParamData> params = param.getParams();
        
        // The list comes from the parameter object built a few lines above from resourceKey.
        if(null != params && params.size() > 0) 
        {
             for(ParamData data : params)
             {
                 printLog.append(",").append(data.printString());
             }
        }
        
        // Data is always the generated text without the error code and message; this method has no
        // way to pass custom data.
        excp.setData(printLog.toString());
        
        //设置要打印的内容
        logAppendErrorInfo(printLog, param.getExceptionId(), param.getErrMsg());
        
        excp.setPrintLog(printLog.toString());
        
        //打印talc
        ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());
        
        throw excp;
    }
    
    /**
     * run time exception<br/>
     * 内部的程序错误<br/>
     * @param param exception parameters<br/>异常参数对象
     * @throws ServiceExceptionEx INTERNAL exception<br/>返回参数异常
     */
    public static void throwRunTimeException(RunTimeExceptionParam param) throws ServiceExceptionEx
        {
            if(null == param)
            {
                logger.error("Internal server error, Please insure your input param is not null.");
                return;
            }
            
            ServiceExceptionEx excp = new ServiceExceptionEx(param);
            // Unlike throwBadRequestException, this method has no fallback: without caller data,
            // data keeps whatever the constructor set.
            if (!StringUtils.isEmpty(param.getData()))
            {
                excp.setData(param.getData());
            }
            excp.setHttpCode(param.getHttpCode());
            
            excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
            
            String excptionType = getValidateStr(param.getExceptionType(), "INTERNAL_EXCEPTION");
            excp.setExceptionType(excptionType);
            StringBuilder printLog = genLogPrefix("Internal server error", excptionType);
            // The print log is the prefix followed by the parameter object's own printLog text.
            printLog.append(",").append(param.printLog());
            excp.setPrintLog(printLog.toString());
            
            //打印talc
            ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());
            
            throw excp;
        }
    
    /**
     * 
     * run time exception <br/> 
     *
     * <br/>
     * @param param
     * @param subMsg
     * @throws ServiceExceptionEx
     */
    public static void throwRunTimeException(RunTimeExceptionParam param,String subMsg) throws ServiceExceptionEx
    {
        // Both the parameter object and subMsg must be non-null; otherwise the method only logs
        // and returns.
        if(null == param || null == subMsg)
        {
            logger.error("{}, Please insure your input param is not null.", "Internal server error");
            return;
        }
        
        // subMsg is passed to the constructor twice, in both of its string positions.
        ServiceExceptionEx excp = new ServiceExceptionEx(param,subMsg,subMsg);
        excp.setHttpCode(param.getHttpCode());
        
        excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
        
        String excptionType = getValidateStr(param.getExceptionType(), "INTERNAL_EXCEPTION");
        excp.setExceptionType(excptionType);
        StringBuilder printLog = genLogPrefix("Internal server error", excptionType);
        printLog.append(',').append(param.printLog());
        excp.setPrintLog(printLog.toString());
        // The op name and subMsg are joined with no separator, e.g. op name "create" and subMsg "
        // timeout" log "opName:create timeout.".
        logger.warn("opName:{}{}.", param.getOpName(), subMsg);
        //打印talc
        ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());
        
        throw excp;
    }
    
    /**
     * 抛出子异常错误
     * @param param
     * @param subExcp
     * @throws ServiceExceptionEx
     */
    public static void throwSubServiceException(RunTimeExceptionParam param,ServiceException subExcp) throws ServiceExceptionEx
    {
        if(null == param || null == subExcp)
        {
            logger.error("Internal server error, Please insure your input param is not null.");
            return;
        }
        
        // The sub-exception's id and message are joined by printSubMsg, e.g. "DB.ERR" and "lost"
        // give "DB.ERR,lost".
        String subID = subExcp.getId();
        String subMsg = subExcp.getMessage();
        String subErrInfo = ExceptionMgrUtils.printSubMsg(subID, subMsg);
        ServiceExceptionEx excp = new ServiceExceptionEx(param,subErrInfo);
        if (!StringUtils.isEmpty(param.getData()))
        {
            excp.setData(param.getData());
        }
        else
        {
            // The fallback data uses string concatenation, so a null id or message appears as the
            // text "null".
            excp.setData("subErrCode: " + subID + ", subErrMsg: " + subMsg);
        }
        excp.setHttpCode(param.getHttpCode());
        
        excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
        
        String excptionType = getValidateStr(param.getExceptionType(), "INTERNAL_EXCEPTION");
        excp.setExceptionType(excptionType);
        StringBuilder printLog = genLogPrefix("Internal server error", excptionType);
        printLog.append(",").append(param.printLog());
        excp.setPrintLog(printLog.toString());
        // Logs the raw sub id and message at WARN so they are recorded even if callers later drop
        // this exception.
        logger.warn("subErrCode: " + subID + ", subErrMsg: " + subMsg);
        //打印talc
        ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());

        throw excp;
    }
    
    /**
     * 3rd sw exception<br/>
     *  第三方软件错误<br/>
     * @param param exception parameters<br/>异常参数对象
     * @throws ServiceExceptionEx INTERNAL exception by default<br/>返回参数异常
     */
    public static void  throw3rdException(The3rdExceptionParam param) throws ServiceExceptionEx
        {
            if(null == param)
            {
                logger.error("{}, Please insure your input param is not null.", "Third-party software error");
                return;
            }
            
            // The suffix ", 3Rd Exception." is added only when a throwable is attached, e.g.
            // "Third-party software error, 3Rd Exception.".
            String subErrInfo = "Third-party software error" + (null == param.getThrowable() ? "" : ", 3Rd Exception.");
            ServiceExceptionEx excp = new ServiceExceptionEx(param,subErrInfo);
            if (!StringUtils.isEmpty(param.getData()))
            {
                excp.setData(param.getData());
            }
            else
            {
                // The fallback data is the short subErrInfo text, not the full print log.
                excp.setData(subErrInfo);
            }
            excp.setHttpCode(param.getHttpCode());
            
            excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
            
            String excptionType = getValidateStr(param.getExceptionType(), "INTERNAL_EXCEPTION");
            excp.setExceptionType(excptionType);
            StringBuilder printLog = genLogPrefix("Third-party software error", excptionType);
            printLog.append(',').append(param.printLog());
            excp.setPrintLog(printLog.toString());
            
            // The attached throwable is logged only when the caller enables printing; it may be
            // null here, as the check at subErrInfo allows.
            if(param.isPrint())
            {
                logger.error("excpInfo: ", param.getThrowable());
            }
            //打印talc
            ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());
            
            throw excp;
        }
    
    /**
     * service handle exception <br/>
     * 服务处理错误<br/>
     * @param param exception parameters<br/>异常参数对象
     * @throws ServiceExceptionEx INTERNAL exception by default <br/>返回参数异常
     */
    public static void  throwServiceException(CallServiceExceptionParam param) throws ServiceExceptionEx 
    {
        if(null == param)
        {
            logger.error("Service handle error, Please insure your input param is not null.");
            return;
        }
        
        // A missing sub response makes both the sub exception id and the sub message empty
        // strings.
        Response subRsp = param.getSubRsp();
        String subExceptionId =  null == subRsp ? "" : subRsp.getExceptionId();
        String subMsg = null == subRsp ? "" : subRsp.getMessage();
        String excptionType = getValidateStr(param.getExceptionType(), "INTERNAL_EXCEPTION");
        
        StringBuilder printLog = genLogPrefix("Service handle error", excptionType);
        
        // This chooses between two paths. Without its own exception id, the call passes the sub
        // response's id through in a transparent exception. With one, the call wraps the sub error
        // in a new exception.
        if(StringUtils.isEmpty(param.getExceptionId()))
        {
            // The no-arg exception gets only placeholder args, the sub id, HTTP code, the
            // transparent flag and the type; it gets no trace ID or data.
            ServiceExceptionEx serviceExceptionEx=new ServiceExceptionEx();
            serviceExceptionEx.setExceptionArgs(param.getPlaceholderArgs());
            serviceExceptionEx.setId(subExceptionId);
            serviceExceptionEx.setHttpCode(param.getHttpCode());
            serviceExceptionEx.setTransparent(true);
            serviceExceptionEx.setExceptionType(excptionType);
            //设置要打印的内容
            printLog.append(",service name:").append(param.getSvcName());
            printLog.append(",URL:").append(param.getUrl());
            // The error code and message logged here are the sub response's, not the caller's.
            logAppendErrorInfo(printLog, subExceptionId, subMsg);
            serviceExceptionEx.setPrintLog(printLog.toString());
            
            // This path skips the trace ID, data and tracker report that the wrapping path
            // performs.
            throw serviceExceptionEx;
        }
        else
        {
            // The pieces are concatenated without separators, e.g. "subType:X" is followed
            // directly by "subMsg: ".
            logger.warn("subType:" + subExceptionId + "subMsg: " + subMsg + param.toString());
            
            // The sub response's detail and the joined sub id/message go into the constructor;
            // with no sub response, the detail is empty.
            String data = null == subRsp ? "" : subRsp.getDetail();
            String subErrInfo = ExceptionMgrUtils.printSubMsg(subExceptionId, subMsg);
            ServiceExceptionEx excp = new ServiceExceptionEx(param,data,subErrInfo);
            
            if (!StringUtils.isEmpty(param.getData()))
            {
                excp.setData(param.getData());
            }
            else
            {
                // The fallback data is built before param.printLog() is appended below, so it
                // holds only the prefix, the sub type and message, and param.toString().
                excp.setData(printLog.toString() + ",subType:" + subExceptionId + ",subMsg: " + subMsg + param.toString());
            }
            // The service name is copied only when it is non-empty, so an empty name leaves the
            // exception's own value in place.
            if(StringUtils.isNotEmpty(param.getSvcName()))
            {
                excp.setSvcName(param.getSvcName());
            }
            excp.setHttpCode(param.getHttpCode());
            
            excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
            excp.setExceptionType(excptionType);
            printLog.append(",").append(param.printLog());
            excp.setPrintLog(printLog.toString());
            //打印talc
            ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());

            throw excp;
        }
    }
    
    /**
     * 
     * Service unavailable exception 
     * <br/>服务连接不通异常<br/>
     * @param param exception parameters<br/>异常参数对象
     * @throws ServiceExceptionEx INTERNAL exception by default
     * <br/>返回参数异常
     */
    public static void  throwServiceUnavailableException(CallServiceExceptionParam param) throws ServiceExceptionEx 
    {
        if(null == param)
        {
            logger.error("{}, Please insure your input param is not null.", "Service unavailable error");
            return;
        }
        // The arguments that fill the message templates are built fresh. Without caller
        // placeholders, the description, reason and advice get the service name and the detail
        // gets the URL and HTTP code. For example, URL "/rest/x" with code 503 gives the detail
        // args {"/rest/x", "503"}.
        ExceptionArgs newargs=new ExceptionArgs();
        if(null == param.getPlaceholderArgs())
        { 
            newargs.setDescArgs(new String[] {param.getSvcName()});
            newargs.setDetailArgs(new String[] {param.getUrl(), String.valueOf(param.getHttpCode())});
            newargs.setReasonArgs(new String[] {param.getSvcName()});
            newargs.setAdviceArgs(new String[] {param.getSvcName()});
         }
        else
         {
        	// The caller's four argument arrays are copied into the new object by reference, not
        	// cloned.
        	newargs.setDescArgs(param.getPlaceholderArgs().getDescArgs());
        	newargs.setDetailArgs(param.getPlaceholderArgs().getDetailArgs());
        	newargs.setReasonArgs(param.getPlaceholderArgs().getReasonArgs());
        	newargs.setAdviceArgs(param.getPlaceholderArgs().getAdviceArgs());
         }
        
        // The caller's parameter object is changed here, so after this call it always carries
        // SERVICE.CONNECT.ERROR and the fixed message, whatever it held before.
        param.setExceptionId("SERVICE.CONNECT.ERROR");
        param.setErrMsg("Service unavailable error");
             
        // The id and message passed here are constants, so a caller cannot change them for this
        // category.
        ServiceExceptionEx excp = new ServiceExceptionEx("SERVICE.CONNECT.ERROR","Service unavailable error",newargs);
        excp.setHttpCode(param.getHttpCode());
        
        if(StringUtils.isNotEmpty(param.getSvcName()))
        {
            excp.setSvcName(param.getSvcName());
        }
        
        excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
        
        String excptionType = getValidateStr(param.getExceptionType(), "INTERNAL_EXCEPTION");
        excp.setExceptionType(excptionType);
        StringBuilder printLog = genLogPrefix("Service unavailable error", excptionType);
        printLog.append(',').append(param.printLog());
        excp.setPrintLog(printLog.toString());
        // Here the fallback data is set after the print log is complete, so it equals the full
        // print log.
        if (!StringUtils.isEmpty(param.getData()))
        {
            excp.setData(param.getData());
        }
        else
        {
            excp.setData(printLog.toString());
        }
        
        //打印talc
        ExceptionMgrUtils.printTalc(excp, param.getPrintTalc());
        throw excp;

    }
    
    /**
     * third-party system handle exception <br/>
     * 第三方系统处理错误<br/>
     * @param param exception parameters<br/>异常参数对象
     * @throws ServiceExceptionEx THIRDSYS exception <br/>返回参数异常
     */
    public static void  throwControllerException(ControllerExceptionParam param) throws ServiceExceptionEx
    {
        
        if(null == param)
        {
            logger.error("{}, Please insure your input param is not null.", "Third-party system handle error");
            return;
        }
        
        // The id comes from the caller, the message is fixed, and the whole parameter object is
        // the third constructor argument.
        ServiceExceptionEx excp = new ServiceExceptionEx(param.getExceptionId(),"Third-party system handle error", param);
        excp.setHttpCode(param.getHttpCode());
        if (!StringUtils.isEmpty(param.getData()))
        {
            excp.setData(param.getData());
        }
        
        excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
        
        // The default type for both controller methods is THIRD_SYS_EXCEPTION.
        String excptionType = getValidateStr(param.getExceptionType(), "THIRD_SYS_EXCEPTION");
        excp.setExceptionType(excptionType);
        StringBuilder printLog = genLogPrefix("Third-party system handle error", excptionType);
        printLog.append(',').append(param.printLog());
        excp.setPrintLog(printLog.toString());
        //打印talc
        ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());
        
        throw excp;
    }
    
    /**
     * controller connect exception<br/>
     * 与第三方软件连接不通<br/>
     *
     * @param param
     * @throws ServiceExceptionEx
     */
    public static void  throwControllerConnectException(ControllerExceptionParam param) throws ServiceExceptionEx
    {
        if(null == param)
        {
            logger.error("{}, Please insure your input param is not null.", "Third-party system connect error");
            return;
        }
        
        // The connect variant passes only the placeholder args, where throwControllerException
        // passes the whole parameter object.
        ServiceExceptionEx excp = new ServiceExceptionEx(param.getExceptionId(),"Third-party system connect error", param.getPlaceholderArgs());
        excp.setHttpCode(param.getHttpCode());
        if (!StringUtils.isEmpty(param.getData()))
        {
            excp.setData(param.getData());
        }
        
        excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
        
        String excptionType = getValidateStr(param.getExceptionType(), "THIRD_SYS_EXCEPTION");
        excp.setExceptionType(excptionType);
        StringBuilder printLog = genLogPrefix("Third-party system connect error", excptionType);
        printLog.append(',').append(param.printLog());
        excp.setPrintLog(printLog.toString());
        //打印talc
        ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());
        
        throw excp;
    }
    
    /**
     * db handle exception<br/>
     * 数据库操作错误<br/>
     * @param param exception parameters<br/>异常参数对象
     * @throws ServiceExceptionEx DB exception <br/>返回参数异常
     */
    public static void  throwDBException(DBExceptionParam param) throws ServiceExceptionEx
        {
            if(null == param)
            {
                logger.error("{} Please insure your input param is not null.", "DB handle error");
                return;
            }
            // A missing database name is filled from the application config; it can still be null
            // if the config has no database or cannot be read.
            if(StringUtils.isEmpty(param.getDbName()))
            {
                param.setDbName(ExceptionMgr.getDbName());
            }
            // A missing id and message default to DB.HANDLE.ERROR and "DB handle error". They are
            // written back so the parameter object and the exception agree.
            String exceptionId = StringUtils.isEmpty(param.getExceptionId())?"DB.HANDLE.ERROR":param.getExceptionId();
            param.setExceptionId(exceptionId);
            String errMsg = StringUtils.isEmpty(param.getErrMsg())?"DB handle error":param.getErrMsg();
            param.setErrMsg(errMsg);
                    
            ServiceExceptionEx excp = new ServiceExceptionEx(exceptionId,errMsg, param);
            excp.setHttpCode(param.getHttpCode());
            
            excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
            
            String excptionType = getValidateStr(param.getExceptionType(), "DB_EXCEPTION");
            excp.setExceptionType(excptionType);
            StringBuilder printLog = genLogPrefix("DB handle error", excptionType);
            printLog.append(',').append(param.printLog());
            excp.setPrintLog(printLog.toString());
            // The data fallback comes after setPrintLog, so it equals the full print log.
            if (!StringUtils.isEmpty(param.getData()))
            {
                excp.setData(param.getData());
            }
            else
            {
                excp.setData(printLog.toString());
            }

            // The message is logged only when the caller enables printing.
            if(param.isPrint())
            {
                // The SQL exception message fills the placeholder; without an SQL exception an
                // empty message is logged.
                logger.error("excpInfo: {}", null == param.getSqlException() ? "" : param.getSqlException().getMessage());
            }
            
            //打印talc
            ExceptionMgrUtils.printTalc(excp,param.getPrintTalc());
            
            throw excp;
        }
    
    /**
     * 
     * DB connection interruption exception<br/>
     * 数据库连接不通异常<br/>
     *
     * @param param 数据库连接不通异常参数
     * @throws ServiceExceptionEx
     */
    public static void  throwDBConnectException(DBExceptionParam param) throws ServiceExceptionEx
    {
        if(null == param)
        {
            logger.error("DB connect error, Please insure your input param is not null.");
            return;
        }
        
        if(StringUtils.isEmpty(param.getDbName()))
        {
            param.setDbName(ExceptionMgr.getDbName());
        }

        // Unlike throwDBException, the id and message are always overwritten, so caller values are
        // discarded.
        param.setExceptionId("DB.CONNECT.ERROR");
        param.setErrMsg("DB connect error");
        
        // The placeholder args are passed as they are, including null if the caller set none.
        ServiceExceptionEx excp = new ServiceExceptionEx(param.getExceptionId(),"DB connect error",param.getPlaceholderArgs());
        excp.setHttpCode(param.getHttpCode());
        
        excp.setTraceID(ExceptionMgrUtils.getTraceIDFromContext());
        
        String excptionType = getValidateStr(param.getExceptionType(), "DB_EXCEPTION");
        excp.setExceptionType(excptionType);
        StringBuilder printLog = genLogPrefix("DB connect error", excptionType);
        printLog.append(",").append(param.printLog());
        excp.setPrintLog(printLog.toString());
        if (!StringUtils.isEmpty(param.getData()))
        {
            excp.setData(param.getData());
        }
        else
        {
            excp.setData(printLog.toString());
        }
        
        // As in throwDBException, the SQL exception message is logged only when printing is
        // enabled, and an empty string is logged when there is none.
        if(param.isPrint())
        {
            logger.error("excpInfo: {}", null == param.getSqlException() ? "" : param.getSqlException().getMessage());
        }
        
        //打印talc
        ExceptionMgrUtils.printTalc(excp, param.getPrintTalc());
        
        throw excp;
    }
    
    /**
     * 
     * get the value if it is not empty, otherwise the default value
     * <br/>
     *
     * @param value
     * @param defaultValue
     * @return
     */
    private static String getValidateStr(String value,String defaultValue)
    {
        // Null and empty values both count as missing, e.g. ("", "DB_EXCEPTION") returns
        // "DB_EXCEPTION" and ("X", "DB_EXCEPTION") returns "X".
        String str = defaultValue;
        if(!StringUtils.isEmpty(value))
        {
            str = value;
        }
        
        return str;
    }
    
    /**
     * Public accessor for the cached database name. On first use it parses the application config
     * file and takes the first database in the collection's iteration order. An empty list or a
     * DeployException leaves the name null, so the next call tries again.
     */
    public static String getDbName(){
    	if(dbName == null){
          String path = DefaultEnvUtil.getAppConfFile();
          try {
        	  AppVersionJson appVersion = new AppVersionJson(path);
              Collection<?> allDb = appVersion.getAllDataBase();
              if(!allDb.isEmpty()){
            	  // Only the first entry is used, even when the config lists several databases.
            	  dbName = ((Database)allDb.iterator().next()).getDbName();
              }else{
            	  dbName = null;
              }
		} catch (DeployException e1) {
			dbName = null;
		}
        }
    	return dbName;
    }
    
    /**
     * 
     * prefix<br/>
     *
     * @param prefix 异常描述
     * @param errorType 错误类型
     * @return  前缀构造器
     */
    private static StringBuilder genLogPrefix(String prefix,String errorType)
    {
        // For example, ("DB handle error", "DB_EXCEPTION") gives "DB handle error,error
        // type:DB_EXCEPTION". A builder is returned so callers can append more parts.
        StringBuilder log = new StringBuilder(prefix);
        log.append(",error type:").append(errorType);
        return log;
    }
    
    
    /**
     * Appends the code and message in a fixed order; StringBuilder writes a null value as "null".
     */
    private static void logAppendErrorInfo(StringBuilder printLog,String errCode,String errMsg)
    {
        printLog.append(",error code:").append(errCode);
        printLog.append(",error message:").append(errMsg);
    }
}
