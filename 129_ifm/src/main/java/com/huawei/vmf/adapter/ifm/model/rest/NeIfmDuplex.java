/*
 * Describes the duplex, speed and work-mode settings of one port identified by an FDN, and appears
 * as an element of NeIfmDuplexs. Fields are auto-detected at any visibility while getters and
 * setters are not, so serialization reads the fields directly. The setters carry explicit
 * @JsonProperty names and are still used when reading JSON. Unknown keys are ignored, and every
 * field starts null, so absent keys stay null.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE, setterVisibility = JsonAutoDetect.Visibility.NONE)
public class NeIfmDuplex {
    @Valid
    @JsonProperty("fdn")
    private String fdn = null;

    /**
     * Without per-constant annotations, Jackson by default matches these enums by constant name,
     * so JSON must send, for example, "HALF" exactly, and an unlisted name fails deserialization.
     */
    public enum DuplexEnum {
        INVALID,
        FULL,
        HALF,
        AUTO
    }

    /**
     * JSON carries the constant name itself, such as SPEED_ENUM_10G. Appending new constants
     * rather than inserting them keeps the existing ordinals stable.
     */
    public enum SpeedEnum {
        SPEED_ENUM_10M,
        SPEED_ENUM_100M,
        SPEED_ENUM_155M,
        SPEED_ENUM_622M,
        SPEED_ENUM_1000M,
        SPEED_ENUM_2500M,
        SPEED_ENUM_10G,
        SPEED_ENUM_40G,
        SPEED_ENUM_100G,
        SPEED_ENUM_AUTO,
        SPEED_ENUM_1G,
        SPEED_ENUM_2G,
        SPEED_ENUM_3G,
        SPEED_ENUM_4G,
        SPEED_ENUM_1_25G,
        SPEED_ENUM_2_5G,
        SPEED_ENUM_3_75G,
        SPEED_ENUM_5G,
        SPEED_ENUM_15G,
        SPEED_ENUM_20G,
        SPEED_ENUM_25G,
        SPEED_ENUM_30G,
        SPEED_ENUM_35G,
        SPEED_ENUM_45G,
        SPEED_ENUM_50G,
        SPEED_ENUM_55G,
        SPEED_ENUM_60G,
        SPEED_ENUM_65G,
        SPEED_ENUM_70G,
        SPEED_ENUM_75G,
        SPEED_ENUM_80G,
        SPEED_ENUM_85G,
        SPEED_ENUM_90G,
        SPEED_ENUM_95G,
        SPEED_ENUM_0G
    }
    public enum WorkModeEnum {
        FULL1000M,
        FULL10G,
        FULL40G,
        FULL50G,
        FULL100G,
        FULL200G,
        FULL10M,
        AUTO,
        FULL100M
    }
    @JsonProperty("duplex")
    private DuplexEnum duplex = null;

    @JsonProperty("speed")
    private SpeedEnum speed = null;

    /**
     * Stored under the hyphenated key work-mode, which the setter also declares, so reading and
     * writing use the same name.
     */
    @JsonProperty("work-mode")
    private WorkModeEnum workMode = null;

    public String getFdn() {
        return fdn;
    }

    public DuplexEnum getDuplex() {
        return duplex;
    }

    public SpeedEnum getSpeed() {
        return speed;
    }

    public WorkModeEnum getWorkMode() {
        return workMode;
    }

    @JsonProperty("fdn")
    public void setFdn(String fdn) {this.fdn = fdn;}

    @JsonProperty("duplex")
    public void setDuplex(DuplexEnum duplex) {this.duplex = duplex;}

    @JsonProperty("speed")
    public void setSpeed(SpeedEnum speed) {this.speed = speed;}

    @JsonProperty("work-mode")
    public void setWorkMode(WorkModeEnum workMode) {this.workMode = workMode;}
}
