/*
 * Jackson model pairing an action string with a list of HFSFileInfo entries, under the JSON keys
 * "action" and "body". Unknown JSON keys are skipped instead of failing the read.
 */
package com.huawei.nce.hfs.client.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

/**
 * HFS操作对象
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HFSAction {
    @Valid
    @JsonProperty("action")
    private String action = null;

    /**
     * body starts as an empty list, so a fresh object serializes an empty array. setBody(null)
     * replaces it with null.
     */
    @Valid
    @JsonProperty("body")
    private List<HFSFileInfo> body = new ArrayList<HFSFileInfo>();

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public List<HFSFileInfo> getBody() {
        return body;
    }

    public void setBody(List<HFSFileInfo> body) {
        this.body = body;
    }
}
