// Stand-in for the platform's configuration-bean base class (outside code): the on/off switch that
// every configuration carries ("enable" in its JSON, on unless set).
package com.huawei.bsp.config.common;

import com.fasterxml.jackson.annotation.JsonProperty;

public class Configuration {
    private boolean enable = true;

    @JsonProperty("enable")
    public boolean isEnable() {
        return enable;
    }

    @JsonProperty("enable")
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
