/*
 * Collects the parts of a BoffSvcException step by step and creates it in build. A builder starts
 * from newSvcException with id DEFAULT_ID, type EXCEPTION and HTTP code 500. Chained calls
 * overwrite single values, while the add methods append to argument lists. build picks a
 * constructor from the message and cause, then copies id, type, code and any non-empty lists into
 * the exception. BoffResponseUtil uses it for error responses it cannot parse.
 */
package com.huawei.boff.error;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;

/**
 * BoffSvcException构造器
 * 
 */
public class BoffSvcExceptionBuilder
{
    // 消息描述
    private String message;
    // 原因
    private Throwable cause;
    // 错误码id
    private String id = BoffSvcException.DEFAULT_ID;
    // 错误类型
    private String exceptionType = BoffExceptionType.EXCEPTION.name();
    /**
     * httpcode
     */
    private int httpCode = 500;
    /**
     * 错误描述参数
     */
    private final List<String> descArgLst = new ArrayList<String>();
    
    /**
     * 错误详情参数
     */
    private final List<String> detailArgLst = new ArrayList<String>();
    
    /**
     * 错误原因参数
     */
    private final List<String> reasonArgLst = new ArrayList<String>();
    
    /**
     * 错误建议参数
     */
    private final List<String> adviceArgLst = new ArrayList<String>();
    
    /**
     * 子异常列表
     */
    private final List<BoffSvcException> subopExceptionList = new ArrayList<BoffSvcException>();
    
    /**
     * 错误附加信息
     */
    private final Map<String, Object> extendInfos = new HashMap<String, Object>();
    
    /**
     * 私有构造方法
     */
    private BoffSvcExceptionBuilder()
    {
        super();
    }
    
    /**
     * 获取构造器
     * 
     * @return BoffSvcExceptionBuilder
     */
    public static BoffSvcExceptionBuilder newSvcException()
    {
        // Each call returns a fresh builder holding the default values, so unrelated exceptions do
        // not share lists or maps.
        return new BoffSvcExceptionBuilder();
    }
    
    /**
     * 设置错误id
     * 
     * @param exceptiondId 错误id
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder id(String exceptiondId)
    {
        // Stored as given; null replaces DEFAULT_ID rather than keeping it.
        this.id = exceptiondId;
        return this;
    }
    
    /**
     * 指定错误类型
     * 
     * @param type 错误类型
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder type(BoffExceptionType type)
    {
        // The enum constant's name becomes the type string, e.g. ERROR gives "ERROR"; a null type
        // throws NullPointerException here.
        this.exceptionType = type.name();
        return this;
    }
    
    /**
     * 指定错误类型
     * 
     * @param type 错误类型
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder type(String type)
    {
        // Accepts any string, including values outside BoffExceptionType, and null.
        this.exceptionType = type;
        return this;
    }
    
    /**
     * 设置原因
     * 
     * @param throwable 原因
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder cause(Throwable throwable)
    {
        this.cause = throwable;
        return this;
    }
    
    /**
     * httpCode
     * 
     * @param statusCode httpcode
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder httpCode(int statusCode)
    {
        this.httpCode = statusCode;
        return this;
    }
    
    /**
     * 设置消息描述
     * 
     * @param messages 消息描述
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder message(String messages)
    {
        this.message = messages;
        return this;
    }
    
    /**
     * 添加错误描述参数
     * 
     * @param descArgs 错误描述参数列表
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder addDescArgs(String... descArgs)
    {
        // Only a null array is skipped; null elements inside it are appended, so addDescArgs("a",
        // null) adds two entries. Repeated calls keep appending in call order, which becomes the
        // argument order of the built exception; the three other add methods behave the same way.
        if (descArgs == null)
        {
            return this;
        }
        for (String descArg : descArgs)
        {
            descArgLst.add(descArg);
        }
        return this;
    }
    
    /**
     * 添加错误详情参数
     * 
     * @param detailArgs 错误详情参数列表
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder addDetailArgs(String... detailArgs)
    {
        if (detailArgs == null)
        {
            return this;
        }
        for (String detailArg : detailArgs)
        {
            detailArgLst.add(detailArg);
        }
        return this;
    }
    
    /**
     * 添加错误原因参数
     * 
     * @param reasonArgs 错误原因参数列表
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder addReasonArgs(String... reasonArgs)
    {
        if (reasonArgs == null)
        {
            return this;
        }
        for (String reasonArg : reasonArgs)
        {
            reasonArgLst.add(reasonArg);
        }
        return this;
    }

    /**
     * 添加错误建议参数
     * 
     * @param adviceArgs 错误建议参数列表
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder addAdviceArgs(String... adviceArgs)
    {
        if (adviceArgs == null)
        {
            return this;
        }
        for (String adviceArg : adviceArgs)
        {
            adviceArgLst.add(adviceArg);
        }
        return this;
    }
    
    /**
     * 添加子异常列表
     * 
     * @param subOpExceptions 子异常列表
     * @return BoffSvcExceptionBuilder
     */
    public BoffSvcExceptionBuilder addSubOpExceptions(BoffSvcException... subOpExceptions)
    {
        if (subOpExceptions == null)
        {
            return this;
        }
        for (BoffSvcException subOpException : subOpExceptions)
        {
            // Each exception is kept by reference, not copied.
            subopExceptionList.add(subOpException);
        }
        return this;
    }

