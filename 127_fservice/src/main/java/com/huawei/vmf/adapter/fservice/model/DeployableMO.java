/*
 * Abstract VmfMO with a nullable deploy status, where an unset status reads as deployed.
 */
package com.huawei.vmf.adapter.fservice.model;

public abstract class DeployableMO extends VmfMO
{
    private static final long serialVersionUID = -4967847752343165248L;
    
    /** 部署状态字段名 **/
    public static final String MO_DEPLOY = "deployStatus";
    
    public static final int DEPLOY_ID = 1;
    
    public static final int UNDEPLOY_ID = 0;
    
    /** 部署状态 0:未部署; 1:已部署  */
    protected Integer deployStatus;
    
    public Integer getDeployStatus()
    {
        // Null reads as DEPLOY_ID (1), so this never returns null.
        return null == deployStatus ? DeployableMO.DEPLOY_ID : deployStatus;
    }
    
    public boolean isDeployed()
    {
        // Only an explicit 0 gives false; null, 1 or any other value such as 2 gives true.
        return null == deployStatus || DeployableMO.UNDEPLOY_ID != deployStatus;
    }
    
    public void setDeployStatus(Integer deployStatus)
    {
        this.deployStatus = deployStatus;
    }
    
}
