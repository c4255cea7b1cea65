package com.huawei.nglct.nemgr.necommon.fault;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 告警原因对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TEAlarmReasonObj {

    /**
     * 告警原因建议
     */
    @JsonProperty("Advice")
    private String advice = null;

    /**
     * 定义字段
     */
    @JsonProperty("DefineField")
    private int defineField = 0;

    /**
     * 告警原因
     */
    @JsonProperty("Exp")
    private String exp = null;

    /**
     * 告警原因的时间戳
     */
    @JsonProperty("ExpTimeStamp")
    private int expTimeStamp = 0;

    /**
     * 告警原因，字符串格式
     */
    @JsonProperty("Format")
    private String format = null;

    /**
     * 告警原因含义
     */
    @JsonProperty("Meaning")
    private String meaning = null;

    /**
     * 告警原因操作类型
     */
    @JsonProperty("OperationType")
    private int operationType = 0;

    /**
     * 告警原因ID
     */
    @JsonProperty("ReasonId")
    private int reasonId = 0;

    /**
     * 获取告警原因建议
     *
     * @return 告警原因建议
     */
    public String getAdvice() {
        // This is null if the JSON has no "Advice" field.
        return advice;
    }

    /**
     * 定义字段
     *
     * @return 定义字段
     */
    public int getDefineField() {
        return defineField;
    }

    /**
     * 告警原因
     *
     * @return 告警原因
     */
    public String getExp() {
        // This is null if the JSON has no "Exp" field.
        return exp;
    }

    /**
     * 告警原因的时间戳
     *
     * @return 告警原因的时间戳
     */
    public int getExpTimeStamp() {
        return expTimeStamp;
    }

    /**
     * 告警原因，字符串格式
     *
     * @return 告警原因，字符串格式
     */
    public String getFormat() {
        // This is null if the JSON has no "Format" field.
        return format;
    }

    /**
     * 获取告警含义
     *
     * @return 告警含义
     */
    public String getMeaning() {
        return meaning;
    }

    /**
     * 告警原因操作类型
     *
     * @return 告警原因操作类型
     */
    public int getOperationType() {
        return operationType;
    }

    /**
     * 告警原因ID
     *
     * @return 告警原因ID
     */
    public int getReasonId() {
        // Defaults to 0 when the JSON omits "ReasonId", so 0 cannot be told apart from a missing
        // value.
        return reasonId;
    }

    /**
     * 告警原因建议
     *
     * @param advice 告警原因建议
     */
    @JsonProperty("Advice")
    public void setAdvice(String advice) {
        // The setters carry the same capitalised JSON names as the fields, so Jackson maps each
        // property to one member. Unknown properties are ignored because of the class annotation.
        this.advice = advice;
    }

    /**
     * 定义字段
     *
     * @param defineField 定义字段
     */
    @JsonProperty("DefineField")
    public void setDefineField(int defineField) {
        this.defineField = defineField;
    }

    /**
     * 告警原因
     *
     * @param exp 告警原因
     */
    @JsonProperty("Exp")
    public void setExp(String exp) {
        this.exp = exp;
    }

    /**
     * 告警原因的时间戳
     *
     * @param expTimeStamp 告警原因的时间戳
     */
    @JsonProperty("ExpTimeStamp")
    public void setExpTimeStamp(int expTimeStamp) {
        this.expTimeStamp = expTimeStamp;
    }

    /**
     * 告警原因，字符串格式
     *
     * @param format 字符串格式
     */
    @JsonProperty("Format")
    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * 告警含义
     *
     * @param meaning 告警含义
     */
    @JsonProperty("Meaning")
    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    /**
     * 告警原因操作类型
     *
     * @param operationType 操作类型
     */
    @JsonProperty("OperationType")
    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    /**
     * 告警原因ID
     *
     * @param reasonId 告警原因ID
     */
    @JsonProperty("ReasonId")
    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

}
