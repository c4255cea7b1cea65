/*
 * Carries a service error as a JSON-bindable bean: id, type, help id, four string-argument arrays,
 * nested sub-errors and an extension map. As an ErrorInfo it is one of the types an error response
 * body can be parsed into, and toException turns it into a BoffSvcException via ExceptionFormater.
 * The array accessors copy on the way in and out and treat null as absent, while the list and map
 * accessors hand over references.
 */
package com.huawei.boff.error;

import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务错误信息
 * 
 */
public class BoffSvcErrInfo implements ErrorInfo
{
    /**
     * 错误码id
     */
    private String exceptionId;
    
    /**
     * 错误码类型@see{@link BoffExceptionType}
     */
    private String exceptionType;
    
    /**
     * helpid信息
     */
    private String helpid;
    
    /**
     * 错误描述参数
     */
    private String[] descArgs;
    
    /**
     * 错误原因参数
     */
    private String[] reasonArgs;
    
    /**
     * 错误详细参数
     */
    private String[] detailArgs;
    
    /**
     * 错误建议参数
     */
    private String[] adviceArgs;
    
    /**
     * 子异常列表
     */
    private List<BoffSvcErrInfo> subopExceptionList;
    
    /**
     * 错误扩展信息
     */
    @JsonIgnore
    private Map<String, Object> extendInfos;
    
    /**
     * 获取错误描述参数
     *
     * @return 获取错误描述参数
     */
    public String[] getDescArgs()
    {
        // A missing array reads as empty and a stored one is returned as a copy, so callers never
        // get null or a reference to this object's array; the other three array getters follow the
        // same rule.
        if (descArgs == null)
        {
            return new String[0];
        }
        return descArgs.clone();
    }
    
    /**
     * 设置错误描述参数
     *
     * @param descArgs 错误描述参数
     */
    
    public void setDescArgs(String[] descArgs)
    {
        if (descArgs == null)
        {
            // A null argument is ignored and the earlier array is kept, so the field cannot be
            // cleared back to null. The copy decouples the stored array from the caller's.
            return;
        }
        this.descArgs = descArgs.clone();
    }
    
    /**
     * 获取错误原因参数
     *
     * @return 错误原因参数
     */
    public String[] getReasonArgs()
    {
        if (reasonArgs == null)
        {
            return new String[0];
        }
        return reasonArgs.clone();
    }
    
    /**
     * 设置错误原因参数
     *
     * @param reasonArgs 错误原因参数
     */
    
    public void setReasonArgs(String[] reasonArgs)
    {
        if (reasonArgs == null)
        {
            return;
        }
        this.reasonArgs = reasonArgs.clone();
    }
    
    /**
     * 获取错误详细参数
     *
     * @return 错误详细参数
     */
    public String[] getDetailArgs()
    {
        if (detailArgs == null)
        {
            return new String[0];
        }
        return detailArgs.clone();
    }
    
    /**
     * 设置错误详细参数
     * 
     * @param detailArgs 错误详细参数
     */
    public void setDetailArgs(String[] detailArgs)
    {
        if (detailArgs == null)
        {
            return;
        }
        this.detailArgs = detailArgs.clone();
    }
    
    /**
     * 获取错误建议参数
     *
     * @return 错误建议参数
     */
    public String[] getAdviceArgs()
    {
        if (adviceArgs == null)
        {
            return new String[0];
        }
        return adviceArgs.clone();
    }
    
    /**
     * 设置错误建议参数
     *
     * @param adviceArgs 错误建议参数
     */
    
    public void setAdviceArgs(String[] adviceArgs)
    {
        if (adviceArgs == null)
        {
            return;
        }
        this.adviceArgs = adviceArgs.clone();
    }
    
    /**
     * 将错误信息转成异常
     * @return 转换后的异常
     * @see com.huawei.boff.error.ErrorInfo#toException()
     */
    @Override
    public BoffSvcException toException()
    {
        // Conversion is delegated to ExceptionFormater; BoffResponseUtil overwrites the resulting
        // exception's HTTP code afterwards.
        return ExceptionFormater.errInfo2Exception(this);
    }
    
    /**
     * 添加错误扩展信息
     *
     * @param key key
     * @param value value
     */
    public void addExtendInfo(String key, Object value)
    {
        if (extendInfos == null)
        {
            // Created on first use, so an error without extension data keeps a null map, which
            // getExtendInfos then returns.
            extendInfos = new HashMap<String, Object>();
        }
        extendInfos.put(key, value);
    }
    
    /**
     * <p>获取扩展信息</p>
     *
     * @param key key
     * @param <T> 返回类型
     * @return 扩展信息
     */
    @JsonIgnore
    @SuppressWarnings("unchecked")
    public <T> T getExtendInfo(String key)
    {
        if (extendInfos == null)
        {
            return null;
        }
        // The unchecked cast only fixes the static type; a mismatch surfaces as ClassCastException
        // where the caller assigns the result. Null comes back both for a missing key and when no
        // map exists yet.
        return (T)extendInfos.get(key);
    }
    
    /**
     * 获取exceptionId
     * 
     * @return exceptionId
     */
    public String getExceptionId()
    {
        return exceptionId;
    }
    
    /**
     * 获取exceptionType
     * 
     * @return exceptionType
     */
    public String getExceptionType()
    {
        return exceptionType;
    }
    
    /**
     * 获取helpid
     * 
     * @return helpid
     */
    public String getHelpid()
    {
        return helpid;
    }
    
    /**
     * 获取subopExceptionList
     * 
     * @return subopExceptionList
     */
    public List<BoffSvcErrInfo> getSubopExceptionList()
    {
        // Returns the stored list itself, possibly null, so changes made by the caller affect this
        // object.
        return subopExceptionList;
    }
    
    /**
     * 获取extendInfos
     * 
     * @return extendInfos
     */
    public Map<String, Object> getExtendInfos()
    {
        // Jackson merges annotations per property, so the field's @JsonIgnore also covers this
        // getter and the setter, and extension data stays out of serialized and parsed JSON.
        return extendInfos;
    }
    
    /**
     * 设置exceptionId
     * 
     * @param exceptionId 要设置的exceptionId
     */
    public void setExceptionId(String exceptionId)
    {
        this.exceptionId = exceptionId;
    }
    
    /**
     * 设置exceptionType
     * 
     * @param exceptionType 要设置的exceptionType
     */
    public void setExceptionType(String exceptionType)
    {
        this.exceptionType = exceptionType;
    }
    
    /**
     * 设置helpid
     * 
     * @param helpid 要设置的helpid
     */
    public void setHelpid(String helpid)
    {
        this.helpid = helpid;
    }
    
    /**
     * 设置subopExceptionList
     * 
     * @param subopExceptionList 要设置的subopExceptionList
     */
    public void setSubopExceptionList(List<BoffSvcErrInfo> subopExceptionList)
    {
        this.subopExceptionList = subopExceptionList;
    }
    
    /**
     * 设置extendInfos
     * 
     * @param extendInfos 要设置的extendInfos
     */
    public void setExtendInfos(Map<String, Object> extendInfos)
    {
        // Replaces the map by reference; a later addExtendInfo writes into the caller's map.
        this.extendInfos = extendInfos;
    }
}
