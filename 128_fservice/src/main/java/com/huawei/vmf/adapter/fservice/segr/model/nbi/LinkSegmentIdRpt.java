/*
 * A JSON wrapper, bound by Jackson, for a list of link segment entries under the key
 * lstLinkSegmentId; unknown properties are ignored when reading.
 */
package com.huawei.vmf.adapter.fservice.segr.model.nbi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LinkSegmentIdRpt {
    @JsonProperty("lstLinkSegmentId")
    private List<LinkSegmentIdRptLstLinkSegmentId> lstLinkSegmentId = new ArrayList<LinkSegmentIdRptLstLinkSegmentId>();

    @JsonProperty("lstLinkSegmentId")
    public List<LinkSegmentIdRptLstLinkSegmentId> getLstLinkSegmentId() {
        return lstLinkSegmentId;
    }

    @JsonProperty("lstLinkSegmentId")
    public void setLstLinkSegmentId(List<LinkSegmentIdRptLstLinkSegmentId> lstLinkSegmentId) {
        this.lstLinkSegmentId = lstLinkSegmentId;
    }
}
