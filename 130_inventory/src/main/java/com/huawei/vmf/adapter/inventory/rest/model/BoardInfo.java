/*
 * Holds one board's CPU usage and memory, read from JSON under "system-cpu-usage" and "memory",
 * with unknown keys skipped. Jackson reads the fields directly, so the setters serve only code;
 * the annotations on the getters let the two values be written under the same keys, and position
 * is never read or written.
 */
package com.huawei.vmf.adapter.inventory.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 一块单板的CPU占用率和内存；位置只用于把内存对应到单板，不在JSON中
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class BoardInfo {
    @JsonIgnore
    private String position;

    /** 系统CPU占用率, 单位(百分比) */
    @JsonProperty("system-cpu-usage")
    private Integer systemCpuUsage;

    @JsonProperty("memory")
    private Memory memory;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    @JsonProperty("system-cpu-usage")
    public Integer getSystemCpuUsage() {
        return systemCpuUsage;
    }

    public void setSystemCpuUsage(Integer systemCpuUsage) {
        this.systemCpuUsage = systemCpuUsage;
    }

    @JsonProperty("memory")
    public Memory getMemory() {
        return memory;
    }

    public void setMemory(Memory memory) {
        this.memory = memory;
    }
}
