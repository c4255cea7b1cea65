/*
 * Collects the outcome of a panel operation (a result type, optional response content and a list
 * of ErrorInfo entries) and renders it as an XML response string. toRspString picks the success
 * form for OPER_OK and the failure form otherwise. The success form carries only the content, and
 * the failure form carries only the errors.
 */
package com.huawei.vmf.adapter.panel.common;

import com.huawei.vmf.common.commonutil.CommonUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class OperResult<OperObjType extends Serializable> {
    List<ErrorInfo<OperObjType>> errorInfos;
    String                       rspContent;

    ResultType                   resultType;

    public OperResult()
    {
        // Starts as success with an empty, growable list, so addErrorInfo works at once. Adding
        // errors later does not change resultType by itself.
        this(new ArrayList<ErrorInfo<OperObjType>>(), null, ResultType.OPER_OK);
    }

    public OperResult(List<ErrorInfo<OperObjType>> errorInfos,
            String rspContent, ResultType resultType)
    {

        // The given list is used as is, so the add methods need it to be non-null and modifiable.
        this.errorInfos = errorInfos;

        this.rspContent = rspContent;

        this.resultType = resultType;
    }

    public List<ErrorInfo<OperObjType>> getErrorInfos()
    {
        return errorInfos;
    }

    public void setErrorInfos(List<ErrorInfo<OperObjType>> errorInfos)
    {
        this.errorInfos = errorInfos;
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

    public void addErrorInfo(ErrorInfo<OperObjType> errorInfo)
    {
        this.errorInfos.add(errorInfo);
    }

    public void addErrorInfos(Collection<? extends ErrorInfo<OperObjType>> errorInfos)
    {
        this.errorInfos.addAll(errorInfos);
    }

    public String toRspString()
    {
        String result = null;

        // Any other value, including null, produces the failure form.
        if (ResultType.OPER_OK == resultType)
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
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("<response>").append("\n");
        stringbuffer.append("<resultType resType=\"OPER_OK\"/>\n");
        if (null != rspContent)
        {
            // Content is appended exactly as given, without escaping, so it must already be
            // well-formed XML.
            stringbuffer.append(rspContent);
            stringbuffer.append("\n");
        }
        stringbuffer.append("</response>");
        return stringbuffer.toString();
    }

    private String toRspFailedString()
    {
        StringBuffer stringbuffer = new StringBuffer();
        stringbuffer.append("<response>\n");
        stringbuffer.append("<resultType resType=\"OPER_NOK\"/>\n");
        stringbuffer.append("<errorMessages>\n");
        // For code 1107493024, operated object "slot1" and the default message, this writes
        // <errorMessage errorCode="1107493024" operatedObject="slot1" errorMsg="null" />. An empty
        // list gives an empty errorMessages element.
        for (ErrorInfo<OperObjType> errorInfo : errorInfos)
        {
            stringbuffer.append("<errorMessage errorCode=\"");
            stringbuffer.append(errorInfo.getErrorCode()).append("\" ");
            stringbuffer.append("operatedObject=\"");
            // Values are written with XML escaping; a null object prints as "null".
            stringbuffer.append(CommonUtil.encodeXml(String.valueOf(errorInfo.getOperObj()))).append("\" ");
            // The attribute is left out only when the message was set to null.
            if (null != errorInfo.getNeErrorMsg())
            {
                stringbuffer.append("errorMsg=\"");
                stringbuffer.append(CommonUtil.encodeXml(errorInfo.getNeErrorMsg())).append("\" ");
            }
            stringbuffer.append("/>\n");
        }
        stringbuffer.append("</errorMessages>\n");
        stringbuffer.append("</response>");
        return stringbuffer.toString();
    }
}
