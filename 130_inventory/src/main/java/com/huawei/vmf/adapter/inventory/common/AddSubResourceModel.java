/*
 * Bean sent as JSON under the keys id, mainTypeId and name, bound through the field annotations;
 * the getters and setters only copy values, with no checks, so null fields pass through as they
 * are.
 */
package com.huawei.vmf.adapter.inventory.common;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 一个子资源类型（单板类型、子卡类型），注册到资源元数据服务
 */
public class AddSubResourceModel {
    @JsonProperty("id")
    private Integer id;

    /** 主类型：4为单板类型，5为子卡类型 */
    @JsonProperty("mainTypeId")
    private Integer mainTypeId;

    @JsonProperty("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getMainTypeId() {
        return mainTypeId;
    }

    public void setMainTypeId(Integer mainTypeId) {
        this.mainTypeId = mainTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
