/*
 * Holds a tagging type and a start and end time as a data model for the EAISERVICE feature, with
 * plain getters and setters that store values as given.
 */
package com.huawei.vmf.adapter.fservice.eaiservice.model.act;

import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

/**
 * JavaBean corresponding to action: setTaggingData. This is feature action model for setting tagging data.
 */
public class SetTaggingData extends VmfMO {

    private static final long serialVersionUID = -27069899990693092L;

    /**
     * These keys spell the same names as the three properties below.
     */
    private static final String TAGGING_TYPE = "taggingType";
    private static final String START_TIME = "startTime";
    private static final String END_TIME = "endTime";

    private Integer taggingType;
    /**
     * The times are boxed Longs, so they stay null until set, and nothing here compares them.
     */
    private Long startTime;
    private Long endTime;

    @Override
    public FeatureName getFeatureName() {

        // SetAlgorithmData in this package reports the same feature.
        return FeatureName.EAISERVICE;
    }

    public Integer getTaggingType() { return taggingType; }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setTaggingType(Integer taggingType) {
        this.taggingType = taggingType;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