    /**
     * 创建异常
     * 
     * @return BoffSvcException
     */
    public BoffSvcException build()
    {
        // Each build call creates a new exception from the current state, so one builder can
        // produce several exceptions.
        BoffSvcException boffSvcException = createException();
        // 设置id
        boffSvcException.setExceptionId(id);
        // 设置异常类型
        boffSvcException.setExceptionType(exceptionType);
        // 设置httpCode
        boffSvcException.setHttpCode(httpCode);
        
        //设置错误描述参数
        if (CollectionUtils.isNotEmpty(descArgLst))
        {
            // toArray gives a fresh array and setDescArgs copies it again, so later adds to this
            // builder do not change this exception. An empty list leaves the exception's array
            // null, which its getter reports as empty.
            boffSvcException.setDescArgs(descArgLst.toArray(new String[0]));
        }
        
        //设置错误详情参数
        if (CollectionUtils.isNotEmpty(detailArgLst))
        {
            boffSvcException.setDetailArgs(detailArgLst.toArray(new String[0]));
        }
        
        //设置错误原因参数
        if (CollectionUtils.isNotEmpty(reasonArgLst))
        {
            boffSvcException.setReasonArgs(reasonArgLst.toArray(new String[0]));
        }
        
        //设置错误建议参数
        if (CollectionUtils.isNotEmpty(adviceArgLst))
        {
            boffSvcException.setAdviceArgs(adviceArgLst.toArray(new String[0]));
        }

        //设置子异常列表
        if (CollectionUtils.isNotEmpty(subopExceptionList))
        {
            // Unlike the argument arrays, the builder's own list is handed over, so if it was
            // non-empty at build time, sub-exceptions added through this builder later also appear
            // in exceptions already built.
            boffSvcException.setSubopExceptionList(subopExceptionList);
        }
        
        //扩充信息
        if (!extendInfos.isEmpty())
        {
            // Same sharing as the list: when non-empty at build time, the built exception holds
            // this builder's map.
            boffSvcException.setExtendInfos(extendInfos);
        }
        
        return boffSvcException;
    }
    
    /**
     * 创建异常对象
     * 
     * @return BoffSvcException 异常对象
     */
    private BoffSvcException createException()
    {
        BoffSvcException boffSvcException = null;
        // Message and cause decide the constructor: with message "x" and no cause the exception is
        // new BoffSvcException("x"); with neither, the no-argument constructor is used.
        if (message != null && cause != null)
        {
            boffSvcException = new BoffSvcException(message, cause);
        }
        else if (message != null)
        {
            boffSvcException = new BoffSvcException(message);
        }
        else if (cause != null)
        {
            boffSvcException = new BoffSvcException(cause);
        }
        else
        {
            boffSvcException = new BoffSvcException();
        }
        
        return boffSvcException;
    }
    
    /**
     * 添加错误扩展信息
     *
     * @param key key
     * @param value value
     */
    public void addExtendInfo(String key, Object value)
    {
        // Returns nothing, so unlike the setters above it cannot be chained; an existing key is
        // overwritten.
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
        // Null for a missing key; the cast is unchecked, so a wrong type shows up as
        // ClassCastException at the caller.
        return (T)extendInfos.get(key);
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
     * extendInfos
     * @return extendInfos
     */
    public Map<String, Object> getExtendInfos()
    {
        // Returns the live map, so changes made through it feed into later build calls.
        return extendInfos;
    }
    
}
