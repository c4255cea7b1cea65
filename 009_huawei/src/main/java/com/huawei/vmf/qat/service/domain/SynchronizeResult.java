/*
 * Reports the outcome of a cache synchronisation for one MO key: a SynchronizeResultType plus,
 * depending on the constructor, either a cache table index or an error code with an optional
 * message, and extra error information. Every constructor sets mokey, resultType and
 * errorMoKeyInfo. The first leaves errorCode 0 and errorMsg null. The second leaves
 * cacheMoTableIndex null. The third leaves both errorMsg and cacheMoTableIndex null. Every field
 * has a setter, so a result can be completed after it is constructed.
 */
package com.huawei.vmf.qat.service.domain;

import com.huawei.vmf.qat.common.domain.ErrorTypeInfo;
import com.huawei.vmf.qat.service.domain.enumeration.SynchronizeResultType;

/**
 * 缓存同步结果(主动同步/批量同步/读操作MO对象同步)<br/>
 * 
 */
public class SynchronizeResult
{

    /**
     * Stays 0 unless it is set by the second or third constructor or by setErrorCode.
     */
    private int errorCode;

    /**
     * 错误的MoKey
     */
    private String mokey;

    /**
     * 同步结果
     */
    private SynchronizeResultType resultType;

    /**
     * 缓存索引
     */
    private String cacheMoTableIndex;

    /**
     * 错误Mo信息
     */
    private ErrorTypeInfo errorMoKeyInfo;

    /**
     * 错误描述
     */
    private String errorMsg;

    /**
     * Used when a cache index is known; errorCode stays 0 and errorMsg null.
     */
    public SynchronizeResult(String mokey, SynchronizeResultType resultType, String cacheMoTableIndex, ErrorTypeInfo errorMoKeyInfo)
    {
        this.mokey = mokey;
        this.resultType = resultType;
        this.cacheMoTableIndex = cacheMoTableIndex;
        this.errorMoKeyInfo = errorMoKeyInfo;
    }

    /**
     * Used when there is an error message; cacheMoTableIndex stays null.
     */
    public SynchronizeResult(String mokey, SynchronizeResultType resultType, int errorCode, String errorMsg, ErrorTypeInfo errorMoKeyInfo)
    {
        this.mokey = mokey;
        this.resultType = resultType;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.errorMoKeyInfo = errorMoKeyInfo;
    }

    /**
     * Sets only the code, with no message or cache index.
     */
    public SynchronizeResult(String mokey, SynchronizeResultType resultType, int errorCode, ErrorTypeInfo errorMoKeyInfo)
    {
        this.mokey = mokey;
        this.resultType = resultType;
        this.errorCode = errorCode;
        this.errorMoKeyInfo = errorMoKeyInfo;
    }

    /**
     * @return 错误码
     */
    public int getErrorCode()
    {
        return errorCode;
    }

    /**
     * @return 错误的moKey
     */
    public String getMokey()
    {
        return mokey;
    }

    /**
     * @return 同步结果
     */
    public SynchronizeResultType getResultType()
    {
        return resultType;
    }

    /**
     * @return 缓存索引信息
     */
    public String getCacheMoTableIndex()
    {
        // Null unless the first constructor or setCacheMoTableIndex supplied it.
        return cacheMoTableIndex;
    }

    /**
     * @return 错误MoKey附加信息
     */
    public ErrorTypeInfo getErrorMoKeyInfo()
    {
        return errorMoKeyInfo;
    }

    /**
     * @return 错误描述
     */
    public String getErrorMsg()
    {
        // Non-null only when the second constructor or setErrorMsg set it.
        return errorMsg;
    }

    /**
     * @param errorCode 要设置的 errorCode
     */
    public void setErrorCode(int errorCode)
    {
        this.errorCode = errorCode;
    }

    /**
     * @param mokey 要设置的 mokey
     */
    public void setMokey(String mokey)
    {
        this.mokey = mokey;
    }

    /**
     * @param resultType 要设置的 resultType
     */
    public void setResultType(SynchronizeResultType resultType)
    {
        this.resultType = resultType;
    }

    /**
     * @param cacheMoTableIndex 要设置的 cacheMoTableIndex
     */
    public void setCacheMoTableIndex(String cacheMoTableIndex)
    {
        this.cacheMoTableIndex = cacheMoTableIndex;
    }

    /**
     * @param errorMoKeyInfo 要设置的 errorMoKeyInfo
     */
    public void setErrorMoKeyInfo(ErrorTypeInfo errorMoKeyInfo)
    {
        this.errorMoKeyInfo = errorMoKeyInfo;
    }

    /**
     * @param errorMsg 要设置的 errorMsg
     */
    public void setErrorMsg(String errorMsg)
    {
        this.errorMsg = errorMsg;
    }
}
