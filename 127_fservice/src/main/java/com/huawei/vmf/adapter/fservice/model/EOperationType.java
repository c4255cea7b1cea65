package com.huawei.vmf.adapter.fservice.model;

/**
 * Operation applied to a managed object: configuration changes, deployment steps, queries, methods
 * and data synchronisation.
 */
public enum EOperationType
{
    /**
     * CREATE, DELETE and MODIFY change configuration. The other values deploy, query, invoke a
     * method, or synchronise.
     */
    CREATE,
    
    DELETE,
    
    MODIFY,
    
    GET,
    
    GETCONFIG,
    
    DEPLOY,
    
    UNDEPLOY,
    
    PREDEPLOY,
    
    METHOD,
    
    EXECUTE,
    
    FULL_SYNC,
    
    INC_SYNC,
    
    NONE
}
