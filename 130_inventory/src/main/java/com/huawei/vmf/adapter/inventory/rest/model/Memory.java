/*
 * Carries operating-system memory figures in KB plus a usage percentage, read from and written to
 * JSON with hyphenated keys through the fields. The position value stays out of JSON in both
 * directions and is set only through its setter. Unknown keys are ignored.
 */
package com.huawei.vmf.adapter.inventory.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.Max;
import javax.validation.constraints.Min;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class Memory {
    @JsonIgnore
    private String position;

    /** 当前用户系统内存总容量, 范围(0..4294967295), 单位(KB) */
    @Min(0)
    @Max(4294967295L)
    @Valid
    @JsonProperty("os-memory-total")
    private Long osMemoryTotal;

    /** 当前用户系统已使用内存容量, 范围(0..4294967295), 单位(KB) */
    @Min(0)
    @Max(4294967295L)
    @Valid
    @JsonProperty("os-memory-used")
    private Long osMemoryUsed;

    /** 当前用户系统可用内存容量, 范围(0..4294967295), 单位(KB) */
    @Min(0)
    @Max(4294967295L)
    @Valid
    @JsonProperty("os-memory-free")
    private Long osMemoryFree;

    /** 当前用户系统可用内存容量/系统内存总容量, 范围(1..100), 单位(百分比) */
    @Min(1)
    @Max(100)
    @Valid
    @JsonProperty("os-memory-usage")
    private Integer osMemoryUsage;

    @JsonProperty("os-memory-total")
    public Long getOsMemoryTotal() {
        // The upper bound 4294967295 exceeds the int range, which is why these counters are Long.
        // The same bound holds for the used and free values.
        return osMemoryTotal;
    }

    /**
     * 设置当前用户系统内存总容量, 范围(0..4294967295), 单位(KB)
     */
    public void setOsMemoryTotal(Long osMemoryTotal) {
        this.osMemoryTotal = osMemoryTotal;
    }

    @JsonProperty("os-memory-used")
    public Long getOsMemoryUsed() {
        return osMemoryUsed;
    }

    /**
     * 设置当前用户系统已使用内存容量, 范围(0..4294967295), 单位(KB)
     */
    public void setOsMemoryUsed(Long osMemoryUsed) {
        this.osMemoryUsed = osMemoryUsed;
    }

    @JsonProperty("os-memory-free")
    public Long getOsMemoryFree() {
        return osMemoryFree;
    }

    /**
     * 设置当前用户系统可用内存容量, 范围(0..4294967295), 单位(KB)
     */
    public void setOsMemoryFree(Long osMemoryFree) {
        this.osMemoryFree = osMemoryFree;
    }

    @JsonProperty("os-memory-usage")
    public Integer getOsMemoryUsage() {
        // A value of 0 fails @Min(1) and 101 fails @Max(100). A missing key leaves null, which
        // both checks accept.
        return osMemoryUsage;
    }

    /**
     * 设置当前用户系统可用内存容量/系统内存总容量, 范围(1..100), 单位(百分比)
     */
    public void setOsMemoryUsage(Integer osMemoryUsage) {
        this.osMemoryUsage = osMemoryUsage;
    }

    /**
     * 设置 memory的实例id
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * 获取 memory的实例id
     */
    public String getPosition() {
        return position;
    }
}
