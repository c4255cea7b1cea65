/*
 * Holds the pair of a network element id and a link id as a serializable model, which Jackson
 * reads from JSON by the keys neId and linkId while ignoring any other keys.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.rest.telink.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Te链路模型
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TeLink implements Serializable {

    /**
     * A fixed version id keeps Java serialization from deriving one from the class shape, so field
     * changes do not by themselves break reading older streams.
     */
    private static final long serialVersionUID = 5206776003163793947L;

    @JsonProperty(value = "neId")
    private String neId;

    @JsonProperty(value = "linkId")
    private String linkId;

    /**
     * Jackson needs this no-argument constructor to create the object before it fills the fields.
     */
    public TeLink() {}

    public TeLink(String neId, String linkId) {
        this.neId = neId;
        this.linkId = linkId;
    }

    public String getNeId() {
        return neId;
    }

    public void setNeId(String neId) {
        this.neId = neId;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, so neId null and linkId L1 end as {neId=null,
        // linkId=L1}.
        return "TeLinkTimeDelayMeasurement{" +
                "neId=" + neId +
                ", linkId=" + linkId +
                '}';
    }
}
