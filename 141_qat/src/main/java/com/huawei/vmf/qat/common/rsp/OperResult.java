/*
 * Collects the outcome of an operation: a result type, a return object, a list of OperErrorInfo
 * entries, and optional follow-up object names and extra key-value messages. Callers add errors
 * while processing, can attach parameters to errors by code afterwards, and finally render the
 * result type and errors as an XML fragment with toRspString. The error list starts empty in each
 * constructor except the three-argument one, which uses the list it is given; the next-object list
 * and message map are created lazily and stay null until first added to.
 */
package com.huawei.vmf.qat.common.rsp;

import com.huawei.vmf.qat.common.CommonUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OperResult<ReturnType, OperObjType>
{
    private OperResultType resultType;
    
    private List<OperErrorInfo<OperObjType>> errors;
    
    private List<String> nextOperObjs;
    
    private ReturnType returnObj;
    
    private Map<String, String> additionalMsg;
    
    public OperResult()
    {
        // Starts as OPER_OK with no return object; adding errors never changes the result type, so
        // callers must set it themselves.
        this(OperResultType.OPER_OK, null, new ArrayList<OperErrorInfo<OperObjType>>());
    }
    
    public OperResult(OperResultType resultType, ReturnType returnObj)
    {
        this(resultType, returnObj, new ArrayList<OperErrorInfo<OperObjType>>());
    }
    
    /**
     * The given list is stored as is, not copied, so later changes through either reference are
     * shared; a null list makes addError and setErrorParas throw NullPointerException.
     */
    public OperResult(OperResultType resultType, ReturnType returnObj, List<OperErrorInfo<OperObjType>> errors)
    {
        super();
        this.errors = errors;
        this.resultType = resultType;
        this.returnObj = returnObj;
    }
    
    public OperResult(ReturnType returnObj)
    {
        this(OperResultType.OPER_OK, returnObj, new ArrayList<OperErrorInfo<OperObjType>>());
    }
    
    /**
     * 增加额外信息
     * 
     * @param key String
     * @param value String
     */
    public void addAdditionalMsg(String key, String value)
    {
        if (additionalMsg == null)
        {
            this.additionalMsg = new HashMap<>();
        }
        additionalMsg.put(key, value);
    }
    
    /**
     * 增加错误码
     * 
     * @param error int
     */
    public void addError(int error)
    {
        this.errors.add(new OperErrorInfo<>(error));
    }
    
    /**
     * 增加错误码
     * 
     * @param error int
     * @param operObj OperObjType
     */
    public void addError(int error, OperObjType operObj)
    {
        // A null object falls back to the code-only form, so the entry has no operated object and
        // getErrorsInfo skips it.
        if (null == operObj)
        {
            addError(error);
        }
        else
        {
            this.errors.add(new OperErrorInfo<>(operObj, error));
        }
    }
    
    /**
     * 增加错误码
     * 
     * @param error int
     * @param operObj OperObjType
     * @param message String
     */
    public void addError(int error, OperObjType operObj, String message)
    {
        // With a null object the message is dropped too, since the fallback records only the code.
        if (null == operObj)
        {
            addError(error);
        }
        else
        {
            this.errors.add(new OperErrorInfo<OperObjType>(operObj, error, message));
        }
    }
    
    /**
     * 增加错误码
     * 
     * @param errorInfo OperErrorInfo<OperObjType>
     */
    public void addError(OperErrorInfo<OperObjType> errorInfo)
    {
        this.errors.add(errorInfo);
    }
    
    /**
     * 增加错误码
     * 
     * @param errorInfos List<OperErrorInfo<OperObjType>>
     */
    public void addErrors(List<OperErrorInfo<OperObjType>> errorInfos)
    {
        // Input that CommonUtil.isEmpty reports as empty is ignored; otherwise entries are
        // appended in order, null entries included.
        if (CommonUtil.isEmpty(errorInfos))
        {
            return;
        }
        for (OperErrorInfo<OperObjType> errorInfo : errorInfos)
        {
            addError(errorInfo);
        }
    }
    
    /**
     * 增加下一步要处理的操作对象
     * 
     * @param operObj String
     */
    public void addNextOperObj(String operObj)
    {
        if (null == nextOperObjs)
        {
            nextOperObjs = new ArrayList<String>();
        }
        this.nextOperObjs.add(operObj);
    }
    
    public Map<String, String> getAdditionalMsg()
    {
        return additionalMsg;
    }
    
    public List<OperErrorInfo<OperObjType>> getErrors()
    {
        return errors;
    }
    
    /**
     * Returns the distinct operated objects of the errors, skipping null entries and entries
     * without an object, with equality by the object type's equals and hashCode; for example,
     * errors on A, A and no object give {A}. An empty list yields the immutable
     * Collections.emptySet().
     */
    public Set<OperObjType> getErrorsInfo()
    {
        if (CommonUtil.isEmpty(this.errors))
        {
            return Collections.emptySet();
        }
        
        Set<OperObjType> errorOperObj = new HashSet<OperObjType>();
        for (OperErrorInfo<OperObjType> error : this.errors)
        {
            if (null == error || null == error.getOperObj())
            {
                continue;
            }
            else
            {
                errorOperObj.add(error.getOperObj());
            }
        }
        
        return errorOperObj;
    }
    
    public List<String> getNextOperObjs()
    {
        return nextOperObjs;
    }
    
    public OperResultType getResultType()
    {
        return resultType;
    }
    
    public ReturnType getReturnObj()
    {
        return returnObj;
    }
    
    /**
     * 为指定错误码的错误设置错误参数
     * 
     * @param errorCode int
     * @param errParas Map<Integer,String>
     */
    public void setErrorParas(int errorCode, Map<Integer, String> errParas)
    {
        // Every error with a matching code gets the same map instance; when none matches nothing
        // changes.
        for (OperErrorInfo<OperObjType> err : this.errors)
        {
            if (errorCode == err.getErrorCode())
            {
                err.setErrParas(errParas);
            }
        }
    }
    
    /**
     * Like the two-argument form, but only errors whose errInfo is non-null and equal to the given
     * text are updated, so a null errInfo matches nothing.
     */
    public void setErrorParas(int errorCode, Map<Integer, String> errParas, String errInfo)
    {
        for (OperErrorInfo<OperObjType> err : this.errors)
        {
            if (errorCode == err.getErrorCode())
            {
                if (err.getErrInfo() != null && err.getErrInfo().equals(errInfo))
                {
                    err.setErrParas(errParas);
                }
            }
        }
    }
    
    public void setErrors(List<OperErrorInfo<OperObjType>> errors)
    {
        this.errors = errors;
    }
    
    public void setNextOperObjs(List<String> nextOperObjs)
    {
        this.nextOperObjs = nextOperObjs;
    }
    
    public void setResultType(OperResultType resultType)
    {
        this.resultType = resultType;
    }
    
    public void setReturnObj(ReturnType returnObj)
    {
        this.returnObj = returnObj;
    }
    
    /**
     * Template for the opening element; the placeholder is replaced by the enum constant's name.
     */
    private static final String OPER_RESULT_TYPE_FORMAT = "<operResultType resultType=\"${OPER_RESULT_TYPE}\"/>";
    
    private static final String MACRO_OPER_RESULT_TYPE = "${OPER_RESULT_TYPE}";
    
    /**
     * 将流程处理的结果转换为格式化字符串
     * 
     * @return String
     */
    public String toRspString()
    {
        StringBuffer sbRSP = new StringBuffer();
        
        sbRSP.append(OPER_RESULT_TYPE_FORMAT.replace(MACRO_OPER_RESULT_TYPE, resultType.toString()));
        
        // Any type other than OPER_OK, including OPER_POK and the query variants, emits the errors
        // block, and an empty error list still gives an empty errorMessages element.
        if (OperResultType.OPER_OK != resultType)
        {
            sbRSP.append("<errorMessages>");
            
            for (OperErrorInfo<OperObjType> error : this.errors)
            {
                // operatedObject is String.valueOf the object, so a missing object appears as the
                // text null; both it and the device message pass through CommonUtil.encodeXml
                // before being placed in attributes.
                sbRSP.append("<errorMessage operatedObject=\"" + CommonUtil.encodeXml(String.valueOf(error.getOperObj())) + "\" errorCode=\""
                    + error.getErrorCode() + "\" errorMsg=\"" + CommonUtil.encodeXml(error.getNeErrorMsg()) + "\"" + "/>");
            }
            
            sbRSP.append("</errorMessages>");
        }
        
        return sbRSP.toString();
    }
    
}
