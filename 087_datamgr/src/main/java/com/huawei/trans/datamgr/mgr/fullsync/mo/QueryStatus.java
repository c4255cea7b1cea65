/*
 * Holds a NETCONF-feature snapshot of one operation, keyed by operation ID: a status string, an
 * Integer progress and the applications that failed. The setters store exactly what they are
 * given, and the failed-app collection is kept by reference. Each field is null until set, and
 * nothing ties progress to status.
 */
package com.huawei.trans.datamgr.mgr.fullsync.mo;

import com.huawei.vmf.adapter.framework.syncdata.FailedApp;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;

/**
 * Progress of a device's sync-full operation (query-status): its status, progress in percent and
 * the applications that failed.
 */
public class QueryStatus extends VmfMO {
    private static final long serialVersionUID = 5139262720893461811L;

    private Integer operationId;

    private String status;

    private Integer progress;

    private Collection<FailedApp> failedApps;

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.NETCONF;
    }

    public void setOperationId(Integer operationId) {
        this.operationId = operationId;
    }

    public Integer getOperationId() {
        return operationId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getProgress() {
        return progress;
    }

    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    public Collection<FailedApp> getFailedApps() {
        return failedApps;
    }

    public void setFailedApps(Collection<FailedApp> failedApps) {
        this.failedApps = failedApps;
    }

    /**
     * Values of status.
     */
    public static final class STATUS_ENUM {
        /**
         * status is a plain String, so nothing limits it to these three values; compare with
         * equals, as in RUNNING.equals(status), which also copes with a null status.
         */
        public static final String RUNNING = "running";

        public static final String SUCCESSFUL = "successful";

        public static final String FAILED = "failed";
    }
}
