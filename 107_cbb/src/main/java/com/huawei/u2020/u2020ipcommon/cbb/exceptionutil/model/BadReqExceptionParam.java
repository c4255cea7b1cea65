/*
 * Holds a bad-request error, with the HTTP code defaulting to 400. It carries the offending
 * parameters and the placeholder arguments that fill the description, reason, detail and advice
 * texts. One constructor takes both directly; the other derives them from a single ParamData.
 */
package com.huawei.u2020.u2020ipcommon.cbb.exceptionutil.model;

import com.huawei.bsp.remoteservice.exception.ExceptionArgs;

import java.util.ArrayList;
import java.util.List;

/**
 * 参数非法异常对象<br> 
 * 
 */
public class BadReqExceptionParam extends BaseExceptionParam
{
    // 出错状态码
    int httpCode = 400;
    // 参数列表
    List<ParamData> params;

    /*
     * 构造函数 @param exceptionId 错误码 @param errMsg 错误信息描述
     */
    public BadReqExceptionParam(String exceptionId, String errMsg, List<ParamData> params, ExceptionArgs placeholderArgs)
    {
        // The caller's placeholderArgs are stored as given and are not derived from params.
        super(exceptionId, errMsg);
        this.params = params;
        this.placeholderArgs = placeholderArgs;

    }

    public BadReqExceptionParam(String exceptionId, String errMsg, ParamData paramData)
    {
        super(exceptionId, errMsg);
        // The single ParamData is wrapped in a new one-element list, so params is not null on this
        // path.
        List<ParamData> tmp = new ArrayList<ParamData>();
        tmp.add(paramData);
        this.params = tmp;
        
        ExceptionArgs placeholderArgs = new ExceptionArgs();
        
        // Description, reason and advice get the parameter name while detail gets its rule; a null
        // paramData throws NullPointerException here.
        placeholderArgs.setDescArgs(new String[]{paramData.getParamName()});
        placeholderArgs.setReasonArgs(new String[]{paramData.getParamName()});
        placeholderArgs.setDetailArgs(new String[]{paramData.getParamRule()});
        placeholderArgs.setAdviceArgs(new String[]{paramData.getParamName()});      
        
        this.placeholderArgs = placeholderArgs;
        
    }

    public int getHttpCode()
    {
        return httpCode;
    }

    public List<ParamData> getParams()
    {
        return params;
    }

    public void setHttpCode(int httpCode)
    {
        this.httpCode = httpCode;
    }

    public void setParams(List<ParamData> params)
    {
        this.params = params;
    }

    
}
