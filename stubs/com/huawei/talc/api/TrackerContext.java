// Stand-in for the platform's incoming trace context (outside code): the trace headers of a request as
// the caller read them; a tracker continues the trace id and takes the span id as its parent.
package com.huawei.talc.api;

import java.util.List;

public class TrackerContext {
    private String traceID;

    private String spanID;

    private String parentID;

    private boolean sampling;

    private String traceBusiness;

    private String solutionVersion;

    private String solutionOrg;

    private String traceBizID;

    private List<String> refTraceId;

    public String getTraceID() {
        return traceID;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    public String getSpanID() {
        return spanID;
    }

    public void setSpanID(String spanID) {
        this.spanID = spanID;
    }

    public String getParentID() {
        return parentID;
    }

    public void setParentID(String parentID) {
        this.parentID = parentID;
    }

    public void setSampling(boolean sampling) {
        this.sampling = sampling;
    }

    public void setTraceBusiness(String traceBusiness) {
        this.traceBusiness = traceBusiness;
    }

    public String getSolutionVersion() {
        return solutionVersion;
    }

    public void setSolutionVersion(String solutionVersion) {
        this.solutionVersion = solutionVersion;
    }

    public String getSolutionOrg() {
        return solutionOrg;
    }

    public void setSolutionOrg(String solutionOrg) {
        this.solutionOrg = solutionOrg;
    }

    public void setTraceBizID(String traceBizID) {
        this.traceBizID = traceBizID;
    }

    public void setRefTraceId(List<String> refTraceId) {
        this.refTraceId = refTraceId;
    }
}
