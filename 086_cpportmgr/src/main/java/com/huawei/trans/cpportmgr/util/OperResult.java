/*
 * Holds the outcome of an operation (a result type, an optional response body and a list of error
 * infos) and renders it as an XML response string. The default constructor starts with an empty
 * mutable list and OPER_OK, so errors can be added at once. The errors only appear in the output
 * once resultType is set to a value other than OPER_OK. toRspString chooses the success form,
 * which wraps the body, or the failure form, which lists each error's code and message.
 */
package com.huawei.trans.cpportmgr.util;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.common.commonutil.CommonUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OperResult<OperObjType >
{

    /**
     * The list is held by reference, so the getter, the setter and the two-argument constructor
     * share it with callers, and the add methods change whichever list is held at that time.
     */
    List<ErrorInfo> errorInfos;

    String rspContent;

    ResultType resultType;

    /**
     * Starts with a fresh ArrayList so that addErrorInfo and addErrorInfos work without a setter
     * call; the content is null, so the success form has no body line.
     */
    public OperResult()
    {
    	this(new ArrayList<ErrorInfo>(), null, ResultType.OPER_OK);
    }
    
    /**
     * The list is stored as given; a null list makes the add methods throw, and an unmodifiable
     * one rejects additions.
     */
    public OperResult(List<ErrorInfo> errorInfos, String rspContent,
            ResultType resultType)
    {
        super();
        this.errorInfos = errorInfos;
        this.rspContent = rspContent;
        this.resultType = resultType;
    }

    public List<ErrorInfo> getErrorInfos()
    {
        return errorInfos;
    }

    public void setErrorInfos(List<ErrorInfo> errors)
    {
        this.errorInfos = errors;
    }

    public String getRspContent()
    {
        return rspContent;
    }

    public void setRspContent(String rspContent)
    {
        this.rspContent = rspContent;
    }

    public ResultType getResultType()
    {
        return resultType;
    }

    public void setResultType(ResultType resultType)
    {
        this.resultType = resultType;
    }

    /**
     * Errors are kept whatever resultType is; they are written only by the failure form.
     */
    public void addErrorInfo(ErrorInfo errorInfo)
    {
        errorInfos.add(errorInfo);
    }
    
    public void addErrorInfos(Collection< ? extends ErrorInfo > ses)
    {
        errorInfos.addAll(ses);
    }

    /**
     * Any value other than OPER_OK, including a null resultType, selects the failure form.
     */
    public String toRspString()
    {
        String result = null;
        if(ResultType.OPER_OK == this.resultType)
        {
            result = toRspSuccessString();
        }
        else
        {
            result = toRspFailedString();
        }
        return result;
    }

    private String toRspSuccessString()
    {
        StringBuffer stringbuffer  = new StringBuffer();
        stringbuffer.append("<response>").append(System.lineSeparator());
        stringbuffer.append("<resultType resType=\"OPER_OK\"/>").append(System.lineSeparator());
        
        // The content is inserted as is, with no escaping, so it must already be well-formed
        // markup to keep the response parseable.
        if(null != this.rspContent)
        {
            stringbuffer.append(this.rspContent);
            stringbuffer.append(System.lineSeparator());
        }
        
        stringbuffer.append("</response>");
        return stringbuffer.toString();
    }

    private String toRspFailedString()
    {
        StringBuffer stringbuffer  = new StringBuffer();
        stringbuffer.append("<response>").append(System.lineSeparator());
        stringbuffer.append("<resultType resType=\"OPER_NOK\"/>").append(System.lineSeparator());
        stringbuffer.append("<errorMessages>").append(System.lineSeparator());
        // Messages are written with XML escaping, so a quote in a message keeps the attribute intact.
        for(ErrorInfo errorInfo : this.errorInfos)
        {
            // For error code 5 with a null message, the output is <errorMessage errorCode="5" />,
            // because the errorMsg attribute is skipped entirely.
            stringbuffer.append("<errorMessage errorCode=\"");
            stringbuffer.append( errorInfo.getErrorCode()).append("\" ");
            if(null!=errorInfo.getErrorMessage())
            {
                stringbuffer.append( "errorMsg=\"");
                stringbuffer.append( CommonUtil.encodeXml(errorInfo.getErrorMessage())).append("\" ");
            }
            stringbuffer.append("/>").append(System.lineSeparator());
        }
        // With an empty error list the block is still written, as an empty errorMessages pair.
        stringbuffer.append("</errorMessages>").append(System.lineSeparator());
        stringbuffer.append("</response>");
        return stringbuffer.toString();
    }
}
