/*
 * Models one sync-full-status reply: the operation ID, application count, overall status,
 * progress, the application and VS currently being synced, and the lists of succeeded and failed
 * applications. Each reply element has a camelCase name and a hyphenated YANG name, and two query
 * XPaths cover the two formats. All fields take part in equals and hashCode, so two snapshots
 * compare equal only when every field matches, including list contents and order.
 */
package com.huawei.vmf.adapter.framework.syncdata;

import java.util.ArrayList;
import java.util.List;

/**
 *   同步操作sync-full-status结构定义
 */
public class SyncDataStatus
{
    
    /**
     * Query path in the camelCase format; the YANG path below is the matching path for the
     * hyphenated format.
     */
    public static final String SYNC_QUERYSTATUS_XPATH = "/netconf/synchronization/queryStatuss/queryStatus";
    
    public static final String YANG_SYNC_QUERYSTATUS_XPATH = "/synchronization/query-statuss/query-status";
    
    /**
     * Each constant pair names the same element in the two formats; status and progress use the
     * same name in both.
     */
    public static final String OPERATIONID_NAME = "operationId";
    
    public static final String YANG_OPERATIONID_NAME = "sync-full-id";
    
    public static final String NUMOFAPP_NAME = "numOfApp";
    
    public static final String YANG_NUMOFAPP_NAME = "app-num";
    
    public static final String STATUS_NAME = "status";
    
    public static final String YANG_STATUS_NAME = "status";
    
    public static final String PROGRESS_NAME = "progress";
    
    public static final String YANG_PROGRESS_NAME = "progress";
    
    public static final String INPROGRESSAPP_NAME = "inProgressApp";
    
    public static final String YANG_INPROGRESSAPP_NAME = "in-progress-app";
    
    public static final String INPROGRESSVSNAME_NAME = "inProgressVSName";
    
    public static final String YANG_INPROGRESSVSNAME_NAME = "in-progress-vs-name";
    
    public static final String INPROGRESSVSID_NAME = "inProgressVSid";
    
    public static final String YANG_INPROGRESSVSID_NAME = "in-progress-vs-id";
    
    private int operationId;
    
    private int numOfApp;
    
    private SyncStatus status;
    
    private int progress;
    
    private String inProgressApp;
    
    private String inProgressVSName;
    
    private int inProgressVSid;
    
    /**
     * Both lists start empty rather than null, so callers can add to them directly; the setters
     * can still replace them with null, which equals and hashCode tolerate.
     */
    private List<SuccessApp> successApps = new ArrayList<SuccessApp>();
    
    private List<FailedApp> failedApps = new ArrayList<FailedApp>();
    
    /**
     * Only the operation ID is set here; the counters and progress start at 0 and status starts as
     * null until the setters fill them.
     */
    public SyncDataStatus(int operationId)
    {
        this.operationId = operationId;
    }
    
    @Override
    public int hashCode()
    {
        final int prime = 31;
        int result = 1;
        // The lists contribute their own hashCode, which depends on element order and on
        // SuccessApp and FailedApp hashing.
        result = prime * result + ((this.failedApps == null) ? 0 : this.failedApps.hashCode());
        result = prime * result + ((this.inProgressApp == null) ? 0 : this.inProgressApp.hashCode());
        result = prime * result + ((this.inProgressVSName == null) ? 0 : this.inProgressVSName.hashCode());
        result = prime * result + this.inProgressVSid;
        result = prime * result + this.numOfApp;
        result = prime * result + this.operationId;
        result = prime * result + this.progress;
        result = prime * result + ((this.status == null) ? 0 : this.status.hashCode());
        result = prime * result + ((this.successApps == null) ? 0 : this.successApps.hashCode());

        return result;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null)
        {
            return false;
        }
        // Exact class comparison keeps subclasses from being equal to a base instance.
        if (getClass() != obj.getClass())
        {
            return false;
        }
        SyncDataStatus other = (SyncDataStatus)obj;
        // List equality is element by element in order, so the same apps reported in a different
        // order make the snapshots unequal.
        if (this.failedApps == null)
        {
            if (other.failedApps != null)
            {
                return false;
            }
        }
        else if (!this.failedApps.equals(other.failedApps))
        {
            return false;
        }
        if (this.inProgressApp == null)
        {
            if (other.inProgressApp != null)
            {
                return false;
            }
        }
        else if (!this.inProgressApp.equals(other.inProgressApp))
        {
            return false;
        }
        if (this.inProgressVSName == null)
        {
            if (other.inProgressVSName != null)
            {
                return false;
            }
        }
        else if (!this.inProgressVSName.equals(other.inProgressVSName))
        {
            return false;
        }
        if (this.inProgressVSid != other.inProgressVSid)
        {
            return false;
        }
        if (this.numOfApp != other.numOfApp)
        {
            return false;
        }
        if (this.operationId != other.operationId)
        {
            return false;
        }
        if (this.progress != other.progress)
        {
            return false;
        }
        // Status is compared by reference with != rather than by equals.
        if (this.status != other.status)
        {
            return false;
        }
        if (this.successApps == null)
        {
            if (other.successApps != null)
            {
                return false;
            }
        }
        else if (!this.successApps.equals(other.successApps))
        {
            return false;
        }
        return true;
    }
    
    @Override
    public String toString()
    {
        return "SyncStatusNode [operationId=" + operationId
                + ", numOfApp=" + numOfApp + ", status=" + status
                + ", progress=" + progress + ", inProgressApp=" + inProgressApp
                + ", inProgressVSName=" + inProgressVSName + ", inProgressVSid="
                + inProgressVSid + ", successApps=" + successApps
                + ", failedApps=" + failedApps + "]";
    }
    
    public int getOperationId()
    {
        return operationId;
    }
    
    public int getNumOfApp()
    {
        return numOfApp;
    }
    
    public SyncStatus getStatus()
    {
        return status;
    }
    
    public int getProgress()
    {
        return progress;
    }
    
    public String getInProgressApp()
    {
        return inProgressApp;
    }
    
    public String getInProgressVSName()
    {
        return inProgressVSName;
    }
    
    public int getInProgressVSid()
    {
        return inProgressVSid;
    }
    
    /**
     * Returns the list this object holds, so changes made by the caller show up here and in equals
     * and hashCode.
     */
    public List<SuccessApp> getSuccessApps()
    {
        return successApps;
    }
    
    public List<FailedApp> getFailedApps()
    {
        return failedApps;
    }
    
    public void setOperationId(int operationId)
    {
        this.operationId = operationId;
    }
    
    public void setNumOfApp(int numOfApp)
    {
        this.numOfApp = numOfApp;
    }
    
    public void setStatus(SyncStatus status)
    {
        this.status = status;
    }
    
    public void setProgress(int progress)
    {
        this.progress = progress;
    }
    
    public void setInProgressApp(String inProgressApp)
    {
        this.inProgressApp = inProgressApp;
    }
    
    public void setInProgressVSName(String inProgressVSName)
    {
        this.inProgressVSName = inProgressVSName;
    }
    
    public void setInProgressVSid(int inProgressVSid)
    {
        this.inProgressVSid = inProgressVSid;
    }
    
    /**
     * Stores the given list as is; later changes to it by the caller show up in this object.
     */
    public void setSuccessApps(List<SuccessApp> successApps)
    {
        this.successApps = successApps;
    }
    
    public void setFailedApps(List<FailedApp> failedApps)
    {
        this.failedApps = failedApps;
    }
    
}
