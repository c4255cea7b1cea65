/*
 * Describes one power supply by its position, input mode and state text, bound to JSON through the
 * fields with unknown keys ignored. The nested enum fixes the mode strings that are accepted.
 */
package com.huawei.vmf.adapter.inventory.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class PowerSupply {
    /** 电源信息的实例号（通常是电源的编号值）, 长度(1..32) */
    @Size(max = 32, min = 1)
    @NotNull
    @Valid
    @JsonProperty("position")
    private String position;

    /** 电源输入类型 */
    @JsonProperty("work-mode")
    private WorkModeEnum workMode;

    /** 电源类型 */
    @Size(max = 255, min = 1)
    @Valid
    @JsonProperty("power-state")
    private String powerState;

    /**
     * 电源信息的实例号（通常是电源的编号值）, 长度(1..32)
     */
    @JsonProperty("position")
    public String getPosition() {
        // Position is required and must be 1 to 32 characters, so null or an empty string fails
        // validation.
        return position;
    }

    /**
     * 设置电源信息的实例号（通常是电源的编号值）, 长度(1..32)
     */
    public void setPosition(String position) {
        this.position = position;
    }

    /**
     * 获取电源输入类型
     */
    @JsonProperty("work-mode")
    public WorkModeEnum getWorkMode() {
        // No constraint applies to work-mode, so a missing key leaves it null.
        return workMode;
    }

    /**
     * 设置电源输入类型
     */
    public void setWorkMode(WorkModeEnum workMode) {
        // Jackson matches the exact strings DC, AC, HVDC and lowercase unknown, so a
        // default-configured mapper rejects input such as "ac".
        this.workMode = workMode;
    }

    /**
     * 获取电源类型
     */
    @JsonProperty("power-state")
    public String getPowerState() {
        // Null passes @Size, so the state may be absent, but a value that is present needs 1 to
        // 255 characters.
        return powerState;
    }

    /**
     * 设置电源类型
     */
    public void setPowerState(String powerState) {
        this.powerState = powerState;
    }

    /**
     * 电源输入类型
     */
    public enum WorkModeEnum {
        /**
         * 直流
         */
        @JsonProperty("DC")
        DC,

        /**
         * 交流
         */
        @JsonProperty("AC")
        AC,
        
        /**
         * 高压直流
         */
        @JsonProperty("HVDC")
        HVDC,
        
        /**
         * 未知
         */
        @JsonProperty("unknown")
        UNKNOWN,
    }
}
