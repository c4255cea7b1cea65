/*
 * Describes one device's inventory as JSON with hyphenated keys: power-supply and board lists, a
 * device ID and an uptime string. Jackson binds through the fields. Each annotated getter shares
 * its field's key, so the two resolve to one property. The setters carry no annotation and serve
 * only as plain Java accessors. Unknown JSON keys are skipped instead of failing the parse.
 */
package com.huawei.vmf.adapter.inventory.rest.model;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE,
        setterVisibility = JsonAutoDetect.Visibility.NONE)
public class DeviceInfo {
    // 电源信息
    @Size(min = 0)
    @NotNull
    @Valid
    @JsonProperty("power-supply")
    private List<PowerSupply> powerSupply = new ArrayList<PowerSupply>();

    // 板信息
    @Size(min = 0)
    @NotNull
    @Valid
    @JsonProperty("board-info")
    private List<BoardInfo> boardInfo = new ArrayList<BoardInfo>();

    /** 设备唯一ID */
    @Valid
    @JsonProperty("device-id")
    private Integer deviceId;

    /** 设备的运行时间 */
    @Size(max = 50, min = 1)
    @Valid
    @JsonProperty("device-up-time")
    private String deviceUpTime;

    /**
     * 获取电源信息
     */
    @JsonProperty("power-supply")
    public List<PowerSupply> getPowerSupply() {
        // Returns the stored list itself, so changes a caller makes to it alter this object.
        return powerSupply;
    }

    /**
     * 设置电源信息
     */
    public void setPowerSupply(List<PowerSupply> powerSupply) {
        // @NotNull on the field means storing null here makes validation fail, while min = 0 still
        // admits an empty list. @Valid checks each PowerSupply element in turn.
        this.powerSupply = powerSupply;
    }

    /**
     * 获取板信息
     */
    @JsonProperty("board-info")
    public List<BoardInfo> getBoardInfo() {
        return boardInfo;
    }

    /**
     * 设置板信息
     */
    public void setBoardInfo(List<BoardInfo> boardInfo) {
        // The board list follows the same null, empty and per-element rules as the power-supply
        // list.
        this.boardInfo = boardInfo;
    }

    @JsonProperty("device-id")
    public Integer getDeviceId() {
        return deviceId;
    }

    /**
     * 设置设备唯一ID
     */
    public void setDeviceId(Integer deviceId) {
        this.deviceId = deviceId;
    }

    @JsonProperty("device-up-time")
    public String getDeviceUpTime() {
        // Null passes @Size, so the uptime may be absent, but an empty string fails the minimum
        // length of 1.
        return deviceUpTime;
    }

    /**
     * 设置设备的运行时间
     */
    public void setDeviceUpTime(String deviceUpTime) {
        this.deviceUpTime = deviceUpTime;
    }
}
