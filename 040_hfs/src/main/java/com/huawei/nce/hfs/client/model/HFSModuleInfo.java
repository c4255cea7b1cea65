/*
 * Jackson model of one module node with four string fields, mapped from the JSON keys httpBaseUrl,
 * process, moduleType and area. Unknown keys are ignored. A field whose key is absent stays null,
 * so callers must check each getter's result before use.
 */
package com.huawei.nce.hfs.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import javax.validation.Valid;

/**
 * HFSModule节点
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HFSModuleInfo {

    /**
     * Kept exactly as read or set. Nothing here trims it, checks its form or adds a trailing
     * separator.
     */
    @Valid
    @JsonProperty("httpBaseUrl")
    private String httpBaseUrl = null;

    @Valid
    @JsonProperty("process")
    private String process = null;

    @Valid
    @JsonProperty("moduleType")
    private String moduleType = null;

    @Valid
    @JsonProperty("area")
    private String area = null;

    public String getHttpBaseUrl() {
        return httpBaseUrl;
    }

    public void setHttpBaseUrl(String httpBaseUrl) {
        this.httpBaseUrl = httpBaseUrl;
    }

    public String getProcess() {
        return process;
    }

    public void setProcess(String process) {
        this.process = process;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
