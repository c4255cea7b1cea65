package com.huawei.vmf.adapter.extendpoint.mpls.task;

/**
 * Makes the tunnel protection group tasks of the devices that handle protection groups their own
 * way; the MPLS task runs what it makes as an IQTask.
 */
public interface ITnlPGTaskFactoryExtPoint
{
    /**
     * The protection group tasks.
     */
    enum TnlPGTask
    {
        CREATE, DELETE, DEPLOY, UNDEPLOY, MODIFY_TNL_PG, MODIFY_MPLS_RING, QUERY_TNL_PG_BY_FDN, QUERY_BY_NE_ID,
        QUERY_TNL_PG_STATUS
    }

    /**
     * Returns the task for the given kind; the MPLS task runs it as an IQTask, so it must be one.
     */
    Object create(TnlPGTask task);
}
