/*
 * One link segment entry of that report, mapped by Jackson: device ID, segment ID, local LSR ID,
 * and local and remote IP addresses. Unknown JSON properties are skipped. When a key is absent,
 * devID reads as 0, segmentId as 0L and the string fields as null. Each accessor carries the same
 * JSON name as its field.
 */
package com.huawei.vmf.adapter.fservice.segr.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkSegmentIdRptLstLinkSegmentId {

    @JsonProperty("devID")
    private Integer devID = 0;

    @JsonProperty("segmentId")
    private Long segmentId = 0L;

    @JsonProperty("localLsrId")
    private String localLsrId = null;

    @JsonProperty("localIpAddress")
    private String localIpAddress = null;

    @JsonProperty("remoteIpAddress")
    private String remoteIpAddress = null;

    @JsonProperty("devID")
    public Integer getDevID() {
        return devID;
    }

    @JsonProperty("segmentId")
    public Long getSegmentId() {
        return segmentId;
    }

    @JsonProperty("localIpAddress")
    public String getLocalIpAddress() {
        return localIpAddress;
    }

    @JsonProperty("remoteIpAddress")
    public String getRemoteIpAddress() {
        return remoteIpAddress;
    }

    @JsonProperty("localLsrId")
    public String getLocalLsrId() {
        return localLsrId;
    }

    @JsonProperty("devID")
    public void setDevID(Integer devID) {
        this.devID = devID;
    }

    @JsonProperty("segmentId")
    public void setSegmentId(Long segmentId) {
        this.segmentId = segmentId;
    }

    @JsonProperty("localLsrId")
    public void setLocalLsrId(String localLsrId) {
        this.localLsrId = localLsrId;
    }

    @JsonProperty("localIpAddress")
    public void setLocalIpAddress(String localIpAddress) {
        this.localIpAddress = localIpAddress;
    }

    @JsonProperty("remoteIpAddress")
    public void setRemoteIpAddress(String remoteIpAddress) {
        this.remoteIpAddress = remoteIpAddress;
    }
}
