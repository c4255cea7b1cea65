/*
 * Lists the kinds of dangerous operation, each with a lower-case text form.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

/**
 * 危险操作类型
 * 
 */
public enum DangerousOperType {
    // 操作事件属性
    ACTION("action"),
    // 操作对象创建
    CREATE("create"),
    // 操作对象删除
    DELETE("delete"),
    // 操作对象方法
    METHOD("method"),
    // 操作对象通用属性
    MODIFY("modify"),
    // 自定义操作
    CUSTOM_ACTION("custom_action"),
    // 另存为
    SAVEAS("saveas");

    /**
     * Lower-case text form, with an underscore for CUSTOM_ACTION. No lookup in this enum reads it.
     */
    private String description;

    private DangerousOperType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
