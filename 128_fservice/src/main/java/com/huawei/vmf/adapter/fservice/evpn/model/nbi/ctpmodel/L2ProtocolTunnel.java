/*
 * Describes how one layer-2 protocol is handled in a tunnel: the protocol name and action as
 * strings, plus a numeric action type. Jackson reads and writes it as JSON with unknown keys
 * skipped. The strings default to null and actionType to 0.
 */
package com.huawei.vmf.adapter.fservice.evpn.model.nbi.ctpmodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Layer2 protocol tunnel参数
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class L2ProtocolTunnel {
    /**
     * 二层协议动作
     */
    @JsonProperty("action")
    public String action = null;

    /**
     * 二层协议名称
     */
    @JsonProperty("protocol")
    public String protocol = null;

    /**
     * 动作类型
     */
    @JsonProperty("actionType")
    public Integer actionType = 0;

    /**
     * 二层协议动作
     */
    @JsonProperty("action")
    public String getAction() {
        return action;
    }

    /**
     * 二层协议名称
     */
    @JsonProperty("protocol")
    public String getProtocol() {
        return protocol;
    }

    /**
     * 动作类型
     */
    @JsonProperty("actionType")
    public Integer getActionType() {
        // actionType is independent of the action string; this class neither derives one from the
        // other nor checks that they agree.
        return actionType;
    }

    /**
     * 二层协议动作
     */
    @JsonProperty("action")
    public void setAction(String action) {
        this.action = action;
    }

    /**
     * 二层协议名称
     */
    @JsonProperty("protocol")
    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    /**
     * 动作类型
     */
    @JsonProperty("actionType")
    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }
}
