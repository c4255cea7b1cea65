package com.huawei.boff.error;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 服务异常
 * 
 */
public class BoffSvcException extends Exception
{
    private static final long serialVersionUID = 9125844417086936257L;
    
    /**
     * 是否被格式化过
     */
    private boolean formated = false;
    
    
    /**
     * Used when no specific error id is set; the builder uses the same default.
     */
    public static final String DEFAULT_ID = "framwork.remote.SystemError";
    /**
     * HTTP码
     */
    private int httpCode = 500;
    
    /**
     * 错误码id
     */
    private String exceptionId = DEFAULT_ID;
    
    /**
     * 错误码类型@see{@link BoffExceptionType}
     */
    private String exceptionType = BoffExceptionType.EXCEPTION.name();
    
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
    private List<BoffSvcException> subopExceptionList;
    
    /**
     * helpid信息
     */
    private String helpid;
    
    /**
     * 错误扩展信息
     */
    private Map<String, Object> extendInfos;
    
    /**
     * default construction
     */
    public BoffSvcException()
    {
        super();
    }
    
    /**
     * Construct with cause
     * 
     * @param cause the cause
     */
    public BoffSvcException(Throwable cause)
    {
        super(cause);
    }    

    /**
     * Construct with message.
     * 
     * @param message the message
     */
    public BoffSvcException(String message)
    {
        super(message);
    }
    
    /**
     * Construct with message and cause.
     * 
     * @param message the message
     * @param cause the cause
     */
    public BoffSvcException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 获取错误描述参数
     *
     * @return 获取错误描述参数
     */
    public String[] getDescArgs()
    {
        // An empty array stands in for unset arguments, so callers never see null.
        if (descArgs == null)
        {
            return new String[0];
        }
        // Returns a copy so the exception's arguments cannot be changed from outside.
        return descArgs.clone();
    }
    
    /**
     * 设置错误描述参数
     *
     * @param descArgs 错误描述参数
     */
    
    public void setDescArgs(String[] descArgs)
    {
        // A null argument is ignored instead of clearing the field.
        if (descArgs == null)
        {
            return;
        }
        // Stores a copy of the caller's array.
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
     * <p>将异常对象转化为异常信息</p>
     *
     * @param locale 语言
     * @return 异常信息
     */
    public BoffSvcErrInfo toErrorInfo(String locale)
    {
        // The conversion is delegated to ExceptionFormater, which receives the locale along with
        // this exception.
        return ExceptionFormater.exception2ErrInfo(this, locale);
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
            // The map is created on first use, so getExtendInfos is null until something is added
            // or set.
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
    @SuppressWarnings("unchecked")
    public <T> T getExtendInfo(String key)
    {
        if (extendInfos == null)
        {
            return null;
        }
        // The cast is unchecked; a type that does not match fails with ClassCastException at the
        // caller.
        return (T)extendInfos.get(key);
    }
    
    /**
     * 获取formated
     * @return formated
     */
    public boolean isFormated()
    {
        return formated;
    }

    /**
     * httpCode
     * @return httpCode
     */
    public int getHttpCode()
    {
        return httpCode;
    }

    /**
     * exceptionId
     * @return exceptionId
     */
    public String getExceptionId()
    {
        return exceptionId;
    }

    /**
     * exceptionType
     * @return exceptionType
     */
    public String getExceptionType()
    {
        return exceptionType;
    }

    /**
     * 获取subopExceptionList
     * @return subopExceptionList
     */
    public List<BoffSvcException> getSubopExceptionList()
    {
        // Returns the live list; when set by the builder it is the builder's own list.
        return subopExceptionList;
    }

    /**
     * helpid
     * @return helpid
     */
    public String getHelpid()
    {
        return helpid;
    }

    /**
     * extendInfos
     * @return extendInfos
     */
    public Map<String, Object> getExtendInfos()
    {
        return extendInfos;
    }
    

    /**
     * 设置formated
     * @param formated 要设置的formated
     */
    public void setFormated(boolean formated)
    {
        this.formated = formated;
    }

    /**
     * 设置httpCode
     * @param httpCode 要设置的httpCode
     */
    public void setHttpCode(int httpCode)
    {
        this.httpCode = httpCode;
    }

    /**
     * 设置exceptionId
     * @param exceptionId 要设置的exceptionId
     */
    public void setExceptionId(String exceptionId)
    {
        this.exceptionId = exceptionId;
    }

    /**
     * 设置exceptionType
     * @param exceptionType 要设置的exceptionType
     */
    public void setExceptionType(String exceptionType)
    {
        this.exceptionType = exceptionType;
    }
    



    /**
     * 设置subopExceptionList
     * @param subopExceptionList 要设置的subopExceptionList
     */
    public void setSubopExceptionList(List<BoffSvcException> subopExceptionList)
    {
        this.subopExceptionList = subopExceptionList;
    }

    /**
     * 设置helpid
     * @param helpid 要设置的helpid
     */
    public void setHelpid(String helpid)
    {
        this.helpid = helpid;
    }

    /**
     * 设置extendInfos
     * @param extendInfos 要设置的extendInfos
     */
    public void setExtendInfos(Map<String, Object> extendInfos)
    {
        // Keeps the map by reference; with the builder this is the builder's map, so later builder
        // additions show up here too.
        this.extendInfos = extendInfos;
    }
    
    
}
